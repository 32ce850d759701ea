/*
 * Binds the open user bets layout, whose FrameLayout root holds a NoviRecyclerView and a
 * SwipeRefreshLayout. inflate builds the layout without attaching it, adds the root to parent only
 * on request, and then calls bind. bind checks both children in order, returning a holder whose
 * fields never change or throwing a NullPointerException that names the first id not found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentUserBetsOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout userBetsOpenSwipeRefreshLayout;

  private FragmentUserBetsOpenBinding(@NonNull FrameLayout rootView,
      @NonNull NoviRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout userBetsOpenSwipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.userBetsOpenSwipeRefreshLayout = userBetsOpenSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBetsOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBetsOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root itself. When attachToParent is true, the
    // root is added by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_user_bets_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBetsOpenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // recyclerView is looked up first, so if both views are absent, the error reports
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userBetsOpenSwipeRefreshLayout;
      SwipeRefreshLayout userBetsOpenSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBetsOpenSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new FragmentUserBetsOpenBinding((FrameLayout) rootView, recyclerView,
          userBetsOpenSwipeRefreshLayout);
    }
    // getResourceName gives a package:type/name string; for example, a missing swipe layout yields
    // a message ending in id/userBetsOpenSwipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
