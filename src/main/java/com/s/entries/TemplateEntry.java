package com.s.entries;

/**
 * One entry of a response template: its tag, its configured length, and the value filled in.
 */
public final class TemplateEntry {
    public static final class Info {
        public final int length;

        public Info(int length) {
            this.length = length;
        }
    }

    public final String tag;
    public final Info info;
    public byte[] value;

    public TemplateEntry(String tag, Info info) {
        this.tag = tag;
        this.info = info;
    }
}
