/*
 * Wraps the related_horses_date_holder layout and gives typed access to its date text and
 * underline view under a ConstraintLayout root. Callers either inflate the layout, which always
 * ends in bind, or hand an existing view straight to bind. bind looks up both children by id and
 * fails fast, naming the first one it cannot find.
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

public final class RelatedHorsesDateHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateHorseRelatedTxt;

    @NonNull
    public final View underLineView;

    private RelatedHorsesDateHolderBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView dateHorseRelatedTxt, @NonNull View underLineView) {
        this.rootView = rootView;
        this.dateHorseRelatedTxt = dateHorseRelatedTxt;
        this.underLineView = underLineView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelatedHorsesDateHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RelatedHorsesDateHolderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply layout params, but attach stays false so that the
        // new root, not the parent, is returned. It is attached separately below, which means
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.related_horses_date_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelatedHorsesDateHolderBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before it searches. A break out of this block therefore leaves id
        // holding the first view that was not found, and the lookups run in field order.
        missingId: {
            id = R.id.dateHorseRelatedTxt;
            TextView dateHorseRelatedTxt = ViewBindings.findChildViewById(rootView, id);
            if (dateHorseRelatedTxt == null) {
                break missingId;
            }

            id = R.id.underLineView;
            View underLineView = ViewBindings.findChildViewById(rootView, id);
            if (underLineView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view handed to bind is not a
            // ConstraintLayout.
            return new RelatedHorsesDateHolderBinding((ConstraintLayout) rootView,
                dateHorseRelatedTxt, underLineView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
