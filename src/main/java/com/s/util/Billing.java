package com.s.util;

import com.s.bits.ByteInfo;

/**
 * A {@link ByteInfo} under the names the qualifier classes read it by.
 */
public final class Billing extends ByteInfo {
    public enum As {
        FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH
    }

    public Billing(byte value) {
        super(value);
    }

    public final boolean As(As bit) {
        return isSet(Bit.values()[bit.ordinal()]);
    }

    public final void As(As bit, boolean on) {
        set(Bit.values()[bit.ordinal()], on);
    }

    /** A copy of this byte. */
    public final Billing As() {
        return new Billing(toByte());
    }
}
