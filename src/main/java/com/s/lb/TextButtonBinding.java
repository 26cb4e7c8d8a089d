/*
 * Exposes the MaterialButton of a layout that inflate attaches to parent. bind takes the first
 * child subtree holding R.id.button and keeps parent as root.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.crypto.tink.subtle.a_2;
import com.stripe.cots.R;

public final class TextButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final MaterialButton button;

    public static @NonNull TextButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent cannot receive the attached views, so it is reported through a_2.l with
        // the text "parent" and null is returned.
        if (parent != null) {
            inflater.inflate(R.layout.stripe_terminal_text_button, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }

    private TextButtonBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull TextButtonBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        // For this lookup to find this layout's button, no earlier child of parent may carry
        // R.id.button, which the other button bindings also use.
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new TextButtonBinding(rootView, button);
    }
}
