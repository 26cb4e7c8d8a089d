/*
 * A LinearLayout subclass that can be inflated from XML and adds no behaviour beyond its parent.
 */
package com.paymentui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The list of payment selections.
 */
public class SelectionsView extends android.widget.LinearLayout {
    public SelectionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
