/*
 * Binds the children of the view_game_light_extra_score layout to typed fields for a game row that
 * shows a second score pair next to the main one. inflate creates the view tree from that
 * resource, attaches it to a parent only on request, and passes it to bind. bind resolves each
 * required child by ID in a fixed order and builds the instance only when all are present, so
 * every public field is non-null. A missing child or a root that is not a ConstraintLayout ends in
 * an exception naming the problem, and no partial binding is returned.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewContainer;

public final class ViewGameLightExtraScoreBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot and never exposed as a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  @NonNull
  public final ImageView favouriteImg;

  @NonNull
  public final FrameLayout favouriteImgContainer;

  @NonNull
  public final FrameLayout imgGameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final NoviRecyclerView oddsRecycler;

  @NonNull
  public final ConstraintLayout rightSideLayout;

  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

  /**
   * Container for the extra score pair, held apart from scoreLayout so each container can be
   * handled on its own.
   */
  @NonNull
  public final LinearLayoutCompat scoreLayoutExtra;

  @NonNull
  public final VelbetecOddViewContainer staticOddsView;

  @NonNull
  public final LinearLayoutCompat teamNamesLayout;

  @NonNull
  public final LinearLayoutCompat timeStreamLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  /**
   * Extra away score, a separate view from txtGameAwayScore, so each of the two away values is set
   * independently.
   */
  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  /**
   * Extra home score, the counterpart of txtGameAwayScoreExtra.
   */
  @NonNull
  public final TextView txtGameHomeScoreExtra;

  @NonNull
  public final GameTimeTextViewBinders txtGameStatus;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Reachable only from bind after every argument has passed its null check; it assigns fields and
   * does nothing else.
   */
  private ViewGameLightExtraScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull ImageView favouriteImg,
      @NonNull FrameLayout favouriteImgContainer, @NonNull FrameLayout imgGameRibbon,
      @NonNull ImageView imgGameStream, @NonNull NoviRecyclerView oddsRecycler,
      @NonNull ConstraintLayout rightSideLayout, @NonNull Barrier scoreBarrier,
      @NonNull LinearLayoutCompat scoreLayout, @NonNull LinearLayoutCompat scoreLayoutExtra,
      @NonNull VelbetecOddViewContainer staticOddsView, @NonNull LinearLayoutCompat teamNamesLayout,
      @NonNull LinearLayoutCompat timeStreamLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameAwayScoreExtra,
      @NonNull TextView txtGameHome, @NonNull TextView txtGameHomeScore,
      @NonNull TextView txtGameHomeScoreExtra, @NonNull GameTimeTextViewBinders txtGameStatus,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.favouriteImg = favouriteImg;
    this.favouriteImgContainer = favouriteImgContainer;
    this.imgGameRibbon = imgGameRibbon;
    this.imgGameStream = imgGameStream;
    this.oddsRecycler = oddsRecycler;
    this.rightSideLayout = rightSideLayout;
    this.scoreBarrier = scoreBarrier;
    this.scoreLayout = scoreLayout;
    this.scoreLayoutExtra = scoreLayoutExtra;
    this.staticOddsView = staticOddsView;
    this.teamNamesLayout = teamNamesLayout;
    this.timeStreamLayout = timeStreamLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.txtGameStatus = txtGameStatus;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  /**
   * Hands back the ConstraintLayout given to bind, the single view to place in a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no parent-specific LayoutParams; the
   * caller attaches the returned root and supplies params if needed.
   */
  @NonNull
  public static ViewGameLightExtraScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightExtraScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here so root is the layout's own view; the parent, when
    // given, only shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.view_game_light_extra_score, parent, false);
    // Attachment happens here instead of in the inflater, and needs a non-null parent, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; searches run in the listed order and stop
   * at the first ID that is not found.
   */
  @NonNull
  public static ViewGameLightExtraScoreBinding bind(@NonNull View rootView) {
    // Always holds the ID of the current search, so after a break it identifies the missing view.
    int id;
    // Every failed check breaks out of this block to the throw below; the return inside runs only
    // if all searches succeed.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById looks only below rootView and returns null when rootView is not a
      // ViewGroup; a found view of the wrong class fails the cast with ClassCastException instead
      // of returning null.
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.favouriteImg;
      ImageView favouriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImg == null) {
        break missingId;
      }

      id = R.id.favouriteImgContainer;
      FrameLayout favouriteImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImgContainer == null) {
        break missingId;
      }

      id = R.id.img_game_ribbon;
      FrameLayout imgGameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameRibbon == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.oddsRecycler;
      NoviRecyclerView oddsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (oddsRecycler == null) {
        break missingId;
      }

      id = R.id.rightSideLayout;
      ConstraintLayout rightSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightSideLayout == null) {
        break missingId;
      }

      id = R.id.scoreBarrier;
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayoutCompat scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayoutExtra;
      LinearLayoutCompat scoreLayoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutExtra == null) {
        // If scoreLayout is present but scoreLayoutExtra is not, the break leaves id at
        // R.id.scoreLayoutExtra, the exception names that entry, and staticOddsView and later
        // views are not searched.
        break missingId;
      }

      id = R.id.staticOddsView;
      VelbetecOddViewContainer staticOddsView = ViewBindings.findChildViewById(rootView, id);
      if (staticOddsView == null) {
        break missingId;
      }

      id = R.id.teamNamesLayout;
      LinearLayoutCompat teamNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNamesLayout == null) {
        break missingId;
      }

      id = R.id.timeStreamLayout;
      LinearLayoutCompat timeStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeStreamLayout == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score_extra;
      TextView txtGameAwayScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreExtra == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score_extra;
      TextView txtGameHomeScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreExtra == null) {
        // Both extra score views are required: a layout that defines only the main score views
        // fails here or at the away check above.
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextViewBinders txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_away;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_home;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // The cast of the root runs last, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after every child lookup has passed.
      return new ViewGameLightExtraScoreBinding((ConstraintLayout) rootView, ballOccLayout,
          favouriteImg, favouriteImgContainer, imgGameRibbon, imgGameStream, oddsRecycler,
          rightSideLayout, scoreBarrier, scoreLayout, scoreLayoutExtra, staticOddsView,
          teamNamesLayout, timeStreamLayout, txtGameAway, txtGameAwayScore, txtGameAwayScoreExtra,
          txtGameHome, txtGameHomeScore, txtGameHomeScoreExtra, txtGameStatus,
          viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // Converts the failing numeric ID to its package:type/entry name, so the message names the
    // missing view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind and both inflate methods are @NonNull, so a missing view is reported by throwing rather
    // than by a null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
