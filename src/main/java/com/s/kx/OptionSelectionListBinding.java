/*
 * Wraps a layout whose only required child is a RecyclerView, keeping that list and the root view
 * as fields. inflate adds the layout's views directly into the given parent and then binds against
 * the parent itself, so the parent becomes this binding's root. bind looks the list up by id. If
 * the list is absent, bind builds a message naming the missing resource, passes it to a_2.l and
 * returns null.
 */
package com.s.kx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.crypto.tink.subtle.a_2;
import com.stripe.cots.R;

public final class OptionSelectionListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView selectionList;

  private OptionSelectionListBinding(@NonNull View rootView, @NonNull RecyclerView selectionList) {
    this.rootView = rootView;
    this.selectionList = selectionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionSelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      a_2.l("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why bind(parent) searches the parent's subtree instead of a separate inflated view.
    inflater.inflate(R.layout.stripe_terminal_option_selection_list_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionSelectionListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labelled block sends every failed lookup to one shared error path, where id still holds
    // the resource id that was not found.
    missingId: {
      id = R.id.selection_list;
      RecyclerView selectionList = ViewBindings.findChildViewById(rootView, id);
      if (selectionList == null) {
        break missingId;
      }

      return new OptionSelectionListBinding(rootView, selectionList);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" name, so the message
    // ends in "id/selection_list".
    String missingId = rootView.getResources().getResourceName(id);
    a_2.l("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
