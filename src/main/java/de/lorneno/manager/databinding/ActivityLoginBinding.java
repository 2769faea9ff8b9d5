/*
 * Gives typed access to the views of the login layout. inflate builds R.layout.activity_login and
 * passes its root to bind, which looks up sixteen required children by id. bind then either
 * returns a binding holding all of them or throws, naming the first id it could not find. The
 * private constructor only stores what bind found, so each public field is final, set once, and
 * non-null whenever a binding exists. The root must be a ConstraintLayout: bind casts it and
 * stores it both as rootView and as loginMainContainer, so those two fields refer to the same
 * object.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.lorneno.manager.R;

public final class ActivityLoginBinding implements ViewBinding {
    /**
     * The cast root passed to bind; getRoot hands back this same instance on every call, so
     * callers can pass it to setContentView or add it to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat loginAutomaticLogin;

    @NonNull
    public final Button loginButtonLogin;

    @NonNull
    public final ConstraintLayout loginContainer;

    @NonNull
    public final View loginContainerSpacer;

    @NonNull
    public final ConstraintLayout loginContentContainer;

    @NonNull
    public final TextView loginDriverApp;

    @NonNull
    public final TextView loginForgotPassword;

    @NonNull
    public final ImageView loginLornenoLogo;

    @NonNull
    public final LottieAnimationView loginLoading;

    @NonNull
    public final LottieAnimationView loginLoadingStart;

    /**
     * Never looked up by id: bind assigns the cast root itself here, so this field is identical to
     * getRoot().
     */
    @NonNull
    public final ConstraintLayout loginMainContainer;

    @NonNull
    public final TextView loginManager;

    @NonNull
    public final TextView loginName;

    @NonNull
    public final TextInputEditText loginPassword;

    @NonNull
    public final TextView loginPasswordDescription;

    @NonNull
    public final TextInputLayout loginPasswordInputLayout;

    @NonNull
    public final EditText loginUsername;

    private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat loginAutomaticLogin,
            @NonNull Button loginButtonLogin, @NonNull ConstraintLayout loginContainer,
            @NonNull View loginContainerSpacer, @NonNull ConstraintLayout loginContentContainer,
            @NonNull TextView loginDriverApp, @NonNull TextView loginForgotPassword,
            @NonNull ImageView loginLornenoLogo, @NonNull LottieAnimationView loginLoading,
            @NonNull LottieAnimationView loginLoadingStart, @NonNull ConstraintLayout loginMainContainer,
            @NonNull TextView loginManager, @NonNull TextView loginName,
            @NonNull TextInputEditText loginPassword, @NonNull TextView loginPasswordDescription,
            @NonNull TextInputLayout loginPasswordInputLayout, @NonNull EditText loginUsername) {
        this.rootView = rootView;
        this.loginAutomaticLogin = loginAutomaticLogin;
        this.loginButtonLogin = loginButtonLogin;
        this.loginContainer = loginContainer;
        this.loginContainerSpacer = loginContainerSpacer;
        this.loginContentContainer = loginContentContainer;
        this.loginDriverApp = loginDriverApp;
        this.loginForgotPassword = loginForgotPassword;
        this.loginLornenoLogo = loginLornenoLogo;
        this.loginLoading = loginLoading;
        this.loginLoadingStart = loginLoadingStart;
        this.loginMainContainer = loginMainContainer;
        this.loginManager = loginManager;
        this.loginName = loginName;
        this.loginPassword = loginPassword;
        this.loginPasswordDescription = loginPasswordDescription;
        this.loginPasswordInputLayout = loginPasswordInputLayout;
        this.loginUsername = loginUsername;
    }

@NonNull
@Override
public ConstraintLayout getRoot() {
    return this.rootView;
}

/**
 * Shorthand for inflating without a parent and without attaching, so the inflater has no container
 * from which to build layout parameters for the root.
 */
@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation itself never attaches. A non-null parent
    // only lets the inflater create layout parameters of the parent's type for the root; any
    // attaching happens separately just below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    // A null parent then throws NullPointerException before bind is reached.
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

