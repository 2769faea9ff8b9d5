/*
 * Gives typed access to the views of the manual layout. inflate builds R.layout.activity_manual
 * and passes the root to bind, which first casts the root to ConstraintLayout as mainParent. bind
 * then looks up nine required children by id, either constructing the binding or throwing with the
 * name of the first missing one. Every field is final and set once by the private constructor, and
 * rootView and mainParent end up as the same object.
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

public final class ActivityManualBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, not a separate child: bind assigns the cast root here, so it equals
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout mainParent;

    @NonNull
    public final ImageView manualBack;

    @NonNull
    public final Button manualButtonCancel;

    @NonNull
    public final Button manualButtonNext;

    @NonNull
    public final TextView manualDescription;

    @NonNull
    public final TextView manualHeader;

    @NonNull
    public final EditText manualLicenseNumber;

    @NonNull
    public final LottieAnimationView manualLoading;

    @NonNull
    public final ConstraintLayout manualMenu;

    @NonNull
    public final TextView manualMenuText;

    /**
     * Only bind calls this, passing the root twice and the nine looked-up children once each.
     */
    private ActivityManualBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout mainParent,
            @NonNull ImageView manualBack, @NonNull Button manualButtonCancel,
            @NonNull Button manualButtonNext, @NonNull TextView manualDescription,
            @NonNull TextView manualHeader, @NonNull EditText manualLicenseNumber,
            @NonNull LottieAnimationView manualLoading, @NonNull ConstraintLayout manualMenu,
            @NonNull TextView manualMenuText) {
        this.rootView = rootView;
        this.mainParent = mainParent;
        this.manualBack = manualBack;
        this.manualButtonCancel = manualButtonCancel;
        this.manualButtonNext = manualButtonNext;
        this.manualDescription = manualDescription;
        this.manualHeader = manualHeader;
        this.manualLicenseNumber = manualLicenseNumber;
        this.manualLoading = manualLoading;
        this.manualMenu = manualMenu;
        this.manualMenuText = manualMenuText;
    }

@NonNull
@Override
public ConstraintLayout getRoot() {
    return this.rootView;
}

/**
 * Inflates without a parent and leaves the root unattached for the caller to place.
 */
@NonNull
public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityManualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a given parent only shapes the root's layout
    // parameters before the optional addView below.
    View root = inflater.inflate(R.layout.activity_manual, parent, false);
    // When true, parent must not be null, as addView is invoked on it directly.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Because the cast comes first, a root that is not a ConstraintLayout fails with
 * ClassCastException before any child is searched for. After that, the first null lookup ends in
 * the exception at the bottom.
 */
@NonNull
public static ActivityManualBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
        // Done before id receives any value; this step cannot break, so the exception path always
        // sees an id set by a real lookup.
        ConstraintLayout mainParent = (ConstraintLayout) rootView;

        id = R.id.manual_back;
        ImageView manualBack = ViewBindings.findChildViewById(rootView, id);
        if (manualBack == null) {
            break missingId;
        }

        id = R.id.manual_button_cancel;
        Button manualButtonCancel = ViewBindings.findChildViewById(rootView, id);
        if (manualButtonCancel == null) {
            break missingId;
        }

        id = R.id.manual_button_next;
        Button manualButtonNext = ViewBindings.findChildViewById(rootView, id);
        if (manualButtonNext == null) {
            break missingId;
        }

        id = R.id.manual_description;
        TextView manualDescription = ViewBindings.findChildViewById(rootView, id);
        if (manualDescription == null) {
            break missingId;
        }

        id = R.id.manual_header;
        TextView manualHeader = ViewBindings.findChildViewById(rootView, id);
        if (manualHeader == null) {
            break missingId;
        }

        id = R.id.manual_license_number;
        EditText manualLicenseNumber = ViewBindings.findChildViewById(rootView, id);
        if (manualLicenseNumber == null) {
            break missingId;
        }

        id = R.id.manual_loading;
        LottieAnimationView manualLoading = ViewBindings.findChildViewById(rootView, id);
        if (manualLoading == null) {
            break missingId;
        }

        id = R.id.manual_menu;
        ConstraintLayout manualMenu = ViewBindings.findChildViewById(rootView, id);
        if (manualMenu == null) {
            break missingId;
        }

        id = R.id.manual_menu_text;
        TextView manualMenuText = ViewBindings.findChildViewById(rootView, id);
        if (manualMenuText == null) {
            break missingId;
        }

        // Reached only when all nine lookups returned views; the cast root fills both rootView and
        // mainParent.
        return new ActivityManualBinding((ConstraintLayout) rootView, mainParent, manualBack,
                manualButtonCancel, manualButtonNext, manualDescription, manualHeader,
                manualLicenseNumber, manualLoading, manualMenu, manualMenuText);
    }
    // For a missing manual_license_number, for example, the resolved name ends in
    // ":id/manual_license_number".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view therefore fails immediately when bound, never with a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
