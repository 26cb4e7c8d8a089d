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

    /** Called when the user turns the switch on or off. */
    public interface OnCheckChangeListener {
        void onCheckChange(SwitchView view, boolean checked);
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        setOnCheckedChangeListener(listener == null ? null : (button, checked) -> listener.onCheckChange(this, checked));
    }
}
