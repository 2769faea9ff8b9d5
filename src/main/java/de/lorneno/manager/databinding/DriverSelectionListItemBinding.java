/*
 * Binds one row of the driver list, inflated from driver_selection_list_item, to its two text
 * views. It follows the same path as the dialog binding: inflate, optionally attach, then bind.
 * Here the root must be a TwoLineListItem and the children are found by the platform ids text1 and
 * text2.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TwoLineListItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorneno.manager.R;

public final class DriverSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final TwoLineListItem rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private DriverSelectionListItemBinding(@NonNull TwoLineListItem rootView, @NonNull TextView text1,
      @NonNull TextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public TwoLineListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the row is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSelectionListItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    missingId: {
      id = android.R.id.text1;
      // These are framework ids from android.R, not app ids, so the layout's rows must use the
      // platform text1 and text2 ids.
      TextView text1 = ViewBindings.findChildViewById(rootView, android.R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = android.R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, android.R.id.text2);
      if (text2 == null) {
        break missingId;
      }

      // A root that is not a TwoLineListItem throws ClassCastException here, even when both text
      // views were found.
      return new DriverSelectionListItemBinding((TwoLineListItem) rootView, text1, text2);
    }
    // id names whichever of text1 or text2 was missing first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
