package com.s.tlv;

/**
 * A tag found in a byte string: its value and length, both null when absent.
 */
public final class TlvMatch {
    private final byte[] value;
    private final LengthInfo lengthInfo;

    public TlvMatch(byte[] value, LengthInfo lengthInfo) {
        this.value = value;
        this.lengthInfo = lengthInfo;
    }

    public TlvMatch(byte[] value, LengthInfo lengthInfo, int mask, Object marker) {
        this((mask & 1) != 0 ? null : value, (mask & 2) != 0 ? null : lengthInfo);
    }

    public byte[] getValue() {
        return value;
    }

    public LengthInfo getLengthInfo() {
        return lengthInfo;
    }
}
