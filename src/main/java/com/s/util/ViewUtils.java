package com.s.util;

import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Shared set-up of the payment screens' buttons and text rows.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** Enables or disables the button and sends its clicks to onClick. */
    public static void setupButton(View button, boolean enabled, Function0<?> onClick) {
        button.setEnabled(enabled);
        button.setOnClickListener(view -> onClick.invoke());
    }

    /** A text row shows only when it has text. */
    public static void applyDefaults(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            view.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
