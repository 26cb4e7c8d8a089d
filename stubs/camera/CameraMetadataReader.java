// Stand-in for CameraX camera-pipe's camera metadata of one camera.
package camera;

public class CameraMetadataReader {
    public static final MetadataCompanion COMPANION = new MetadataCompanion();
    public final String cameraId;

    public CameraMetadataReader(String cameraId) {
        this.cameraId = cameraId;
    }
}
