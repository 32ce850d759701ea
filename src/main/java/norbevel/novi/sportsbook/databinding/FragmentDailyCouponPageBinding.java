/*
 * Gives typed access to the daily coupon page, a CoordinatorLayout root holding an AppBarLayout,
 * the VelbetecFilterModelViewDailyCoupon filter tabs and a NoviRecyclerView. Both inflate
 * overloads end in bind. bind looks the three views up one after another and constructs the
 * binding only if every one is found, throwing otherwise.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecFilterModelViewDailyCoupon;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDailyCouponPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VelbetecFilterModelViewDailyCoupon filterTabs;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private FragmentDailyCouponPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VelbetecFilterModelViewDailyCoupon filterTabs, @NonNull AppBarLayout idAppbar,
      @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterTabs = filterTabs;
    this.idAppbar = idAppbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyCouponPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyCouponPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false even when attaching is requested, then added by hand
    // below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_daily_coupon_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyCouponPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order filter_tabs, id_appbar, recycler_view; the first one missing stops
    // the rest, and id then names that view.
    missingId: {
      id = R.id.filter_tabs;
      VelbetecFilterModelViewDailyCoupon filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, so a layout with another root type fails
      // with ClassCastException even after all three lookups succeed.
      return new FragmentDailyCouponPageBinding((CoordinatorLayout) rootView, filterTabs, idAppbar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
