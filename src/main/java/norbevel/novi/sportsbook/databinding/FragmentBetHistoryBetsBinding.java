/*
 * Holds typed references to the views of the fragment_bet_history_bets layout, whose root is a
 * FrameLayout. The two inflate overloads create the tree, optionally add it to a parent, and hand
 * the root to bind. bind looks up six children by id in field order and throws a
 * NullPointerException naming the first one not found, so a returned binding has every field set.
 * The fields are final and assigned once in the private constructor.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentBetHistoryBetsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout betHistoryBetsFab;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final ImageView fabIcon;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout userBetsClosedSwipeRefreshLayout;

  private FragmentBetHistoryBetsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout betHistoryBetsFab, @NonNull CardView cardView,
      @NonNull TextView couponText, @NonNull ImageView fabIcon,
      @NonNull NoviRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout userBetsClosedSwipeRefreshLayout) {
    this.rootView = rootView;
    this.betHistoryBetsFab = betHistoryBetsFab;
    this.cardView = cardView;
    this.couponText = couponText;
    this.fabIcon = fabIcon;
    this.recyclerView = recyclerView;
    this.userBetsClosedSwipeRefreshLayout = userBetsClosedSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetHistoryBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetHistoryBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout's own root, rather than the
    // parent that inflate would return if asked to attach. Attaching follows through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bet_history_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetHistoryBetsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // For example, if couponText is absent, id is R.id.couponText at the break, fabIcon and the
    // later lookups are skipped, and the message ends with that id's resource name.
    missingId: {
      id = R.id.betHistoryBetsFab;
      ConstraintLayout betHistoryBetsFab = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryBetsFab == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.couponText;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.fabIcon;
      ImageView fabIcon = ViewBindings.findChildViewById(rootView, id);
      if (fabIcon == null) {
        break missingId;
      }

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

      // Reached only when all six lookups succeeded; a root that is not a FrameLayout fails here
      // with ClassCastException instead.
      return new FragmentBetHistoryBetsBinding((FrameLayout) rootView, betHistoryBetsFab, cardView,
          couponText, fabIcon, recyclerView, userBetsClosedSwipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
