package com.s.qrcode;

import android.content.res.ColorStateList;

/**
 * Describes a tint by its default colour, as #AARRGGBB.
 */
final class TintDescriber {
    private TintDescriber() {
    }

    static String describe(ColorStateList tint) {
        return String.format("#%08X", tint.getDefaultColor());
    }
}
