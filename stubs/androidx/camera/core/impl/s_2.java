// Stands in for a CameraX int-valued listener (obfuscated name): the state callbacks that
// IntCallbackRunnable hands a converted request value to (e and a), and those that DispatchTask
// hands one with a capture result (b) or a state listener (c).
package androidx.camera.core.impl;

public interface s_2 {
    void e(int value);

    void a(int value);

    // As with camera-pipe's request listener, a listener overrides only the events it takes.
    default void b(int value, androidx.camera.camera2.adapter.z_2 result) {
    }

    default void c(int value, app.listeners.StateUpdateListener listener) {
    }
}
