/*
 * Holds typed references to every view of the currency choice layout, found once in bind. Callers
 * such as DccBinder then reach them through public fields instead of repeated lookups. The root is
 * a ConstraintLayout, returned by both getRootLayout and getRoot. The cancel slot is a nested
 * CancelButtonBinding built from an included view. bind checks nine child IDs in a fixed order and
 * constructs the binding only when all are present.
 */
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

public final class DccBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * This is a binding over the included cancel view, not a view; its buttons are reached through
     * it.
     */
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
        // Each nested step reassigns id before searching, so when any lookup returns null, the
        // error message below names that view's resource. For example, a layout lacking dcc_title
        // reports R.id.dcc_title even though the earlier views were found.
        int id = R.id.cancel_button_include;
        final View cancelButtonInclude = ViewBindings.findChildViewById(view, id);
        if (cancelButtonInclude != null) {
            // The include is bound right after its lookup, so a cancel include that is not an
            // IconButton fails with a cast error before any later ID is checked.
            final CancelButtonBinding cancelButton = CancelButtonBinding.bind(cancelButtonInclude);
            id = R.id.conversion_rate;
            final TextLabel conversionRate = ViewBindings.findChildViewById(view, id);
            if (conversionRate != null) {
                id = R.id.dcc_bottom_container;
                final LinearLayout dccBottomContainer = ViewBindings.findChildViewById(view, id);
                if (dccBottomContainer != null) {
                    id = R.id.dcc_title;
                    final TextLabel dccTitle = ViewBindings.findChildViewById(view, id);
                    if (dccTitle != null) {
                        id = R.id.dcc_top_container;
                        final LinearLayout dccTopContainer = ViewBindings.findChildViewById(view, id);
                        if (dccTopContainer != null) {
                            id = R.id.disclosure_text;
                            final DisclosureTextView disclosureText = ViewBindings.findChildViewById(view, id);
                            if (disclosureText != null) {
                                id = R.id.markup;
                                final TextLabel markup = ViewBindings.findChildViewById(view, id);
                                if (markup != null) {
                                    id = R.id.primary_currency_button;
                                    final CurrencyButton primaryCurrencyButton = ViewBindings.findChildViewById(view, id);
                                    if (primaryCurrencyButton != null) {
                                        id = R.id.secondary_currency_button;
                                        final CurrencyButton secondaryCurrencyButton = ViewBindings.findChildViewById(view, id);
                                        if (secondaryCurrencyButton != null) {
                                            // The root must be a ConstraintLayout; this cast is
                                            // reached only once all nine children exist.
                                            return new DccBinding((ConstraintLayout)view, cancelButton, conversionRate, dccBottomContainer, dccTitle, dccTopContainer, disclosureText, markup, primaryCurrencyButton, secondaryCurrencyButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        a_2.l("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
