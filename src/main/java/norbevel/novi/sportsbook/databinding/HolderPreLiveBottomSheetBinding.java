/*
 * Binds the view tree of a bottom-sheet holder whose ConstraintLayout root contains a
 * firstSelectionBtn card and a firstSelectionLabel text. Callers either use an inflate overload or
 * pass an existing root to bind. Either way, both children must be found under the root or no
 * binding is created.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderPreLiveBottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView firstSelectionBtn;

    @NonNull
    public final TextView firstSelectionLabel;

    private HolderPreLiveBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView firstSelectionBtn, @NonNull TextView firstSelectionLabel) {
        this.rootView = rootView;
        this.firstSelectionBtn = firstSelectionBtn;
        this.firstSelectionLabel = firstSelectionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPreLiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderPreLiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added manually only when attachToParent is true, so the
        // single-argument overload returns a view with no parent.
        View root = inflater.inflate(R.layout.holder_pre_live_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderPreLiveBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Lookups run button first, label second. A missing view breaks out of the labelled block
        // with id still set to that view's id, which the message after the block reports.
        id = R.id.firstSelectionBtn;
            CardView firstSelectionBtn = ViewBindings.findChildViewById(rootView, id);
        if (firstSelectionBtn == null) {
                break missingId;
            }

            id = R.id.firstSelectionLabel;
            TextView firstSelectionLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstSelectionLabel == null) {
                break missingId;
            }

            // The root is cast rather than checked, so a layout whose root is not a
            // ConstraintLayout fails here with ClassCastException, after both lookups have
            // succeeded.
            return new HolderPreLiveBottomSheetBinding((ConstraintLayout) rootView, firstSelectionBtn,
                    firstSelectionLabel);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
