package com.s.rules;

public abstract class LengthRule implements Rule {
    protected int minLength;
    protected int maxLength;
    protected LengthCheck lengthCheck;

    /**
     * Min and max are read first because both length check kinds are built from them.
     */
    public LengthRule(String token) {
        minLength = LengthSpec.minOf(token);
        maxLength = LengthSpec.maxOf(token);
        // The kind of length check depends on whether the token contains ':'
        lengthCheck = token.contains(":") ? new RangeLength(minLength, maxLength) : new FixedLength(minLength, maxLength);
    }
}
