/*
 * Fills a payment selection screen: the header title, an optional selected-method value, the
 * option list with its selection callback, a continue button and an optional footer card. bind
 * resolves every text against the root layout's context. bind$default handles calls that leave
 * footerMessage out and passes null in its place.
 */
package com.s.selection;

import android.view.View;

import com.s.kx.CardItemBinding;
import com.s.kx.PaymentSelectionBinding;
import com.s.util.ResolvableString;
import com.s.util.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PaymentSelectionBinder {
    // Default-argument bridge: bit 0x40 leaves footerMessage unset.
    public static void bind$default(PaymentSelectionBinding paymentSelectionBinding, ResolvableString title, SelectionText.Description description, List options, boolean continueButtonEnabled, Function0 onConfirmClicked, Function1 onOptionSelected, ResolvableString footerMessage, int mask, Object unused) {
        // Only this bit is checked; every other argument passes through as given, whatever else
        // the mask holds.
        if ((mask & 0x40) != 0) {
            footerMessage = null;
        }
        PaymentSelectionBinder.bind(paymentSelectionBinding, title, description, options, continueButtonEnabled, onConfirmClicked, onOptionSelected, footerMessage);
    }

    public static final void bind(@NotNull PaymentSelectionBinding paymentSelectionBinding, @NotNull ResolvableString title, @Nullable SelectionText.Description selectedPaymentMethodDescription, @NotNull List<? extends MenuOption> options, boolean continueButtonEnabled, @NotNull Function0<Unit> onConfirmClicked, @NotNull Function1<? super MenuOption, Unit> onOptionSelected, @Nullable ResolvableString footerMessage) {
        paymentSelectionBinding.header.setText(title.resolve(paymentSelectionBinding.getRootLayout().getContext()));
        // footerText stays null unless a footerMessage is supplied.
        String footerText = null;
        String selectedText;
        // A null description leaves selectedText null, which the branch below treats as nothing
        // selected.
        if (selectedPaymentMethodDescription != null) {
            selectedText = selectedPaymentMethodDescription.resolve(paymentSelectionBinding.getRootLayout().getContext());
        }
        else {
            selectedText = null;
        }
        final View selectedValue = paymentSelectionBinding.selectedValue;
        // A missing description hides the value with INVISIBLE, keeping its space. The text is
        // cleared so a previous bind's value does not linger.
        if (selectedText == null) {
            selectedValue.setVisibility(View.INVISIBLE);
            paymentSelectionBinding.selectedValue.setText("");
        }
        else {
            selectedValue.setVisibility(View.VISIBLE);
            paymentSelectionBinding.selectedValue.setText(selectedText);
        }
        // The list is replaced before the callback is swapped; both calls go to the same adapter
        // inside the option list view.
        paymentSelectionBinding.optionList.setItems(options);
        paymentSelectionBinding.optionList.setOnSelectionCallback(onOptionSelected);
        ViewUtils.setupButton(paymentSelectionBinding.continueItem.itemButton, continueButtonEnabled, onConfirmClicked);
        if (footerMessage != null) {
            footerText = footerMessage.resolve(paymentSelectionBinding.getRootLayout().getContext());
        }
        final CardItemBinding cardItem = paymentSelectionBinding.cardItem;
        // With no footer text, the card is GONE and its space collapses. The label keeps
        // whatever text it held before.
        if (footerText != null) {
            cardItem.getRootLayout().setVisibility(View.VISIBLE);
            paymentSelectionBinding.cardItem.label.setText(footerText);
        }
        else {
            cardItem.getRootLayout().setVisibility(View.GONE);
        }
        ViewUtils.applyDefaults(paymentSelectionBinding.footer);
    }
}
