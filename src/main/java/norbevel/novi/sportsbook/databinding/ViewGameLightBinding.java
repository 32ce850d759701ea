/*
 * Binds the children of the view_game_light layout to typed fields for one game row. inflate
 * builds the view tree from the layout resource, optionally attaches it to a parent, and hands it
 * to bind. bind looks up every required child by resource ID and passes them all to the private
 * constructor. Because the constructor is reached only after every lookup succeeds, each public
 * field of a returned instance is non-null. A tree that lacks any of these IDs, or whose root is
 * not a ConstraintLayout, makes bind throw instead of returning a partial binding.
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

public final class ViewGameLightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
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
  public final ImageView goalAway;

  @NonNull
  public final ImageView goalHome;

  @NonNull
  public final LinearLayoutCompat goalsLayout;

  @NonNull
  public final TextView imgGameAwayCard;

  @NonNull
  public final TextView imgGameHomeCard;

  @NonNull
  public final FrameLayout imgGameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView imgKeroGames;

  @NonNull
  public final NoviRecyclerView oddsRecycler;

  @NonNull
  public final LinearLayoutCompat redCardsLayout;

  @NonNull
  public final ConstraintLayout rightSideLayout;

  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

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

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final GameTimeTextViewBinders txtGameStatus;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; it
   * stores references and does no lookups or view changes of its own.
   */
  private ViewGameLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull ImageView favouriteImg,
      @NonNull FrameLayout favouriteImgContainer, @NonNull ImageView goalAway,
      @NonNull ImageView goalHome, @NonNull LinearLayoutCompat goalsLayout,
      @NonNull TextView imgGameAwayCard, @NonNull TextView imgGameHomeCard,
      @NonNull FrameLayout imgGameRibbon, @NonNull ImageView imgGameStream,
      @NonNull ImageView imgKeroGames, @NonNull NoviRecyclerView oddsRecycler,
      @NonNull LinearLayoutCompat redCardsLayout, @NonNull ConstraintLayout rightSideLayout,
      @NonNull Barrier scoreBarrier, @NonNull LinearLayoutCompat scoreLayout,
      @NonNull VelbetecOddViewContainer staticOddsView, @NonNull LinearLayoutCompat teamNamesLayout,
      @NonNull LinearLayoutCompat timeStreamLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameHomeScore, @NonNull GameTimeTextViewBinders txtGameStatus,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.favouriteImg = favouriteImg;
    this.favouriteImgContainer = favouriteImgContainer;
    this.goalAway = goalAway;
    this.goalHome = goalHome;
    this.goalsLayout = goalsLayout;
    this.imgGameAwayCard = imgGameAwayCard;
    this.imgGameHomeCard = imgGameHomeCard;
    this.imgGameRibbon = imgGameRibbon;
    this.imgGameStream = imgGameStream;
    this.imgKeroGames = imgKeroGames;
    this.oddsRecycler = oddsRecycler;
    this.redCardsLayout = redCardsLayout;
    this.rightSideLayout = rightSideLayout;
    this.scoreBarrier = scoreBarrier;
    this.scoreLayout = scoreLayout;
    this.staticOddsView = staticOddsView;
    this.teamNamesLayout = teamNamesLayout;
    this.timeStreamLayout = timeStreamLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameStatus = txtGameStatus;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  /**
   * Returns the same view that was passed to bind, which is what callers add to a hierarchy to
   * show the row.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no parent-specific LayoutParams from the root
   * element's layout_ attributes, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ViewGameLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent; a non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.view_game_light, parent, false);
    // Attaching after inflation keeps root pointing at the layout's view; with attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout, not only one built by inflate, so it can wrap a
   * view that already exists; lookups run in a fixed order and stop at the first miss.
   */
  @NonNull
  public static ViewGameLightBinding bind(@NonNull View rootView) {
    // Set before each search so that, when a break leaves the block, it still holds the ID of the
    // view that was not found.
    int id;
    // The labeled block gives every failed check one shared exit: a break jumps past the return to
    // the throw below, so the return runs only when all lookups succeed.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById searches below rootView, not rootView itself, and returns null if
      // rootView is not a ViewGroup, in which case this first check already fails. The result is
      // cast to the declared type, so a view of another class throws ClassCastException here
      // rather than yielding null.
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

      id = R.id.goalAway;
      ImageView goalAway = ViewBindings.findChildViewById(rootView, id);
      if (goalAway == null) {
        break missingId;
      }

      id = R.id.goalHome;
      ImageView goalHome = ViewBindings.findChildViewById(rootView, id);
      if (goalHome == null) {
        // If goalAway is found but goalHome is not, id still holds R.id.goalHome when this break
        // runs, so the exception names goalHome, and goalsLayout and the views after it are never
        // searched.
        break missingId;
      }

      id = R.id.goalsLayout;
      LinearLayoutCompat goalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalsLayout == null) {
        break missingId;
      }

      id = R.id.img_game_away_card;
      TextView imgGameAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameAwayCard == null) {
        break missingId;
      }

      id = R.id.img_game_home_card;
      TextView imgGameHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameHomeCard == null) {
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

      id = R.id.imgKeroGames;
      ImageView imgKeroGames = ViewBindings.findChildViewById(rootView, id);
      if (imgKeroGames == null) {
        break missingId;
      }

      id = R.id.oddsRecycler;
      NoviRecyclerView oddsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (oddsRecycler == null) {
        break missingId;
      }

      id = R.id.redCardsLayout;
      LinearLayoutCompat redCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (redCardsLayout == null) {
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

      id = R.id.txt_game_status;
      // The same cast rule holds for this custom view type: the layout entry must be a
      // GameTimeTextViewBinders or a subclass.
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

      // The root is cast only after all children are found, so a root of another class throws
      // ClassCastException here even when every child exists.
      return new ViewGameLightBinding((ConstraintLayout) rootView, ballOccLayout, favouriteImg,
          favouriteImgContainer, goalAway, goalHome, goalsLayout, imgGameAwayCard, imgGameHomeCard,
          imgGameRibbon, imgGameStream, imgKeroGames, oddsRecycler, redCardsLayout, rightSideLayout,
          scoreBarrier, scoreLayout, staticOddsView, teamNamesLayout, timeStreamLayout, txtGameAway,
          txtGameAwayScore, txtGameHome, txtGameHomeScore, txtGameStatus, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the missing view as the layout does.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
