/*
 * Binds the header of the non-card payment section: a HeaderLayout root containing a TextLabel and
 * a CardIcon. bind finds the label, then the icon, and builds the binding only when both are
 * present.
 */
package com.s.kx;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.s.kt.CardIcon;
import com.s.widget.HeaderLayout;
import com.s.kt.TextLabel;
import com.stripe.cots.R;

public final class NonCardPaymentsHeaderBinding implements ViewBinding {
    @NonNull
    private final HeaderLayout rootView;
    @NonNull
    public final TextLabel header;
    @NonNull
    public final CardIcon icon;
    /**
     * This is the same object as the root: bind passes the cast view for both rootView and
     * terminalLayout.
     */
    @NonNull
    public final HeaderLayout terminalLayout;

    @NonNull
    public HeaderLayout getRootLayout() {
        return this.rootView;
    }

    private NonCardPaymentsHeaderBinding(@NonNull final HeaderLayout rootView, @NonNull final TextLabel header, @NonNull final CardIcon icon, @NonNull final HeaderLayout terminalLayout) {
        this.rootView = rootView;
        this.header = header;
        this.icon = icon;
        this.terminalLayout = terminalLayout;
    }

    @NonNull
    public static NonCardPaymentsHeaderBinding bind(@NonNull final View view) {
        int id = R.id.header_non_card_payments;
        final TextLabel header = ViewBindings.findChildViewById(view, id);
        if (header != null) {
            id = R.id.icon_non_card_payments;
            final CardIcon icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                return new NonCardPaymentsHeaderBinding((HeaderLayout)view, header, icon, (HeaderLayout)view);
            }
        }
        // Reached when either lookup fails; id then names the missing label or icon resource.
        a_2.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
