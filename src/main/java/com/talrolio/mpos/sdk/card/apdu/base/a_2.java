package com.talrolio.mpos.sdk.card.apdu.base;

/**
 * Obfuscator-merged arithmetic helpers.
 */
public final class a_2 {
    private a_2() {
    }

    /** a * b + c + d, e.g. a date's month * 100 + year * 10000 + day. */
    public static int d(int a, int b, int c, int d) {
        return a * b + c + d;
    }
}
