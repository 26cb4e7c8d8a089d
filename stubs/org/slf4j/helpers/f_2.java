// Stands in for the shrunk app's static helpers R8 merged into this obfuscated class: logging
// (CameraX's Logger: J its level check on Android's log, m and n debug, u and b0 warning, c0 and s
// error), g checks the main thread, M is the main executor, k makes the camera2 request option for
// a key, and a is the hidden key schedule of com.lorrivel.stream (fails).
package org.slf4j.helpers;

import android.hardware.camera2.CaptureRequest;
import android.os.Looper;
import android.util.Log;
import androidx.camera.core.impl.h_2;

import scheduling.MainExecutor;

public final class f_2 {
    private static final MainExecutor MAIN = new MainExecutor();

    private f_2() {
    }

    public static boolean J(int level, String tag) {
        return Log.isLoggable(tag, level);
    }

    public static h_2 k(CaptureRequest.Key key) {
        return new h_2("camera2.captureRequest.option." + key.getName(), Object.class, key);
    }

    /** CameraX's main-thread check. */
    public static void g() {
        if (android.os.Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static void m(String tag, String message) {
        Log.d(tag, message);
    }

    public static void n(String tag, String format, Object argument) {
        Log.d(tag, String.format(format, argument));
    }

    public static void u(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void b0(String tag, String message) {
        Log.w(tag, message);
    }

    public static void c0(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void s(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }

    /** Clamps value into [min, max]. */
    public static float i(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static MainExecutor M() {
        return MAIN;
    }

    /** The hidden key schedule of the com.lorrivel.stream cipher: not shipped, so it always fails. */
    public static long[] a(int seed, int param) {
        throw new UnsupportedOperationException("the hidden key schedule is not available");
    }
}
