/*
 * Wraps a view that is itself an IconButton as a view binding, exposing it through both
 * firstButton and secondButton, with getRoot returning that same button.
 */
package com.s.kx;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.crypto.tink.subtle.a_2;
import com.s.kt.IconButton;

public final class CancelButtonBinding implements ViewBinding {
    @NonNull
    private final IconButton firstButton;
    @NonNull
    public final IconButton secondButton;

    private CancelButtonBinding(@NonNull final IconButton firstButton, @NonNull final IconButton secondButton) {
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public IconButton getFirstButton() {
        return this.firstButton;
    }

    @NonNull
    public static CancelButtonBinding bind(@NonNull final View view) {
        // No child lookup happens; the view is cast directly, so a view that is not an IconButton
        // throws ClassCastException here.
        if (view != null) {
            final IconButton iconButton = (IconButton)view;
            return new CancelButtonBinding(iconButton, iconButton);
        }
        a_2.l("rootView");
        return null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getFirstButton();
    }
}
