package com.s.rules;

/**
 * A length token: "n" for a fixed length, "min:max" for a range.
 */
public final class LengthSpec {
    private LengthSpec() {
    }

    public static int minOf(String token) {
        int colon = token.indexOf(':');
        return Integer.parseInt((colon < 0 ? token : token.substring(0, colon)).trim());
    }

    public static int maxOf(String token) {
        int colon = token.indexOf(':');
        return Integer.parseInt((colon < 0 ? token : token.substring(colon + 1)).trim());
    }
}
