/*
 * Binds the views of the capture screen layout into one object with a typed field per view, so
 * callers reach the camera preview, the frame, the side backgrounds, the menu and the search
 * fields without repeated lookups. The inflate methods build the view tree from
 * R.layout.activity_capture and pass its root to bind. Bind looks up each required child in turn
 * and builds the binding only when every one is found; otherwise it throws.
 */
package de.lorneno.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorneno.manager.R;
import de.lorneno.manager.camera.AutoFitTextureView;

/**
 * Each instance is immutable: every field is set once in the private constructor, which only bind
 * calls after all lookups succeed.
 */
public final class ActivityCaptureBinding implements ViewBinding {
    public final View captureBottomBackground;
    public final AutoFitTextureView captureCameraPreview;
    public final View captureFrame;
    public final TextView captureHeader;
    public final View captureLeftBackground;
    public final ConstraintLayout captureMenu;
    public final ImageView captureMenuBack;
    public final TextView captureMenuHelp;
    public final TextView captureMenuText;
    public final View captureNumberSearchField;
    public final ConstraintLayout captureParent;
    public final View captureRightBackground;
    public final View captureTopBackground;
    public final View captureTypeSearchField;
    public final ImageView imageTest;
    /**
     * Holds the same object as captureParent: bind casts the root view itself rather than
     * searching for it, and passes it as both arguments.
     */
    private final ConstraintLayout rootView;

    /**
     * Performs no checks, since bind has already rejected a null for every argument before calling
     * it.
     */
    private ActivityCaptureBinding(ConstraintLayout rootView, View captureBottomBackground, AutoFitTextureView captureCameraPreview, View captureFrame, TextView captureHeader, View captureLeftBackground, ConstraintLayout captureMenu, ImageView captureMenuBack, TextView captureMenuHelp, TextView captureMenuText, View captureNumberSearchField, ConstraintLayout captureParent, View captureRightBackground, View captureTopBackground, View captureTypeSearchField, ImageView imageTest) {
        this.rootView = rootView;
        this.captureBottomBackground = captureBottomBackground;
        this.captureCameraPreview = captureCameraPreview;
        this.captureFrame = captureFrame;
        this.captureHeader = captureHeader;
        this.captureLeftBackground = captureLeftBackground;
        this.captureMenu = captureMenu;
        this.captureMenuBack = captureMenuBack;
        this.captureMenuHelp = captureMenuHelp;
        this.captureMenuText = captureMenuText;
        this.captureNumberSearchField = captureNumberSearchField;
        this.captureParent = captureParent;
        this.captureRightBackground = captureRightBackground;
        this.captureTopBackground = captureTopBackground;
        this.captureTypeSearchField = captureTypeSearchField;
        this.imageTest = imageTest;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the exact instance also exposed as captureParent, so changes made through either
        // reference affect the same layout.
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller adds it, for example as an activity's content view.
     */
    public static ActivityCaptureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
     * add the new root.
     */
    public static ActivityCaptureBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params suited
        // to that parent while keeping the returned view as the layout root, not the parent, which
        // bind needs.
        View root = inflater.inflate(R.layout.activity_capture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validates the given tree and fails fast on the first missing view, so callers never get a
     * binding with a null field.
     */
    public static ActivityCaptureBinding bind(View rootView) {
        // Tracks the id currently being looked up so a missing view can be named in the error.
        int id = R.id.capture_bottom_background;
        // The lookups run in a fixed order and each nested if returns only when all fourteen
        // children exist; reordering them changes only which id the error names when several are
        // missing.
        View captureBottomBackground = ViewBindings.findChildViewById(rootView, R.id.capture_bottom_background);
        if (captureBottomBackground != null) {
            id = R.id.capture_camera_preview;
            // The casts assume the layout declares these ids with matching view types; a mismatch
            // raises ClassCastException here instead of the NullPointerException below.
            AutoFitTextureView captureCameraPreview = (AutoFitTextureView) ViewBindings.findChildViewById(rootView, R.id.capture_camera_preview);
            if (captureCameraPreview != null) {
                id = R.id.capture_frame;
                View captureFrame = ViewBindings.findChildViewById(rootView, R.id.capture_frame);
                if (captureFrame != null) {
                    id = R.id.capture_header;
                    TextView captureHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.capture_header);
                    if (captureHeader != null) {
                        id = R.id.capture_left_background;
                        View captureLeftBackground = ViewBindings.findChildViewById(rootView, R.id.capture_left_background);
                        if (captureLeftBackground != null) {
                            id = R.id.capture_menu;
                            ConstraintLayout captureMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.capture_menu);
                            if (captureMenu != null) {
                                id = R.id.capture_menu_back;
                                ImageView captureMenuBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.capture_menu_back);
                                if (captureMenuBack != null) {
                                    id = R.id.capture_menu_help;
                                    TextView captureMenuHelp = (TextView) ViewBindings.findChildViewById(rootView, R.id.capture_menu_help);
                                    if (captureMenuHelp != null) {
                                        id = R.id.capture_menu_text;
                                        TextView captureMenuText = (TextView) ViewBindings.findChildViewById(rootView, R.id.capture_menu_text);
                                        if (captureMenuText != null) {
                                            id = R.id.capture_number_search_field;
                                            View captureNumberSearchField = ViewBindings.findChildViewById(rootView, R.id.capture_number_search_field);
                                            if (captureNumberSearchField != null) {
                                                // The root itself is taken as captureParent without
                                                // a lookup, so a root that is not a ConstraintLayout
                                                // fails with ClassCastException even if every child
                                                // is present.
                                                ConstraintLayout captureParent = (ConstraintLayout) rootView;
                                                id = R.id.capture_right_background;
                                                View captureRightBackground = ViewBindings.findChildViewById(rootView, R.id.capture_right_background);
                                                if (captureRightBackground != null) {
                                                    id = R.id.capture_top_background;
                                                    View captureTopBackground = ViewBindings.findChildViewById(rootView, R.id.capture_top_background);
                                                    if (captureTopBackground != null) {
                                                        id = R.id.captureTypeSearchField;
                                                        View captureTypeSearchField = ViewBindings.findChildViewById(rootView, R.id.captureTypeSearchField);
                                                        if (captureTypeSearchField != null) {
                                                            id = R.id.imageTest;
                                                            ImageView imageTest = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageTest);
                                                            if (imageTest != null) {
                                                                // captureParent appears twice because it fills both
                                                                // the rootView slot and the captureParent slot of
                                                                // the constructor.
                                                                return new ActivityCaptureBinding(captureParent, captureBottomBackground, captureCameraPreview, captureFrame, captureHeader, captureLeftBackground, captureMenu, captureMenuBack, captureMenuHelp, captureMenuText, captureNumberSearchField, captureParent, captureRightBackground, captureTopBackground, captureTypeSearchField, imageTest);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds the last id assigned, which is
        // the missing one, and getResourceName turns it into a readable name such as its package,
        // type and entry for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
