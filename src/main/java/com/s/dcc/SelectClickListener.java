package com.s.dcc;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * A currency button's click: kind 0 picks the primary currency, 1 the secondary one.
 */
final class SelectClickListener implements View.OnClickListener {
    private final Function1 callback;
    private final int kind;

    SelectClickListener(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            DccBinder.onSelectClick(callback, view);
        } else {
            DccBinder.onDoneClick(callback, view);
        }
    }
}
