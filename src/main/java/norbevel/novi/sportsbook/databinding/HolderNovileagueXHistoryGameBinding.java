/*
 * Binds the holder_novileague_x_history_game layout to typed fields. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind looks up each required child by id
 * and wraps the three odd sub-views in their own binding classes. bind is the only caller of the
 * private constructor, so an instance either has every field filled or is never made. In that case
 * a NullPointerException names the first id that could not be found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Every field is final, so a binding keeps pointing at the views found when bind ran; binding a
 * different root needs a new instance.
 */
public final class HolderNovileagueXHistoryGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView boardNumber;

  /**
   * Holds a nested binding rather than a view: it is built by
   * ViewNovileagueXHistoryDoubleOddBinding.bind on the child with id doubleOddView, and the views
   * inside that child are reached through its fields. drawOddView and firstOddView below follow
   * the same pattern.
   */
  @NonNull
  public final ViewNovileagueXHistoryDoubleOddBinding doubleOddView;

  @NonNull
  public final ViewNovileagueXHistoryDrawOddBinding drawOddView;

  @NonNull
  public final ViewNovileagueXHistoryFirstOddBinding firstOddView;

  @NonNull
  public final ConstraintLayout gameNumber;

  @NonNull
  public final ConstraintLayout mainGameView;

  @NonNull
  public final TextView teamAwayScore;

  @NonNull
  public final TextView teamHomeScore;

  @NonNull
  public final TextView teamNameAway;

  @NonNull
  public final TextView teamNameHome;

  @NonNull
  public final Guideline verticalGuideLine;

  private HolderNovileagueXHistoryGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView boardNumber, @NonNull ViewNovileagueXHistoryDoubleOddBinding doubleOddView,
      @NonNull ViewNovileagueXHistoryDrawOddBinding drawOddView,
      @NonNull ViewNovileagueXHistoryFirstOddBinding firstOddView,
      @NonNull ConstraintLayout gameNumber, @NonNull ConstraintLayout mainGameView,
      @NonNull TextView teamAwayScore, @NonNull TextView teamHomeScore,
      @NonNull TextView teamNameAway, @NonNull TextView teamNameHome,
      @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.boardNumber = boardNumber;
    this.doubleOddView = doubleOddView;
    this.drawOddView = drawOddView;
    this.firstOddView = firstOddView;
    this.gameNumber = gameNumber;
    this.mainGameView = mainGameView;
    this.teamAwayScore = teamAwayScore;
    this.teamHomeScore = teamHomeScore;
    this.teamNameAway = teamNameAway;
    this.teamNameHome = teamNameHome;
    this.verticalGuideLine = verticalGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNovileagueXHistoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached, so the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNovileagueXHistoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always passed as false so that inflate returns the layout's own root, not the
    // parent, which is what bind needs. The parent is still passed so its layout params are
    // generated for the root. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.holder_novileague_x_history_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNovileagueXHistoryGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block to the error path after it; reaching the
    // return means every required view was found.
    missingId: {
      id = R.id.boardNumber;
      TextView boardNumber = ViewBindings.findChildViewById(rootView, id);
      if (boardNumber == null) {
        break missingId;
      }

      id = R.id.doubleOddView;
      View doubleOddView = ViewBindings.findChildViewById(rootView, id);
      if (doubleOddView == null) {
        break missingId;
      }
      // The nested bind runs before drawOddView and the later ids are checked, so any failure
      // inside it surfaces first.
      ViewNovileagueXHistoryDoubleOddBinding binding_doubleOddView = ViewNovileagueXHistoryDoubleOddBinding.bind(doubleOddView);

      id = R.id.drawOddView;
      View drawOddView = ViewBindings.findChildViewById(rootView, id);
      if (drawOddView == null) {
        break missingId;
      }
      ViewNovileagueXHistoryDrawOddBinding binding_drawOddView = ViewNovileagueXHistoryDrawOddBinding.bind(drawOddView);

      id = R.id.firstOddView;
      View firstOddView = ViewBindings.findChildViewById(rootView, id);
      if (firstOddView == null) {
        break missingId;
      }
      ViewNovileagueXHistoryFirstOddBinding binding_firstOddView = ViewNovileagueXHistoryFirstOddBinding.bind(firstOddView);

      id = R.id.gameNumber;
      ConstraintLayout gameNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameNumber == null) {
        break missingId;
      }

      id = R.id.mainGameView;
      ConstraintLayout mainGameView = ViewBindings.findChildViewById(rootView, id);
      if (mainGameView == null) {
        break missingId;
      }

      id = R.id.teamAwayScore;
      TextView teamAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayScore == null) {
        break missingId;
      }

      id = R.id.teamHomeScore;
      TextView teamHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeScore == null) {
        break missingId;
      }

      id = R.id.teamNameAway;
      TextView teamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (teamNameAway == null) {
        break missingId;
      }

      id = R.id.teamNameHome;
      TextView teamNameHome = ViewBindings.findChildViewById(rootView, id);
      if (teamNameHome == null) {
        break missingId;
      }

      id = R.id.verticalGuideLine;
      Guideline verticalGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, because this cast throws ClassCastException for any
      // other view type.
      return new HolderNovileagueXHistoryGameBinding((ConstraintLayout) rootView, boardNumber,
          binding_doubleOddView, binding_drawOddView, binding_firstOddView, gameNumber, mainGameView,
          teamAwayScore, teamHomeScore, teamNameAway, teamNameHome, verticalGuideLine);
    }
    // id still holds the id whose lookup returned null. Lookups run in a fixed order, so only the
    // first gap is reported: if teamAwayScore and teamNameHome are both absent, the message names
    // teamAwayScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
