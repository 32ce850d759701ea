/*
 * Binds pre_live_page_horse_racing, a LinearLayoutCompat root holding a SwipeRefreshLayout and a
 * NoviRecyclerView. inflate creates the tree unattached and delegates to bind, which finds both
 * ids under the root before building the binding, so neither field is ever null.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class PreLivePageHorseRacingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRefreshLayout preliveSwipeRefresh;

  @NonNull
  public final NoviRecyclerView recyclerView;

  /**
   * Private, so the only way to get an instance is through bind after both lookups have succeeded.
   */
  private PreLivePageHorseRacingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SwipeRefreshLayout preliveSwipeRefresh, @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.preliveSwipeRefresh = preliveSwipeRefresh;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLivePageHorseRacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLivePageHorseRacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the addView below runs only when requested and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pre_live_page_horse_racing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * preliveSwipeRefresh is checked before recycler_view, so when both are missing only
   * preliveSwipeRefresh is named. findChildViewById searches all descendants, so the recycler is
   * found whether it sits directly under the root or inside another child.
   */
  @NonNull
  public static PreLivePageHorseRacingBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.preliveSwipeRefresh;
      SwipeRefreshLayout preliveSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (preliveSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PreLivePageHorseRacingBinding((LinearLayoutCompat) rootView, preliveSwipeRefresh,
          recyclerView);
    }
    // Produces a name in the form package:id/recycler_view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
