/*
 * Holds typed references to the children of the holder_user_bets_closed_title layout, so callers
 * reach them without repeated lookups. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind called directly on an existing view. bind resolves each
 * child by id in a fixed order. It wraps the betHistoryCalendarView and userBetsBetsCountTitle
 * children in their own binding objects, and it throws, naming the first id it cannot find. All
 * references are final and set once in the private constructor, so a finished binding never
 * changes.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView;
import norbevel.novi.sportsbook.ui.views.SpinnerWithReselectedListener;

import com.google.android.material.button.MaterialButton;

public final class HolderUserBetsClosedTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested binding over the calendar child, not a view, so its inner views are reached
   * through that object's own fields.
   */
  @NonNull
  public final DatePickerBetHistoryBetsBinding betHistoryCalendarView;

  @NonNull
  public final MaterialButton btnFrom;

  @NonNull
  public final MaterialButton btnTo;

  @NonNull
  public final LinearLayoutCompat cntDateRange;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final OpenBetsFilterView openBetsFilters;

  @NonNull
  public final SpinnerWithReselectedListener spinner;

  /**
   * This is also a nested binding, made by HolderUserBetsTitleBetCountBinding.bind on the child
   * found under this id.
   */
  @NonNull
  public final HolderUserBetsTitleBetCountBinding userBetsBetsCountTitle;

  private HolderUserBetsClosedTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatePickerBetHistoryBetsBinding betHistoryCalendarView,
      @NonNull MaterialButton btnFrom, @NonNull MaterialButton btnTo,
      @NonNull LinearLayoutCompat cntDateRange, @NonNull ImageView expandCollapseIcon,
      @NonNull OpenBetsFilterView openBetsFilters, @NonNull SpinnerWithReselectedListener spinner,
      @NonNull HolderUserBetsTitleBetCountBinding userBetsBetsCountTitle) {
    this.rootView = rootView;
    this.betHistoryCalendarView = betHistoryCalendarView;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.cntDateRange = cntDateRange;
    this.expandCollapseIcon = expandCollapseIcon;
    this.openBetsFilters = openBetsFilters;
    this.spinner = spinner;
    this.userBetsBetsCountTitle = userBetsBetsCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated for any container, and the caller
    // must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the new root rather than the parent, which is
    // the view bind needs. The parent is still passed so that the root's layout params are made
    // for it.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_title, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedTitleBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Success leaves this block through the return inside it, so the two lines after it run only
    // after a break. Lookups run top to bottom. If both betHistoryCalendarView and btnFrom are
    // absent, only betHistoryCalendarView is reported.
    missingId: {
      id = R.id.betHistoryCalendarView;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id. Its generic result is cast at the assignment, so a child of an incompatible class
      // throws ClassCastException on that line.
      View betHistoryCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryCalendarView == null) {
        break missingId;
      }
      DatePickerBetHistoryBetsBinding binding_betHistoryCalendarView = DatePickerBetHistoryBetsBinding.bind(betHistoryCalendarView);

      id = R.id.btnFrom;
      MaterialButton btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btnTo;
      MaterialButton btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.cntDateRange;
      LinearLayoutCompat cntDateRange = ViewBindings.findChildViewById(rootView, id);
      if (cntDateRange == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.openBetsFilters;
      OpenBetsFilterView openBetsFilters = ViewBindings.findChildViewById(rootView, id);
      if (openBetsFilters == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerWithReselectedListener spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.userBetsBetsCountTitle;
      View userBetsBetsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBetsCountTitle == null) {
        break missingId;
      }
      HolderUserBetsTitleBetCountBinding binding_userBetsBetsCountTitle = HolderUserBetsTitleBetCountBinding.bind(userBetsBetsCountTitle);

      // The root itself must be a ConstraintLayout, because any other type fails this cast with
      // ClassCastException.
      return new HolderUserBetsClosedTitleBinding((ConstraintLayout) rootView,
          binding_betHistoryCalendarView, btnFrom, btnTo, cntDateRange, expandCollapseIcon,
          openBetsFilters, spinner, binding_userBetsBetsCountTitle);
    }
    // id still holds the id whose lookup failed, and its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
