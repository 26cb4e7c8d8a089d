/*
 * Carries a CameraSession and a CameraInfoSource as final fields, set once in the constructor for
 * the providers to read.
 */
package app.camera.di;

import camera.CameraInfoSource;
import camera.CameraSession;

public final class CameraConfigModule
{

    public final CameraSession config;
    public final CameraInfoSource cameraInfo;

    public CameraConfigModule(CameraSession config, CameraInfoSource cameraInfo)
    {
        this.config = config;
        this.cameraInfo = cameraInfo;
    }
}
