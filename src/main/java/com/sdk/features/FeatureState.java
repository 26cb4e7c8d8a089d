package com.sdk.features;

import com.s.core.Encodable;

/**
 * Whether an optional kernel feature is on, and its data.
 */
public final class FeatureState implements Encodable {
    public final boolean enabled;
    private final byte[] data;

    public FeatureState(boolean enabled, byte[] data) {
        this.enabled = enabled;
        this.data = data;
    }

    @Override
    public byte[] toByteArray() {
        return data;
    }
}
