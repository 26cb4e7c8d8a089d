package app.camera.di;

import androidx.camera.camera2.pipe.graph.e0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import setup.CameraConfigSource;
import camera.CameraSession;
import camera.CameraStore;

/**
 * Static provider methods. Each passes its value through checkNotNullFromProvides, so a null never
 * enters the graph and fails right there instead.
 */
public abstract class CameraProviders
    implements Factory
{

    public static CameraConfigSource provideCameraConfig(CameraConfigSource cameraconfigsource)
    {
        return Preconditions.checkNotNullFromProvides(cameraconfigsource);
    }

    public static CameraSession provideSessionFactory(SessionModule sessionmodule)
    {
        return Preconditions.checkNotNullFromProvides(sessionmodule.sessionConfig);
    }

    public static CameraSession provideCameraSession(CameraConfigModule cameraconfigmodule)
    {
        return Preconditions.checkNotNullFromProvides(cameraconfigmodule.config);
    }

    /**
     * Returns the module's store as is; CameraComponent.getContext reads the context out of it.
     */
    public static CameraStore provideCameraStore(ContextModule contextmodule)
    {
        return Preconditions.checkNotNullFromProvides(contextmodule.context);
    }

    public static e0_2 provideCameraTelemetry(SessionModule sessionmodule)
    {
        return Preconditions.checkNotNullFromProvides(sessionmodule.telemetry);
    }
}
