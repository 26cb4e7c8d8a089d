/*
 * Fills the currency choice screen held by a DccBinding. It resolves each text value against the
 * root layout's context, labels and styles two CurrencyButtons, and wires click handlers for
 * cancel and for each currency choice. bind is the entry point and calls bindButton once per
 * button. bindButton posts an icon reset onto each button's message queue. The public static
 * on...Click and onIconReset methods each forward to one private helper, exposing those helpers
 * outside the class.
 */
package com.s.dcc;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.google.android.material.button.MaterialButton;
import com.s.kx.DccBinding;
import com.s.diff.ClickListener;
import com.s.util.ViewUtils;
import com.s.widget.CurrencyButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class DccBinder {
    /**
     * Every text is resolved with the root layout's context, so resource strings follow that
     * context's configuration. The primary button gets dynamicCurrency with primaryIcon, and the
     * secondary gets transaction with secondaryIcon. Each button's listener carries
     * onCurrencySelected with its own second argument: 0 for primary, 1 for secondary.
     */
    public static final void bind(@NotNull DccBinding binding, @NotNull DccText.CurrencyLabel dynamicCurrency, @NotNull DccText.CurrencyLabel transaction, @DrawableRes int primaryIcon, @DrawableRes int secondaryIcon, @NotNull DccText.Markup markup, @NotNull DccText.ConversionRate conversionRate, @NotNull DccText.Disclosure disclosure, boolean showCancel, @NotNull Function0<Unit> onCancel, @NotNull Function1<? super CurrencyChoice, Unit> onCurrencySelected) {
        binding.cancelButton.secondButton.setOnClickListener(new ClickListener(1, onCancel));
        // INVISIBLE keeps the slot's space either way.
        // CancelButtonBinding stores the same view as first and second button, so this toggles the
        // button whose listener was just set.
        binding.cancelButton.getFirstButton().setVisibility(showCancel ? View.VISIBLE : View.INVISIBLE);
        binding.conversionRate.setText(conversionRate.resolve(binding.getRootLayout().getContext()));
        binding.markup.setText(markup.resolve(binding.getRootLayout().getContext()));
        binding.disclosureText.setText(disclosure.resolve(binding.getRootLayout().getContext()));
        final CurrencyButton primaryCurrencyButton = binding.primaryCurrencyButton;
        bindButton(primaryCurrencyButton, primaryIcon, dynamicCurrency.resolve(binding.getRootLayout().getContext()));
        primaryCurrencyButton.setOnClickListener(new SelectClickListener(onCurrencySelected, 0));
        final CurrencyButton secondaryCurrencyButton = binding.secondaryCurrencyButton;
        bindButton(secondaryCurrencyButton, secondaryIcon, transaction.resolve(binding.getRootLayout().getContext()));
        secondaryCurrencyButton.setOnClickListener(new SelectClickListener(onCurrencySelected, 1));
        ViewUtils.applyDefaults(binding.dccTitle);
    }

    /**
     * Sets the trimmed label and sizes a start-gravity icon by screen density. The end padding
     * grows by the icon width plus the gap, mirroring the room the icon takes at the start.
     * Example at density 2.0: the icon is 64 px and the gap 24 px, so end padding gains 88 px.
     */
    private static final void bindButton(CurrencyButton button, @DrawableRes int iconResource, String label) {
        // Trimming drops surrounding whitespace from the resolved text, e.g. " EUR " becomes
        // "EUR".
        button.setText(StringsKt.trim(label).toString());
        final float density = button.getContext().getResources().getDisplayMetrics().density;
        // The int casts truncate toward zero; at density 1.5 the icon is 48 px and the gap 18 px.
        final int iconSize = (int)(32.0f * density);
        final int iconPadding = (int)(density * 12.0f);
        final MaterialButton materialButton = button.getMaterialButton();
        materialButton.setIconSize(iconSize);
        materialButton.setIconGravity(MaterialButton.ICON_GRAVITY_START);
        materialButton.setPaddingRelative(materialButton.getPaddingStart(), materialButton.getPaddingTop(), materialButton.getPaddingEnd() + (iconSize + iconPadding), materialButton.getPaddingBottom());
        // The button fills its parent's width, and its height wraps its content.
        materialButton.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        materialButton.setIcon(materialButton.getContext().getDrawable(iconResource));
        // The reset is posted rather than run now, so it executes on a later pass of the UI
        // thread, after the icon set just above is in place.
        materialButton.post(new IconResetRunnable(materialButton, 0));
    }

    private static final void runCancel(Function0 callback, View view) {
        callback.invoke();
    }

    private static final void clearIconTint(MaterialButton materialButton) {
        // A null tint list removes the button's icon tint, so the drawable shows its own colours.
        materialButton.setIconTint(null);
    }

    /**
     * Reports CurrencyChoice.Primary whatever view was clicked.
     */
    private static final void runSelect(Function1 callback, View view) {
        callback.invoke(CurrencyChoice.Primary.INSTANCE);
    }

    /**
     * Reports CurrencyChoice.Secondary whatever view was clicked.
     */
    private static final void runDone(Function1 callback, View view) {
        callback.invoke(CurrencyChoice.Secondary.INSTANCE);
    }

    public static void onCancelClick(Function0 callback, View view) {
        DccBinder.runCancel(callback, view);
    }

    public static void onSelectClick(Function1 callback, View view) {
        DccBinder.runSelect(callback, view);
    }

    public static void onDoneClick(Function1 callback, View view) {
        DccBinder.runDone(callback, view);
    }

    public static void onIconReset(MaterialButton materialButton) {
        DccBinder.clearIconTint(materialButton);
    }
}
