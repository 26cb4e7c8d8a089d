/*
 * Hex-encodes a byte array by delegating to HexCodec.toHex.
 */
package com.sdk.encoding;

import com.s.codec.HexCodec;

public final class HexEncoder {
    private HexEncoder() {
    }

    public static String encode(byte[] bytes) {
        return HexCodec.toHex(bytes);
    }
}
