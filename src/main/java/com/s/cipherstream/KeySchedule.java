package com.s.cipherstream;

/**
 * The block cipher's key schedule. Its data is hidden and is not part of this project: building
 * one always fails, so nothing is deciphered.
 */
final class KeySchedule {
    final int[] leftKeys;
    final int[] rightKeys;

    KeySchedule(int[] key, int rounds, boolean decrypt, boolean tweaked) {
        throw new UnsupportedOperationException("the hidden key schedule is not available");
    }
}
