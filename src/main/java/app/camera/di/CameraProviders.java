/*
 * Static binding methods that each return a value already held by an argument or a module field.
 * Each value passes through Preconditions.checkNotNullFromProvides, so a null binding fails with
 * NullPointerException when it is provided rather than later.
 */
package app.camera.di;

import androidx.camera.camera2.pipe.graph.e0_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import setup.CameraConfigSource;
import camera.CameraSession;
import camera.CameraStore;

public abstract class CameraProviders
    implements Factory
{

    /**
     * Returns its argument unchanged; only the null check is added.
     */
    public static CameraConfigSource provideCameraConfig(CameraConfigSource configSource)
    {
        return Preconditions.checkNotNullFromProvides(configSource);
    }

    public static CameraSession provideSessionFactory(SessionModule sessionModule)
    {
        return Preconditions.checkNotNullFromProvides(sessionModule.sessionConfig);
    }

    public static CameraSession provideCameraSession(CameraConfigModule configModule)
    {
        return Preconditions.checkNotNullFromProvides(configModule.config);
    }

    /**
     * Reads ContextModule.context, the same value CameraComponent.getContext starts from.
     */
    public static CameraStore provideCameraStore(ContextModule contextModule)
    {
        return Preconditions.checkNotNullFromProvides(contextModule.context);
    }

    public static e0_2 provideCameraTelemetry(SessionModule sessionModule)
    {
        return Preconditions.checkNotNullFromProvides(sessionModule.telemetry);
    }
}
