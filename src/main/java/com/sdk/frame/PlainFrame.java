/*
 * Splits a raw frame into fields by reading forward from one shared position, in this order: seed,
 * type, a payload sized by the caller, marker, tag, code, flags, length byte, flag, a variable
 * remainder, a 20-byte digest and a 1-byte terminator. The body is the remainder clipped to the
 * length byte. The constructor alone fixes the layout, so the order of its reads is the wire
 * order. toString shows the whole frame as hex. A static counter also caches the JVM max memory.
 */
package com.sdk.frame;

import com.sdk.bytes.ByteRangeReader;
import com.sdk.encoding.ByteConverter;
import com.sdk.encoding.HexEncoder;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class PlainFrame implements Frame {
    private final byte[] data;
    private final ByteRangeReader reader;
    private final AtomicInteger position;

    @NotNull
    public final byte[] seed;

    @Override
    @NotNull
    public byte[] getSeed() { return this.seed; }

    @NotNull
    public final byte[] type;

    @NotNull
    public final byte[] payload;

    @NotNull
    public final byte[] marker;

    @NotNull
    public final byte[] tag;

    @NotNull
    public final byte[] code;

    @NotNull
    public final byte[] flags;

    @NotNull
    public final byte[] lengthBytes;

    @NotNull
    public final byte[] flag;

    @NotNull
    public final byte[] remainder;

    @NotNull
    public final byte[] body;

    @NotNull
    public final byte[] digest;

    @NotNull
    public final byte[] terminator;

    public static int cachedMaxMemory;
    public static int callCount;

    @Override
    @NotNull
    public byte[] getTrailer() { return this.terminator; }

    @Override
    @NotNull
    public byte[] getType() { return this.type; }

    /**
     * Returns the bytes from the current position up to position + length and advances the position
     * by length.
     */
    private byte[] readBytes(int length) {
        // getAndAdd returns the old position and then get returns the new one, so the copied range
        // is [old, old+length). Example: after seed and type the position is 2.
        return PlainFrame.this.reader.copyRange(
                PlainFrame.this.data,
                PlainFrame.this.position.getAndAdd(length),
                PlainFrame.this.position.get());
    }

    public PlainFrame(@NotNull byte[] frameBytes, @NotNull ByteRangeReader reader, int minimumPayloadSize) {
        this.data = frameBytes;
        this.reader = reader;
        this.position = new AtomicInteger(0);
        this.seed = readBytes(1);
        this.type = readBytes(1);
        this.payload = readBytes(minimumPayloadSize);
        this.marker = readBytes(2);
        this.tag = readBytes(3);
        this.code = readBytes(1);
        this.flags = readBytes(1);
        this.lengthBytes = readBytes(1);
        this.flag = readBytes(1);
        // The remainder stops 21 bytes before the end, leaving room for the 20-byte digest and the
        // terminator. Example: with minimumPayloadSize 4 the position here is 15; a 50-byte frame
        // gives remainder 15..28, digest 29..48, terminator 49.
        byte[] remainderBytes = readBytes(this.data.length - (this.position.get() + 21));
        this.remainder = remainderBytes;
        // The length byte is read unsigned, 0..255, so 0xC8 gives 200. When the remainder is no
        // longer than that, body is the same array as remainder, not a copy.
        int bodyLength = ByteConverter.toUnsignedInt(ArraysKt.first(this.lengthBytes));
        // The body is the remainder cut down to the length given in lengthBytes.
        this.body = (this.remainder.length > bodyLength) ? ArraysKt.copyOfRange(this.remainder, 0, bodyLength) : remainderBytes;
        this.digest = readBytes(20);
        this.terminator = readBytes(1);
    }

    // Refreshes the cached value once every 9228499 calls.
    public static int getCachedMaxMemory() {
        // The first call, with count 0, reads maxMemory; after that it is read again only when the
        // count is a multiple of 9228499.
        int count = callCount;
        callCount = count + 1;
        if (count % 9228499 != 0) {
            return PlainFrame.cachedMaxMemory;
        }
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        cachedMaxMemory = maxMemory;
        return maxMemory;
    }

    @Override
    @NotNull
    public final String toString() {
        return HexEncoder.encode(this.data);
    }

}
