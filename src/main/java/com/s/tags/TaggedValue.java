/*
 * Pairs a tag number with its Tag value, both fixed at construction.
 */
package com.s.tags;

import com.s.emv.Tag;

public final class TaggedValue {
    private final int tag;
    private final Tag value;

    public TaggedValue(int tag, Tag value) {
        this.tag = tag;
        this.value = value;
    }

    public int tag() {
        return tag;
    }

    public Tag value() {
        return value;
    }
}
