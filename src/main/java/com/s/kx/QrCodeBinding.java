/*
 * Binds the QR-code payment screen, which has a ConstraintLayout root and ten required children.
 * bind looks each child up by id in a fixed order and wraps the cancel-button include in a
 * CancelButtonBinding when it is found. The first missing id stops the chain, is turned into a
 * resource name for the message passed to a_2.l, and then null is returned. No inflate method is
 * offered, so the layout must be inflated elsewhere before bind is called.
 */
package com.s.kx;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.paymentui.widget.ActionButton;
import com.s.kt.TextLabel;
import com.stripe.cots.R;

public final class QrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextLabel amountHeader;

  @NonNull
  public final ActionButton buttonEditTip;

  /**
   * Bound from the cancel_button_include view, not from an id named cancel_button.
   */
  @NonNull
  public final CancelButtonBinding cancelButton;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextLabel headerQrCodeLabel;

  @NonNull
  public final ImageView imageQrCodeIcon;

  /**
   * qrCode is found under image_view_qr_code, layoutQrCode under layout_qr_code and qrCodeContent
   * under layout_qr_code_content.
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final CardView layoutQrCode;

  @NonNull
  public final ConstraintLayout qrCodeContent;

  @NonNull
  public final TextLabel scanPrompt;

  private QrCodeBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextLabel amountHeader,
      @NonNull ActionButton buttonEditTip, @NonNull CancelButtonBinding cancelButton,
      @NonNull LinearLayout details, @NonNull TextLabel headerQrCodeLabel,
      @NonNull ImageView imageQrCodeIcon, @NonNull ImageView qrCode, @NonNull CardView layoutQrCode,
      @NonNull ConstraintLayout qrCodeContent, @NonNull TextLabel scanPrompt) {
    this.rootLayout = rootLayout;
    this.amountHeader = amountHeader;
    this.buttonEditTip = buttonEditTip;
    this.cancelButton = cancelButton;
    this.details = details;
    this.headerQrCodeLabel = headerQrCodeLabel;
    this.imageQrCodeIcon = imageQrCodeIcon;
    this.qrCode = qrCode;
    this.layoutQrCode = layoutQrCode;
    this.qrCodeContent = qrCodeContent;
    this.scanPrompt = scanPrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount_header;
      TextLabel amountHeader = ViewBindings.findChildViewById(rootView, id);
      if (amountHeader == null) {
        break missingId;
      }

      id = R.id.button_edit_tip;
      ActionButton buttonEditTip = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditTip == null) {
        break missingId;
      }

      id = R.id.cancel_button_include;
      View cancelButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonInclude == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the seven later
      // lookups.
      CancelButtonBinding cancelButton = CancelButtonBinding.bind(cancelButtonInclude);

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.header_qr_code_label;
      TextLabel headerQrCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerQrCodeLabel == null) {
        break missingId;
      }

      id = R.id.image_qr_code_icon;
      ImageView imageQrCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageQrCodeIcon == null) {
        break missingId;
      }

      // This id differs from the field name qrCode, so searches for the field by id must use
      // image_view_qr_code.
      id = R.id.image_view_qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      CardView layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.layout_qr_code_content;
      ConstraintLayout qrCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContent == null) {
        break missingId;
      }

      id = R.id.scan_prompt;
      TextLabel scanPrompt = ViewBindings.findChildViewById(rootView, id);
      if (scanPrompt == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QrCodeBinding((ConstraintLayout) rootView, amountHeader, buttonEditTip, cancelButton,
          details, headerQrCodeLabel, imageQrCodeIcon, qrCode, layoutQrCode, qrCodeContent,
          scanPrompt);
    }
    // The check order is amount_header, button_edit_tip, cancel_button_include, details,
    // header_qr_code_label, image_qr_code_icon, image_view_qr_code, layout_qr_code,
    // layout_qr_code_content, scan_prompt. For example, if only the card view is absent, the
    // message names layout_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    a_2.l("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
