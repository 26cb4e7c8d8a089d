// Stand-in for CameraX's Logger (filed by R8 under this name): m debug, u warning, c0 error.
package org.slf4j.helpers;

import android.util.Log;

public final class f_2 {
    private f_2() {
    }

    public static void m(String tag, String message) {
        Log.d(tag, message);
    }

    public static void u(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void c0(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
