package com.s.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A header row: icon and title side by side.
 */
public class HeaderLayout extends android.widget.LinearLayout {
    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
