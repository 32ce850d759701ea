/*
 * Wraps the pre_live_page_landing layout so callers get its root LinearLayoutCompat, its
 * SwipeRefreshLayout and its NoviRecyclerView as typed fields. Either inflate overload builds the
 * view tree and passes it to bind, which looks up both children and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class PreLivePageLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwipeRefreshLayout preliveSwipeRefresh;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private PreLivePageLandingBinding(@NonNull LinearLayoutCompat rootView,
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
  public static PreLivePageLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLivePageLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; parent only supplies layout params, and the
    // view is added below on request. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.pre_live_page_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLivePageLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id just tried, so
    // the throw names that view. If preliveSwipeRefresh is missing, recycler_view is never looked
    // up.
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

      return new PreLivePageLandingBinding((LinearLayoutCompat) rootView, preliveSwipeRefresh,
          recyclerView);
    }
    // getResourceName turns the int id into its "package:id/name" form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
