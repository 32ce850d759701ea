/*
 * Binds the novileague_info_prizes_view layout to final fields: a ConstraintLayout root holding a
 * MaterialCardView, two TextViews and a NoviLeaguePrizesView. inflate builds the tree and passes
 * it to bind. bind finds the four children by ID in field order and either builds the binding or
 * throws, naming the first absent ID.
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
import norbevel.novi.sportsbook.ui.views.NoviLeaguePrizesView;

import com.google.android.material.card.MaterialCardView;

public final class NovileagueInfoPrizesViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final MaterialCardView prizesContainer;

    public final TextView prizesInfo;

    public final TextView prizesTitle;

    /**
     * Held by its concrete class, so if a view of a different type has this ID, the typed
     * assignment in bind throws ClassCastException.
     */
    public final NoviLeaguePrizesView prizesView;

    private NovileagueInfoPrizesViewBinding(
            ConstraintLayout rootView,
            MaterialCardView prizesContainer,
            TextView prizesInfo,
            TextView prizesTitle,
            NoviLeaguePrizesView prizesView
    ) {
        this.rootView = rootView;
        this.prizesContainer = prizesContainer;
        this.prizesInfo = prizesInfo;
        this.prizesTitle = prizesTitle;
        this.prizesView = prizesView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovileagueInfoPrizesViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovileagueInfoPrizesViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.novileague_info_prizes_view, parent, false);
        // The inflater was told not to attach, so attaching happens here and requires a non-null
        // parent.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NovileagueInfoPrizesViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // prizesContainer is looked up first, so if the card is missing no other ID is
            // checked.
            id = R.id.prizesContainer;
            MaterialCardView prizesContainer = ViewBindings.findChildViewById(rootView, id);
            if(prizesContainer == null) {
                break missingId;
            }

            id = R.id.prizesInfo;
            TextView prizesInfo = ViewBindings.findChildViewById(rootView, id);
            if(prizesInfo == null) {
                break missingId;
            }

            id = R.id.prizesTitle;
            TextView prizesTitle = ViewBindings.findChildViewById(rootView, id);
            if(prizesTitle == null) {
                break missingId;
            }

            id = R.id.prizesView;
            NoviLeaguePrizesView prizesView = ViewBindings.findChildViewById(rootView, id);
            if(prizesView == null) {
                break missingId;
            }

            // Each found view is passed on as it is; the root cast requires a ConstraintLayout.
            return new NovileagueInfoPrizesViewBinding(
                    (ConstraintLayout)rootView,
                    prizesContainer,
                    prizesInfo,
                    prizesTitle,
                    prizesView
            );
        }
        // The NullPointerException carries the resource name; for example, it ends in
        // id/prizesView when only the prizes view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
