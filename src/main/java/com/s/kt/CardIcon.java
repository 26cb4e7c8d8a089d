/*
 * An ImageView subclass for XML layouts that adds nothing beyond its parent.
 */
package com.s.kt;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A card brand icon.
 */
public class CardIcon extends android.widget.ImageView {
    public CardIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
