package com.s.nativelib;

/**
 * The kernel's native library; its Companion is only referenced, never called, on the paths here.
 */
public final class NativeLibrary {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
