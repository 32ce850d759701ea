/*
 * Wraps one inflated tennis live-game row and resolves each of its required child views once into
 * a final field, so callers never repeat the lookups. An instance is made in one of two ways:
 * inflate builds the tree from the layout resource and passes its root to bind, or a caller passes
 * an already inflated tree straight to bind. bind looks up every id in a fixed order and then
 * either builds the holder with all twenty-three children or throws on the first id it cannot
 * find. The root must be a ConstraintLayout, and no field is reassigned after construction, so the
 * holder stays tied to that one view tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the row through
 * getRoot.
 */
public final class HolderDropDownLiveGameTennisBinderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  /**
   * Found by id among the root's descendants, so this is a separate view from rootView and not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout binderContainer;

  @NonNull
  public final MaterialCardView eventCardView;

  @NonNull
  public final ImageView imageGameStream;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView teamFlagAway;

  @NonNull
  public final ImageView teamFlagHome;

  @NonNull
  public final ImageView tennisCourtSurface;

  @NonNull
  public final TextView textAwayGames;

  @NonNull
  public final TextView textAwayScore;

  @NonNull
  public final TextView textAwaySets;

  /**
   * Declared with the custom view class, so the view under this id must be that class or a
   * subclass; if it is another class, bind fails with a ClassCastException rather than the
   * missing-id NullPointerException.
   */
  @NonNull
  public final GameTimeTextViewBinders textGameStatus;

  @NonNull
  public final TextView textHomeGames;

  @NonNull
  public final TextView textHomeScore;

  @NonNull
  public final TextView textHomeSets;

  @NonNull
  public final TextView textTeamAway;

  @NonNull
  public final LinearLayoutCompat textTeamGamesWrapper;

  @NonNull
  public final TextView textTeamHome;

  @NonNull
  public final LinearLayoutCompat textTeamScoresWrapper;

  @NonNull
  public final LinearLayoutCompat textTeamSetsWrapper;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View viewCurrentMatchIndicator;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Private, so instances only come from bind, which passes a non-null value for every argument.
   */
  private HolderDropDownLiveGameTennisBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull ConstraintLayout binderContainer,
      @NonNull MaterialCardView eventCardView, @NonNull ImageView imageGameStream,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageView teamFlagAway,
      @NonNull ImageView teamFlagHome, @NonNull ImageView tennisCourtSurface,
      @NonNull TextView textAwayGames, @NonNull TextView textAwayScore,
      @NonNull TextView textAwaySets, @NonNull GameTimeTextViewBinders textGameStatus,
      @NonNull TextView textHomeGames, @NonNull TextView textHomeScore,
      @NonNull TextView textHomeSets, @NonNull TextView textTeamAway,
      @NonNull LinearLayoutCompat textTeamGamesWrapper, @NonNull TextView textTeamHome,
      @NonNull LinearLayoutCompat textTeamScoresWrapper,
      @NonNull LinearLayoutCompat textTeamSetsWrapper,
      @NonNull View viewCurrentMatchIndicator, @NonNull ImageView viewGameBallOccupancyAway,
      @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.binderContainer = binderContainer;
    this.eventCardView = eventCardView;
    this.imageGameStream = imageGameStream;
    this.linearLayoutCompat = linearLayoutCompat;
    this.teamFlagAway = teamFlagAway;
    this.teamFlagHome = teamFlagHome;
    this.tennisCourtSurface = tennisCourtSurface;
    this.textAwayGames = textAwayGames;
    this.textAwayScore = textAwayScore;
    this.textAwaySets = textAwaySets;
    this.textGameStatus = textGameStatus;
    this.textHomeGames = textHomeGames;
    this.textHomeScore = textHomeScore;
    this.textHomeSets = textHomeSets;
    this.textTeamAway = textTeamAway;
    this.textTeamGamesWrapper = textTeamGamesWrapper;
    this.textTeamHome = textTeamHome;
    this.textTeamScoresWrapper = textTeamScoresWrapper;
    this.textTeamSetsWrapper = textTeamSetsWrapper;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  /**
   * Returns the same root object that was handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the returned root is detached, and with no parent the
   * inflater cannot build parent-specific layout params for it.
   */
  @NonNull
  public static HolderDropDownLiveGameTennisBinderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropDownLiveGameTennisBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here: the parent is used only to build the root's layout params, and
    // attaching is done below, because inflating with attach set to true returns the parent
    // instead of the layout's own root.
    View root = inflater.inflate(R.layout.holder_drop_down_live_game_tennis_binder, parent, false);
    // When attachToParent is true the parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static HolderDropDownLiveGameTennisBinderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found, and the code after the block turns it into the message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so the code after
    // the block is reached only when some id is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several ids are missing
      // only the earliest is reported; for example, if teamFlagAway and textAwayScore are both
      // absent, the message names teamFlagAway.
      id = R.id.ballOccLayout;
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.binderContainer;
      ConstraintLayout binderContainer = ViewBindings.findChildViewById(rootView, id);
      if (binderContainer == null) {
        break missingId;
      }

      id = R.id.eventCardView;
      MaterialCardView eventCardView = ViewBindings.findChildViewById(rootView, id);
      if (eventCardView == null) {
        break missingId;
      }

      id = R.id.imageGameStream;
      ImageView imageGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imageGameStream == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.teamFlagAway;
      ImageView teamFlagAway = ViewBindings.findChildViewById(rootView, id);
      if (teamFlagAway == null) {
        break missingId;
      }

      id = R.id.teamFlagHome;
      ImageView teamFlagHome = ViewBindings.findChildViewById(rootView, id);
      if (teamFlagHome == null) {
        break missingId;
      }

      id = R.id.tennisCourtSurface;
      ImageView tennisCourtSurface = ViewBindings.findChildViewById(rootView, id);
      if (tennisCourtSurface == null) {
        break missingId;
      }

      id = R.id.textAwayGames;
      TextView textAwayGames = ViewBindings.findChildViewById(rootView, id);
      if (textAwayGames == null) {
        break missingId;
      }

      id = R.id.textAwayScore;
      TextView textAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (textAwayScore == null) {
        break missingId;
      }

      id = R.id.textAwaySets;
      TextView textAwaySets = ViewBindings.findChildViewById(rootView, id);
      if (textAwaySets == null) {
        break missingId;
      }

      id = R.id.textGameStatus;
      GameTimeTextViewBinders textGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (textGameStatus == null) {
        break missingId;
      }

      id = R.id.textHomeGames;
      TextView textHomeGames = ViewBindings.findChildViewById(rootView, id);
      if (textHomeGames == null) {
        break missingId;
      }

      id = R.id.textHomeScore;
      TextView textHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (textHomeScore == null) {
        break missingId;
      }

      id = R.id.textHomeSets;
      TextView textHomeSets = ViewBindings.findChildViewById(rootView, id);
      if (textHomeSets == null) {
        break missingId;
      }

      id = R.id.textTeamAway;
      TextView textTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (textTeamAway == null) {
        break missingId;
      }

      id = R.id.textTeamGamesWrapper;
      LinearLayoutCompat textTeamGamesWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textTeamGamesWrapper == null) {
        break missingId;
      }

      id = R.id.textTeamHome;
      TextView textTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (textTeamHome == null) {
        break missingId;
      }

      id = R.id.textTeamScoresWrapper;
      LinearLayoutCompat textTeamScoresWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textTeamScoresWrapper == null) {
        break missingId;
      }

      id = R.id.textTeamSetsWrapper;
      LinearLayoutCompat textTeamSetsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textTeamSetsWrapper == null) {
        break missingId;
      }

      id = R.id.viewCurrentMatchIndicator;
      View viewCurrentMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMatchIndicator == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyAway;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyHome;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a layout whose root is another
      // class clears every check and then fails with a ClassCastException.
      return new HolderDropDownLiveGameTennisBinderBinding((ConstraintLayout) rootView,
          ballOccLayout, binderContainer, eventCardView, imageGameStream, linearLayoutCompat,
          teamFlagAway, teamFlagHome, tennisCourtSurface, textAwayGames, textAwayScore, textAwaySets,
          textGameStatus, textHomeGames, textHomeScore, textHomeSets, textTeamAway,
          textTeamGamesWrapper, textTeamHome, textTeamScoresWrapper, textTeamSetsWrapper,
          viewCurrentMatchIndicator, viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // getResourceName yields the full package:type/entry form, so a missing home flag produces a
    // message ending in :id/teamFlagHome.
    String missingId = rootView.getResources().getResourceName(id);
    // The method either returns a fully populated binding or throws; no partially filled instance
    // ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
