/*
 * Binds the views of the activity_finish layout to typed fields, so callers reach them without
 * their own id lookups. Both inflate overloads build the view tree and hand its root to bind. bind
 * finds all ten child views by id in a fixed order and passes them to the private constructor.
 * Because only bind creates instances, and only after every lookup succeeded, each field of a
 * binding refers to a view of the same tree. A layout missing any listed id makes bind throw
 * instead of returning a partial binding.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.lorneno.manager.R;

public final class ActivityFinishBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView finishFailed;

  @NonNull
  public final TextView finishHeader;

  @NonNull
  public final TextView finishInformation;

  @NonNull
  public final TextView finishInformationHeader;

  @NonNull
  public final LottieAnimationView finishLoading;

  @NonNull
  public final Button finishNewManual;

  @NonNull
  public final Button finishNewScan;

  @NonNull
  public final Button finishOk;

  @NonNull
  public final LottieAnimationView finishSuccessful;

  @NonNull
  public final ConstraintLayout finishTop;

  /**
   * Stores the views exactly as bind found them and does no checks of its own; it relies on bind
   * having already rejected every null.
   */
  private ActivityFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView finishFailed, @NonNull TextView finishHeader,
      @NonNull TextView finishInformation, @NonNull TextView finishInformationHeader,
      @NonNull LottieAnimationView finishLoading, @NonNull Button finishNewManual,
      @NonNull Button finishNewScan, @NonNull Button finishOk,
      @NonNull LottieAnimationView finishSuccessful, @NonNull ConstraintLayout finishTop) {
    this.rootView = rootView;
    this.finishFailed = finishFailed;
    this.finishHeader = finishHeader;
    this.finishInformation = finishInformation;
    this.finishInformationHeader = finishInformationHeader;
    this.finishLoading = finishLoading;
    this.finishNewManual = finishNewManual;
    this.finishNewScan = finishNewScan;
    this.finishOk = finishOk;
    this.finishSuccessful = finishSuccessful;
    this.finishTop = finishTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attachToRoot is always false. With false,
    // inflate returns the layout's own root, which bind needs for its cast; with true it would
    // return the parent. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return straight to the error path below. Reaching the
    // return at the end of the block means all ten views were found.
    missingId: {
      id = R.id.finish_failed;
      LottieAnimationView finishFailed = ViewBindings.findChildViewById(rootView, id);
      if (finishFailed == null) {
        break missingId;
      }

      id = R.id.finish_header;
      TextView finishHeader = ViewBindings.findChildViewById(rootView, id);
      if (finishHeader == null) {
        break missingId;
      }

      id = R.id.finish_information;
      TextView finishInformation = ViewBindings.findChildViewById(rootView, id);
      if (finishInformation == null) {
        break missingId;
      }

      id = R.id.finish_information_header;
      TextView finishInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (finishInformationHeader == null) {
        break missingId;
      }

      id = R.id.finish_loading;
      LottieAnimationView finishLoading = ViewBindings.findChildViewById(rootView, id);
      if (finishLoading == null) {
        break missingId;
      }

      id = R.id.finish_new_manual;
      Button finishNewManual = ViewBindings.findChildViewById(rootView, id);
      if (finishNewManual == null) {
        break missingId;
      }

      id = R.id.finish_new_scan;
      Button finishNewScan = ViewBindings.findChildViewById(rootView, id);
      if (finishNewScan == null) {
        break missingId;
      }

      id = R.id.finish_ok;
      Button finishOk = ViewBindings.findChildViewById(rootView, id);
      if (finishOk == null) {
        break missingId;
      }

      id = R.id.finish_successful;
      LottieAnimationView finishSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (finishSuccessful == null) {
        break missingId;
      }

      id = R.id.finish_top;
      ConstraintLayout finishTop = ViewBindings.findChildViewById(rootView, id);
      if (finishTop == null) {
        break missingId;
      }

      return new ActivityFinishBinding((ConstraintLayout) rootView, finishFailed, finishHeader,
          finishInformation, finishInformationHeader, finishLoading, finishNewManual, finishNewScan,
          finishOk, finishSuccessful, finishTop);
    }
    // Example: if finish_failed and finish_header are found but finish_information is not, the
    // third lookup breaks with id equal to R.id.finish_information. The message then ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
