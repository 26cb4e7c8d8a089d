// Stands in for camera-pipe integration's Dagger session module (renamed): the session configuration
// and telemetry the session subcomponent provides.
package app.camera.di;

import androidx.camera.camera2.pipe.graph.e0_2;
import camera.CameraSession;

public final class SessionModule {
    public final CameraSession sessionConfig;
    public final e0_2 telemetry;

    public SessionModule(CameraSession sessionConfig, e0_2 telemetry) {
        this.sessionConfig = sessionConfig;
        this.telemetry = telemetry;
    }
}
