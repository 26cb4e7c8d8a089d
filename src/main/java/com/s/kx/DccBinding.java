package com.s.kx;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.s.widget.CurrencyButton;
import com.s.widget.DisclosureTextView;
import com.s.kt.TextLabel;
import com.stripe.cots.R;

/**
 * Binding for the currency-choice screen: a ConstraintLayout root, an included cancel button, and
 * eight further required children.
 */
public final class DccBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final CancelButtonBinding cancelButton;
    @NonNull
    public final TextLabel conversionRate;
    @NonNull
    public final LinearLayout dccBottomContainer;
    @NonNull
    public final TextLabel dccTitle;
    @NonNull
    public final LinearLayout dccTopContainer;
    @NonNull
    public final DisclosureTextView disclosureText;
    @NonNull
    public final TextLabel markup;
    @NonNull
    public final CurrencyButton primaryCurrencyButton;
    @NonNull
    public final CurrencyButton secondaryCurrencyButton;

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    private DccBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final CancelButtonBinding cancelButton, @NonNull final TextLabel conversionRate, @NonNull final LinearLayout dccBottomContainer, @NonNull final TextLabel dccTitle, @NonNull final LinearLayout dccTopContainer, @NonNull final DisclosureTextView disclosureText, @NonNull final TextLabel markup, @NonNull final CurrencyButton primaryCurrencyButton, @NonNull final CurrencyButton secondaryCurrencyButton) {
        this.rootLayout = rootLayout;
        this.cancelButton = cancelButton;
        this.conversionRate = conversionRate;
        this.dccBottomContainer = dccBottomContainer;
        this.dccTitle = dccTitle;
        this.dccTopContainer = dccTopContainer;
        this.disclosureText = disclosureText;
        this.markup = markup;
        this.primaryCurrencyButton = primaryCurrencyButton;
        this.secondaryCurrencyButton = secondaryCurrencyButton;
    }

    @NonNull
    public static DccBinding bind(@NonNull final View view) {
        // id always tracks the current lookup, so the message names the first missing child in
        // declaration order.
        int id = R.id.cancel_button_include;
        // The include is found as a plain View and bound separately.
        final View viewById = ViewBindings.findChildViewById(view, id);
        if (viewById != null) {
            // CancelButtonBinding.bind casts this view to IconButton, so the included layout's
            // root must be an IconButton or a ClassCastException escapes here. The null path below
            // is not used for that case.
            final CancelButtonBinding bind = CancelButtonBinding.bind(viewById);
            id = R.id.conversion_rate;
            final TextLabel textLabel = (TextLabel)ViewBindings.findChildViewById(view, id);
            if (textLabel != null) {
                id = R.id.dcc_bottom_container;
                final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.dcc_title;
                    final TextLabel textLabel2 = (TextLabel)ViewBindings.findChildViewById(view, id);
                    if (textLabel2 != null) {
                        id = R.id.dcc_top_container;
                        final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.disclosure_text;
                            final DisclosureTextView disclosureTextView = (DisclosureTextView)ViewBindings.findChildViewById(view, id);
                            if (disclosureTextView != null) {
                                id = R.id.markup;
                                final TextLabel textLabel3 = (TextLabel)ViewBindings.findChildViewById(view, id);
                                if (textLabel3 != null) {
                                    id = R.id.primary_currency_button;
                                    // The two currency buttons are looked up last. A missing
                                    // primary button is reported before the secondary one is
                                    // searched.
                                    final CurrencyButton primaryButton = (CurrencyButton)ViewBindings.findChildViewById(view, id);
                                    if (primaryButton != null) {
                                        id = R.id.secondary_currency_button;
                                        final CurrencyButton secondaryButton = (CurrencyButton)ViewBindings.findChildViewById(view, id);
                                        if (secondaryButton != null) {
                                            // The root is cast, so a view that is not a
                                            // ConstraintLayout throws ClassCastException.
                                            return new DccBinding((ConstraintLayout)view, bind, textLabel, linearLayout, textLabel2, linearLayout2, disclosureTextView, textLabel3, primaryButton, secondaryButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a child lookup returned null. If the call returns, the method returns
        // null.
        a_2.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
