package com.paymentui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button for an action on the screen (edit the tip).
 */
public class ActionButton extends android.widget.Button {
    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
