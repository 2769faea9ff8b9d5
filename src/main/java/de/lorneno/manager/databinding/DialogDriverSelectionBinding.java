/*
 * Binds the dialog_driver_selection layout to typed fields so callers reach its list and message
 * views without their own lookups. Both inflate overloads inflate the layout, optionally add it to
 * a parent, and hand the root to bind. bind casts the root to ConstraintLayout and finds the two
 * children by id. If either child is absent, it throws a NullPointerException that names the first
 * missing id.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorneno.manager.R;

public final class DialogDriverSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout driverSelection;

  @NonNull
  public final ListView driverSelectionDrivers;

  @NonNull
  public final TextView driverSelectionMessage;

  private DialogDriverSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout driverSelection, @NonNull ListView driverSelectionDrivers,
      @NonNull TextView driverSelectionMessage) {
    this.rootView = rootView;
    this.driverSelection = driverSelection;
    this.driverSelectionDrivers = driverSelectionDrivers;
    this.driverSelectionMessage = driverSelectionMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDriverSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDriverSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater take layout params from the parent
    // while adding the view only below; attachToParent true requires a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.dialog_driver_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDriverSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id; the drivers
    // list is checked before the message, so it is the one reported when both are absent.
    missingId: {
      // The root itself is the driverSelection field, so the same object fills both rootView and
      // driverSelection; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout driverSelection = (ConstraintLayout) rootView;

      id = R.id.driver_selection_drivers;
      ListView driverSelectionDrivers = ViewBindings.findChildViewById(rootView, id);
      if (driverSelectionDrivers == null) {
        break missingId;
      }

      id = R.id.driver_selection_message;
      TextView driverSelectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (driverSelectionMessage == null) {
        break missingId;
      }

      return new DialogDriverSelectionBinding((ConstraintLayout) rootView, driverSelection,
          driverSelectionDrivers, driverSelectionMessage);
    }
    // getResourceName turns the numeric id into its readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
