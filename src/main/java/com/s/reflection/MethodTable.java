package com.s.reflection;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The table of helper methods the hidden-string decoders call by number. The table's data (a
 * hidden class resolved by these numbers) is not part of this project, so nothing resolves.
 */
public final class MethodTable {
    private static final ConcurrentHashMap<Integer, Object> CACHE = new ConcurrentHashMap<>();

    private MethodTable() {
    }

    public static Object lookup(int id) {
        return CACHE.get(id);
    }

    public static Object resolve(int offset, int length, char key, int id, boolean isStatic, String name,
            Class<?>[] parameterTypes) {
        throw new IllegalStateException("method table " + id + " is not available");
    }
}
