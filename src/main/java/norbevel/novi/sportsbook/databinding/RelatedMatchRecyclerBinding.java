/*
 * Binds the related_match_recycler layout, which holds a bottom-sheet handle, a dismiss view, a
 * NoviRecyclerView of matches and a top Guideline, all inside a ConstraintLayout root. inflate
 * creates the view and passes it to bind. bind looks up the four children in field order and
 * returns a binding only when every one of them exists, so callers can use every field without
 * null checks.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class RelatedMatchRecyclerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetHandle;

    @NonNull
    public final View dismiss;

    @NonNull
    public final NoviRecyclerView relatedMatchRecycler;

    /**
     * The Guideline is a layout helper that is looked up and required like any other child, so a
     * layout without it cannot be bound.
     */
    @NonNull
    public final Guideline topGuide;

    private RelatedMatchRecyclerBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout bottomSheetHandle, @NonNull View dismiss,
        @NonNull NoviRecyclerView relatedMatchRecycler, @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.bottomSheetHandle = bottomSheetHandle;
        this.dismiss = dismiss;
        this.relatedMatchRecycler = relatedMatchRecycler;
        this.topGuide = topGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedMatchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedMatchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns this layout's root, not the parent. The parent still
        // provides layout params, and attachment is done explicitly afterwards.
        View root = inflater.inflate(R.layout.related_match_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedMatchRecyclerBinding bind(@NonNull View rootView) {
        int id;
        // The lookups stop at the first miss. If the handle, dismiss view and recycler are found
        // but the guideline is not, the block breaks with id equal to R.id.topGuide, and only that
        // name appears in the message.
        missingId: {
            id = R.id.bottomSheetHandle;
            // bottomSheetHandle is typed as a ConstraintLayout here, so a view with this id of
            // another type would fail at this assignment.
            ConstraintLayout bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHandle == null) {
                break missingId;
            }

            id = R.id.dismiss;
            View dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.relatedMatchRecycler;
            NoviRecyclerView relatedMatchRecycler = ViewBindings.findChildViewById(rootView, id);
            if (relatedMatchRecycler == null) {
                break missingId;
            }

            id = R.id.topGuide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // All four children were found. The root itself must also be a ConstraintLayout for
            // this cast.
            return new RelatedMatchRecyclerBinding((ConstraintLayout) rootView, bottomSheetHandle,
                dismiss, relatedMatchRecycler, topGuide);
        }
        // The id left by the failing step is turned into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
