/*
 * Binds the holder_live_event_filters layout: a ConstraintLayout root with a MaterialCardView, a
 * SwitchCompat, a spacer view, an ImageView, a RecyclerView and a title text below it. inflate
 * creates the tree and passes it to bind. bind finds each of the six children by id in turn and
 * builds the binding, or throws NullPointerException naming the first id not found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderLiveEventFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView betBuilderContainer;

  @NonNull
  public final SwitchCompat betBuilderSwitch;

  /**
   * Typed only as View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView expandCollapseMarkets;

  /**
   * bind only finds the RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView titleHistory;

  private HolderLiveEventFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView betBuilderContainer, @NonNull SwitchCompat betBuilderSwitch,
      @NonNull View bottomSpacer, @NonNull ImageView expandCollapseMarkets,
      @NonNull RecyclerView filterRecyclerView, @NonNull TextView titleHistory) {
    this.rootView = rootView;
    this.betBuilderContainer = betBuilderContainer;
    this.betBuilderSwitch = betBuilderSwitch;
    this.bottomSpacer = bottomSpacer;
    this.expandCollapseMarkets = expandCollapseMarkets;
    this.filterRecyclerView = filterRecyclerView;
    this.titleHistory = titleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveEventFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveEventFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view manually, so the returned root is the
    // layout's own view while parent still supplies layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_live_event_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveEventFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the first missing view in this
    // order. With both bottomSpacer and titleHistory absent, bottomSpacer is reported.
    missingId: {
      id = R.id.betBuilderContainer;
      MaterialCardView betBuilderContainer = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderContainer == null) {
        break missingId;
      }

      id = R.id.betBuilderSwitch;
      SwitchCompat betBuilderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderSwitch == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.expandCollapseMarkets;
      ImageView expandCollapseMarkets = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseMarkets == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleHistory;
      TextView titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast fails with ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new HolderLiveEventFiltersBinding((ConstraintLayout) rootView, betBuilderContainer,
          betBuilderSwitch, bottomSpacer, expandCollapseMarkets, filterRecyclerView, titleHistory);
    }
    // A missing expandCollapseMarkets, for example, produces a message ending in
    // id/expandCollapseMarkets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
