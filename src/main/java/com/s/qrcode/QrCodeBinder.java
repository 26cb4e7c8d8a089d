/*
 * Populates a QR code payment screen from a QrCodeBinding: header texts, a brand-tinted button and
 * label, the brand icon, and the QR image decoded from raw bytes. The top icon button acts as
 * cancel or, when cancelling is not allowed, as a restart button; either way it is wired to
 * onButtonClick. The icon and bitmap steps run in separate try blocks, so a failure in one still
 * lets the rest of bind finish.
 */
package com.s.qrcode;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.s.kx.QrCodeBinding;
import com.s.util.ViewUtils;
import com.s.kt.IconButton;
import com.stripe.cots.R$drawable;
import com.stripe.cots.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class QrCodeBinder {
    public static final void bind(@NotNull QrCodeBinding binding, @NotNull HeaderText.Title title, @NotNull BrandStyle brand, @NotNull byte[] imageBytes, boolean cancelable, @NotNull Function0<Unit> onButtonClick) {
        IconButton iconButton = binding.cancelButton.secondButton;
        // Only the non-cancelable case changes the icon and content description; otherwise the
        // button keeps the ones it already has.
        if (!cancelable) {
            iconButton.setIcon(R$drawable.ic_button_back);
            iconButton.setContentDescription(iconButton.getContext().getString(R.string.message_restart_transaction));
        }
        ViewUtils.setupButton(iconButton, true, onButtonClick);
        binding.amountHeader.setText(title.resolve(binding.getRoot().getContext()));
        binding.scanPrompt.setText(HeaderText.Subtitle.INSTANCE.resolve(binding.getRoot().getContext()));
        // The tint is resolved once and used both for the tip button's background and for its
        // content description, so the two always match.
        ColorStateList tint = brand.resolveTint(binding.getRoot().getContext());
        binding.buttonEditTip.setBackgroundTintList(tint);
        binding.buttonEditTip.setContentDescription(TintDescriber.describe(tint));
        binding.headerQrCodeLabel.setText(brand.resolve(binding.getRoot().getContext()));
        // Any failure while resolving or setting the brand icon is caught and dropped. The view
        // was already made visible before the icon is set.
        try {
            binding.imageQrCodeIcon.setVisibility(View.VISIBLE);
            binding.imageQrCodeIcon.setImageIcon(brand.resolveIcon(binding.getRoot().getContext()));
        }
        catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        try {
            // decodeByteArray returns null for bytes it cannot decode, including an empty array,
            // and setImageBitmap(null) then shows no image. Thrown errors land in the catch below
            // and are discarded.
            final Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            // Clips the image to the view's outline, such as a rounded background shape.
            binding.qrCode.setClipToOutline(true);
            binding.qrCode.setImageBitmap(bitmap);
        }
        catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        ViewUtils.applyDefaults(binding.headerQrCodeLabel);
    }
}
