/*
 * Binds a card row whose ConstraintLayout root holds a CardIcon and a TextLabel, both found by ID
 * under the given view. bind looks them up in order and builds the binding only when both exist.
 */
package com.s.kx;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.s.kt.CardIcon;
import com.s.kt.TextLabel;
import com.stripe.cots.R;

public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CardIcon cardIcon;
    @NonNull
    public final TextLabel label;

    private CardItemBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CardIcon cardIcon, @NonNull final TextLabel label) {
        this.rootLayout = rootLayout;
        this.cardIcon = cardIcon;
        this.label = label;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull final View view) {
        // id always holds the ID last searched, so on failure the message names the first missing
        // view. For example, it reports R.id.label when the icon is found but the label is not.
        int id = R.id.card_icon;
        final CardIcon cardIcon = ViewBindings.findChildViewById(view, id);
        if (cardIcon != null) {
            id = R.id.label;
            final TextLabel label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                // The root is cast to ConstraintLayout only after both children are found.
                return new CardItemBinding((ConstraintLayout)view, cardIcon, label);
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
