// Stands in for the hidden key schedule of the com.lorrivel.stream cipher (an obfuscated helper, not SLF4J's).
package org.slf4j.helpers;

/**
 * The key schedule's data is hidden and is not shipped here: building a key state always fails.
 */
public final class f_2 {
    private f_2() {
    }

    public static long[] a(int seed, int param) {
        throw new UnsupportedOperationException("the hidden key schedule is not available");
    }
}
