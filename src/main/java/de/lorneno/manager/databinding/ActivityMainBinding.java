/*
 * Gives typed access to the views of the main layout. inflate builds R.layout.activity_main and
 * hands its root to bind, which resolves fourteen required children by id. bind either returns a
 * binding or throws with the resource name of the first child it could not find. The root must be
 * a ConstraintLayout; bind casts it and stores it twice, as rootView and as mainParent. The
 * private constructor just keeps the references, so every field is final and fixed for the
 * binding's lifetime.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.lorneno.manager.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Same object as mainParent; getRoot returns it unchanged each time.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView mainCompany;

    @NonNull
    public final ConstraintLayout mainCompanySelect;

    @NonNull
    public final TextView mainDriverQualification;

    @NonNull
    public final TextView mainFeedback;

    @NonNull
    public final TextView mainInspector;

    @NonNull
    public final TextView mainInspectorValue;

    @NonNull
    public final TextView mainLicenseCheck;

    @NonNull
    public final MaterialButton mainManual;

    /**
     * Holds the root itself, assigned by cast in bind rather than found by id, so mainParent ==
     * getRoot() always holds.
     */
    @NonNull
    public final ConstraintLayout mainParent;

    @NonNull
    public final TextView mainPrivacyPolicy;

    @NonNull
    public final MaterialButton mainRecord;

    @NonNull
    public final MaterialButton mainScan;

    @NonNull
    public final TextView mainSpace;

    @NonNull
    public final Spinner mainSpinnerCompanies;

    @NonNull
    public final TextView mainTextViewCompanyVal;

    /**
     * Only bind creates instances, and only after each child lookup came back non-null.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mainCompany,
            @NonNull ConstraintLayout mainCompanySelect, @NonNull TextView mainDriverQualification,
            @NonNull TextView mainFeedback, @NonNull TextView mainInspector,
            @NonNull TextView mainInspectorValue, @NonNull TextView mainLicenseCheck,
            @NonNull MaterialButton mainManual, @NonNull ConstraintLayout mainParent,
            @NonNull TextView mainPrivacyPolicy, @NonNull MaterialButton mainRecord,
            @NonNull MaterialButton mainScan, @NonNull TextView mainSpace,
            @NonNull Spinner mainSpinnerCompanies, @NonNull TextView mainTextViewCompanyVal) {
        this.rootView = rootView;
        this.mainCompany = mainCompany;
        this.mainCompanySelect = mainCompanySelect;
        this.mainDriverQualification = mainDriverQualification;
        this.mainFeedback = mainFeedback;
        this.mainInspector = mainInspector;
        this.mainInspectorValue = mainInspectorValue;
        this.mainLicenseCheck = mainLicenseCheck;
        this.mainManual = mainManual;
        this.mainParent = mainParent;
        this.mainPrivacyPolicy = mainPrivacyPolicy;
        this.mainRecord = mainRecord;
        this.mainScan = mainScan;
        this.mainSpace = mainSpace;
        this.mainSpinnerCompanies = mainSpinnerCompanies;
        this.mainTextViewCompanyVal = mainTextViewCompanyVal;
    }

@NonNull
@Override
public ConstraintLayout getRoot() {
    return this.rootView;
}

/**
 * Delegates with a null parent and no attaching. The root is then left detached for the caller to
 * place, for example with setContentView(getRoot()).
 */
@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never requested from the inflater; the parent, when present, only supplies the
    // type of layout parameters the root receives.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check; the
    // view is added as the parent's last child.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Looks up each child in the order of the steps below. A missing one ends the labeled block early
 * and leads to the throw, whose message uses the id recorded just before that failed lookup.
 */
@NonNull
public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block is the only route to the exception; completing all steps returns
    // from inside it.
    missingId: {
        id = R.id.main_company;
        TextView mainCompany = ViewBindings.findChildViewById(rootView, id);
        if (mainCompany == null) {
            break missingId;
        }

        id = R.id.main_company_select;
        ConstraintLayout mainCompanySelect = ViewBindings.findChildViewById(rootView, id);
        if (mainCompanySelect == null) {
            break missingId;
        }

        id = R.id.main_driver_qualification;
        TextView mainDriverQualification = ViewBindings.findChildViewById(rootView, id);
        if (mainDriverQualification == null) {
            break missingId;
        }

        id = R.id.main_feedback;
        TextView mainFeedback = ViewBindings.findChildViewById(rootView, id);
        if (mainFeedback == null) {
            break missingId;
        }

        id = R.id.main_inspector;
        TextView mainInspector = ViewBindings.findChildViewById(rootView, id);
        if (mainInspector == null) {
            break missingId;
        }

        id = R.id.main_inspector_value;
        TextView mainInspectorValue = ViewBindings.findChildViewById(rootView, id);
        if (mainInspectorValue == null) {
            break missingId;
        }

        id = R.id.main_license_check;
        TextView mainLicenseCheck = ViewBindings.findChildViewById(rootView, id);
        if (mainLicenseCheck == null) {
            break missingId;
        }

        id = R.id.main_manual;
        MaterialButton mainManual = ViewBindings.findChildViewById(rootView, id);
        if (mainManual == null) {
            break missingId;
        }

        // No lookup happens here, so id keeps the previous value. A root that is not a
        // ConstraintLayout fails at this cast with ClassCastException instead of the missing-view
        // exception.
        ConstraintLayout mainParent = (ConstraintLayout) rootView;

        id = R.id.main_privacy_policy;
        TextView mainPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
        if (mainPrivacyPolicy == null) {
            break missingId;
        }

        id = R.id.main_record;
        MaterialButton mainRecord = ViewBindings.findChildViewById(rootView, id);
        if (mainRecord == null) {
            break missingId;
        }

        id = R.id.main_scan;
        MaterialButton mainScan = ViewBindings.findChildViewById(rootView, id);
        if (mainScan == null) {
            break missingId;
        }

        id = R.id.main_space;
        TextView mainSpace = ViewBindings.findChildViewById(rootView, id);
        if (mainSpace == null) {
            break missingId;
        }

        id = R.id.main_spinner_companies;
        Spinner mainSpinnerCompanies = ViewBindings.findChildViewById(rootView, id);
        if (mainSpinnerCompanies == null) {
            break missingId;
        }

        id = R.id.main_textView_company_val;
        TextView mainTextViewCompanyVal = ViewBindings.findChildViewById(rootView, id);
        if (mainTextViewCompanyVal == null) {
            break missingId;
        }

        // Reached only after all fourteen lookups succeed; the root appears twice in the argument
        // list, once as rootView and once as mainParent.
        return new ActivityMainBinding((ConstraintLayout) rootView, mainCompany,
                mainCompanySelect, mainDriverQualification, mainFeedback, mainInspector,
                mainInspectorValue, mainLicenseCheck, mainManual, mainParent, mainPrivacyPolicy,
                mainRecord, mainScan, mainSpace, mainSpinnerCompanies, mainTextViewCompanyVal);
    }
    // Turns the numeric id into its full resource name, e.g. a missing main_scan gives a name
    // ending in ":id/main_scan".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as an unchecked exception at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
