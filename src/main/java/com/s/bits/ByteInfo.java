package com.s.bits;

/**
 * One byte of a bit-field value such as a qualifier; FIRST is the lowest bit, EIGHTH the highest.
 */
public class ByteInfo {
    public enum Bit {
        FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH;

        final int mask() {
            return 1 << ordinal();
        }
    }

    private int value;

    public ByteInfo(byte value) {
        this.value = value & 0xFF;
    }

    public final boolean isSet(Bit bit) {
        return (value & bit.mask()) != 0;
    }

    public final void set(Bit bit, boolean on) {
        value = on ? value | bit.mask() : value & ~bit.mask();
    }

    public final byte toByte() {
        return (byte) value;
    }
}
