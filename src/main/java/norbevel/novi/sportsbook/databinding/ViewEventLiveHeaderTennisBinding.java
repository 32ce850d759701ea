/*
 * Binds the tennis version of the live event header from view_event_live_header_tennis. It has the
 * same set of views and the same lookup order as the table tennis binding; only the layout and the
 * two competitor text ids differ. inflate always ends in bind. bind finds each child under the
 * root, turns the tooltip and top-row includes into nested bindings, and either builds the
 * instance or throws a NullPointerException that names the first missing id. mainCnt and rootView
 * both come from one cast of the root to ConstraintLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderTennisBinding implements ViewBinding {
  /**
   * Root view given back by getRoot; the same object is also stored in mainCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTennisBallOccupancy;

  /**
   * Guideline only positions the views constrained to it and draws nothing.
   */
  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeTennisBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Assigned from the root in bind rather than found as a child, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Nested binding for the included tooltip; reach the tooltip's views through this object.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  /**
   * Uses the id txtCompetitorAwayTennis; the table tennis layout uses
   * txtCompetitorAwayTableTennis, so the two bindings cannot be swapped for each other.
   */
  @NonNull
  public final TextView txtCompetitorAwayTennis;

  @NonNull
  public final TextView txtCompetitorHomeTennis;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Top-row binding, created by ViewEventLiveHeaderTopBinding.bind on the view that carries the
   * include id.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private ViewEventLiveHeaderTennisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTennisBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeTennisBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayTennis,
      @NonNull TextView txtCompetitorHomeTennis, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayTennisBallOccupancy = awayTennisBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeTennisBallOccupancy = homeTennisBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayTennis = txtCompetitorAwayTennis;
    this.txtCompetitorHomeTennis = txtCompetitorHomeTennis;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderTennisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container's layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but is told not to attach; attachment
    // happens in the next step.
    View root = inflater.inflate(R.layout.view_event_live_header_tennis, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is added before bind, a failed bind leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderTennisBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.awayTennisBallOccupancy;
      ImageView awayTennisBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayTennisBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeTennisBallOccupancy;
      ImageView homeTennisBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeTennisBallOccupancy == null) {
        break missingId;
      }

      id = R.id.imageBadgeAway;
      ImageView imageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeAway == null) {
        break missingId;
      }

      id = R.id.imageBadgeHome;
      ImageView imageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is any other type, before the remaining
      // lookups run.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsRecyclerView;
      RecyclerView scoreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      // An include root is looked up as a plain View and wrapped on the next line.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayTennis;
      TextView txtCompetitorAwayTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayTennis == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeTennis;
      TextView txtCompetitorHomeTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeTennis == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // A child missing inside the top row makes this call throw with that inner id, for example
      // txt_league_title, instead of reaching the constructor.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderTennisBinding((ConstraintLayout) rootView,
          awayTennisBallOccupancy, guidelineScore, homeTennisBallOccupancy, imageBadgeAway,
          imageBadgeHome, mainCnt, scoreDetailsRecyclerView, timeGame, binding_tooltipLayout,
          txtCompetitorAwayTennis, txtCompetitorHomeTennis, txtScoreGame, binding_viewEventLiveHeaderTop
         );
    }
    // Only the break path reaches here; id names the view that was not found, and getResourceName
    // formats it as package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
