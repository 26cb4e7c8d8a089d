/*
 * Wraps a list-item layout whose root is a FrameLayout with one required ItemButton child. inflate
 * creates the item without attaching it, adds it to parent only on request and then calls bind.
 * bind finds the button by id and casts the root. If the button is missing, bind reports that id
 * through a_2.l and returns null.
 */
package com.s.kx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.s.kt.ItemButton;
import com.stripe.cots.R;

public final class OptionSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ItemButton itemButton;

  private OptionSelectionListItemBinding(@NonNull FrameLayout rootLayout,
      @NonNull ItemButton itemButton) {
    this.rootLayout = rootLayout;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OptionSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the caller decides whether to attach it; addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.stripe_terminal_option_selection_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionSelectionListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_button;
      ItemButton itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new OptionSelectionListItemBinding((FrameLayout) rootView, itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    a_2.l("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
