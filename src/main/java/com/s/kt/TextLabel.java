package com.s.kt;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A text label of the payment screens.
 */
public class TextLabel extends android.widget.TextView {
    public TextLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
