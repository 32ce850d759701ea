/*
 * Holds the two NoviRecyclerView lists of the related_horses_holder layout, one for dates and one
 * for locations, under a ConstraintLayout root. Both inflate overloads hand the new view to bind.
 * bind resolves each list by id and either returns a binding whose fields are all non-null or
 * throws, naming the missing id. The one-argument inflate returns a detached view that the caller
 * must place.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class RelatedHorsesHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NoviRecyclerView recyclerHorsesRelatedDates;

    @NonNull
    public final NoviRecyclerView recyclerHorsesRelatedLocations;

    private RelatedHorsesHolderBinding(@NonNull ConstraintLayout rootView,
        @NonNull NoviRecyclerView recyclerHorsesRelatedDates,
        @NonNull NoviRecyclerView recyclerHorsesRelatedLocations) {
        this.rootView = rootView;
        this.recyclerHorsesRelatedDates = recyclerHorsesRelatedDates;
        this.recyclerHorsesRelatedLocations = recyclerHorsesRelatedLocations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedHorsesHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false means the root gets no parent layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedHorsesHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout params
        // and returns the root itself. The explicit addView below then attaches it only on
        // request.
        View root = inflater.inflate(R.layout.related_horses_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedHorsesHolderBinding bind(@NonNull View rootView) {
        int id;
        // The lookups short-circuit. If the dates list is missing, the locations list is never
        // searched and id still holds the dates id when the exception is built.
        missingId: {
            id = R.id.recyclerHorsesRelatedDates;
            NoviRecyclerView recyclerHorsesRelatedDates = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHorsesRelatedDates == null) {
                break missingId;
            }

            id = R.id.recyclerHorsesRelatedLocations;
            NoviRecyclerView recyclerHorsesRelatedLocations = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHorsesRelatedLocations == null) {
                break missingId;
            }

            // Reached only when both lists were found. The cast requires the bound root to be a
            // ConstraintLayout.
            return new RelatedHorsesHolderBinding((ConstraintLayout) rootView,
                recyclerHorsesRelatedDates, recyclerHorsesRelatedLocations);
        }
        // The raw int id is resolved to its resource name so the error says which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
