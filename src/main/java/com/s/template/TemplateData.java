package com.s.template;

import com.s.codec.HexCodec;

import java.nio.charset.StandardCharsets;

/**
 * The configured bytes of a template field, read as text (ASCII) or as BCD digits.
 */
public final class TemplateData {
    private final byte[] bytes;
    private final boolean anyChars;

    public TemplateData(byte[] bytes, boolean anyChars) {
        this.bytes = bytes;
        this.anyChars = anyChars;
    }

    public String text() {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    public String numericText() {
        return HexCodec.toHex(bytes);
    }

    public int size() {
        return bytes.length;
    }

    public boolean allowsAnyChars() {
        return anyChars;
    }
}
