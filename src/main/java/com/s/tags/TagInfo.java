package com.s.tags;

import java.util.Set;

/**
 * What the kernel knows of a tag: its name and where it may be used.
 */
public final class TagInfo {
    public enum Scope {
        TRANSACTION_PARAMS,
        TERMINAL,
        CARD
    }

    private final int tag;
    private final String name;
    private final Set<Scope> flags;

    public TagInfo(int tag, String name, Set<Scope> flags) {
        this.tag = tag;
        this.name = name;
        this.flags = flags;
    }

    public int tag() {
        return tag;
    }

    public String name() {
        return name;
    }

    public Set<Scope> flags() {
        return flags;
    }
}
