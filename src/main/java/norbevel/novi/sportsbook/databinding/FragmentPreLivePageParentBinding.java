/*
 * Gives typed access to the eight required child views of the fragment_pre_live_page_parent
 * layout, whose root is a CoordinatorLayout. inflate builds the tree, adds it to a parent on
 * request and passes the root to bind. bind resolves each id in a fixed order and throws on the
 * first one it cannot find, so every instance has all fields set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecFilterModelView;
import norbevel.novi.sportsbook.ui.views.fab.CouponFab;
import norbevel.novi.sportsbook.ui.views.fab.VirtualsFab;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreLivePageParentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CouponFab couponFab;

  /**
   * Bound from R.id.filter_tabs; the field name drops the underscore.
   */
  @NonNull
  public final VelbetecFilterModelView filterTabs;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final FragmentContainerView navNestedPrelive;

  @NonNull
  public final NoviRecyclerView recyclerBanners;

  @NonNull
  public final NoviRecyclerView recyclerMarkets;

  @NonNull
  public final VirtualsFab virtualsFab;

  /**
   * Private so only bind, after finding every view, can create an instance.
   */
  private FragmentPreLivePageParentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CouponFab couponFab, @NonNull VelbetecFilterModelView filterTabs,
      @NonNull AppBarLayout idAppbar, @NonNull LinearLayout linearLayout3,
      @NonNull FragmentContainerView navNestedPrelive, @NonNull NoviRecyclerView recyclerBanners,
      @NonNull NoviRecyclerView recyclerMarkets, @NonNull VirtualsFab virtualsFab) {
    this.rootView = rootView;
    this.couponFab = couponFab;
    this.filterTabs = filterTabs;
    this.idAppbar = idAppbar;
    this.linearLayout3 = linearLayout3;
    this.navNestedPrelive = navNestedPrelive;
    this.recyclerBanners = recyclerBanners;
    this.recyclerMarkets = recyclerMarkets;
    this.virtualsFab = virtualsFab;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreLivePageParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreLivePageParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so inflate returns the layout root, which bind needs; with true it
    // would return parent. Parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_pre_live_page_parent, parent, false);
    // parent must be non-null here. The root is added before bind, so a missing id throws with the
    // view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only the first absent view in lookup order is reported, so several missing ids surface one per
   * attempt.
   */
  @NonNull
  public static FragmentPreLivePageParentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The success path returns inside this labeled block, so falling out of it means a break was
    // taken.
    missingId: {
      id = R.id.couponFab;
      CouponFab couponFab = ViewBindings.findChildViewById(rootView, id);
      if (couponFab == null) {
        break missingId;
      }

      id = R.id.filter_tabs;
      VelbetecFilterModelView filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.navNestedPrelive;
      FragmentContainerView navNestedPrelive = ViewBindings.findChildViewById(rootView, id);
      if (navNestedPrelive == null) {
        break missingId;
      }

      id = R.id.recyclerBanners;
      NoviRecyclerView recyclerBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanners == null) {
        break missingId;
      }

      id = R.id.recyclerMarkets;
      NoviRecyclerView recyclerMarkets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMarkets == null) {
        break missingId;
      }

      id = R.id.virtualsFab;
      VirtualsFab virtualsFab = ViewBindings.findChildViewById(rootView, id);
      if (virtualsFab == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups succeed, so a root of another
      // class throws ClassCastException here.
      return new FragmentPreLivePageParentBinding((CoordinatorLayout) rootView, couponFab,
          filterTabs, idAppbar, linearLayout3, navNestedPrelive, recyclerBanners, recyclerMarkets,
          virtualsFab);
    }
    // getResourceName gives the id's package:type/entry name, such as one ending in id/virtualsFab
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
