/*
 * Gives typed access to the views of the policy layout. inflate builds R.layout.activity_policy
 * and passes the root to bind, which looks up seven required children by id. bind either returns a
 * binding holding them or throws with the resource name of the first one missing. Unlike the other
 * layouts, no field besides rootView refers to the root. Here the root is cast to ConstraintLayout
 * only in the final constructor call, after all lookups have succeeded.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;

import de.lorneno.manager.R;

public final class ActivityPolicyBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ConstraintLayout; getRoot returns it as is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZoomageView policyImageView;

    @NonNull
    public final ConstraintLayout policyMenu;

    @NonNull
    public final TextView policyMenuText;

    @NonNull
    public final ImageView policyNext;

    @NonNull
    public final ImageView policyPrevious;

    @NonNull
    public final ProgressBar policyProgress;

    @NonNull
    public final ImageView policyRecordBack;

    /**
     * Stores references only; reached solely through bind once every lookup has produced a view.
     */
    private ActivityPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull ZoomageView policyImageView,
            @NonNull ConstraintLayout policyMenu, @NonNull TextView policyMenuText,
            @NonNull ImageView policyNext, @NonNull ImageView policyPrevious,
            @NonNull ProgressBar policyProgress, @NonNull ImageView policyRecordBack) {
        this.rootView = rootView;
        this.policyImageView = policyImageView;
        this.policyMenu = policyMenu;
        this.policyMenuText = policyMenuText;
        this.policyNext = policyNext;
        this.policyPrevious = policyPrevious;
        this.policyProgress = policyProgress;
        this.policyRecordBack = policyRecordBack;
    }

@NonNull
@Override
public ConstraintLayout getRoot() {
    return this.rootView;
}

@NonNull
public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the parent, if given, only affects the layout
    // parameters built for the root.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    // Needs a non-null parent when true, because addView is called on it unconditionally.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Searches for each child in turn, and the first null result jumps to the exception. As the root
 * is cast only at the end, a wrong root type surfaces as ClassCastException after all seven
 * lookups pass.
 */
@NonNull
public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Breaking out is the only way to reach the throw; finishing every step returns from inside
    // the block.
    missingId: {
        id = R.id.policy_imageView;
        ZoomageView policyImageView = ViewBindings.findChildViewById(rootView, id);
        if (policyImageView == null) {
            break missingId;
        }

        id = R.id.policy_menu;
        ConstraintLayout policyMenu = ViewBindings.findChildViewById(rootView, id);
        if (policyMenu == null) {
            break missingId;
        }

        id = R.id.policy_menu_text;
        TextView policyMenuText = ViewBindings.findChildViewById(rootView, id);
        if (policyMenuText == null) {
            break missingId;
        }

        id = R.id.policy_next;
        ImageView policyNext = ViewBindings.findChildViewById(rootView, id);
        if (policyNext == null) {
            break missingId;
        }

        id = R.id.policy_previous;
        ImageView policyPrevious = ViewBindings.findChildViewById(rootView, id);
        if (policyPrevious == null) {
            break missingId;
        }

        id = R.id.policy_progress;
        ProgressBar policyProgress = ViewBindings.findChildViewById(rootView, id);
        if (policyProgress == null) {
            break missingId;
        }

        id = R.id.policy_record_back;
        ImageView policyRecordBack = ViewBindings.findChildViewById(rootView, id);
        if (policyRecordBack == null) {
            break missingId;
        }

        // Reached only with all seven views found; the cast of rootView happens here, the one
        // place the root's type is checked.
        return new ActivityPolicyBinding((ConstraintLayout) rootView, policyImageView, policyMenu,
                policyMenuText, policyNext, policyPrevious, policyProgress, policyRecordBack);
    }
    // For example, a missing policy_progress yields a resource name ending in
    // ":id/policy_progress".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of handing out a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
