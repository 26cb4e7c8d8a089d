// Stands in for a CameraX configuration under a renamed package. As the camera thread
// configuration, executor is the one the app supplies for camera work, or null to let the pipe
// make its own; as camera-pipe's CameraGraph.Config, the camera, its options and flags.
package camera;

import java.util.concurrent.Executor;

public class CameraConfig {
    public final Executor executor;
    public final String cameraId;
    public final Object options;
    public final int flags;

    public CameraConfig(Executor executor) {
        this(executor, null, null, 0);
    }

    public CameraConfig(String cameraId, Object options, int flags) {
        this(null, cameraId, options, flags);
    }

    private CameraConfig(Executor executor, String cameraId, Object options, int flags) {
        this.executor = executor;
        this.cameraId = cameraId;
        this.options = options;
        this.flags = flags;
    }
}
