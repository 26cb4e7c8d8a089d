package com.terminal.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A switch at the end of a list row.
 */
public class SwitchView extends android.widget.Switch {
    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
