/*
 * A mutable holder for one int index, held in a public field.
 */
package com.s.cipherstream;

public final class Cursor {
    public int index;
}
