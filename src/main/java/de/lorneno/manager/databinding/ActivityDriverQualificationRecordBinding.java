/*
 * Binds the views of the activity_driver_qualification_record layout to typed fields, so screen
 * code can reach them without its own findViewById calls. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up all 40 child ids in a fixed order. Only when every one is
 * found does it call the private constructor, which stores each view once in a final field and
 * keeps the root privately for getRoot. If any id is absent, no binding is built and bind throws
 * with that id's resource name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorneno.manager.R;

/**
 * Each instance belongs to one inflated tree, because every field points at a view inside the root
 * it was built from, so a new inflation needs a new binding. The constructor is private, so the
 * static inflate and bind methods are the only ways to create one, and they make sure all 40
 * public fields are non-null.
 */
public final class ActivityDriverQualificationRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout, so the layout's top
   * element must be a ConstraintLayout or binding fails with a ClassCastException, even after
   * every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and set only by the constructor, so callers may cache them
   * but cannot repoint them; binding a different tree means creating a new binding.
   */
  @NonNull
  public final ImageView driverQualificationRecordBack;

  @NonNull
  public final Button driverQualificationRecordCancel;

  @NonNull
  public final TextView driverQualificationRecordCancelPassengerD1e;

  @NonNull
  public final TextView driverQualificationRecordGoods;

  @NonNull
  public final TextView driverQualificationRecordGoodsC;

  @NonNull
  public final TextView driverQualificationRecordGoodsC1;

  @NonNull
  public final ImageView driverQualificationRecordGoodsC1Image;

  @NonNull
  public final TextView driverQualificationRecordGoodsC1e;

  @NonNull
  public final ImageView driverQualificationRecordGoodsC1eImage;

  @NonNull
  public final ImageView driverQualificationRecordGoodsCImage;

  @NonNull
  public final TextView driverQualificationRecordGoodsCe;

  @NonNull
  public final ImageView driverQualificationRecordGoodsCeImage;

  @NonNull
  public final ConstraintLayout driverQualificationRecordGoodsContainer;

  @NonNull
  public final ImageView driverQualificationRecordGoodsDelete;

  @NonNull
  public final TextView driverQualificationRecordGoodsMonitor;

  /**
   * This field and driverQualificationRecordPassengerMonitorValue are the only SwitchCompat fields
   * here, and SwitchCompat is the one widget type in this binding that carries a checked state.
   */
  @NonNull
  public final SwitchCompat driverQualificationRecordGoodsMonitorValue;

  /**
   * Declared as plain View, so any view type may carry this id in the layout without the
   * assignment in bind failing; the same holds for the other three spacer fields.
   */
  @NonNull
  public final View driverQualificationRecordGoodsSpacerOne;

  @NonNull
  public final View driverQualificationRecordGoodsSpacerTwo;

  @NonNull
  public final TextView driverQualificationRecordGoodsValidUntil;

  @NonNull
  public final TextView driverQualificationRecordGoodsValidUntilValue;

  @NonNull
  public final TextView driverQualificationRecordHeader;

  @NonNull
  public final ConstraintLayout driverQualificationRecordMenu;

  @NonNull
  public final TextView driverQualificationRecordMenuText;

  @NonNull
  public final Button driverQualificationRecordNext;

  @NonNull
  public final TextView driverQualificationRecordPassenger;

  /**
   * The passenger fields that follow repeat the goods set of container, delete image, monitor
   * label and switch, two spacers, and valid-until label and value, plus text and image views that
   * mostly come in pairs.
   */
  @NonNull
  public final ConstraintLayout driverQualificationRecordPassengerContainer;

  @NonNull
  public final TextView driverQualificationRecordPassengerD;

  @NonNull
  public final TextView driverQualificationRecordPassengerD1;

  @NonNull
  public final ImageView driverQualificationRecordPassengerD1Image;

  @NonNull
  public final ImageView driverQualificationRecordPassengerD1eImage;

  @NonNull
  public final ImageView driverQualificationRecordPassengerDImage;

  @NonNull
  public final TextView driverQualificationRecordPassengerDe;

  @NonNull
  public final ImageView driverQualificationRecordPassengerDeImage;

  @NonNull
  public final ImageView driverQualificationRecordPassengerDelete;

  @NonNull
  public final TextView driverQualificationRecordPassengerMonitor;

  @NonNull
  public final SwitchCompat driverQualificationRecordPassengerMonitorValue;

  @NonNull
  public final View driverQualificationRecordPassengerSpacerOne;

  @NonNull
  public final View driverQualificationRecordPassengerSpacerTwo;

  @NonNull
  public final TextView driverQualificationRecordPassengerValidUntil;

  @NonNull
  public final TextView driverQualificationRecordPassengerValidUntilValue;

  /**
   * Only bind calls this, and it passes views it has already null-checked, so the constructor does
   * no checks of its own and just stores the 41 references. The argument list in bind has to stay
   * in the same order as these parameters whenever a view is added or removed.
   */
  private ActivityDriverQualificationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView driverQualificationRecordBack,
      @NonNull Button driverQualificationRecordCancel,
      @NonNull TextView driverQualificationRecordCancelPassengerD1e,
      @NonNull TextView driverQualificationRecordGoods,
      @NonNull TextView driverQualificationRecordGoodsC,
      @NonNull TextView driverQualificationRecordGoodsC1,
      @NonNull ImageView driverQualificationRecordGoodsC1Image,
      @NonNull TextView driverQualificationRecordGoodsC1e,
      @NonNull ImageView driverQualificationRecordGoodsC1eImage,
      @NonNull ImageView driverQualificationRecordGoodsCImage,
      @NonNull TextView driverQualificationRecordGoodsCe,
      @NonNull ImageView driverQualificationRecordGoodsCeImage,
      @NonNull ConstraintLayout driverQualificationRecordGoodsContainer,
      @NonNull ImageView driverQualificationRecordGoodsDelete,
      @NonNull TextView driverQualificationRecordGoodsMonitor,
      @NonNull SwitchCompat driverQualificationRecordGoodsMonitorValue,
      @NonNull View driverQualificationRecordGoodsSpacerOne,
      @NonNull View driverQualificationRecordGoodsSpacerTwo,
      @NonNull TextView driverQualificationRecordGoodsValidUntil,
      @NonNull TextView driverQualificationRecordGoodsValidUntilValue,
      @NonNull TextView driverQualificationRecordHeader,
      @NonNull ConstraintLayout driverQualificationRecordMenu,
      @NonNull TextView driverQualificationRecordMenuText,
      @NonNull Button driverQualificationRecordNext,
      @NonNull TextView driverQualificationRecordPassenger,
      @NonNull ConstraintLayout driverQualificationRecordPassengerContainer,
      @NonNull TextView driverQualificationRecordPassengerD,
      @NonNull TextView driverQualificationRecordPassengerD1,
      @NonNull ImageView driverQualificationRecordPassengerD1Image,
      @NonNull ImageView driverQualificationRecordPassengerD1eImage,
      @NonNull ImageView driverQualificationRecordPassengerDImage,
      @NonNull TextView driverQualificationRecordPassengerDe,
      @NonNull ImageView driverQualificationRecordPassengerDeImage,
      @NonNull ImageView driverQualificationRecordPassengerDelete,
      @NonNull TextView driverQualificationRecordPassengerMonitor,
      @NonNull SwitchCompat driverQualificationRecordPassengerMonitorValue,
      @NonNull View driverQualificationRecordPassengerSpacerOne,
      @NonNull View driverQualificationRecordPassengerSpacerTwo,
      @NonNull TextView driverQualificationRecordPassengerValidUntil,
      @NonNull TextView driverQualificationRecordPassengerValidUntilValue) {
    this.rootView = rootView;
    this.driverQualificationRecordBack = driverQualificationRecordBack;
    this.driverQualificationRecordCancel = driverQualificationRecordCancel;
    this.driverQualificationRecordCancelPassengerD1e = driverQualificationRecordCancelPassengerD1e;
    this.driverQualificationRecordGoods = driverQualificationRecordGoods;
    this.driverQualificationRecordGoodsC = driverQualificationRecordGoodsC;
    this.driverQualificationRecordGoodsC1 = driverQualificationRecordGoodsC1;
    this.driverQualificationRecordGoodsC1Image = driverQualificationRecordGoodsC1Image;
    this.driverQualificationRecordGoodsC1e = driverQualificationRecordGoodsC1e;
    this.driverQualificationRecordGoodsC1eImage = driverQualificationRecordGoodsC1eImage;
    this.driverQualificationRecordGoodsCImage = driverQualificationRecordGoodsCImage;
    this.driverQualificationRecordGoodsCe = driverQualificationRecordGoodsCe;
    this.driverQualificationRecordGoodsCeImage = driverQualificationRecordGoodsCeImage;
    this.driverQualificationRecordGoodsContainer = driverQualificationRecordGoodsContainer;
    this.driverQualificationRecordGoodsDelete = driverQualificationRecordGoodsDelete;
    this.driverQualificationRecordGoodsMonitor = driverQualificationRecordGoodsMonitor;
    this.driverQualificationRecordGoodsMonitorValue = driverQualificationRecordGoodsMonitorValue;
    this.driverQualificationRecordGoodsSpacerOne = driverQualificationRecordGoodsSpacerOne;
    this.driverQualificationRecordGoodsSpacerTwo = driverQualificationRecordGoodsSpacerTwo;
    this.driverQualificationRecordGoodsValidUntil = driverQualificationRecordGoodsValidUntil;
    this.driverQualificationRecordGoodsValidUntilValue = driverQualificationRecordGoodsValidUntilValue;
    this.driverQualificationRecordHeader = driverQualificationRecordHeader;
    this.driverQualificationRecordMenu = driverQualificationRecordMenu;
    this.driverQualificationRecordMenuText = driverQualificationRecordMenuText;
    this.driverQualificationRecordNext = driverQualificationRecordNext;
    this.driverQualificationRecordPassenger = driverQualificationRecordPassenger;
    this.driverQualificationRecordPassengerContainer = driverQualificationRecordPassengerContainer;
    this.driverQualificationRecordPassengerD = driverQualificationRecordPassengerD;
    this.driverQualificationRecordPassengerD1 = driverQualificationRecordPassengerD1;
    this.driverQualificationRecordPassengerD1Image = driverQualificationRecordPassengerD1Image;
    this.driverQualificationRecordPassengerD1eImage = driverQualificationRecordPassengerD1eImage;
    this.driverQualificationRecordPassengerDImage = driverQualificationRecordPassengerDImage;
    this.driverQualificationRecordPassengerDe = driverQualificationRecordPassengerDe;
    this.driverQualificationRecordPassengerDeImage = driverQualificationRecordPassengerDeImage;
    this.driverQualificationRecordPassengerDelete = driverQualificationRecordPassengerDelete;
    this.driverQualificationRecordPassengerMonitor = driverQualificationRecordPassengerMonitor;
    this.driverQualificationRecordPassengerMonitorValue = driverQualificationRecordPassengerMonitorValue;
    this.driverQualificationRecordPassengerSpacerOne = driverQualificationRecordPassengerSpacerOne;
    this.driverQualificationRecordPassengerSpacerTwo = driverQualificationRecordPassengerSpacerTwo;
    this.driverQualificationRecordPassengerValidUntil = driverQualificationRecordPassengerValidUntil;
    this.driverQualificationRecordPassengerValidUntilValue = driverQualificationRecordPassengerValidUntilValue;
  }

  /**
   * Returns the instance that bind received, cast to ConstraintLayout, and the same object on
   * every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. It delegates with
   * attachToParent false, so the three-argument overload never touches the null parent.
   */
  @NonNull
  public static ActivityDriverQualificationRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to LayoutInflater only so the root's layout params are generated for that
   * parent's type; attaching happens separately afterwards. attachToParent true requires a
   * non-null parent, since parent.addView is then called on it directly.
   */
  @NonNull
  public static ActivityDriverQualificationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent. bind needs that root both to find the ids and to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_driver_qualification_record, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if a required view is missing, the root is already
      // attached to parent when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids one after another and builds the binding only when all are present. Each lookup
   * goes through ViewBindings.findChildViewById, which returns null when no view under rootView
   * has that id. The first null leaves the labelled block with id still holding the failed id, and
   * the code after the block turns it into an exception. For example, if only the header is
   * absent, the 20 lookups before it succeed and the message names
   * driver_qualification_record_header.
   */
  @NonNull
  public static ActivityDriverQualificationRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break. It is
    // assigned before every lookup, so after a break it always holds the id that was not found.
    int id;
    // Each break skips the remaining lookups and the return and lands on the exception code after
    // the block, so reaching the return means no break happened.
    missingId: {
      // The lookups run in this fixed sequence. When several ids are missing, only the first one
      // in this order is reported, so reordering the checks changes which name appears in the
      // message.
      id = R.id.driver_qualification_record_back;
      ImageView driverQualificationRecordBack = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordBack == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_cancel;
      Button driverQualificationRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordCancel == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_cancel_passenger_d1e;
      TextView driverQualificationRecordCancelPassengerD1e = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordCancelPassengerD1e == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods;
      TextView driverQualificationRecordGoods = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoods == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_c;
      TextView driverQualificationRecordGoodsC = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsC == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_c1;
      TextView driverQualificationRecordGoodsC1 = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsC1 == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_c1_image;
      ImageView driverQualificationRecordGoodsC1Image = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsC1Image == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_c1e;
      TextView driverQualificationRecordGoodsC1e = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsC1e == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_c1e_image;
      ImageView driverQualificationRecordGoodsC1eImage = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsC1eImage == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_c_image;
      ImageView driverQualificationRecordGoodsCImage = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsCImage == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_ce;
      TextView driverQualificationRecordGoodsCe = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsCe == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_ce_image;
      ImageView driverQualificationRecordGoodsCeImage = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsCeImage == null) {
        break missingId;
      }

      // The result is assigned to a ConstraintLayout variable. A view with this id of another type
      // therefore makes the cast in the assignment throw ClassCastException here, instead of
      // taking the missing-id path; the same applies to every typed lookup.
      id = R.id.driver_qualification_record_goods_container;
      ConstraintLayout driverQualificationRecordGoodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsContainer == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_delete;
      ImageView driverQualificationRecordGoodsDelete = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsDelete == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_monitor;
      TextView driverQualificationRecordGoodsMonitor = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsMonitor == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_monitor_value;
      SwitchCompat driverQualificationRecordGoodsMonitorValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsMonitorValue == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_spacer_one;
      View driverQualificationRecordGoodsSpacerOne = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsSpacerOne == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_spacer_two;
      View driverQualificationRecordGoodsSpacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsSpacerTwo == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_valid_until;
      TextView driverQualificationRecordGoodsValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsValidUntil == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_goods_valid_until_value;
      TextView driverQualificationRecordGoodsValidUntilValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordGoodsValidUntilValue == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_header;
      TextView driverQualificationRecordHeader = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordHeader == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_menu;
      ConstraintLayout driverQualificationRecordMenu = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordMenu == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_menu_text;
      TextView driverQualificationRecordMenuText = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordMenuText == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_next;
      Button driverQualificationRecordNext = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordNext == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger;
      TextView driverQualificationRecordPassenger = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassenger == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_container;
      ConstraintLayout driverQualificationRecordPassengerContainer = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerContainer == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_d;
      TextView driverQualificationRecordPassengerD = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerD == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_d1;
      TextView driverQualificationRecordPassengerD1 = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerD1 == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_d1_image;
      ImageView driverQualificationRecordPassengerD1Image = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerD1Image == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_d1e_image;
      ImageView driverQualificationRecordPassengerD1eImage = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerD1eImage == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_d_image;
      ImageView driverQualificationRecordPassengerDImage = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerDImage == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_de;
      TextView driverQualificationRecordPassengerDe = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerDe == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_de_image;
      ImageView driverQualificationRecordPassengerDeImage = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerDeImage == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_delete;
      ImageView driverQualificationRecordPassengerDelete = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerDelete == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_monitor;
      TextView driverQualificationRecordPassengerMonitor = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerMonitor == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_monitor_value;
      SwitchCompat driverQualificationRecordPassengerMonitorValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerMonitorValue == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_spacer_one;
      View driverQualificationRecordPassengerSpacerOne = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerSpacerOne == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_spacer_two;
      View driverQualificationRecordPassengerSpacerTwo = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerSpacerTwo == null) {
        break missingId;
      }

      id = R.id.driver_qualification_record_passenger_valid_until;
      TextView driverQualificationRecordPassengerValidUntil = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerValidUntil == null) {
        break missingId;
      }

      // Last check. After it every local is non-null, which is what lets the constructor call
      // below skip its own checks.
      id = R.id.driver_qualification_record_passenger_valid_until_value;
      TextView driverQualificationRecordPassengerValidUntilValue = ViewBindings.findChildViewById(rootView, id);
      if (driverQualificationRecordPassengerValidUntilValue == null) {
        break missingId;
      }

      // Reached only after all 40 checks have passed. The root is cast to ConstraintLayout only at
      // this point, so a root of another type throws ClassCastException even though every child
      // was found. The argument order must match the constructor's parameter list.
      return new ActivityDriverQualificationRecordBinding((ConstraintLayout) rootView,
          driverQualificationRecordBack, driverQualificationRecordCancel,
          driverQualificationRecordCancelPassengerD1e, driverQualificationRecordGoods,
          driverQualificationRecordGoodsC, driverQualificationRecordGoodsC1,
          driverQualificationRecordGoodsC1Image, driverQualificationRecordGoodsC1e,
          driverQualificationRecordGoodsC1eImage, driverQualificationRecordGoodsCImage,
          driverQualificationRecordGoodsCe, driverQualificationRecordGoodsCeImage,
          driverQualificationRecordGoodsContainer, driverQualificationRecordGoodsDelete,
          driverQualificationRecordGoodsMonitor, driverQualificationRecordGoodsMonitorValue,
          driverQualificationRecordGoodsSpacerOne, driverQualificationRecordGoodsSpacerTwo,
          driverQualificationRecordGoodsValidUntil, driverQualificationRecordGoodsValidUntilValue,
          driverQualificationRecordHeader, driverQualificationRecordMenu,
          driverQualificationRecordMenuText, driverQualificationRecordNext,
          driverQualificationRecordPassenger, driverQualificationRecordPassengerContainer,
          driverQualificationRecordPassengerD, driverQualificationRecordPassengerD1,
          driverQualificationRecordPassengerD1Image, driverQualificationRecordPassengerD1eImage,
          driverQualificationRecordPassengerDImage, driverQualificationRecordPassengerDe,
          driverQualificationRecordPassengerDeImage, driverQualificationRecordPassengerDelete,
          driverQualificationRecordPassengerMonitor, driverQualificationRecordPassengerMonitorValue,
          driverQualificationRecordPassengerSpacerOne, driverQualificationRecordPassengerSpacerTwo,
          driverQualificationRecordPassengerValidUntil,
          driverQualificationRecordPassengerValidUntilValue);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // so the message names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's @NonNull promise, and callers never
    // receive a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
