// Stands in for camera-pipe's Threading helpers (obfuscated name): b(b, prefix) is the name
// factory for a pool's threads; the static b is the object R8 passes as the call's receiver.
package androidx.camera.camera2.pipe.core;

public final class c_2 {
    public static final c_2 b = new c_2();

    private c_2() {
    }

    public static b_2 b(c_2 threading, String prefix) {
        return new b_2(prefix);
    }
}
