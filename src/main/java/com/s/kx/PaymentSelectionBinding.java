/*
 * Binds the payment selection screen, which has a FrameLayout root and eleven required children
 * found by id in a fixed order. Four of those children are included layouts. application_label and
 * card_item are each wrapped in a CardItemBinding, cancel_button_include in a CancelButtonBinding
 * and continue_item in an OptionSelectionListItemBinding. Each nested binding is built right after
 * its include is found, before the next lookup. The first failed lookup ends the chain, its id is
 * named in the message passed to a_2.l and null is returned.
 */
package com.s.kx;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.paymentui.view.SelectionsView;
import com.s.kt.TextLabel;
import com.s.selection.MenuOptionListView;
import com.stripe.cots.R;

public final class PaymentSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final TextLabel amount;

  /**
   * Both applicationLabel and cardItem are CardItemBinding instances, each bound from its own
   * include root.
   */
  @NonNull
  public final CardItemBinding applicationLabel;

  @NonNull
  public final CancelButtonBinding cancelButtonInclude;

  @NonNull
  public final CardItemBinding cardItem;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Wraps the continue include so callers can reach its itemButton.
   */
  @NonNull
  public final OptionSelectionListItemBinding continueItem;

  @NonNull
  public final TextLabel footer;

  @NonNull
  public final TextLabel header;

  @NonNull
  public final MenuOptionListView optionList;

  @NonNull
  public final TextLabel selectedValue;

  @NonNull
  public final SelectionsView selections;

  private PaymentSelectionBinding(@NonNull FrameLayout rootLayout, @NonNull TextLabel amount,
      @NonNull CardItemBinding applicationLabel, @NonNull CancelButtonBinding cancelButtonInclude,
      @NonNull CardItemBinding cardItem, @NonNull ConstraintLayout container,
      @NonNull OptionSelectionListItemBinding continueItem, @NonNull TextLabel footer,
      @NonNull TextLabel header, @NonNull MenuOptionListView optionList,
      @NonNull TextLabel selectedValue, @NonNull SelectionsView selections) {
    this.rootLayout = rootLayout;
    this.amount = amount;
    this.applicationLabel = applicationLabel;
    this.cancelButtonInclude = cancelButtonInclude;
    this.cardItem = cardItem;
    this.container = container;
    this.continueItem = continueItem;
    this.footer = footer;
    this.header = header;
    this.optionList = optionList;
    this.selectedValue = selectedValue;
    this.selections = selections;
  }

  /**
   * Returns the same object as getRoot.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PaymentSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      TextLabel amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.application_label;
      View applicationLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationLabel == null) {
        break missingId;
      }
      // The Binding suffix keeps the nested binding apart from the View found above.
      CardItemBinding applicationLabelBinding = CardItemBinding.bind(applicationLabel);

      id = R.id.cancel_button_include;
      View cancelButtonInclude = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonInclude == null) {
        break missingId;
      }
      CancelButtonBinding cancelButton = CancelButtonBinding.bind(cancelButtonInclude);

      id = R.id.card_item;
      View cardItem = ViewBindings.findChildViewById(rootView, id);
      if (cardItem == null) {
        break missingId;
      }
      CardItemBinding cardItemBinding = CardItemBinding.bind(cardItem);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continue_item;
      View continueItem = ViewBindings.findChildViewById(rootView, id);
      if (continueItem == null) {
        break missingId;
      }
      // OptionSelectionListItemBinding.bind casts continueItem to FrameLayout and looks for
      // item_button beneath it. A differently shaped include therefore fails inside that call, not
      // in this method.
      OptionSelectionListItemBinding continueItemBinding = OptionSelectionListItemBinding.bind(continueItem);

      id = R.id.footer;
      TextLabel footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      TextLabel header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.option_list;
      MenuOptionListView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.selected_value;
      TextLabel selectedValue = ViewBindings.findChildViewById(rootView, id);
      if (selectedValue == null) {
        break missingId;
      }

      id = R.id.selections;
      SelectionsView selections = ViewBindings.findChildViewById(rootView, id);
      if (selections == null) {
        break missingId;
      }

      // The cast requires the screen's root to be a FrameLayout, matching the rootLayout field
      // type.
      return new PaymentSelectionBinding((FrameLayout) rootView, amount, applicationLabelBinding,
          cancelButton, cardItemBinding, container, continueItemBinding, footer, header, optionList,
          selectedValue, selections);
    }
    // Lookups run amount, application_label, cancel_button_include, card_item, container,
    // continue_item, footer, header, option_list, selected_value, selections. If both footer and
    // selections are missing, the message names footer, because footer is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    a_2.l("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
