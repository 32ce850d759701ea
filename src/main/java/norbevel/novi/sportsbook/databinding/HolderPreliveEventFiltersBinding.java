/*
 * Binds a filter header holder whose ConstraintLayout root holds a bet-builder card with a switch,
 * a spacer view, an expand/collapse image, a RecyclerView and a title text. Callers obtain it
 * through an inflate overload or by calling bind on an existing root. All six children are
 * resolved in bind before the private constructor runs, so every public field is non-null once an
 * instance exists.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderPreliveEventFiltersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView betBuilderContainer;

    @NonNull
    public final SwitchCompat betBuilderSwitch;

    @NonNull
    public final View bottomSpacer;

    @NonNull
    public final ImageView expandCollapseMarkets;

    @NonNull
    public final RecyclerView filterRecyclerView;

    @NonNull
    public final TextView titleHistory;

    private HolderPreliveEventFiltersBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView betBuilderContainer, @NonNull SwitchCompat betBuilderSwitch,
            @NonNull View bottomSpacer, @NonNull ImageView expandCollapseMarkets,
            @NonNull RecyclerView filterRecyclerView, @NonNull TextView titleHistory) {
        this.rootView = rootView;
        this.betBuilderContainer = betBuilderContainer;
        this.betBuilderSwitch = betBuilderSwitch;
        this.bottomSpacer = bottomSpacer;
        this.expandCollapseMarkets = expandCollapseMarkets;
        this.filterRecyclerView = filterRecyclerView;
        this.titleHistory = titleHistory;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPreliveEventFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderPreliveEventFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. The explicit addView below
        // keeps attachment under the caller's control, which means parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.holder_prelive_event_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderPreliveEventFiltersBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // Six lookups run in a fixed order and share one id variable. The first that returns null
        // leaves the block, so the error names only that id even if later views are missing too.
        id = R.id.betBuilderContainer;
            MaterialCardView betBuilderContainer = ViewBindings.findChildViewById(rootView, id);
        if (betBuilderContainer == null) {
                break missingId;
            }

            id = R.id.betBuilderSwitch;
            SwitchCompat betBuilderSwitch = ViewBindings.findChildViewById(rootView, id);
            if (betBuilderSwitch == null) {
                break missingId;
            }

            id = R.id.bottomSpacer;
            // bottomSpacer is typed as plain View, so any view class with this id satisfies the
            // lookup.
            View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpacer == null) {
                break missingId;
            }

            id = R.id.expandCollapseMarkets;
            ImageView expandCollapseMarkets = ViewBindings.findChildViewById(rootView, id);
            if (expandCollapseMarkets == null) {
                break missingId;
            }

            id = R.id.filterRecyclerView;
            // The RecyclerView is only located here; this class sets no adapter or layout manager
            // on it.
            RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (filterRecyclerView == null) {
                break missingId;
            }

            id = R.id.titleHistory;
            TextView titleHistory = ViewBindings.findChildViewById(rootView, id);
            if (titleHistory == null) {
                break missingId;
            }

            // Example: if every view except titleHistory exists, the block is left at its last
            // check, and the exception message names the resource name of R.id.titleHistory.
            return new HolderPreliveEventFiltersBinding((ConstraintLayout) rootView, betBuilderContainer,
                    betBuilderSwitch, bottomSpacer, expandCollapseMarkets, filterRecyclerView,
                    titleHistory);
        }
        // The NullPointerException signals a missing layout child, not a null argument, so callers
        // catching it should read the message to see which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
