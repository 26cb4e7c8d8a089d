package com.s.tlv;

/**
 * A parsed BER length: the value's length and how many bytes the length itself took.
 */
public final class LengthInfo {
    private final int valueLength;
    private final int headerLength;

    public LengthInfo(int valueLength, int headerLength) {
        this.valueLength = valueLength;
        this.headerLength = headerLength;
    }

    public LengthInfo(int valueLength, int headerLength, int mask, Object marker) {
        this((mask & 1) != 0 ? 0 : valueLength, (mask & 2) != 0 ? 0 : headerLength);
    }

    public int getValueLength() {
        return valueLength;
    }

    public int getHeaderLength() {
        return headerLength;
    }
}
