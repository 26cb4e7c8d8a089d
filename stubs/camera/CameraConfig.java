// Stands in for CameraX's camera thread configuration (renamed package): the executor the app
// supplies for camera work, or null to let the pipe make its own.
package camera;

import java.util.concurrent.Executor;

public final class CameraConfig {
    public final Executor executor;

    public CameraConfig(Executor executor) {
        this.executor = executor;
    }
}
