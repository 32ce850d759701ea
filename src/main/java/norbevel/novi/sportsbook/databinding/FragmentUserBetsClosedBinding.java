/*
 * Binds the closed user bets layout, whose FrameLayout root holds a NoviRecyclerView and a
 * SwipeRefreshLayout. inflate builds the layout without attaching it, adds the root to parent only
 * on request, then calls bind. bind resolves both children in order and either returns the holder
 * or throws a NullPointerException naming the first missing id.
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

public final class FragmentUserBetsClosedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout userBetsClosedSwipeRefreshLayout;

  private FragmentUserBetsClosedBinding(@NonNull FrameLayout rootView,
      @NonNull NoviRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout userBetsClosedSwipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.userBetsClosedSwipeRefreshLayout = userBetsClosedSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBetsClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBetsClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. parent only supplies layout params unless
    // attachToParent asks for addView, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_bets_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBetsClosedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is assigned before each lookup, so after a break it holds the view that could not be
    // found.
    missingId: {
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userBetsClosedSwipeRefreshLayout;
      SwipeRefreshLayout userBetsClosedSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBetsClosedSwipeRefreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentUserBetsClosedBinding((FrameLayout) rootView, recyclerView,
          userBetsClosedSwipeRefreshLayout);
    }
    // getResourceName gives a package:type/name string, so a missing recyclerView produces a
    // message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
