// Stand-in for R8-merged statics under one name; here the failing branch of Kotlin's require().
package com.squareup.moshi;

public final class v_2 {
    private v_2() {
    }

    public static void f(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A broken assertion. */
    public static void d(String message) {
        throw new AssertionError(message);
    }
}
