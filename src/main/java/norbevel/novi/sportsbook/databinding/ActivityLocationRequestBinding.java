/*
 * Binds the activity_location_request layout: a ConstraintLayout root holding two images, a
 * button, a text view and two Guideline views. The inflate overloads produce the tree and pass its
 * root to bind, which finds all six children by id in a fixed order and then calls the private
 * constructor. Every child is required, guidelines included, so a layout that drops any of them
 * makes bind throw a NullPointerException with that id's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

@SuppressWarnings({"NullableProblems", "deprecation"})
public final class ActivityLocationRequestBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBg;

    @NonNull
    public final Button locationPermissionBtn;

    // Both guidelines are held here and checked in bind like the visible views, so they cannot be
    // removed from the layout without breaking bind.
    @NonNull
    public final Guideline locationPermissionGuideline;

    @NonNull
    public final Guideline locationPermissionGuidelineBottom;

    @NonNull
    public final TextView locationPermissionTxt;

    @NonNull
    public final ImageView noviImageView;

    // Called only from bind, after every argument has been checked for null.
    private ActivityLocationRequestBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBg,
            @NonNull Button locationPermissionBtn,
            @NonNull Guideline locationPermissionGuideline,
            @NonNull Guideline locationPermissionGuidelineBottom,
            @NonNull TextView locationPermissionTxt,
            @NonNull ImageView noviImageView
    ) {
        this.rootView = rootView;
        this.imgBg = imgBg;
        this.locationPermissionBtn = locationPermissionBtn;
        this.locationPermissionGuideline = locationPermissionGuideline;
        this.locationPermissionGuidelineBottom = locationPermissionGuidelineBottom;
        this.locationPermissionTxt = locationPermissionTxt;
        this.noviImageView = noviImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so the call returns it, and a given parent lends it
        // layout params. parent must be non-null only when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_location_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationRequestBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it identifies the view that was not found.
        int id;
        missingId:
        {
            id = R.id.imgBg;
            ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.locationPermissionBtn;
            Button locationPermissionBtn = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionBtn == null) {
                break missingId;
            }

            // The guideline lookups sit in the middle of the order, so a missing guideline is
            // reported only if imgBg and locationPermissionBtn were found.
            id = R.id.locationPermissionGuideline;
            Guideline locationPermissionGuideline = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionGuideline == null) {
                break missingId;
            }

            id = R.id.locationPermissionGuidelineBottom;
            Guideline locationPermissionGuidelineBottom = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionGuidelineBottom == null) {
                break missingId;
            }

            id = R.id.locationPermissionTxt;
            TextView locationPermissionTxt = ViewBindings.findChildViewById(rootView, id);
            if (locationPermissionTxt == null) {
                break missingId;
            }

            id = R.id.noviImageView;
            ImageView noviImageView = ViewBindings.findChildViewById(rootView, id);
            if (noviImageView == null) {
                break missingId;
            }

            // The root cast expects a ConstraintLayout at the top of the layout; any other type
            // throws ClassCastException.
            return new ActivityLocationRequestBinding((ConstraintLayout) rootView,
                    imgBg, locationPermissionBtn, locationPermissionGuideline,
                    locationPermissionGuidelineBottom, locationPermissionTxt, noviImageView
            );
        }
        // For example, if every lookup before noviImageView succeeds and that one fails, id is
        // R.id.noviImageView when the block breaks, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
