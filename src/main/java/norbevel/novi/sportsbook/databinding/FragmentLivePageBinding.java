/*
 * Binds the live page layout, whose root is a CoordinatorLayout. It holds an app bar, filter tabs,
 * a swipe-refresh container, a banner list and a main recycler list. The inflate overloads inflate
 * the layout and delegate to bind, which resolves all five children by id. Bind returns a binding
 * only if every child is present and otherwise throws, so each public field is non-null once an
 * instance exists.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecFilterModelView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentLivePageBinding implements ViewBinding {
  /**
   * Kept private, and returned by getRoot typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VelbetecFilterModelView filterTabs;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final SwipeRefreshLayout liveSwipeRefresh;

  @NonNull
  public final NoviRecyclerView recyclerBanners;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLivePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VelbetecFilterModelView filterTabs, @NonNull AppBarLayout idAppbar,
      @NonNull SwipeRefreshLayout liveSwipeRefresh, @NonNull NoviRecyclerView recyclerBanners,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterTabs = filterTabs;
    this.idAppbar = idAppbar;
    this.liveSwipeRefresh = liveSwipeRefresh;
    this.recyclerBanners = recyclerBanners;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is inflated without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always sees the layout's own root. Attaching, if
    // requested, happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it names the first absent view in
    // order: filter_tabs, id_appbar, liveSwipeRefresh, recyclerBanners, then recycler_view.
    missingId: {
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

      id = R.id.liveSwipeRefresh;
      SwipeRefreshLayout liveSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (liveSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerBanners;
      NoviRecyclerView recyclerBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanners == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a CoordinatorLayout; a different root
      // type throws ClassCastException.
      return new FragmentLivePageBinding((CoordinatorLayout) rootView, filterTabs, idAppbar,
          liveSwipeRefresh, recyclerBanners, recyclerView);
    }
    // The message carries the resource name of the missing id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
