// Stand-in for R8-merged statics under one name: b0, m, n and s log, g checks the main thread, M is
// the main executor.
package org.slf4j.helpers;

import android.os.Looper;
import android.util.Log;

import scheduling.MainExecutor;

public final class f_2 {
    private static final MainExecutor MAIN = new MainExecutor();

    private f_2() {
    }

    public static void m(String tag, String message) {
        Log.d(tag, message);
    }

    public static void b0(String tag, String message) {
        Log.w(tag, message);
    }

    public static void s(Throwable error, String tag, String message) {
        Log.e(tag, message, error);
    }

    public static void n(String tag, String format, Object argument) {
        Log.d(tag, String.format(format, argument));
    }

    public static void g() {
        checks.Checks.checkState("Not in application's main thread", Looper.myLooper() == Looper.getMainLooper());
    }

    public static MainExecutor M() {
        return MAIN;
    }
}
