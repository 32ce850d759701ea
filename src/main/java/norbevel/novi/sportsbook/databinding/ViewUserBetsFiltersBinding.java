/*
 * Binds the view_user_bets_filters layout: a LinearLayoutCompat root holding three
 * UserBetsFilterItem views, filterCashout, filterClosed and filterOpen. The inflate overloads
 * inflate the layout and call bind. bind resolves the three items in that order and casts the
 * root, then returns a holder. If an item is missing, it throws a NullPointerException that names
 * the first id missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.UserBetsFilterItem;

public final class ViewUserBetsFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each of the three filter fields holds a custom UserBetsFilterItem found by id under the root,
   * not the root itself.
   */
  @NonNull
  public final UserBetsFilterItem filterCashout;

  @NonNull
  public final UserBetsFilterItem filterClosed;

  @NonNull
  public final UserBetsFilterItem filterOpen;

  private ViewUserBetsFiltersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull UserBetsFilterItem filterCashout, @NonNull UserBetsFilterItem filterClosed,
      @NonNull UserBetsFilterItem filterOpen) {
    this.rootView = rootView;
    this.filterCashout = filterCashout;
    this.filterClosed = filterClosed;
    this.filterOpen = filterOpen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBetsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBetsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only lends layout parameters. Asking to attach with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_user_bets_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBetsFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.filterCashout;
      // The lookup result is cast to UserBetsFilterItem on assignment. A view with this id of
      // another type throws ClassCastException instead of breaking out.
      UserBetsFilterItem filterCashout = ViewBindings.findChildViewById(rootView, id);
      if (filterCashout == null) {
        break missingId;
      }

      id = R.id.filterClosed;
      UserBetsFilterItem filterClosed = ViewBindings.findChildViewById(rootView, id);
      if (filterClosed == null) {
        break missingId;
      }

      // Checked last: with filterClosed and filterOpen both missing, the message names
      // filterClosed, because it is reached first.
      id = R.id.filterOpen;
      UserBetsFilterItem filterOpen = ViewBindings.findChildViewById(rootView, id);
      if (filterOpen == null) {
        break missingId;
      }

      // The root is cast only after all three items are found; a root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new ViewUserBetsFiltersBinding((LinearLayoutCompat) rootView, filterCashout,
          filterClosed, filterOpen);
    }
    // id still holds the id from the failed step, so the message names the exact missing item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
