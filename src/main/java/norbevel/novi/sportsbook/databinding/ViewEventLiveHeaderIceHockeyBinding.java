/*
 * Binds the views of the ice hockey live-event header layout into typed, non-null fields. Either
 * inflate overload builds the layout and passes its root to bind. bind finds each required child
 * by id, wraps the included tooltip and top-header layouts in their own bindings, and constructs
 * the result. The mainCnt field is not looked up at all: it is the root view itself, so mainCnt
 * and getRoot() return the same object. A missing child makes bind throw with that child's
 * resource name.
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

/**
 * All fields are final and fixed by the private constructor; re-inflating the layout needs a new
 * binding.
 */
public final class ViewEventLiveHeaderIceHockeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayIceHockeyBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeIceHockeyBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  /**
   * A plain RecyclerView, unlike the NoviRecyclerView used for penalties in the football header,
   * so only the standard RecyclerView API is reachable through this field.
   */
  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Nested binding for the included tooltip layout; viewEventLiveHeaderTop below is the nested
   * binding for the top header part.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayIceHockey;

  @NonNull
  public final TextView txtCompetitorHomeIceHockey;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderIceHockeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayIceHockeyBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeIceHockeyBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayIceHockey,
      @NonNull TextView txtCompetitorHomeIceHockey, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayIceHockeyBallOccupancy = awayIceHockeyBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeIceHockeyBallOccupancy = homeIceHockeyBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayIceHockey = txtCompetitorAwayIceHockey;
    this.txtCompetitorHomeIceHockey = txtCompetitorHomeIceHockey;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout parameters are dropped and the view is returned
   * detached.
   */
  @NonNull
  public static ViewEventLiveHeaderIceHockeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderIceHockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the inflated root instead of the parent. The parent, if
    // any, still supplies LayoutParams, and addView attaches the root below.
    View root = inflater.inflate(R.layout.view_event_live_header_ice_hockey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderIceHockeyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing. For
    // example, if scoreDetailsRecyclerView is absent, id is R.id.scoreDetailsRecyclerView and the
    // exception names it.
    missingId: {
      id = R.id.awayIceHockeyBallOccupancy;
      ImageView awayIceHockeyBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayIceHockeyBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeIceHockeyBallOccupancy;
      ImageView homeIceHockeyBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeIceHockeyBallOccupancy == null) {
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

      // The cast happens partway through the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the score list and later views are checked, and never
      // reaches the missing-id message.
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
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // The included tooltip is bound as soon as it is found, so an exception from its own bind
      // propagates before the competitor name views are checked.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayIceHockey;
      TextView txtCompetitorAwayIceHockey = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayIceHockey == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeIceHockey;
      TextView txtCompetitorHomeIceHockey = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeIceHockey == null) {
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
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // rootView is cast again for the root field; it is the same object as mainCnt.
      return new ViewEventLiveHeaderIceHockeyBinding((ConstraintLayout) rootView,
          awayIceHockeyBallOccupancy, guidelineScore, homeIceHockeyBallOccupancy, imageBadgeAway,
          imageBadgeHome, mainCnt, scoreDetailsRecyclerView, timeGame, binding_tooltipLayout,
          txtCompetitorAwayIceHockey, txtCompetitorHomeIceHockey, txtScoreGame,
          binding_viewEventLiveHeaderTop);
    }
    // Converts the int id to its package:type/entry name for the message. Throwing keeps bind from
    // returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
