/*
 * Collects byte arrays in append order and joins them into one array when toByteArray is called.
 * Every append adds to totalLength, so the output is sized once and filled chunk by chunk. Null
 * arguments are ignored, and arrays are stored as given rather than copied.
 */
package com.s.tlv;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TlvBuffer implements com.s.core.Clearable {
    /**
     * Arrays are kept by reference, so changing one after appending changes what toByteArray later
     * returns.
     */
    private final List<byte[]> chunks = new ArrayList();
    /**
     * Always the sum of the chunk lengths, e.g. chunks of 2 and 3 bytes give 5; toByteArray relies
     * on this to size its output exactly.
     */
    private int totalLength;

    @NotNull
    public final TlvBuffer append(@Nullable com.s.core.Encodable encodable) {
        return append(encodable != null ? encodable.toByteArray() : null);
    }

    @NotNull
    public final TlvBuffer append(@Nullable Byte b) {
        return b != null ? append(new byte[]{b.byteValue()}) : this;
    }

    @Override
    public final void clear() {
        this.chunks.clear();
        this.totalLength = 0;
    }

    @NotNull
    public final byte[] toByteArray() {
        byte[] bytes = new byte[this.totalLength];
        int i = 0;
        for (byte[] chunk : this.chunks) {
            System.arraycopy(chunk, 0, bytes, i, chunk.length);
            i += chunk.length;
        }
        return bytes;
    }

    @NotNull
    public final TlvBuffer append(@Nullable byte[] bytes) {
        if (bytes != null) {
            this.chunks.add(bytes);
            this.totalLength += bytes.length;
        }
        return this;
    }

    @NotNull
    public final TlvBuffer appendAll(@NotNull TlvBuffer tlvBuffer) {
        // Shares the other buffer's arrays without copying them and leaves that buffer unchanged.
        this.chunks.addAll(tlvBuffer.chunks);
        this.totalLength += tlvBuffer.totalLength;
        return this;
    }

    @NotNull
    public final TlvBuffer appendAll(@NotNull List<? extends com.s.core.Encodable> list) {
        Iterator<? extends com.s.core.Encodable> it = list.iterator();
        while (it.hasNext()) {
            // A null element throws NullPointerException here, unlike append, which skips nulls.
            append(it.next().toByteArray());
        }
        return this;
    }
}
