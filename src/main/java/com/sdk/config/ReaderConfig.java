package com.sdk.config;

/**
 * A reader configuration: the id read from the card, the id it applies to, and its settings.
 */
public final class ReaderConfig {
    public final byte[] idBytes;
    public final String expectedId;
    public final ReaderSettings settings;

    public ReaderConfig(byte[] idBytes, String expectedId, ReaderSettings settings) {
        this.idBytes = idBytes;
        this.expectedId = expectedId;
        this.settings = settings;
    }
}
