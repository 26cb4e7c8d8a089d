// Stand-in for CameraX camera-pipe's compat holder: a is the metadata provider, b the device manager.
package androidx.camera.camera2.pipe.compat;

public class l1_2 {
    public final j1_2 a;
    public final Object b;

    public l1_2(j1_2 metadataProvider, Object deviceManager) {
        this.a = metadataProvider;
        this.b = deviceManager;
    }
}
