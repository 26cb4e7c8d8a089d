package com.s.kt;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A list row that acts as a button.
 */
public class ItemButton extends android.widget.Button {
    public ItemButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
