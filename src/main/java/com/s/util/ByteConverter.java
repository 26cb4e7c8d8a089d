package com.s.util;

/**
 * Decimal values as packed BCD bytes.
 */
public final class ByteConverter {
    private ByteConverter() {
    }

    /** 241216 gives {0x24, 0x12, 0x16}; an odd digit count gets a leading zero. */
    public static byte[] toBytes(int value) {
        String digits = Integer.toString(value);
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (((digits.charAt(2 * i) - '0') << 4) | (digits.charAt(2 * i + 1) - '0'));
        }
        return bytes;
    }
}
