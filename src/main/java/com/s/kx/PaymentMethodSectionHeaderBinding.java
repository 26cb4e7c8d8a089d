/*
 * Wraps a section-header layout with a ConstraintLayout root and one required TextLabel. inflate
 * creates the header without attaching it, adds it to parent only when attachToParent is true and
 * then binds it. bind looks up the label and casts the root. If the label is missing, bind passes
 * that id to a_2.l and returns null.
 */
package com.s.kx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.s.kt.TextLabel;
import com.stripe.cots.R;

public final class PaymentMethodSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextLabel textLabel;

  private PaymentMethodSectionHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextLabel textLabel) {
    this.rootLayout = rootLayout;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaymentMethodSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only borrows parent's layout params; attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.stripe_terminal_non_card_payment_method_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodSectionHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The label is looked up under header_content, although the field that holds it is named
      // textLabel.
      id = R.id.header_content;
      TextLabel textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new PaymentMethodSectionHeaderBinding((ConstraintLayout) rootView, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    a_2.l("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
