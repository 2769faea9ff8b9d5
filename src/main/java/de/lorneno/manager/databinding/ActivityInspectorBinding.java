/*
 * Binds the activity_inspector layout to typed fields for nine child views plus the root. The root
 * is exposed twice, through getRoot and as mainParent. The inflate overloads create the view tree
 * and pass its root to bind. bind looks up each child id in order, jumps to a single error path on
 * the first miss, and otherwise hands all the views to the private constructor. A binding
 * therefore either holds every view or is never created.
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

import de.lorneno.manager.R;

public final class ActivityInspectorBinding implements ViewBinding {
  /**
   * The same ConstraintLayout as mainParent, kept private and exposed through getRoot as the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button inspectorCancel;

  @NonNull
  public final ConstraintLayout inspectorContainer;

  @NonNull
  public final TextView inspectorHeader;

  @NonNull
  public final ConstraintLayout inspectorMenu;

  @NonNull
  public final ImageView inspectorMenuBack;

  @NonNull
  public final TextView inspectorMenuText;

  /**
   * Typed as EditText, so a layout that gives inspector_name another view class fails inside bind
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final EditText inspectorName;

  @NonNull
  public final TextView inspectorNameDescription;

  @NonNull
  public final Button inspectorNext;

  /**
   * Refers to the root rather than to a child view, so bind can never report it as missing.
   */
  @NonNull
  public final ConstraintLayout mainParent;

  private ActivityInspectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button inspectorCancel, @NonNull ConstraintLayout inspectorContainer,
      @NonNull TextView inspectorHeader, @NonNull ConstraintLayout inspectorMenu,
      @NonNull ImageView inspectorMenuBack, @NonNull TextView inspectorMenuText,
      @NonNull EditText inspectorName, @NonNull TextView inspectorNameDescription,
      @NonNull Button inspectorNext, @NonNull ConstraintLayout mainParent) {
    this.rootView = rootView;
    this.inspectorCancel = inspectorCancel;
    this.inspectorContainer = inspectorContainer;
    this.inspectorHeader = inspectorHeader;
    this.inspectorMenu = inspectorMenu;
    this.inspectorMenuBack = inspectorMenuBack;
    this.inspectorMenuText = inspectorMenuText;
    this.inspectorName = inspectorName;
    this.inspectorNameDescription = inspectorNameDescription;
    this.inspectorNext = inspectorNext;
    this.mainParent = mainParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInspectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and carries no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInspectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root, which bind casts; a
    // given parent only shapes layout parameters. When attachToParent is true, parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_inspector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInspectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup can leave early with id still set to the id that failed. For instance, if
    // inspector_menu is absent, cancel, container and header succeed, and the break happens on the
    // fourth lookup, skipping the remaining five.
    missingId: {
      id = R.id.inspector_cancel;
      Button inspectorCancel = ViewBindings.findChildViewById(rootView, id);
      if (inspectorCancel == null) {
        break missingId;
      }

      id = R.id.inspector_container;
      ConstraintLayout inspectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (inspectorContainer == null) {
        break missingId;
      }

      id = R.id.inspector_header;
      TextView inspectorHeader = ViewBindings.findChildViewById(rootView, id);
      if (inspectorHeader == null) {
        break missingId;
      }

      id = R.id.inspector_menu;
      ConstraintLayout inspectorMenu = ViewBindings.findChildViewById(rootView, id);
      if (inspectorMenu == null) {
        break missingId;
      }

      id = R.id.inspector_menu_back;
      ImageView inspectorMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (inspectorMenuBack == null) {
        break missingId;
      }

      id = R.id.inspector_menu_text;
      TextView inspectorMenuText = ViewBindings.findChildViewById(rootView, id);
      if (inspectorMenuText == null) {
        break missingId;
      }

      id = R.id.inspector_name;
      EditText inspectorName = ViewBindings.findChildViewById(rootView, id);
      if (inspectorName == null) {
        break missingId;
      }

      id = R.id.inspector_name_description;
      TextView inspectorNameDescription = ViewBindings.findChildViewById(rootView, id);
      if (inspectorNameDescription == null) {
        break missingId;
      }

      id = R.id.inspector_next;
      Button inspectorNext = ViewBindings.findChildViewById(rootView, id);
      if (inspectorNext == null) {
        break missingId;
      }

      ConstraintLayout mainParent = (ConstraintLayout) rootView;

      return new ActivityInspectorBinding((ConstraintLayout) rootView, inspectorCancel,
          inspectorContainer, inspectorHeader, inspectorMenu, inspectorMenuBack, inspectorMenuText,
          inspectorName, inspectorNameDescription, inspectorNext, mainParent);
    }
    // Only reached through a break. The message gives the failed id's full name, such as
    // inspector_menu in the example above, resolved through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
