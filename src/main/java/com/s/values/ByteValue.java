package com.s.values;

/**
 * A byte-string value of the processing data.
 */
public final class ByteValue {
    private final byte[] bytes;

    public ByteValue(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] bytes() {
        return bytes;
    }
}
