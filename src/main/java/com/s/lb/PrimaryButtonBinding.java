/*
 * Exposes the MaterialButton of a layout that inflate attaches to parent. bind finds R.id.button
 * among parent's children and keeps parent as the root.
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

public final class PrimaryButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MaterialButton button;

    private PrimaryButtonBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static PrimaryButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // No attach flag plus a non-null parent means LayoutInflater attaches the views to
            // parent and returns parent, which bind then searches.
            inflater.inflate(R.layout.stripe_terminal_primary_button, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PrimaryButtonBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        // ImageButtonBinding, SecondaryButtonBinding and TextButtonBinding search for the same id;
        // in a parent holding several such layouts, the first child in order that contains it is
        // bound.
        MaterialButton button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new PrimaryButtonBinding(rootView, button);
    }
}
