/*
 * Exposes a MaterialButton from a layout that inflate attaches to parent. bind finds the button
 * under R.id.button among parent's children, leaving parent as the root.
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

public final class ImageButtonBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull
    public final MaterialButton button;

    public static @NonNull ImageButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Inflating without an attach flag attaches the views to parent, so parent is what
            // bind must search.
            inflater.inflate(R.layout.stripe_terminal_image_button, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }

    private ImageButtonBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    public static @NonNull ImageButtonBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        // PrimaryButtonBinding, SecondaryButtonBinding and TextButtonBinding also look up
        // R.id.button; if several of their layouts are inflated into one parent, the earliest
        // child holding the id is bound.
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new ImageButtonBinding(rootView, button);
    }
}
