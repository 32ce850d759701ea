/*
 * Gives typed access to a filter holder whose ConstraintLayout root wraps a single
 * VelbetecUpcomingFiltersView. inflate builds the layout and delegates to bind, which looks up
 * that one child and throws if it is absent.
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
import norbevel.novi.sportsbook.ui.views.VelbetecUpcomingFiltersView;

public final class HolderPreLiveCouponFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final VelbetecUpcomingFiltersView dailyCouponFilters;

    private HolderPreLiveCouponFilterBinding(@NonNull ConstraintLayout rootView,
            @NonNull VelbetecUpcomingFiltersView dailyCouponFilters) {
        this.rootView = rootView;
        this.dailyCouponFilters = dailyCouponFilters;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderPreLiveCouponFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderPreLiveCouponFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true and parent is null, the call fails at addView. If it is false,
        // parent only informs the inflated root's layout parameters.
        View root = inflater.inflate(R.layout.holder_pre_live_coupon_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderPreLiveCouponFilterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
        // With only one required view, the throw below can only ever name
        // R.id.daily_coupon_filters.
        id = R.id.daily_coupon_filters;
            VelbetecUpcomingFiltersView dailyCouponFilters = ViewBindings.findChildViewById(rootView, id);
        if (dailyCouponFilters == null) {
                break missingId;
            }

            return new HolderPreLiveCouponFilterBinding((ConstraintLayout) rootView, dailyCouponFilters);
        }
        // The message joins a fixed prefix with the full resource name of the missing id, which
        // getResourceName returns in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
