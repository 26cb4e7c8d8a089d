package com.s.cipherstream;

/**
 * The block cipher behind {@link BlockInputStream}. Its rounds are hidden and are not part of
 * this project: every call fails, so nothing is deciphered.
 */
final class BlockCipher {
    private BlockCipher() {
    }

    static void crypt(int v0, int v1, boolean encrypt, int rounds, int[] leftKeys, int[] rightKeys, int[] out) {
        throw new UnsupportedOperationException("the hidden block cipher is not available");
    }
}
