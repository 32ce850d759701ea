/*
 * Wraps one inflated item layout made of a CardView root, a LinearLayoutCompat background and a
 * titleMarket text, so callers reach those views through fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind finds each child by id, stops at the first one that is
 * absent, and only then builds the binding. The constructor is private, so bind is the only way to
 * get an instance.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderPlayerMarketsStatisticsTabItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayoutCompat layoutBackground;

    @NonNull
    public final TextView titleMarket;

    private HolderPlayerMarketsStatisticsTabItemBinding(@NonNull CardView rootView,
            @NonNull LinearLayoutCompat layoutBackground, @NonNull TextView titleMarket) {
        this.rootView = rootView;
        this.layoutBackground = layoutBackground;
        this.titleMarket = titleMarket;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPlayerMarketsStatisticsTabItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderPlayerMarketsStatisticsTabItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater size the root from the
        // parent's layout parameters without adding it. The add just below happens only when
        // asked, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.holder_player_markets_statistics_tab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderPlayerMarketsStatisticsTabItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // id is reassigned before each lookup so that, when a view is missing, the throw after the
        // block names it. For example, if layoutBackground is found but titleMarket is not, id
        // still holds R.id.titleMarket when the block is left.
        id = R.id.layoutBackground;
            LinearLayoutCompat layoutBackground = ViewBindings.findChildViewById(rootView, id);
        if (layoutBackground == null) {
                break missingId;
            }

            id = R.id.titleMarket;
            TextView titleMarket = ViewBindings.findChildViewById(rootView, id);
            if (titleMarket == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a CardView, and that
            // happens only after both lookups succeed.
            return new HolderPlayerMarketsStatisticsTabItemBinding((CardView) rootView,
                    layoutBackground, titleMarket);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
