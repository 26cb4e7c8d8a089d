package com.s.kt;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A divider line between list rows.
 */
public class DividerView extends android.view.View {
    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
