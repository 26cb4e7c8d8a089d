/*
 * Parses a secure frame by reading forward from one position: seed, type, control and tag bytes,
 * then an inner payload whose length is the tag value, then a body filling everything up to a
 * 20-byte digest and a 1-byte trailer. The inner payload bytes are passed to SecurePayload
 * together with the encrypted flag and the reader. toString shows the whole frame as hex.
 */
package com.sdk.secureframe;

import com.sdk.bytes.ByteRangeReader;
import com.sdk.encoding.HexEncoder;
import com.sdk.frame.Frame;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class SecureFrame implements Frame {
    private final byte[] data;
    private final ByteRangeReader reader;
    private final AtomicInteger position;
    private final int headerLength;

    @NotNull
    private final byte[] seed;
    @Override
    @NotNull
    public byte[] getSeed() { return this.seed; }

    @NotNull
    final byte[] type;

    @NotNull
    final byte[] control;

    @NotNull
    final byte[] tag;

    @NotNull
    final SecurePayload helper;

    @NotNull
    final byte[] body;

    @NotNull
    final byte[] digest;

    @NotNull
    private final byte[] trailer;
    @Override
    @NotNull
    public byte[] getTrailer() { return this.trailer; }

    @Override
    @NotNull
    public byte[] getType() { return this.type; }

    public SecureFrame(@NotNull byte[] frameBytes, @NotNull ByteRangeReader reader, boolean encrypted) {
        this.data = frameBytes;
        this.reader = reader;
        this.position = new AtomicInteger(0);
        // The 21 counted here are the bytes kept after the body: the 20-byte digest plus the
        // trailer.
        this.headerLength = 21;
        this.seed = readBytes(1);
        this.type = readBytes(1);
        this.control = readBytes(1);
        this.tag = readBytes(1);
        // The tag byte holds the length of the inner payload.
        this.helper = new SecurePayload(readBytes(ArraysKt.first(this.tag) & 0xFF), encrypted, reader);
        this.body = readBytes(frameBytes.length - (this.position.get() + this.headerLength));
        this.digest = readBytes(20);
        this.trailer = readBytes(1);
    }

    @Override
    @NotNull
    public final String toString() {
        return HexEncoder.encode(this.data);
    }

    /**
     * Copies the next length bytes and moves the position past them. Field order in the constructor
     * must match the byte layout.
     */
    private final byte[] readBytes(int length) {
        return this.reader.copyRange(this.data, this.position.getAndAdd(length), this.position.get());
    }

}
