package com.s.diff;

import android.view.View;

import com.s.dcc.DccBinder;

import kotlin.jvm.functions.Function0;

/**
 * Click listeners that run a callback, by kind: 1 is the currency screen's cancel.
 */
public final class ClickListener implements View.OnClickListener {
    private final int kind;
    private final Function0<?> callback;

    public ClickListener(int kind, Function0<?> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            DccBinder.onCancelClick(callback, view);
        }
    }
}
