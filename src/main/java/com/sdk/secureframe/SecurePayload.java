package com.sdk.secureframe;

import com.sdk.bytes.ByteRangeReader;

/**
 * The payload field of a secure frame, with whether it arrived encrypted.
 */
final class SecurePayload {
    final byte[] bytes;
    final boolean encrypted;
    final ByteRangeReader reader;

    SecurePayload(byte[] bytes, boolean encrypted, ByteRangeReader reader) {
        this.bytes = bytes;
        this.encrypted = encrypted;
        this.reader = reader;
    }
}
