/*
 * Mutable holder for two public int fields with no behaviour.
 */
package com.s.cipherstream;

public class IntPair {
    public int first, second;
}
