/*
 * Binds one row of a non-card payment method list: a LinearLayout root with header and body
 * labels, an image inside a container, a select button and a divider. inflate creates the row from
 * its layout resource and hands the result to bind. bind locates the six children by ID and
 * returns the binding, so both paths yield the same set of fields.
 */
package com.s.kx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.s.kt.DividerView;
import com.s.kt.IconButton;
import com.s.kt.TextLabel;
import com.stripe.cots.R;

public final class NonCardPaymentMethodItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextLabel bodyText;
    @NonNull
    public final IconButton selectButton;
    @NonNull
    public final FrameLayout imageContainer;
    @NonNull
    public final TextLabel headerText;
    @NonNull
    public final ImageView paymentImage;
    @NonNull
    public final DividerView divider;

    private NonCardPaymentMethodItemBinding(@NonNull final LinearLayout rootLayout, @NonNull final TextLabel bodyText, @NonNull final IconButton selectButton, @NonNull final FrameLayout imageContainer, @NonNull final TextLabel headerText, @NonNull final ImageView paymentImage, @NonNull final DividerView divider) {
        this.rootLayout = rootLayout;
        this.bodyText = bodyText;
        this.selectButton = selectButton;
        this.imageContainer = imageContainer;
        this.headerText = headerText;
        this.paymentImage = paymentImage;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    public static NonCardPaymentMethodItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        // The row is inflated with attachToParent false, so the parent only supplies layout
        // params. Attaching, when requested, is a separate addView and needs a non-null viewGroup.
        final View root = layoutInflater.inflate(R.layout.stripe_terminal_non_card_payment_method_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after the optional addView, and its lookups search only the new root.
        return bind(root);
    }

    @NonNull
    public static NonCardPaymentMethodItemBinding bind(@NonNull final View view) {
        // IDs are checked in this order: description, select button, image container, name, image,
        // divider. id tracks the current one, so the failure message names the first that is
        // absent.
        int id = R.id.body_payment_method_description;
        final TextLabel bodyText = ViewBindings.findChildViewById(view, id);
        if (bodyText != null) {
            id = R.id.button_select;
            final IconButton selectButton = ViewBindings.findChildViewById(view, id);
            if (selectButton != null) {
                id = R.id.container_image;
                final FrameLayout imageContainer = ViewBindings.findChildViewById(view, id);
                if (imageContainer != null) {
                    id = R.id.header_payment_method_name;
                    final TextLabel headerText = ViewBindings.findChildViewById(view, id);
                    if (headerText != null) {
                        id = R.id.image_payment_method;
                        final ImageView paymentImage = ViewBindings.findChildViewById(view, id);
                        if (paymentImage != null) {
                            id = R.id.stripe_terminal_divider;
                            final DividerView divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                // The root is cast to LinearLayout; a root of another type throws
                                // ClassCastException here.
                                return new NonCardPaymentMethodItemBinding((LinearLayout)view, bodyText, selectButton, imageContainer, headerText, paymentImage, divider);
                            }
                        }
                    }
                }
            }
        }
        a_2.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
