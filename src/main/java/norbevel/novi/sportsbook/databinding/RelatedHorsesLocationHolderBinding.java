/*
 * Wraps the related_horses_location_holder layout, which pairs a location text with a
 * NoviRecyclerView of hours under a ConstraintLayout root. Both inflate paths end in bind. bind
 * finds the text first and then the list, and either builds a binding with both fields set or
 * throws a NullPointerException that names the first id it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class RelatedHorsesLocationHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView horsesLocationTxt;

    @NonNull
    public final NoviRecyclerView recyclerHorsesRelatedHours;

    private RelatedHorsesLocationHolderBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView horsesLocationTxt,
        @NonNull NoviRecyclerView recyclerHorsesRelatedHours) {
        this.rootView = rootView;
        this.horsesLocationTxt = horsesLocationTxt;
        this.recyclerHorsesRelatedHours = recyclerHorsesRelatedHours;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedHorsesLocationHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedHorsesLocationHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false yields the parent's layout params while still returning
        // this layout's root. The separate addView call attaches it when asked, and that call
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.related_horses_location_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedHorsesLocationHolderBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each search, so a break leaves it naming the view that failed.
        // For example, if the text is present but the hours list is not, id ends as
        // R.id.recyclerHorsesRelatedHours.
        missingId: {
            id = R.id.horsesLocationTxt;
            TextView horsesLocationTxt = ViewBindings.findChildViewById(rootView, id);
            if (horsesLocationTxt == null) {
                break missingId;
            }

            id = R.id.recyclerHorsesRelatedHours;
            NoviRecyclerView recyclerHorsesRelatedHours = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHorsesRelatedHours == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast fails with ClassCastException.
            return new RelatedHorsesLocationHolderBinding((ConstraintLayout) rootView,
                horsesLocationTxt, recyclerHorsesRelatedHours);
        }
        // The exception is raised only after a break, never on success, because the block returns
        // first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
