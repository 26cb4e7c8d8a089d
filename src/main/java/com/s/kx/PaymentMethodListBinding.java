/*
 * Binds an already inflated payment-method list screen with a ConstraintLayout root. It looks up
 * four required children by id in a fixed order: an included cancel button, a header label, a
 * content layout and the RecyclerView of methods. The cancel-button include is wrapped in its own
 * CancelButtonBinding as soon as it is found. The first lookup that fails stops the chain, and its
 * id is named in the message passed to a_2.l before null is returned. No inflate method is
 * offered, so callers must inflate the layout elsewhere and pass its root to bind.
 */
package com.s.kx;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.s.kt.TextLabel;
import com.stripe.cots.R;

public final class PaymentMethodListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Holds the nested binding for the included cancel button rather than the included view itself.
   */
  @NonNull
  public final CancelButtonBinding cancelButtonInclude;

  @NonNull
  public final TextLabel headerPayWith;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final RecyclerView listPaymentMethods;

  private PaymentMethodListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CancelButtonBinding cancelButtonInclude,
      @NonNull TextLabel headerPayWith, @NonNull ConstraintLayout layoutContent,
      @NonNull RecyclerView listPaymentMethods) {
    this.rootLayout = rootLayout;
    this.cancelButtonInclude = cancelButtonInclude;
    this.headerPayWith = headerPayWith;
    this.layoutContent = layoutContent;
    this.listPaymentMethods = listPaymentMethods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaymentMethodListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_button_include;
      View cancelButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonInclude == null) {
        break missingId;
      }
      // The include's root is handed to CancelButtonBinding.bind before the later lookups run, so
      // that binding is built even if a later lookup then fails.
      CancelButtonBinding cancelButton = CancelButtonBinding.bind(cancelButtonInclude);

      id = R.id.header_pay_with;
      TextLabel headerPayWith = ViewBindings.findChildViewById(rootView, id);
      if (headerPayWith == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.list_payment_methods;
      RecyclerView listPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (listPaymentMethods == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, because the cast throws ClassCastException for any
      // other root type.
      return new PaymentMethodListBinding((ConstraintLayout) rootView, cancelButton, headerPayWith,
          layoutContent, listPaymentMethods);
    }
    // id names the first missing view in the order cancel_button_include, header_pay_with,
    // layout_content, list_payment_methods; for example, if only the header is absent, the message
    // names header_pay_with.
    String missingId = rootView.getResources().getResourceName(id);
    a_2.l("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
