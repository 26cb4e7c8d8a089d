/*
 * Reads a byte as an unsigned int by delegating to ByteUtils.
 */
package com.sdk.encoding;

import com.s.codec.ByteUtils;

public final class ByteConverter {
    private ByteConverter() {
    }

    public static int toUnsignedInt(byte b) {
        return ByteUtils.toUnsigned(b);
    }
}
