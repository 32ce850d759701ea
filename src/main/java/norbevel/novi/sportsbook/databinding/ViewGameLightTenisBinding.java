/*
 * Holds typed references to the views of the view_game_light_tenis layout: twenty-seven children
 * under a ConstraintLayout root. Both inflate overloads inflate that layout and hand its root to
 * bind. bind looks each child up by id in a fixed order and constructs an instance only after all
 * of them are found, so every public field is non-null for the binding's lifetime. The first
 * absent id ends binding with a NullPointerException that carries its resource name, and a root of
 * any other class fails at the final cast.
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

/**
 * Instances are immutable holders; rebinding a different root means calling bind again, which
 * produces a new object.
 */
public final class ViewGameLightTenisBinding implements ViewBinding {
  /**
   * The inflated or supplied root, kept under its ConstraintLayout type and reachable only through
   * getRoot.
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
  public final ConstraintLayout imageWrapper;

  /**
   * Despite its img prefix, this field is typed as a FrameLayout, so ImageView calls such as
   * setImageResource are not available on it without a different lookup.
   */
  @NonNull
  public final FrameLayout imgGameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final NoviRecyclerView oddsRecycler;

  @NonNull
  public final ConstraintLayout rightSideLayout;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing and positions itself from the views
   * it references. Views constrained to it move when those referenced views change size or
   * visibility, so hiding a referenced score view can shift neighbouring layout.
   */
  @NonNull
  public final Barrier scoreBarrier;

  /**
   * The score rows come in home/away TextView pairs for the plain, extra and game scores. Each
   * view is looked up on its own, and neither side is derived from the other.
   */
  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final LinearLayoutCompat scoreLayoutExtra;

  @NonNull
  public final LinearLayoutCompat scoreLayoutGame;

  @NonNull
  public final VelbetecOddViewContainer staticOddsView;

  @NonNull
  public final LinearLayoutCompat teamNamesLayout;

  @NonNull
  public final ImageView tennisCourtSurface;

  @NonNull
  public final LinearLayoutCompat timeStreamLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameAwayScoreGame;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtGameHomeScoreExtra;

  @NonNull
  public final TextView txtGameHomeScoreGame;

  /**
   * Typed as GameTimeTextViewBinders, a different class from the one the redesign binding uses
   * under the same txt_game_status id. Each layout decides which class sits under that id, and the
   * lookup must match it.
   */
  @NonNull
  public final GameTimeTextViewBinders txtGameStatus;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Private; bind is the only caller. Many parameters share a type (nine TextViews, six
   * LinearLayoutCompats), so swapping two arguments here or in bind still compiles but binds the
   * wrong views.
   */
  private ViewGameLightTenisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull ImageView favouriteImg,
      @NonNull FrameLayout favouriteImgContainer, @NonNull ConstraintLayout imageWrapper,
      @NonNull FrameLayout imgGameRibbon, @NonNull ImageView imgGameStream,
      @NonNull NoviRecyclerView oddsRecycler, @NonNull ConstraintLayout rightSideLayout,
      @NonNull Barrier scoreBarrier, @NonNull LinearLayoutCompat scoreLayout,
      @NonNull LinearLayoutCompat scoreLayoutExtra, @NonNull LinearLayoutCompat scoreLayoutGame,
      @NonNull VelbetecOddViewContainer staticOddsView,
      @NonNull LinearLayoutCompat teamNamesLayout, @NonNull ImageView tennisCourtSurface,
      @NonNull LinearLayoutCompat timeStreamLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameAwayScoreExtra,
      @NonNull TextView txtGameAwayScoreGame, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameHomeScore, @NonNull TextView txtGameHomeScoreExtra,
      @NonNull TextView txtGameHomeScoreGame, @NonNull GameTimeTextViewBinders txtGameStatus,
      @NonNull ImageView viewGameBallOccupancyAway,
      @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.favouriteImg = favouriteImg;
    this.favouriteImgContainer = favouriteImgContainer;
    this.imageWrapper = imageWrapper;
    this.imgGameRibbon = imgGameRibbon;
    this.imgGameStream = imgGameStream;
    this.oddsRecycler = oddsRecycler;
    this.rightSideLayout = rightSideLayout;
    this.scoreBarrier = scoreBarrier;
    this.scoreLayout = scoreLayout;
    this.scoreLayoutExtra = scoreLayoutExtra;
    this.scoreLayoutGame = scoreLayoutGame;
    this.staticOddsView = staticOddsView;
    this.teamNamesLayout = teamNamesLayout;
    this.tennisCourtSurface = tennisCourtSurface;
    this.timeStreamLayout = timeStreamLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameAwayScoreGame = txtGameAwayScoreGame;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.txtGameHomeScoreGame = txtGameHomeScoreGame;
    this.txtGameStatus = txtGameStatus;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view bind was given, so adding this root to a container places the bound
    // children on screen.
    return rootView;
  }

  @NonNull
  public static ViewGameLightTenisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightTenisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root instead of
    // parent. If attachToParent is true, parent must be non-null because addView is then called on
    // it; a null parent with true fails there before binding.
    View root = inflater.inflate(R.layout.view_game_light_tenis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after the optional attach means the returned fields refer to the views now living
    // inside parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order, ballOccLayout first and view_game_ball_occupancy_home last;
   * if scoreLayout and txt_game_home were both absent, only scoreLayout would be reported.
   */
  @NonNull
  public static ViewGameLightTenisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup, so on a break it identifies exactly the view that was not
    // found.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById searches below rootView and never matches rootView itself. A view of
      // another class under this id causes ClassCastException at the assignment, not a
      // missing-view error.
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

      id = R.id.imageWrapper;
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      // Resource ids here use snake_case, so img_game_ribbon binds to imgGameRibbon; renaming a
      // field does not change which id is looked up.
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
      // A Barrier is found like any other child, so a layout that drops it fails binding even
      // though it draws nothing.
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
        break missingId;
      }

      id = R.id.scoreLayoutGame;
      LinearLayoutCompat scoreLayoutGame = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutGame == null) {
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

      id = R.id.tennisCourtSurface;
      ImageView tennisCourtSurface = ViewBindings.findChildViewById(rootView, id);
      if (tennisCourtSurface == null) {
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

      id = R.id.txt_game_away_score_game;
      TextView txtGameAwayScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreGame == null) {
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
        break missingId;
      }

      id = R.id.txt_game_home_score_game;
      TextView txtGameHomeScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreGame == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      // The lookup result is cast to GameTimeTextViewBinders at this assignment, so a plain
      // TextView under txt_game_status throws ClassCastException here.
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

      // Reached only after every lookup returned a view. The cast requires rootView to be a
      // ConstraintLayout, and the arguments must follow the constructor's parameter order exactly.
      return new ViewGameLightTenisBinding((ConstraintLayout) rootView, ballOccLayout,
          favouriteImg, favouriteImgContainer, imageWrapper, imgGameRibbon, imgGameStream,
          oddsRecycler, rightSideLayout, scoreBarrier, scoreLayout, scoreLayoutExtra,
          scoreLayoutGame, staticOddsView, teamNamesLayout, tennisCourtSurface, timeStreamLayout,
          txtGameAway, txtGameAwayScore, txtGameAwayScoreExtra, txtGameAwayScoreGame, txtGameHome,
          txtGameHomeScore, txtGameHomeScoreExtra, txtGameHomeScoreGame, txtGameStatus,
          viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // getResourceName yields the package:type/name form, so a missing scoreBarrier produces a
    // message ending in id/scoreBarrier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
