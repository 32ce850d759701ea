/*
 * Binds the team_statistics_filter_markets_holder layout, whose root is a ConstraintLayout, to
 * fields for an expand/collapse card, its image, a NoviRecyclerView of filters and a view called
 * stepSequenceFirst. inflate produces the views and bind collects them. bind throws a
 * NullPointerException naming the first missing id when any of the four child lookups fails.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class TeamStatisticsFilterMarketsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root, not to a child. bind fills it by casting rootView, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialCardView expandCollapseContainer;

  @NonNull
  public final ImageView expandCollapseImageView;

  @NonNull
  public final NoviRecyclerView filterRecyclerView;

  @NonNull
  public final View stepSequenceFirst;

  private TeamStatisticsFilterMarketsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialCardView expandCollapseContainer,
      @NonNull ImageView expandCollapseImageView,
      @NonNull NoviRecyclerView filterRecyclerView, @NonNull View stepSequenceFirst) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.expandCollapseContainer = expandCollapseContainer;
    this.expandCollapseImageView = expandCollapseImageView;
    this.filterRecyclerView = filterRecyclerView;
    this.stepSequenceFirst = stepSequenceFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamStatisticsFilterMarketsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. The root is added afterwards, and only
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static TeamStatisticsFilterMarketsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_statistics_filter_markets_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamStatisticsFilterMarketsHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // No lookup is done here because the root itself serves as constraintLayout. A root that is
      // not a ConstraintLayout fails with ClassCastException before any child is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.expandCollapseContainer;
      MaterialCardView expandCollapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseContainer == null) {
        break missingId;
      }

      id = R.id.expandCollapseImageView;
      ImageView expandCollapseImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseImageView == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      NoviRecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.stepSequenceFirst;
      View stepSequenceFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepSequenceFirst == null) {
        break missingId;
      }

      return new TeamStatisticsFilterMarketsHolderBinding((ConstraintLayout) rootView,
          constraintLayout, expandCollapseContainer, expandCollapseImageView, filterRecyclerView,
          stepSequenceFirst);
    }
    // id still holds the value from the lookup that failed. For example, it is
    // R.id.filterRecyclerView when the card and the image exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
