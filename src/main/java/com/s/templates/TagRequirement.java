package com.s.templates;

/**
 * A tag a response must carry, with the length its entry must have.
 */
public final class TagRequirement {
    public final String tag;
    private final int length;

    public TagRequirement(String tag, int length) {
        this.tag = tag;
        this.length = length;
    }

    public boolean accepts(int length) {
        return this.length == length;
    }
}
