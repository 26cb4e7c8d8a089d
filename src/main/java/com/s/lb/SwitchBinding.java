/*
 * Exposes the MaterialSwitch of a layout that inflate attaches to parent. bind finds
 * internal_switch among parent's children and returns a binding rooted at parent.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.crypto.tink.subtle.a_2;
import com.stripe.cots.R;

public final class SwitchBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final MaterialSwitch switchView;

    private SwitchBinding(@NonNull View rootView, @NonNull MaterialSwitch switchView) {
        this.rootView = rootView;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SwitchBinding bind(@NonNull View rootView) {
        int id = R.id.internal_switch;
        // The search covers rootView's children and their subtrees but not rootView itself, so
        // passing the switch view directly would give null.
        MaterialSwitch switchView = ViewBindings.findChildViewById(rootView, id);
        if (switchView == null) {
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new SwitchBinding(rootView, switchView);
    }

    @NonNull
    public static SwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Without an attach flag, a non-null parent receives the views immediately, so no
            // separate root view exists to bind.
            inflater.inflate(R.layout.stripe_terminal_switch, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }
}
