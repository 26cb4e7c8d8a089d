/*
 * Keeps each tag's bytes in insertion order. Putting a tag again replaces its value but keeps its
 * first position. putEmpty stores a zero-length value that contains reports as present and get
 * returns as non-null.
 */
package com.s.tags;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The tags written for a transaction, in the order they were put.
 */
public final class TagStore {
    private final Map<Integer, byte[]> values = new LinkedHashMap<>();

    public Set<Integer> tags() {
        return values.keySet();
    }

    public boolean contains(int tag) {
        return values.containsKey(tag);
    }

    public void put(int tag, byte[] value) {
        values.put(tag, value);
    }

    public void putEmpty(int tag) {
        values.put(tag, new byte[0]);
    }

    public byte[] get(int tag) {
        return values.get(tag);
    }
}
