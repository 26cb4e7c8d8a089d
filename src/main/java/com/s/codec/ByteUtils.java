/*
 * Converts a signed byte to its unsigned value, so -1 becomes 255.
 */
package com.s.codec;

public final class ByteUtils {
    private ByteUtils() {
    }

    public static int toUnsigned(byte b) {
        return b & 0xFF;
    }
}
