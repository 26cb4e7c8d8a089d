// Stand-in for CameraX camera-pipe's metadata helpers: whether a camera's metadata is known.
package camera;

public class MetadataCompanion {
    public static boolean isSupported(CameraMetadataReader metadata) {
        return metadata != null && metadata.cameraId != null;
    }
}
