/*
 * Accepts any length from min to max, both ends included: RangeLength(2, 4) accepts 2, 3 and 4.
 */
package com.s.rules;

public final class RangeLength implements LengthCheck {
    private final int min;
    private final int max;

    public RangeLength(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean accepts(int length) {
        return length >= min && length <= max;
    }
}