/**
 * Resolves children of an already inflated view in the fixed order below. The first null result
 * jumps past the return to the throw at the end. A root that is not a ConstraintLayout fails at
 * the cast with ClassCastException, but only once the lookups before that cast have succeeded.
 */
@NonNull
public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each step stores its id in id before testing the result. A break therefore leaves id holding
    // exactly the missing view's id, and the only way out of this block without throwing is the
    // return at its end.
    missingId: {
        id = R.id.login_automatic_login;
        SwitchCompat loginAutomaticLogin = ViewBindings.findChildViewById(rootView, id);
        if (loginAutomaticLogin == null) {
            break missingId;
        }

        id = R.id.login_button_login;
        Button loginButtonLogin = ViewBindings.findChildViewById(rootView, id);
        if (loginButtonLogin == null) {
            break missingId;
        }

        id = R.id.login_container;
        ConstraintLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
        if (loginContainer == null) {
            break missingId;
        }

        id = R.id.login_container_spacer;
        View loginContainerSpacer = ViewBindings.findChildViewById(rootView, id);
        if (loginContainerSpacer == null) {
            break missingId;
        }

        id = R.id.login_content_container;
        ConstraintLayout loginContentContainer = ViewBindings.findChildViewById(rootView, id);
        if (loginContentContainer == null) {
            break missingId;
        }

        id = R.id.login_driver_app;
        TextView loginDriverApp = ViewBindings.findChildViewById(rootView, id);
        if (loginDriverApp == null) {
            break missingId;
        }

        id = R.id.login_forgot_password;
        TextView loginForgotPassword = ViewBindings.findChildViewById(rootView, id);
        if (loginForgotPassword == null) {
            break missingId;
        }

        id = R.id.login_lorneno_logo;
        ImageView loginLornenoLogo = ViewBindings.findChildViewById(rootView, id);
        if (loginLornenoLogo == null) {
            break missingId;
        }

        id = R.id.login_loading;
        LottieAnimationView loginLoading = ViewBindings.findChildViewById(rootView, id);
        if (loginLoading == null) {
            break missingId;
        }

        id = R.id.login_loading_start;
        LottieAnimationView loginLoadingStart = ViewBindings.findChildViewById(rootView, id);
        if (loginLoadingStart == null) {
            break missingId;
        }

        // The root is used directly instead of being found by id. id still holds the previous
        // lookup's value, which does no harm because this step cannot break out of the block.
        ConstraintLayout loginMainContainer = (ConstraintLayout) rootView;

        id = R.id.login_manager;
        TextView loginManager = ViewBindings.findChildViewById(rootView, id);
        if (loginManager == null) {
            break missingId;
        }

        id = R.id.login_name;
        TextView loginName = ViewBindings.findChildViewById(rootView, id);
        if (loginName == null) {
            break missingId;
        }

        id = R.id.login_password;
        TextInputEditText loginPassword = ViewBindings.findChildViewById(rootView, id);
        if (loginPassword == null) {
            break missingId;
        }

        id = R.id.login_password_description;
        TextView loginPasswordDescription = ViewBindings.findChildViewById(rootView, id);
        if (loginPasswordDescription == null) {
            break missingId;
        }

        id = R.id.login_password_input_layout;
        TextInputLayout loginPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (loginPasswordInputLayout == null) {
            break missingId;
        }

        id = R.id.login_username;
        EditText loginUsername = ViewBindings.findChildViewById(rootView, id);
        if (loginUsername == null) {
            break missingId;
        }

        // Reached only when all sixteen lookups returned a view. The same root object goes in
        // twice, first as rootView and again as loginMainContainer.
        return new ActivityLoginBinding((ConstraintLayout) rootView, loginAutomaticLogin,
                loginButtonLogin, loginContainer, loginContainerSpacer, loginContentContainer,
                loginDriverApp, loginForgotPassword, loginLornenoLogo, loginLoading, loginLoadingStart,
                loginMainContainer, loginManager, loginName, loginPassword, loginPasswordDescription,
                loginPasswordInputLayout, loginUsername);
    }
    // getResourceName gives the full resource name. For example, a layout lacking login_password
    // yields a name ending in ":id/login_password", so the message points straight at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails here, at bind time, rather than leaving a null field
    // to break later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
