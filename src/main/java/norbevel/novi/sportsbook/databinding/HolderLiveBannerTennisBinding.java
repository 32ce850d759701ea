/*
 * Binds the holder_live_banner_tennis layout, whose root is a CardView, to typed fields. These
 * cover the home and away headline texts, three odds views and their container, a game time view,
 * several indicator images, two guidelines, three score containers and six score texts. The
 * inflate overloads build the view tree and hand it to bind. bind looks up each of the twenty-six
 * required children in a fixed order and either returns a complete binding or throws, naming the
 * first missing id. Every field is final and set once by the constructor, pointing into the tree
 * returned by getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderLiveBannerTennisBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView hasStreamIndicator;

  @NonNull
  public final TextView headlineLiveAway;

  @NonNull
  public final ImageView headlineLiveBgImg;

  @NonNull
  public final TextView headlineLiveHome;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd1;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd2;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOddX;

  @NonNull
  public final LinearLayout headlineLiveOddsCnt;

  @NonNull
  public final GameTimeTextViewBinders headlineLiveTime;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final LinearLayoutCompat scoreLayoutExtra;

  @NonNull
  public final LinearLayoutCompat scoreLayoutGame;

  @NonNull
  public final ImageView tennisCourtSurface;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameAwayScoreGame;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtGameHomeScoreExtra;

  @NonNull
  public final TextView txtGameHomeScoreGame;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  @NonNull
  public final RibbonView zeroOddsIndicator;

  private HolderLiveBannerTennisBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView hasStreamIndicator,
      @NonNull TextView headlineLiveAway, @NonNull ImageView headlineLiveBgImg,
      @NonNull TextView headlineLiveHome, @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2, @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull LinearLayout headlineLiveOddsCnt, @NonNull GameTimeTextViewBinders headlineLiveTime,
      @NonNull ImageView liveIndicator, @NonNull LinearLayoutCompat scoreLayout,
      @NonNull LinearLayoutCompat scoreLayoutExtra, @NonNull LinearLayoutCompat scoreLayoutGame,
      @NonNull ImageView tennisCourtSurface, @NonNull TextView txtGameAwayScore,
      @NonNull TextView txtGameAwayScoreExtra, @NonNull TextView txtGameAwayScoreGame,
      @NonNull TextView txtGameHomeScore, @NonNull TextView txtGameHomeScoreExtra,
      @NonNull TextView txtGameHomeScoreGame, @NonNull ImageView viewGameBallOccupancyAway,
      @NonNull ImageView viewGameBallOccupancyHome, @NonNull RibbonView zeroOddsIndicator) {
    // Stores references only; all lookups and null checks happen in bind. bind is the sole caller,
    // since the constructor is private.
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.hasStreamIndicator = hasStreamIndicator;
    this.headlineLiveAway = headlineLiveAway;
    this.headlineLiveBgImg = headlineLiveBgImg;
    this.headlineLiveHome = headlineLiveHome;
    this.headlineLiveOdd1 = headlineLiveOdd1;
    this.headlineLiveOdd2 = headlineLiveOdd2;
    this.headlineLiveOddX = headlineLiveOddX;
    this.headlineLiveOddsCnt = headlineLiveOddsCnt;
    this.headlineLiveTime = headlineLiveTime;
    this.liveIndicator = liveIndicator;
    this.scoreLayout = scoreLayout;
    this.scoreLayoutExtra = scoreLayoutExtra;
    this.scoreLayoutGame = scoreLayoutGame;
    this.tennisCourtSurface = tennisCourtSurface;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameAwayScoreGame = txtGameAwayScoreGame;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.txtGameHomeScoreGame = txtGameHomeScoreGame;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveBannerTennisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveBannerTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent while still
    // returning the CardView itself. With attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.holder_live_banner_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveBannerTennisBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so on a break it holds the id that was not found. The
    // order here decides which id is reported when several are missing; for example, losing both
    // guideline and zeroOddsIndicator reports guideline.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById searches below rootView by id only. A view with a matching id but the
      // wrong class is not filtered out, and fails with ClassCastException on assignment.
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hasStreamIndicator;
      ImageView hasStreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hasStreamIndicator == null) {
        break missingId;
      }

      id = R.id.headlineLiveAway;
      TextView headlineLiveAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAway == null) {
        break missingId;
      }

      id = R.id.headlineLiveBgImg;
      ImageView headlineLiveBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveBgImg == null) {
        break missingId;
      }

      id = R.id.headlineLiveHome;
      TextView headlineLiveHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveHome == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd1;
      VelbetecOddViewBinders headlineLiveOdd1 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd1 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd2;
      VelbetecOddViewBinders headlineLiveOdd2 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd2 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddX;
      VelbetecOddViewBinders headlineLiveOddX = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddX == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddsCnt;
      LinearLayout headlineLiveOddsCnt = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddsCnt == null) {
        break missingId;
      }

      id = R.id.headlineLiveTime;
      GameTimeTextViewBinders headlineLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveTime == null) {
        break missingId;
      }

      id = R.id.liveIndicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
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

      id = R.id.tennisCourtSurface;
      ImageView tennisCourtSurface = ViewBindings.findChildViewById(rootView, id);
      if (tennisCourtSurface == null) {
        break missingId;
      }

      // Score ids use snake_case in the layout, such as txt_game_away_score, while the bound field
      // uses camelCase, txtGameAwayScore. Searches across the layout and Java must use the
      // matching form.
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

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups have succeeded. The root cast to CardView throws
      // ClassCastException if the layout root changes type.
      return new HolderLiveBannerTennisBinding((CardView) rootView, ballOccLayout, guideline,
          guideline2, hasStreamIndicator, headlineLiveAway, headlineLiveBgImg, headlineLiveHome,
          headlineLiveOdd1, headlineLiveOdd2, headlineLiveOddX,
          headlineLiveOddsCnt, headlineLiveTime, liveIndicator, scoreLayout, scoreLayoutExtra,
          scoreLayoutGame, tennisCourtSurface, txtGameAwayScore, txtGameAwayScoreExtra,
          txtGameAwayScoreGame, txtGameHomeScore, txtGameHomeScoreExtra, txtGameHomeScoreGame,
          viewGameBallOccupancyAway, viewGameBallOccupancyHome, zeroOddsIndicator);
    }
    // Turns the numeric id into its package:type/entry name, so a missing live indicator yields a
    // message ending in id/liveIndicator instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
