/*
 * Thread settings for camera work, paired with a CameraConfig.
 */
package app.camera.di;

import camera.CameraConfig;

public final class CameraThreadConfig
{

    public final CameraConfig config;
    public final int maxThreads;
    public final int minThreads;
    public final int nice;
    public final int threadPriority;

    public CameraThreadConfig(CameraConfig config)
    {
        this.config = config;
        // Two processors are left free, but the floor is four: 8 processors give max(4, 6) = 6,
        // and 4 processors give max(4, 2) = 4.
        maxThreads = Math.max(4, Runtime.getRuntime().availableProcessors() - 2);
        minThreads = 4;
        threadPriority = -3;
        nice = -1;
    }
}
