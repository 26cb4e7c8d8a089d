/*
 * Checks a byte array's length against a fixed record layout.
 */
package com.s.validation;

import com.s.core.Validator;

import kotlin.ranges.IntRange;

// Accepts an 8-byte prefix followed by a whole number of 10-byte blocks, 0 to 24 of them
public final class RecordLengthValidator implements Validator<byte[]> {
    private final int prefixLength = 8;
    private final int blockSize = 10;
    private final IntRange range = new IntRange(0, 24);

    @Override
    public final boolean isValid(Object value) {
        // Any value that is not a byte[] throws ClassCastException here.
        byte[] bytes = (byte[]) value;
        int length = bytes.length;
        int prefix = this.prefixLength;
        boolean longEnough = length >= prefix;
        // For a length of 28, 20 bytes remain, giving 2 blocks, which is valid; a length of 258
        // gives 25 blocks, which is out of range.
        boolean aligned = (bytes.length - prefix) % this.blockSize == 0;
        int blockCount = (bytes.length - this.prefixLength) / this.blockSize;
        return longEnough && aligned && this.range.contains(blockCount);
    }
}
