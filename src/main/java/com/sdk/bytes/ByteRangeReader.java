package com.sdk.bytes;

/**
 * Copies a range of a byte array; reader frames read their fields through it.
 */
public interface ByteRangeReader {
    byte[] copyRange(byte[] bytes, int from, int to);
}
