/*
 * Exposes the body TextView of a layout that inflate attaches straight to the given parent. bind
 * then searches the parent's children for the body id, so the parent becomes the binding's root
 * and getRoot returns it.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.stripe.cots.R;

public final class BodyBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView body;

    private BodyBinding(@NonNull View rootView, @NonNull TextView body) {
        this.rootView = rootView;
        this.body = body;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BodyBinding bind(@NonNull View rootView) {
        int id = R.id.body;
        // Only rootView's children and their subtrees are searched, not rootView itself, and the
        // first child holding the id wins.
        TextView body = ViewBindings.findChildViewById(rootView, id);
        if (body == null) {
            // The message carries the full resource name of the missing id; after a_2.l the method
            // returns null.
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new BodyBinding(rootView, body);
    }

    @NonNull
    public static BodyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.stripe_terminal_body, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }
}
