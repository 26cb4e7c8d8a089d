// Stand-in for CameraX camera-pipe's CameraGraph.Config: the camera, its options and flags.
package camera;

public class CameraConfig {
    public final String cameraId;
    public final Object options;
    public final int flags;

    public CameraConfig(String cameraId, Object options, int flags) {
        this.cameraId = cameraId;
        this.options = options;
        this.flags = flags;
    }
}
