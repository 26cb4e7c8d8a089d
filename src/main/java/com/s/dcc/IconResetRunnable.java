package com.s.dcc;

import com.google.android.material.button.MaterialButton;

/**
 * Posted after a currency button is laid out: kind 0 clears its icon tint.
 */
final class IconResetRunnable implements Runnable {
    private final MaterialButton button;
    private final int kind;

    IconResetRunnable(MaterialButton button, int kind) {
        this.button = button;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            DccBinder.onIconReset(button);
        }
    }
}
