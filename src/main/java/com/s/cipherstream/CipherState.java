/*
 * A mutable pair of an index and a current character, held in public fields.
 */
package com.s.cipherstream;

public final class CipherState {
    public int index;
    public char current;
}
