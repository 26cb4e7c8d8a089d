// Stands in for a CameraX int-valued listener (obfuscated name): the state callbacks that
// IntCallbackRunnable hands a converted request value to (e and a).
package androidx.camera.core.impl;

public interface s_2 {
    void e(int value);

    void a(int value);
}
