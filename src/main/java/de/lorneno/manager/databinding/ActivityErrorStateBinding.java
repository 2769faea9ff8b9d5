/*
 * Binds the activity_error_state layout to seven fields, the private root and six public views,
 * through the same inflate-then-bind path. inflate creates the view tree, and bind looks up each
 * required child id, throwing with the first missing id's name. The main container is not looked
 * up at all, because it is the root itself.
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

public final class ActivityErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the passed root, so changes made through
   * either reference act on the one layout root.
   */
  @NonNull
  public final ConstraintLayout errorMainContainer;

  @NonNull
  public final Button errorStateButton;

  @NonNull
  public final TextView errorStateDescriptionOne;

  @NonNull
  public final TextView errorStateDescriptionTwo;

  @NonNull
  public final TextView errorStateHeader;

  @NonNull
  public final ImageView lornenoTextLogo;

  private ActivityErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorMainContainer, @NonNull Button errorStateButton,
      @NonNull TextView errorStateDescriptionOne, @NonNull TextView errorStateDescriptionTwo,
      @NonNull TextView errorStateHeader, @NonNull ImageView lornenoTextLogo) {
    this.rootView = rootView;
    this.errorMainContainer = errorMainContainer;
    this.errorStateButton = errorStateButton;
    this.errorStateDescriptionOne = errorStateDescriptionOne;
    this.errorStateDescriptionTwo = errorStateDescriptionTwo;
    this.errorStateHeader = errorStateHeader;
    this.lornenoTextLogo = lornenoTextLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, attaching is left to addView so that inflate returns the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself serves as the main container.
      ConstraintLayout errorMainContainer = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before id is ever set. From here on, each failed lookup leaves id
      // holding the missing view's id.
      id = R.id.error_state_button;
      Button errorStateButton = ViewBindings.findChildViewById(rootView, id);
      if (errorStateButton == null) {
        break missingId;
      }

      id = R.id.error_state_description_one;
      TextView errorStateDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (errorStateDescriptionOne == null) {
        break missingId;
      }

      id = R.id.error_state_description_two;
      TextView errorStateDescriptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (errorStateDescriptionTwo == null) {
        break missingId;
      }

      id = R.id.error_state_header;
      TextView errorStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (errorStateHeader == null) {
        break missingId;
      }

      id = R.id.lorneno_text_logo;
      ImageView lornenoTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (lornenoTextLogo == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed. The root is passed twice, once as rootView and
      // once as errorMainContainer.
      return new ActivityErrorStateBinding((ConstraintLayout) rootView, errorMainContainer,
          errorStateButton, errorStateDescriptionOne, errorStateDescriptionTwo, errorStateHeader,
          lornenoTextLogo);
    }
    // Turns the failed id into its resource name for the message, so a missing error_state_header
    // is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
