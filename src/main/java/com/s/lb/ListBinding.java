/*
 * Exposes the RecyclerView of a layout that inflate attaches to parent. bind then finds
 * recycler_view among parent's children, making parent the binding's root.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.stripe.cots.R;

public final class ListBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private ListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Because parent is non-null and no attach flag is given, the views land inside parent
            // rather than in a separate tree.
            inflater.inflate(R.layout.stripe_terminal_list, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id = R.id.recycler_view;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        // A null lookup means no child of rootView holds recycler_view; the method reports the
        // resource name through a_2.l and returns null.
        if (recyclerView == null) {
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new ListBinding(rootView, recyclerView);
    }
}
