package com.s.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The disclosure text under the currency choice.
 */
public class DisclosureTextView extends android.widget.TextView {
    public DisclosureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
