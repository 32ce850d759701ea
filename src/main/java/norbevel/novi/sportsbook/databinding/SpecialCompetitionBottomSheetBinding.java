/*
 * Binds the special_competition_bottom_sheet layout: a handle, a loading bar, nested containers, a
 * NoviRecyclerView, a dismiss view, a Guideline and two included static layouts, all under a
 * ConstraintLayout root. inflate creates the view and always hands it to bind. bind resolves each
 * child in a fixed order and stops at the first one it cannot find. The root also serves as
 * fragmentContainerView, and both included layouts are exposed through their own binding classes.
 * A successful bind therefore guarantees that all ten fields are non-null.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class SpecialCompetitionBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View here, so only View methods are available without a cast.
     */
    @NonNull
    public final View bottomSheetHandle;

    @NonNull
    public final ProgressBar bottomSheetLoadingBar;

    @NonNull
    public final ConstraintLayout bsContainer;

    /**
     * The recycler is looked up from the root like every other child, so it is found even when it
     * sits inside bsContainer or recyclerViewContainer.
     */
    @NonNull
    public final NoviRecyclerView bsRecyclerView;

    @NonNull
    public final View dismiss;

    /**
     * Assigned the root view itself in bind, not a looked-up child, so it is the same object as
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout fragmentContainerView;

    @NonNull
    public final ConstraintLayout recyclerViewContainer;

    /**
     * Binding of the included header layout, built from the view found under
     * resultsBsHeaderRowStatic.
     */
    @NonNull
    public final SpecialCompetitionBsStaticHeaderBinding resultsBsHeaderRowStatic;

    /**
     * Binding of the included title layout, built from the view found under resultsBsTitleStatic.
     */
    @NonNull
    public final SpecialCompetitionBsStaticTitleBinding resultsBsTitleStatic;

    @NonNull
    public final Guideline topGuide;

    /**
     * The constructor only stores references, and all checks happen in bind before it is called.
     * Because bind passes the root twice, rootView and fragmentContainerView always refer to the
     * same object.
     */
    private SpecialCompetitionBottomSheetBinding(@NonNull ConstraintLayout rootView,
        @NonNull View bottomSheetHandle, @NonNull ProgressBar bottomSheetLoadingBar,
        @NonNull ConstraintLayout bsContainer, @NonNull NoviRecyclerView bsRecyclerView,
        @NonNull View dismiss, @NonNull ConstraintLayout fragmentContainerView,
        @NonNull ConstraintLayout recyclerViewContainer,
        @NonNull SpecialCompetitionBsStaticHeaderBinding resultsBsHeaderRowStatic,
        @NonNull SpecialCompetitionBsStaticTitleBinding resultsBsTitleStatic,
        @NonNull Guideline topGuide) {
        this.rootView = rootView;
        this.bottomSheetHandle = bottomSheetHandle;
        this.bottomSheetLoadingBar = bottomSheetLoadingBar;
        this.bsContainer = bsContainer;
        this.bsRecyclerView = bsRecyclerView;
        this.dismiss = dismiss;
        this.fragmentContainerView = fragmentContainerView;
        this.recyclerViewContainer = recyclerViewContainer;
        this.resultsBsHeaderRowStatic = resultsBsHeaderRowStatic;
        this.resultsBsTitleStatic = resultsBsTitleStatic;
        this.topGuide = topGuide;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpecialCompetitionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpecialCompetitionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns this layout's root rather than the parent, and the
        // parent still provides layout params. Attaching afterwards, when requested, requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.special_competition_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpecialCompetitionBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, and each null check breaks to the shared throw below.
        // After a break, id names exactly the child that was missing and nothing later is
        // searched.
        missingId: {
            id = R.id.bottomSheetHandle;
            View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetHandle == null) {
                break missingId;
            }

            id = R.id.bottomSheetLoadingBar;
            ProgressBar bottomSheetLoadingBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetLoadingBar == null) {
                break missingId;
            }

            id = R.id.bsContainer;
            ConstraintLayout bsContainer = ViewBindings.findChildViewById(rootView, id);
            if (bsContainer == null) {
                break missingId;
            }

            id = R.id.bsRecyclerView;
            NoviRecyclerView bsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bsRecyclerView == null) {
                break missingId;
            }

            id = R.id.dismiss;
            View dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            // Taking the container from the root needs no id and no null check, so this step never
            // ends the block early.
            ConstraintLayout fragmentContainerView = (ConstraintLayout) rootView;

            id = R.id.recyclerViewContainer;
            ConstraintLayout recyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContainer == null) {
                break missingId;
            }

            id = R.id.resultsBsHeaderRowStatic;
            // The include is first found as a plain View, because its binding can only be built
            // once its root view exists.
            View resultsBsHeaderRowStatic = ViewBindings.findChildViewById(rootView, id);
            if (resultsBsHeaderRowStatic == null) {
                break missingId;
            }
            // If the title include is missing later on, this header binding is already built but
            // is simply dropped when the exception is thrown.
            SpecialCompetitionBsStaticHeaderBinding binding_resultsBsHeaderRowStatic = SpecialCompetitionBsStaticHeaderBinding.bind(resultsBsHeaderRowStatic);

            id = R.id.resultsBsTitleStatic;
            View resultsBsTitleStatic = ViewBindings.findChildViewById(rootView, id);
            if (resultsBsTitleStatic == null) {
                break missingId;
            }
            SpecialCompetitionBsStaticTitleBinding binding_resultsBsTitleStatic = SpecialCompetitionBsStaticTitleBinding.bind(resultsBsTitleStatic);

            // The Guideline is checked last. For example, a layout with every other child present
            // but no guideline reports R.id.topGuide, and only after the nine earlier steps have
            // succeeded.
            id = R.id.topGuide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // Each argument is one of the values checked above, so none is null. The root is cast
            // again here and must be a ConstraintLayout.
            return new SpecialCompetitionBottomSheetBinding((ConstraintLayout) rootView,
                bottomSheetHandle, bottomSheetLoadingBar, bsContainer, bsRecyclerView, dismiss,
                fragmentContainerView, recyclerViewContainer, binding_resultsBsHeaderRowStatic,
                binding_resultsBsTitleStatic, topGuide);
        }
        // The failing id is converted to its full resource name so the message identifies the view
        // by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
