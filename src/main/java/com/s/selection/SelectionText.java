package com.s.selection;

import android.content.Context;

import com.s.util.ResolvableString;

/**
 * The selection screen's texts.
 */
public abstract class SelectionText implements ResolvableString {
    private SelectionText() {
    }

    /** The description of the selected payment method, shown under the header. */
    public static final class Description extends SelectionText {
        private final String text;

        public Description(String text) {
            this.text = text;
        }

        @Override
        public String resolve(Context context) {
            return text;
        }
    }
}
