/*
 * Gives typed access to the fragment_prelive_event layout: five required child views plus
 * tooltipInfoView, whose included layout is wrapped in its own TooltipMatchViewBinding. inflate
 * builds and optionally attaches the tree and hands the root to bind. bind checks each id in a
 * fixed order and throws, naming the first one that is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreliveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout collapsingContainerView;

  @NonNull
  public final AppBarLayout collapsingView;

  @NonNull
  public final FrameLayout eventPreLiveHeaderContainer;

  @NonNull
  public final View helpView;

  @NonNull
  public final RecyclerView preliveEventMainRcv;

  /**
   * Holds the nested binding made from the included view, not the view itself.
   */
  @NonNull
  public final TooltipMatchViewBinding tooltipInfoView;

  /**
   * Private so only bind, after finding every view, can build an instance.
   */
  private FragmentPreliveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout collapsingContainerView, @NonNull AppBarLayout collapsingView,
      @NonNull FrameLayout eventPreLiveHeaderContainer, @NonNull View helpView,
      @NonNull RecyclerView preliveEventMainRcv, @NonNull TooltipMatchViewBinding tooltipInfoView) {
    this.rootView = rootView;
    this.collapsingContainerView = collapsingContainerView;
    this.collapsingView = collapsingView;
    this.eventPreLiveHeaderContainer = eventPreLiveHeaderContainer;
    this.helpView = helpView;
    this.preliveEventMainRcv = preliveEventMainRcv;
    this.tooltipInfoView = tooltipInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreliveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreliveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind rather than parent. Parent,
    // if given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_prelive_event, parent, false);
    // attachToParent true requires a non-null parent, and the root is added before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreliveEventBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Success returns inside this labeled block, so only a break reaches the code after it.
    missingId: {
      id = R.id.collapsingContainerView;
      CoordinatorLayout collapsingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContainerView == null) {
        break missingId;
      }

      id = R.id.collapsingView;
      AppBarLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.eventPreLiveHeaderContainer;
      FrameLayout eventPreLiveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventPreLiveHeaderContainer == null) {
        break missingId;
      }

      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.preliveEventMainRcv;
      RecyclerView preliveEventMainRcv = ViewBindings.findChildViewById(rootView, id);
      if (preliveEventMainRcv == null) {
        break missingId;
      }

      id = R.id.tooltipInfoView;
      View tooltipInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoView == null) {
        break missingId;
      }
      // The included view is bound only after every other id has been found, and its own bind maps
      // the children inside it.
      TooltipMatchViewBinding binding_tooltipInfoView = TooltipMatchViewBinding.bind(tooltipInfoView);

      // Casting the root to ConstraintLayout happens here, after all lookups, so a root of another
      // class throws ClassCastException rather than the missing-view error.
      return new FragmentPreliveEventBinding((ConstraintLayout) rootView, collapsingContainerView,
          collapsingView, eventPreLiveHeaderContainer, helpView, preliveEventMainRcv,
          binding_tooltipInfoView);
    }
    // If only helpView were absent, id would hold R.id.helpView and getResourceName would give a
    // package:type/entry name ending in id/helpView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
