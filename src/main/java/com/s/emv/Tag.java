/*
 * Wraps an int EMV tag number, builds a readable label through TagRegistry, and encodes the number
 * as its shortest big-endian bytes.
 */
package com.s.emv;

import com.s.tags.TagInfo;
import com.s.tags.TagRegistry;

/**
 * An EMV tag number with its name.
 */
public final class Tag {
    private final int value;

    private Tag(int value) {
        this.value = value;
    }

    public static Tag forValue(int value) {
        return new Tag(value);
    }

    public int value() {
        return value;
    }

    public String label() {
        TagInfo info = TagRegistry.lookup(value);
        String hex = Integer.toHexString(value).toUpperCase();
        // A tag with no registry entry shows only its hex, e.g. 9F02; a known one reads as its
        // name followed by the hex in parentheses.
        return info != null ? info.name() + " (" + hex + ")" : hex;
    }

    /** The tag's bytes, big-endian, without leading zero bytes. */
    public byte[] encode() {
        // The size follows the magnitude: 0x9F02 exceeds 0xFF, so it takes 2 bytes, 9F then 02.
        // Zero and negative values take 1 byte.
        int size = value > 0xFFFFFF ? 4 : value > 0xFFFF ? 3 : value > 0xFF ? 2 : 1;
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (value >> (8 * (size - 1 - i)));
        }
        return bytes;
    }
}
