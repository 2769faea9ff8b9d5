/*
 * Holds the views of the layout that confirms a driver qualification record: a back icon, cancel
 * and next buttons, and, for both goods and passenger, a container, an edit icon, a monitor value
 * and a valid-until value. inflate builds the layout and hands its root to bind. bind looks up
 * every required view by id and passes them all to the private constructor. If any of them is
 * missing, it throws a NullPointerException naming that view's resource. The public fields are
 * final and each holds a view from the bound layout.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorneno.manager.R;

/**
 * View-binding holder for the layout that confirms a driver qualification record before it is
 * sent.
 */
public final class ActivityDriverQualificationConfirmRecordBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView driverQualificationConfirmRecordBack;

  @NonNull
  public final Button driverQualificationConfirmRecordCancel;

  @NonNull
  public final ConstraintLayout driverQualificationConfirmRecordGoodsContainer;

  @NonNull
  public final ImageView driverQualificationConfirmRecordGoodsMonitorEdit;

  @NonNull
  public final TextView driverQualificationConfirmRecordGoodsMonitorValue;

  @NonNull
  public final TextView driverQualificationConfirmRecordGoodsValidUntilValue;

  @NonNull
  public final Button driverQualificationConfirmRecordNext;

  @NonNull
  public final ConstraintLayout driverQualificationConfirmRecordPassengerContainer;

  @NonNull
  public final ImageView driverQualificationConfirmRecordPassengerMonitorEdit;

  @NonNull
  public final TextView driverQualificationConfirmRecordPassengerMonitorValue;

  @NonNull
  public final TextView driverQualificationConfirmRecordPassengerValidUntilValue;

  /**
   * Private, so a binding exists only through bind, which has already checked that each view was
   * found.
   */
  private ActivityDriverQualificationConfirmRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView driverQualificationConfirmRecordBack,
      @NonNull Button driverQualificationConfirmRecordCancel,
      @NonNull ConstraintLayout driverQualificationConfirmRecordGoodsContainer,
      @NonNull ImageView driverQualificationConfirmRecordGoodsMonitorEdit,
      @NonNull TextView driverQualificationConfirmRecordGoodsMonitorValue,
      @NonNull TextView driverQualificationConfirmRecordGoodsValidUntilValue,
      @NonNull Button driverQualificationConfirmRecordNext,
      @NonNull ConstraintLayout driverQualificationConfirmRecordPassengerContainer,
      @NonNull ImageView driverQualificationConfirmRecordPassengerMonitorEdit,
      @NonNull TextView driverQualificationConfirmRecordPassengerMonitorValue,
      @NonNull TextView driverQualificationConfirmRecordPassengerValidUntilValue) {
    this.rootView = rootView;
    this.driverQualificationConfirmRecordBack = driverQualificationConfirmRecordBack;
    this.driverQualificationConfirmRecordCancel = driverQualificationConfirmRecordCancel;
    this.driverQualificationConfirmRecordGoodsContainer = driverQualificationConfirmRecordGoodsContainer;
    this.driverQualificationConfirmRecordGoodsMonitorEdit = driverQualificationConfirmRecordGoodsMonitorEdit;
    this.driverQualificationConfirmRecordGoodsMonitorValue = driverQualificationConfirmRecordGoodsMonitorValue;
    this.driverQualificationConfirmRecordGoodsValidUntilValue = driverQualificationConfirmRecordGoodsValidUntilValue;
    this.driverQualificationConfirmRecordNext = driverQualificationConfirmRecordNext;
    this.driverQualificationConfirmRecordPassengerContainer = driverQualificationConfirmRecordPassengerContainer;
    this.driverQualificationConfirmRecordPassengerMonitorEdit = driverQualificationConfirmRecordPassengerMonitorEdit;
    this.driverQualificationConfirmRecordPassengerMonitorValue = driverQualificationConfirmRecordPassengerMonitorValue;
    this.driverQualificationConfirmRecordPassengerValidUntilValue = driverQualificationConfirmRecordPassengerValidUntilValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDriverQualificationConfirmRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverQualificationConfirmRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets the parent's layout params, but attaching is done with
    // addView only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_driver_qualification_confirm_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverQualificationConfirmRecordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below the block,
    // past the constructor call.
    missingId: {
      id = R.id.driver_qualification_confirm_record_back;
      // Looks the id up among the views below rootView; a null result means the layout lacks that
      // view.
      ImageView driverQualificationConfirmRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordBack == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_cancel;
      Button driverQualificationConfirmRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordCancel == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_goods_container;
      ConstraintLayout driverQualificationConfirmRecordGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordGoodsContainer == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_goods_monitor_edit;
      ImageView driverQualificationConfirmRecordGoodsMonitorEdit = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordGoodsMonitorEdit == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_goods_monitor_value;
      TextView driverQualificationConfirmRecordGoodsMonitorValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordGoodsMonitorValue == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_goods_valid_until_value;
      TextView driverQualificationConfirmRecordGoodsValidUntilValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordGoodsValidUntilValue == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_next;
      Button driverQualificationConfirmRecordNext = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordNext == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_passenger_container;
      ConstraintLayout driverQualificationConfirmRecordPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordPassengerContainer == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_passenger_monitor_edit;
      ImageView driverQualificationConfirmRecordPassengerMonitorEdit = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordPassengerMonitorEdit == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_passenger_monitor_value;
      TextView driverQualificationConfirmRecordPassengerMonitorValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordPassengerMonitorValue == null) {
        break missingId;
      }

      id = R.id.driver_qualification_confirm_record_passenger_valid_until_value;
      TextView driverQualificationConfirmRecordPassengerValidUntilValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationConfirmRecordPassengerValidUntilValue == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or this cast throws
      // ClassCastException.
      return new ActivityDriverQualificationConfirmRecordBinding((ConstraintLayout) rootView,
          driverQualificationConfirmRecordBack,
          driverQualificationConfirmRecordCancel,
          driverQualificationConfirmRecordGoodsContainer,
          driverQualificationConfirmRecordGoodsMonitorEdit,
          driverQualificationConfirmRecordGoodsMonitorValue,
          driverQualificationConfirmRecordGoodsValidUntilValue,
          driverQualificationConfirmRecordNext,
          driverQualificationConfirmRecordPassengerContainer,
          driverQualificationConfirmRecordPassengerMonitorEdit,
          driverQualificationConfirmRecordPassengerMonitorValue,
          driverQualificationConfirmRecordPassengerValidUntilValue);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, when a required view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
