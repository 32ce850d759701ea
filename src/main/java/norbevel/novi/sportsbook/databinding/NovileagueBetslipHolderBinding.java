/*
 * Binds the novileague_betslip_holder layout to final fields: a ConstraintLayout root holding a
 * LoadingButton, two nested ConstraintLayouts and two TextViews. The inflate overloads inflate the
 * resource and pass the tree to bind. bind finds the five children by ID in field order and
 * returns a binding only if all of them are present; otherwise it throws, naming the first ID it
 * could not find.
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
import norbevel.novi.sportsbook.ui.views.LoadingButton;

public final class NovileagueBetslipHolderBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Like every public field, this is non-null in any returned binding, because bind never
     * constructs one with a missing view.
     */
    public final LoadingButton addToBetslipBtn;

    public final ConstraintLayout containerText;

    public final ConstraintLayout superMatchContainer;

    public final TextView textSubTitleBetslip;

    public final TextView textTitleBetslip;

    private NovileagueBetslipHolderBinding(
            ConstraintLayout rootView,
            LoadingButton addToBetslipBtn,
            ConstraintLayout containerText,
            ConstraintLayout superMatchContainer,
            TextView textSubTitleBetslip,
            TextView textTitleBetslip
    ) {
        this.rootView = rootView;
        this.addToBetslipBtn = addToBetslipBtn;
        this.containerText = containerText;
        this.superMatchContainer = superMatchContainer;
        this.textSubTitleBetslip = textSubTitleBetslip;
        this.textTitleBetslip = textTitleBetslip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovileagueBetslipHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovileagueBetslipHolderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is never passed to the inflater. The root is added by hand afterwards,
        // which requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.novileague_betslip_holder, parent, false);
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NovileagueBetslipHolderBinding bind(@NonNull View rootView) {
        int id;
        // containerText and superMatchContainer are also IDs in the headline layout. The search
        // runs only under rootView, so those shared IDs resolve to this layout's own views.
        missingId:
        {
            id = R.id.addToBetslipBtn;
            LoadingButton addToBetslipBtn = ViewBindings.findChildViewById(rootView, id);
            if(addToBetslipBtn == null) {
                break missingId;
            }

            id = R.id.containerText;
            ConstraintLayout containerText = ViewBindings.findChildViewById(rootView, id);
            if(containerText == null) {
                break missingId;
            }

            id = R.id.superMatchContainer;
            ConstraintLayout superMatchContainer = ViewBindings.findChildViewById(rootView, id);
            if(superMatchContainer == null) {
                break missingId;
            }

            id = R.id.textSubTitleBetslip;
            TextView textSubTitleBetslip = ViewBindings.findChildViewById(rootView, id);
            if(textSubTitleBetslip == null) {
                break missingId;
            }

            id = R.id.textTitleBetslip;
            TextView textTitleBetslip = ViewBindings.findChildViewById(rootView, id);
            if(textTitleBetslip == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed; the cast requires the layout root to be
            // a ConstraintLayout.
            return new NovileagueBetslipHolderBinding(
                    (ConstraintLayout)rootView,
                    addToBetslipBtn,
                    containerText,
                    superMatchContainer,
                    textSubTitleBetslip,
                    textTitleBetslip
            );
        }
        // id holds the last ID assigned before the break. For example, if textSubTitleBetslip is
        // absent, the message names it even when textTitleBetslip is absent too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
