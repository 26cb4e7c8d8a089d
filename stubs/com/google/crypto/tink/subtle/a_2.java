// Stands in for the shrunk app's shared throw helpers that R8 merged into this obfuscated class:
// each one throws the exception its callers' messages name.
package com.google.crypto.tink.subtle;

public final class a_2 {

    private a_2() {
    }

    /** An exhaustive `when` reached no branch. */
    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** A rejected argument: message followed by the value. */
    public static void d(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }

    /** A failed state check (Kotlin's check/error). */
    public static void j(String message) {
        throw new IllegalStateException(message);
    }

    /** A required value that was null. */
    public static void l(String message) {
        throw new NullPointerException(message);
    }
}
