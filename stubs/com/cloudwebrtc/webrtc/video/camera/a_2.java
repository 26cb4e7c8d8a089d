// Stands in for an obfuscator-merged character predicate (kind 1 letter, 2 letter or digit, 3 digit).
package com.cloudwebrtc.webrtc.video.camera;

import java.util.function.IntPredicate;

public final class a_2 implements IntPredicate {
    private final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(int c) {
        switch (kind) {
            case 1:
                return Character.isLetter(c);
            case 2:
                return Character.isLetterOrDigit(c);
            default:
                return Character.isDigit(c);
        }
    }
}
