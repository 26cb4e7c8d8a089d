/*
 * An ImageButton for XML layouts whose only addition is setIcon, which shows a drawable by
 * resource id.
 */
package com.s.kt;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A button showing only an icon.
 */
public class IconButton extends android.widget.ImageButton {
    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(int resId) {
        setImageResource(resId);
    }
}
