/*
 * A mutable holder of an index, a current character and a shift amount.
 */
package com.s.cipherstream;

public final class DecodeState {
    public int index;
    public char current;
    public int shift;
}
