/*
 * Holds one CameraStore in a final field; CameraProviders.provideCameraStore reads it.
 */
package app.camera.di;

import camera.CameraStore;

public final class ContextModule
{

    public final CameraStore context;

    public ContextModule(CameraStore context)
    {
        this.context = context;
    }
}
