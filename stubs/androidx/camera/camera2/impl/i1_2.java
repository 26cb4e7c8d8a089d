// Stands in for camera-pipe integration's UseCaseCameraControl (obfuscated name): a control bound to
// the running camera session (b) and reset when it ends.
package androidx.camera.camera2.impl;

public interface i1_2 {
    void b(n1_2 camera);

    void reset();
}
