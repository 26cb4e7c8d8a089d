// Stands in for camera-pipe's debug helpers (obfuscated name): b formats a value for a log line.
package androidx.camera.camera2.pipe.core;

public final class f_2 {
    private f_2() {
    }

    public static String b(Object value) {
        return String.valueOf(value);
    }
}
