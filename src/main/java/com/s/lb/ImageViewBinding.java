/*
 * Exposes the ImageView of a layout that inflate places inside parent. bind then locates
 * internal_image_view among parent's children and wraps parent as the root.
 */
package com.s.lb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.stripe.cots.R;

public final class ImageViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView imageView;

    private ImageViewBinding(@NonNull View rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ImageViewBinding bind(@NonNull View rootView) {
        int id = R.id.internal_image_view;
        // findChildViewById skips rootView itself and checks each child subtree in order,
        // returning the first match or null.
        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
            // On null, the full resource name of the id is appended to the message for a_2.l, and
            // null is returned.
            a_2.l("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            return null;
        }

        return new ImageViewBinding(rootView, imageView);
    }

    @NonNull
    public static ImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.stripe_terminal_image_view, parent);
            return bind(parent);
        } else {
            a_2.l("parent");
            return null;
        }
    }
}
