/*
 * Binds the activity_found layout's views to typed public fields: buttons, text views, an edit
 * text, image views, Lottie animation views and nested constraint layouts. Either inflate overload
 * ends in bind. bind resolves twenty-two child views by id, one after another, and stops at the
 * first one that is absent. The root is not looked up but cast, and it is stored twice: as the
 * private rootView returned by getRoot and as the public mainParent. A binding exists only once
 * every lookup has succeeded, so none of its fields is null.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.lorneno.manager.R;

public final class ActivityFoundBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; it is the same object as mainParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor. Replacing a view in the tree
   * later does not change what the field refers to.
   */
  @NonNull
  public final ImageView foundBack;

  @NonNull
  public final Button foundButtonCancel;

  @NonNull
  public final Button foundButtonChangeNumber;

  @NonNull
  public final Button foundButtonConfirm;

  @NonNull
  public final Button foundButtonNewManual;

  @NonNull
  public final Button foundButtonNewScan;

  @NonNull
  public final Button foundButtonOk;

  @NonNull
  public final Button foundButtonSearch;

  @NonNull
  public final TextView foundDriverBirthName;

  /**
   * A nested container found by id among the root's descendants, unlike mainParent, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout foundDriverContainer;

  @NonNull
  public final TextView foundDriverDayOfBirth;

  @NonNull
  public final TextView foundDriverDescription;

  @NonNull
  public final TextView foundDriverName;

  @NonNull
  public final LottieAnimationView foundError;

  @NonNull
  public final TextView foundErrorDescription;

  @NonNull
  public final TextView foundErrorHeader;

  @NonNull
  public final ImageView foundLicenceNumber;

  @NonNull
  public final TextView foundLicenseNumberDescription;

  @NonNull
  public final EditText foundLicenseNumberEdit;

  @NonNull
  public final LottieAnimationView foundLoading;

  @NonNull
  public final ConstraintLayout foundMenu;

  @NonNull
  public final TextView foundMenuText;

  /**
   * Not found by id: bind assigns the cast root here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainParent;

  /**
   * Takes the twenty-two found views in the order bind looked them up, with the root passed both
   * first and last. It copies references only and assumes bind has already rejected every null.
   */
  private ActivityFoundBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView foundBack,
      @NonNull Button foundButtonCancel, @NonNull Button foundButtonChangeNumber,
      @NonNull Button foundButtonConfirm, @NonNull Button foundButtonNewManual,
      @NonNull Button foundButtonNewScan, @NonNull Button foundButtonOk,
      @NonNull Button foundButtonSearch, @NonNull TextView foundDriverBirthName,
      @NonNull ConstraintLayout foundDriverContainer, @NonNull TextView foundDriverDayOfBirth,
      @NonNull TextView foundDriverDescription, @NonNull TextView foundDriverName,
      @NonNull LottieAnimationView foundError, @NonNull TextView foundErrorDescription,
      @NonNull TextView foundErrorHeader, @NonNull ImageView foundLicenceNumber,
      @NonNull TextView foundLicenseNumberDescription, @NonNull EditText foundLicenseNumberEdit,
      @NonNull LottieAnimationView foundLoading, @NonNull ConstraintLayout foundMenu,
      @NonNull TextView foundMenuText, @NonNull ConstraintLayout mainParent) {
    this.rootView = rootView;
    this.foundBack = foundBack;
    this.foundButtonCancel = foundButtonCancel;
    this.foundButtonChangeNumber = foundButtonChangeNumber;
    this.foundButtonConfirm = foundButtonConfirm;
    this.foundButtonNewManual = foundButtonNewManual;
    this.foundButtonNewScan = foundButtonNewScan;
    this.foundButtonOk = foundButtonOk;
    this.foundButtonSearch = foundButtonSearch;
    this.foundDriverBirthName = foundDriverBirthName;
    this.foundDriverContainer = foundDriverContainer;
    this.foundDriverDayOfBirth = foundDriverDayOfBirth;
    this.foundDriverDescription = foundDriverDescription;
    this.foundDriverName = foundDriverName;
    this.foundError = foundError;
    this.foundErrorDescription = foundErrorDescription;
    this.foundErrorHeader = foundErrorHeader;
    this.foundLicenceNumber = foundLicenceNumber;
    this.foundLicenseNumberDescription = foundLicenseNumberDescription;
    this.foundLicenseNumberEdit = foundLicenseNumberEdit;
    this.foundLoading = foundLoading;
    this.foundMenu = foundMenu;
    this.foundMenuText = foundMenuText;
    this.mainParent = mainParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching; the returned root has no container layout
    // parameters until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, which bind needs for its
    // cast; true would return the parent instead. The parent still supplies layout parameters.
    // Attaching happens by hand below, which throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips every later lookup and the return. Example: if found_button_confirm is absent,
    // found_back, found_button_cancel and found_button_change_number are found, and the fourth
    // lookup breaks out with id set to R.id.found_button_confirm.
    missingId: {
      id = R.id.found_back;
      ImageView foundBack = ViewBindings.findChildViewById(rootView, id);
      if (foundBack == null) {
        break missingId;
      }

      id = R.id.found_button_cancel;
      Button foundButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (foundButtonCancel == null) {
        break missingId;
      }

      id = R.id.found_button_change_number;
      Button foundButtonChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (foundButtonChangeNumber == null) {
        break missingId;
      }

      id = R.id.found_button_confirm;
      Button foundButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (foundButtonConfirm == null) {
        break missingId;
      }

      id = R.id.found_button_new_manual;
      Button foundButtonNewManual = ViewBindings.findChildViewById(rootView, id);
      if (foundButtonNewManual == null) {
        break missingId;
      }

      id = R.id.found_button_new_scan;
      Button foundButtonNewScan = ViewBindings.findChildViewById(rootView, id);
      if (foundButtonNewScan == null) {
        break missingId;
      }

      id = R.id.found_button_ok;
      Button foundButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (foundButtonOk == null) {
        break missingId;
      }

      id = R.id.found_button_search;
      Button foundButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (foundButtonSearch == null) {
        break missingId;
      }

      id = R.id.found_driver_birth_name;
      TextView foundDriverBirthName = ViewBindings.findChildViewById(rootView, id);
      if (foundDriverBirthName == null) {
        break missingId;
      }

      id = R.id.found_driver_container;
      ConstraintLayout foundDriverContainer = ViewBindings.findChildViewById(rootView, id);
      if (foundDriverContainer == null) {
        break missingId;
      }

      id = R.id.found_driver_day_of_birth;
      TextView foundDriverDayOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (foundDriverDayOfBirth == null) {
        break missingId;
      }

      id = R.id.found_driver_description;
      TextView foundDriverDescription = ViewBindings.findChildViewById(rootView, id);
      if (foundDriverDescription == null) {
        break missingId;
      }

      id = R.id.found_driver_name;
      TextView foundDriverName = ViewBindings.findChildViewById(rootView, id);
      if (foundDriverName == null) {
        break missingId;
      }

      id = R.id.found_error;
      LottieAnimationView foundError = ViewBindings.findChildViewById(rootView, id);
      if (foundError == null) {
        break missingId;
      }

      id = R.id.found_error_description;
      TextView foundErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (foundErrorDescription == null) {
        break missingId;
      }

      id = R.id.found_error_header;
      TextView foundErrorHeader = ViewBindings.findChildViewById(rootView, id);
      if (foundErrorHeader == null) {
        break missingId;
      }

      id = R.id.found_licence_number;
      ImageView foundLicenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (foundLicenceNumber == null) {
        break missingId;
      }

      id = R.id.found_license_number_description;
      TextView foundLicenseNumberDescription = ViewBindings.findChildViewById(rootView, id);
      if (foundLicenseNumberDescription == null) {
        break missingId;
      }

      id = R.id.found_license_number_edit;
      // The declared local type decides the cast that findChildViewById's result goes through. If
      // the view with this id is not an EditText, this line fails with ClassCastException rather
      // than the missing-view error.
      EditText foundLicenseNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (foundLicenseNumberEdit == null) {
        break missingId;
      }

      id = R.id.found_loading;
      LottieAnimationView foundLoading = ViewBindings.findChildViewById(rootView, id);
      if (foundLoading == null) {
        break missingId;
      }

      id = R.id.found_menu;
      ConstraintLayout foundMenu = ViewBindings.findChildViewById(rootView, id);
      if (foundMenu == null) {
        break missingId;
      }

      id = R.id.found_menu_text;
      TextView foundMenuText = ViewBindings.findChildViewById(rootView, id);
      if (foundMenuText == null) {
        break missingId;
      }

      // Cast rather than looked up, since it is the root itself, so it can never be reported
      // missing. A root of any other type throws ClassCastException here.
      ConstraintLayout mainParent = (ConstraintLayout) rootView;

      return new ActivityFoundBinding((ConstraintLayout) rootView, foundBack, foundButtonCancel,
          foundButtonChangeNumber, foundButtonConfirm, foundButtonNewManual, foundButtonNewScan,
          foundButtonOk, foundButtonSearch, foundDriverBirthName, foundDriverContainer,
          foundDriverDayOfBirth, foundDriverDescription, foundDriverName, foundError,
          foundErrorDescription, foundErrorHeader, foundLicenceNumber, foundLicenseNumberDescription,
          foundLicenseNumberEdit, foundLoading, foundMenu, foundMenuText, mainParent);
    }
    // Reached only through a break, so id is the first missing one. getResourceName turns it into
    // the full resource name for the message, for example that of found_button_confirm in the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
