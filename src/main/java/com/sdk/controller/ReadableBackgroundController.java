package com.sdk.controller;

import com.s.bits.ByteInfo;

/**
 * The transaction's terminal verification results as the kernel steps see them: the byte the
 * checks set bits in, and whether background reading stays on.
 */
public final class ReadableBackgroundController {
    public final ByteInfo Dashboard = new ByteInfo((byte) 0);
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The verification results' byte. */
    public byte[] Billing() {
        return new byte[] {Dashboard.toByte()};
    }
}
