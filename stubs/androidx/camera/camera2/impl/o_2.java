// Stands in for camera-pipe integration's CameraProperties (obfuscated name): a is the camera
// metadata, whose a is the camera id.
package androidx.camera.camera2.impl;

public final class o_2 {
    public final Metadata a;

    public o_2(String cameraId) {
        this.a = new Metadata(cameraId);
    }

    public static final class Metadata {
        public final String a;

        public Metadata(String cameraId) {
            this.a = cameraId;
        }
    }
}
