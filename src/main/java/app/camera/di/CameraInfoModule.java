/*
 * Wraps one CameraInfo in a final field set by the constructor.
 */
package app.camera.di;

import camera.CameraInfo;

public final class CameraInfoModule
{

    public final CameraInfo info;

    public CameraInfoModule(CameraInfo info)
    {
        this.info = info;
    }
}
