/*
 * Wraps the player-scorer holder layout, which holds two matching sets of views told apart by an
 * Away suffix: a name, a progress bar, a card, an answered icon and a status layout each, plus one
 * guideline. inflate creates the tree and passes its root to bind. bind resolves all eleven
 * children and returns them in one object, or throws for the first child it cannot find. Callers
 * then reach every view through the final public fields, without further lookups.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class NovileaguePlayerScorerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayPlayerName;

  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final ProgressBar betSlipProgressAway;

  @NonNull
  public final MaterialCardView cardViewAwayPlayer;

  @NonNull
  public final MaterialCardView cardViewHomePlayer;

  @NonNull
  public final ImageView gameAnswered;

  @NonNull
  public final ImageView gameAnsweredAway;

  /**
   * A Guideline is a ConstraintLayout helper that other views are positioned against. It is still
   * a required lookup, so dropping it from the layout makes bind throw even though nothing draws
   * it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView homePlayerName;

  @NonNull
  public final ConstraintLayout scorerStatusLayout;

  @NonNull
  public final ConstraintLayout scorerStatusLayoutAway;

  private NovileaguePlayerScorerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayPlayerName, @NonNull ProgressBar betSlipProgress,
      @NonNull ProgressBar betSlipProgressAway, @NonNull MaterialCardView cardViewAwayPlayer,
      @NonNull MaterialCardView cardViewHomePlayer, @NonNull ImageView gameAnswered,
      @NonNull ImageView gameAnsweredAway, @NonNull Guideline guideLine,
      @NonNull TextView homePlayerName, @NonNull ConstraintLayout scorerStatusLayout,
      @NonNull ConstraintLayout scorerStatusLayoutAway) {
    this.rootView = rootView;
    this.awayPlayerName = awayPlayerName;
    this.betSlipProgress = betSlipProgress;
    this.betSlipProgressAway = betSlipProgressAway;
    this.cardViewAwayPlayer = cardViewAwayPlayer;
    this.cardViewHomePlayer = cardViewHomePlayer;
    this.gameAnswered = gameAnswered;
    this.gameAnsweredAway = gameAnsweredAway;
    this.guideLine = guideLine;
    this.homePlayerName = homePlayerName;
    this.scorerStatusLayout = scorerStatusLayout;
    this.scorerStatusLayoutAway = scorerStatusLayoutAway;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileaguePlayerScorerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params. Any sizing from a parent
    // must then be applied after the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileaguePlayerScorerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params from it. Attachment stays
    // manual, so the returned binding always wraps the layout's root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.novileague_player_scorer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileaguePlayerScorerHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, not screen order. That order decides which
      // id is reported when several are missing. For example, with homePlayerName and
      // awayPlayerName both gone, awayPlayerName is named.
      id = R.id.awayPlayerName;
      TextView awayPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerName == null) {
        break missingId;
      }

      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.betSlipProgressAway;
      ProgressBar betSlipProgressAway = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgressAway == null) {
        break missingId;
      }

      id = R.id.cardViewAwayPlayer;
      MaterialCardView cardViewAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAwayPlayer == null) {
        break missingId;
      }

      id = R.id.cardViewHomePlayer;
      MaterialCardView cardViewHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomePlayer == null) {
        break missingId;
      }

      id = R.id.gameAnswered;
      ImageView gameAnswered = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswered == null) {
        break missingId;
      }

      id = R.id.gameAnsweredAway;
      ImageView gameAnsweredAway = ViewBindings.findChildViewById(rootView, id);
      if (gameAnsweredAway == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.homePlayerName;
      TextView homePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerName == null) {
        break missingId;
      }

      id = R.id.scorerStatusLayout;
      ConstraintLayout scorerStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (scorerStatusLayout == null) {
        break missingId;
      }

      id = R.id.scorerStatusLayoutAway;
      ConstraintLayout scorerStatusLayoutAway = ViewBindings.findChildViewById(rootView, id);
      if (scorerStatusLayoutAway == null) {
        break missingId;
      }

      // Every argument here has been checked as non-null, which backs the @NonNull fields. The
      // root cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new NovileaguePlayerScorerHolderBinding((ConstraintLayout) rootView, awayPlayerName,
          betSlipProgress, betSlipProgressAway, cardViewAwayPlayer, cardViewHomePlayer,
          gameAnswered, gameAnsweredAway, guideLine, homePlayerName, scorerStatusLayout,
          scorerStatusLayoutAway);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view by package, type and entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
