package com.talrolio.mpos.sdk.core.emv.tlv;

import com.s.codec.HexCodec;
import com.shared.util.HexKt;

import java.io.ByteArrayOutputStream;

/**
 * One BER-TLV entry: the tag as hex, its value, and where the entry ends in the bytes it was read from.
 */
public final class Tlv {
    private final String tag;
    private final byte[] content;
    private final int lastByteIndex;
    private final int length;

    public Tlv(String tag, byte[] content, int lastByteIndex, int length) {
        this.tag = tag;
        this.content = content;
        this.lastByteIndex = lastByteIndex;
        this.length = length;
    }

    public Tlv(String tag, byte[] content, int lastByteIndex, int length, int mask, Object marker) {
        this(tag, (mask & 2) != 0 ? null : content, (mask & 4) != 0 ? 0 : lastByteIndex,
                (mask & 8) != 0 ? (content != null && (mask & 2) == 0 ? content.length : 0) : length);
    }

    public String getTag() {
        return tag;
    }

    public byte[] getContent() {
        return content;
    }

    public int getLastByteIndex() {
        return lastByteIndex;
    }

    public int getLength() {
        return length;
    }

    /** Bit 6 of the tag's first byte marks a constructed (template) entry. */
    public boolean isConstructed() {
        return (HexKt.hexToBytes(tag)[0] & 0x20) != 0;
    }

    public Tlv copy() {
        return new Tlv(tag, content != null ? content.clone() : null, lastByteIndex, length);
    }

    /** Tag, BER length and value. */
    public byte[] toByteArray() {
        byte[] value = content != null ? content : new byte[0];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] tagBytes = HexKt.hexToBytes(tag);
        out.write(tagBytes, 0, tagBytes.length);
        int n = value.length;
        if (n < 0x80) {
            out.write(n);
        } else if (n <= 0xFF) {
            out.write(0x81);
            out.write(n);
        } else if (n <= 0xFFFF) {
            out.write(0x82);
            out.write(n >> 8);
            out.write(n);
        } else {
            out.write(0x83);
            out.write(n >> 16);
            out.write(n >> 8);
            out.write(n);
        }
        out.write(value, 0, n);
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return "Tlv(tag=" + tag + ", content=" + (content != null ? HexCodec.toHex(content) : null) + ")";
    }
}
