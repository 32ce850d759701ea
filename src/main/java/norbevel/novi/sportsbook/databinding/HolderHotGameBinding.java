/*
 * Binds the holder_hot_game layout, whose root is a CardView, to nineteen typed child references:
 * three VelbetecOddViewBinders, two Groups, a Guideline, four ImageViews, a RibbonView, five
 * TextViews, a GameTimeTextViewBinders and two plain Views. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each child by id in a fixed order, stops at the
 * first one missing and throws, and otherwise calls the private constructor. All references are
 * final, so a binding stays tied to the one view tree it was built from.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderHotGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * awayGroup and homeGroup are ConstraintLayout Group helpers; they are found by id like any
   * other view and must exist in the layout.
   */
  @NonNull
  public final Group awayGroup;

  /**
   * betOne, betTwo and betThree share one type, so the compiler cannot catch them being swapped;
   * bind looks them up by bet_one, bet_two and bet_three respectively.
   */
  @NonNull
  public final VelbetecOddViewBinders betOne;

  @NonNull
  public final VelbetecOddViewBinders betThree;

  @NonNull
  public final VelbetecOddViewBinders betTwo;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Group homeGroup;

  @NonNull
  public final ImageView imgGameGoLive;

  @NonNull
  public final RibbonView imgGameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView imgGameTooltip;

  @NonNull
  public final ImageView imgTopGameLeague;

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
  public final TextView txtTopGameLeague;

  /**
   * The two occupancy views are held as plain View, so a view of any class with these ids
   * satisfies bind.
   */
  @NonNull
  public final View viewGameBallOccupancyAway;

  @NonNull
  public final View viewGameBallOccupancyHome;

  /**
   * Parameters run betOne, betThree, betTwo, matching the order in which bind looks them up and
   * passes them. Any new call must keep that order, because a mismatch among these same-typed
   * arguments still compiles.
   */
  private HolderHotGameBinding(@NonNull CardView rootView, @NonNull Group awayGroup,
      @NonNull VelbetecOddViewBinders betOne, @NonNull VelbetecOddViewBinders betThree,
      @NonNull VelbetecOddViewBinders betTwo, @NonNull Guideline guideline1,
      @NonNull Group homeGroup, @NonNull ImageView imgGameGoLive,
      @NonNull RibbonView imgGameRibbon, @NonNull ImageView imgGameStream,
      @NonNull ImageView imgGameTooltip, @NonNull ImageView imgTopGameLeague,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameAwayScore,
      @NonNull TextView txtGameHome, @NonNull TextView txtGameHomeScore,
      @NonNull GameTimeTextViewBinders txtGameStatus, @NonNull TextView txtTopGameLeague,
      @NonNull View viewGameBallOccupancyAway, @NonNull View viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.awayGroup = awayGroup;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
    this.guideline1 = guideline1;
    this.homeGroup = homeGroup;
    this.imgGameGoLive = imgGameGoLive;
    this.imgGameRibbon = imgGameRibbon;
    this.imgGameStream = imgGameStream;
    this.imgGameTooltip = imgGameTooltip;
    this.imgTopGameLeague = imgTopGameLeague;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameStatus = txtGameStatus;
    this.txtTopGameLeague = txtTopGameLeague;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the CardView root, which bind casts; attaching
    // afterwards through addView keeps the parent's layout parameters applied.
    View root = inflater.inflate(R.layout.holder_hot_game, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotGameBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so when a result is null the break jumps past the return with id
    // naming that view. The block checks the nineteen ids in order. For example, with away_group
    // and bet_one present but bet_three absent, id is R.id.bet_three and bet_two is never
    // examined.
    missingId: {
      id = R.id.away_group;
      Group awayGroup = ViewBindings.findChildViewById(rootView, id);
      if (awayGroup == null) {
        break missingId;
      }

      id = R.id.bet_one;
      VelbetecOddViewBinders betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      id = R.id.bet_three;
      VelbetecOddViewBinders betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.bet_two;
      VelbetecOddViewBinders betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.home_group;
      Group homeGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeGroup == null) {
        break missingId;
      }

      id = R.id.img_game_go_live;
      ImageView imgGameGoLive = ViewBindings.findChildViewById(rootView, id);
      if (imgGameGoLive == null) {
        break missingId;
      }

      id = R.id.img_game_ribbon;
      RibbonView imgGameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameRibbon == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.img_game_tooltip;
      ImageView imgGameTooltip = ViewBindings.findChildViewById(rootView, id);
      if (imgGameTooltip == null) {
        break missingId;
      }

      id = R.id.img_top_game_league;
      ImageView imgTopGameLeague = ViewBindings.findChildViewById(rootView, id);
      if (imgTopGameLeague == null) {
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
      // findChildViewById takes its return type from this declaration, so a view with id
      // txt_game_status that is not a GameTimeTextViewBinders throws ClassCastException here
      // instead of taking the missing-id path.
      GameTimeTextViewBinders txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      id = R.id.txt_top_game_league;
      TextView txtTopGameLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtTopGameLeague == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_away;
      View viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_home;
      View viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast, after all nineteen
      // lookups have succeeded.
      return new HolderHotGameBinding((CardView) rootView, awayGroup, betOne, betThree, betTwo,
          guideline1, homeGroup, imgGameGoLive, imgGameRibbon, imgGameStream, imgGameTooltip,
          imgTopGameLeague, txtGameAway, txtGameAwayScore, txtGameHome, txtGameHomeScore,
          txtGameStatus, txtTopGameLeague, viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // getResourceName turns the stored id into its package:id/name form, so in the bet_three
    // example the message ends with id/bet_three.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
