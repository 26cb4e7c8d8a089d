/*
 * Says whether a length is allowed; FixedLength and RangeLength implement it.
 */
package com.s.rules;

public interface LengthCheck {
    boolean accepts(int length);
}
