// Stand-in for CameraX camera-pipe's metadata provider, reading one camera's metadata by id.
package androidx.camera.camera2.pipe.compat;

import camera.CameraMetadataReader;

public class i1_2 implements j1_2 {
    public CameraMetadataReader d(String cameraId) {
        return new CameraMetadataReader(cameraId);
    }
}
