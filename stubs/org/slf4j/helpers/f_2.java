// Stands in for the shrunk app's static helpers R8 merged into this obfuscated class: CameraX's
// Logger (J its level check on Android's log, m debug, u warning, c0 error), and k, which makes the
// camera2 request option for a key.
package org.slf4j.helpers;

import android.hardware.camera2.CaptureRequest;
import android.util.Log;
import androidx.camera.core.impl.h_2;

public final class f_2 {
    private f_2() {
    }

    public static boolean J(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static h_2 k(CaptureRequest.Key key) {
        return new h_2("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    public static void m(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b0(String tag, String message) {
        Log.w(tag, message);
    }

    public static void u(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void c0(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
