/*
 * Exposes the CircularProgressIndicator of a layout whose root is a LinearLayout. Unlike the
 * bindings that attach straight to parent, inflate builds a detached view tree and adds it to
 * parent only on request. bind then finds the indicator among that tree's children, and getRoot
 * and getRootLayout hand back the same LinearLayout.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.crypto.tink.subtle.a_2;
import com.stripe.cots.R;

public final class CircularProgressIndicatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private CircularProgressIndicatorBinding(@NonNull LinearLayout rootView, @NonNull CircularProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.progressIndicator = progressIndicator;
    }
    @Override
    @NonNull
    public View getRoot() {
        return this.getRootLayout();
    }

    @NonNull
    public static CircularProgressIndicatorBinding bind(@NonNull View rootView) {
        int id = R.id.internal_progress_indicator;
        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
        if (progressIndicator == null) {
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        // The cast requires rootView to be the layout's LinearLayout root; any other view type
        // throws ClassCastException.
        return new CircularProgressIndicatorBinding((LinearLayout)rootView, progressIndicator);
    }

    @NonNull
    public static CircularProgressIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets it supply layout params without adding the view;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.stripe_terminal_circular_progress_indicator, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
