/*
 * Gives typed access to the views of the company selection dialog layout. inflate builds
 * R.layout.dialog_company_selection and hands the root to bind, which looks up three required
 * children by id. bind either returns the binding or throws with the name of the first missing id.
 * The root must be a ConstraintLayout; it is stored both as rootView and as
 * companySelectionContainer, and all fields are final.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorneno.manager.R;

public final class DialogCompanySelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText companySelection;

    @NonNull
    public final ListView companySelectionCompanies;

    /**
     * The root itself, assigned by cast in bind rather than found by id, so it is the same object
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout companySelectionContainer;

    @NonNull
    public final ImageView companySelectionImage;

    /**
     * Only bind constructs a binding, after each looked-up child proved non-null.
     */
    private DialogCompanySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull EditText companySelection,
            @NonNull ListView companySelectionCompanies, @NonNull ConstraintLayout companySelectionContainer,
            @NonNull ImageView companySelectionImage) {
        this.rootView = rootView;
        this.companySelection = companySelection;
        this.companySelectionCompanies = companySelectionCompanies;
        this.companySelectionContainer = companySelectionContainer;
        this.companySelectionImage = companySelectionImage;
    }

@NonNull
@Override
public ConstraintLayout getRoot() {
    return this.rootView;
}

@NonNull
public static DialogCompanySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static DialogCompanySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only determines the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_company_selection, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Looks up the children in the order below, with the root cast placed between the second and third
 * lookups. A wrong root type therefore fails with ClassCastException only after the first two
 * children are found.
 */
@NonNull
public static DialogCompanySelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
        id = R.id.company_selection;
        EditText companySelection = ViewBindings.findChildViewById(rootView, id);
        if (companySelection == null) {
            break missingId;
        }

        id = R.id.company_selection_companies;
        ListView companySelectionCompanies = ViewBindings.findChildViewById(rootView, id);
        if (companySelectionCompanies == null) {
            break missingId;
        }

        // This step sets no id and cannot break; id still names the previous lookup.
        ConstraintLayout companySelectionContainer = (ConstraintLayout) rootView;

        id = R.id.company_selection_image;
        ImageView companySelectionImage = ViewBindings.findChildViewById(rootView, id);
        if (companySelectionImage == null) {
            break missingId;
        }

        // Reached only when all three lookups succeeded; the root is passed as both rootView and
        // companySelectionContainer.
        return new DialogCompanySelectionBinding((ConstraintLayout) rootView, companySelection,
                companySelectionCompanies, companySelectionContainer, companySelectionImage);
    }
    // For a missing company_selection_image, the name ends in ":id/company_selection_image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
