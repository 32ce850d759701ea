/*
 * Binds the novileague_bottom_sheet_layout tree: a ConstraintLayout root with a card, a plain
 * View, two Guidelines, a TabLayout, a RecyclerView, and two included sub-layouts that are wrapped
 * in their own binding classes. inflate passes the inflated root to bind, which looks up the
 * children in field order. For each included layout, bind calls the nested binding's bind on the
 * found view before moving on. A returned instance therefore carries bound nested bindings as well
 * as non-null views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.tabs.TabLayout;

public final class NovileagueBottomSheetLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView card;

    /**
     * Typed only as View, so any view class carrying this ID is accepted.
     */
    public final View dismissInternalView;

    public final Guideline gd110;

    public final Guideline gd20;

    /**
     * Holds a nested binding rather than a view; it is built by
     * LayoutNovileagueXHeaderBinding.bind during this class's bind.
     */
    public final LayoutNovileagueXHeaderBinding layoutHeader;

    public final LayoutNovileagueUserRankBinding layoutUserRank;

    public final TabLayout leaderBoardTab;

    public final RecyclerView novileagueRecycler;

    private NovileagueBottomSheetLayoutBinding(
            ConstraintLayout rootView,
            CardView card,
            View dismissInternalView,
            Guideline gd110,
            Guideline gd20,
            LayoutNovileagueXHeaderBinding layoutHeader,
            LayoutNovileagueUserRankBinding layoutUserRank,
            TabLayout leaderBoardTab,
            RecyclerView novileagueRecycler
    ) {
        this.rootView = rootView;
        this.card = card;
        this.dismissInternalView = dismissInternalView;
        this.gd110 = gd110;
        this.gd20 = gd20;
        this.layoutHeader = layoutHeader;
        this.layoutUserRank = layoutUserRank;
        this.leaderBoardTab = leaderBoardTab;
        this.novileagueRecycler = novileagueRecycler;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NovileagueBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NovileagueBottomSheetLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.novileague_bottom_sheet_layout, parent, false);
        // With a true flag and a null parent, addView throws a NullPointerException.
        if(attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NovileagueBottomSheetLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if(card == null) {
                break missingId;
            }

            id = R.id.dismissInternalView;
            View dismissInternalView = ViewBindings.findChildViewById(rootView, id);
            if(dismissInternalView == null) {
                break missingId;
            }

            id = R.id.gd_110;
            Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
            if(gd110 == null) {
                break missingId;
            }

            id = R.id.gd_20;
            Guideline gd20 = ViewBindings.findChildViewById(rootView, id);
            if(gd20 == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            // The included layout is first fetched as a plain View, so a missing include is
            // reported here under layoutHeader before its inner content is bound.
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if(layoutHeader == null) {
                break missingId;
            }
            // The nested bind runs immediately. If it throws, the exception propagates from this
            // line and the later lookups never run.
            LayoutNovileagueXHeaderBinding binding_layoutHeader = LayoutNovileagueXHeaderBinding.bind(layoutHeader);

            id = R.id.layoutUserRank;
            View layoutUserRank = ViewBindings.findChildViewById(rootView, id);
            if(layoutUserRank == null) {
                break missingId;
            }
            // Same pattern as the header: the user-rank include is found by ID, then bound by its
            // own class before the tab and recycler lookups.
            LayoutNovileagueUserRankBinding binding_layoutUserRank = LayoutNovileagueUserRankBinding.bind(layoutUserRank);

            id = R.id.leaderBoardTab;
            TabLayout leaderBoardTab = ViewBindings.findChildViewById(rootView, id);
            if(leaderBoardTab == null) {
                break missingId;
            }

            id = R.id.novileagueRecycler;
            RecyclerView novileagueRecycler = ViewBindings.findChildViewById(rootView, id);
            if(novileagueRecycler == null) {
                break missingId;
            }

            return new NovileagueBottomSheetLayoutBinding(
                    (ConstraintLayout)rootView,
                    card,
                    dismissInternalView,
                    gd110,
                    gd20,
                    binding_layoutHeader,
                    binding_layoutUserRank,
                    leaderBoardTab,
                    novileagueRecycler
            );
        }
        // Only IDs looked up directly in this method can appear in this message; exceptions from
        // the two nested bind calls leave from those calls instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
