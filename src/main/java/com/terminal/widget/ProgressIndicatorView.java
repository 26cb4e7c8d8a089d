package com.terminal.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A progress indicator in a list row.
 */
public class ProgressIndicatorView extends android.widget.ProgressBar {
    public ProgressIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
