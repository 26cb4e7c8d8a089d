// Stands in for an obfuscator-merged helper class (not Tink's own): the throw helpers the bindings and streams call.
package com.google.crypto.tink.subtle;

public final class a_2 {
    private a_2() {
    }

    /** Throws for a view a binding requires and did not find. */
    public static void l(String message) {
        throw new NullPointerException(message);
    }

    /** Throws for a stream that ended inside a block. */
    public static void j(String message) {
        throw new IllegalStateException(message);
    }
}
