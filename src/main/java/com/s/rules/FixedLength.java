/*
 * Accepts only one exact length, the max given: FixedLength(2, 4) accepts 4 and rejects 2.
 */
package com.s.rules;

public final class FixedLength implements LengthCheck {
    private final int min;
    private final int max;

    public FixedLength(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean accepts(int length) {
        return length == max;
    }
}
