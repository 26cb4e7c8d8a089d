/*
 * Exposes the header TextView of a layout that inflate attaches directly to parent. bind looks the
 * header up among parent's children, so parent itself is the returned root.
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

public final class HeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView headerView;

    private HeaderBinding(@NonNull View rootView, @NonNull TextView headerView) {
        this.rootView = rootView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // A non-null root with no attach flag makes LayoutInflater attach the views to parent,
            // which is why bind receives parent rather than a new child.
            inflater.inflate(R.layout.stripe_terminal_header, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        int id = R.id.header_view;
        TextView headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) {
            // Reached when header_view is absent from every child of rootView; the full resource
            // name goes to a_2.l and null is returned.
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new HeaderBinding(rootView, headerView);
    }
}
