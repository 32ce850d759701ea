/*
 * Binds the super-match history layout: a ConstraintLayout root holding a game card, a main game
 * area, a rectangle image, team name and score labels, a vertical guideline and two included score
 * containers. bind resolves every child by id in a fixed order. It wraps each included container
 * in its own LayoutNovileagueXHistorySuperMatchScoreContainerBinding, so the home and away score
 * boxes are reached through nested bindings rather than plain views. inflate creates the layout
 * and calls bind, and any missing view ends binding with a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutNovileagueXHistorySuperMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView gameCardView;

  @NonNull
  public final ConstraintLayout mainGameView;

  @NonNull
  public final ImageView rectangle;

  /**
   * Nested binding for the away team's score container; its lockedImage and score views are
   * reached through it.
   */
  @NonNull
  public final LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreAwayTeam;

  @NonNull
  public final LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreHomeTeam;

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

  private LayoutNovileagueXHistorySuperMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView gameCardView, @NonNull ConstraintLayout mainGameView,
      @NonNull ImageView rectangle,
      @NonNull LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreAwayTeam,
      @NonNull LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreHomeTeam,
      @NonNull TextView teamAwayScore, @NonNull TextView teamHomeScore,
      @NonNull TextView teamNameAway, @NonNull TextView teamNameHome,
      @NonNull Guideline verticalGuideLine) {
    this.rootView = rootView;
    this.gameCardView = gameCardView;
    this.mainGameView = mainGameView;
    this.rectangle = rectangle;
    this.scoreAwayTeam = scoreAwayTeam;
    this.scoreHomeTeam = scoreHomeTeam;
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
  public static LayoutNovileagueXHistorySuperMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. addView below does the attaching, so the
    // returned root is this layout, not the parent.
    View root = inflater.inflate(R.layout.layout_novileague_x_history_super_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameCardView;
      MaterialCardView gameCardView = ViewBindings.findChildViewById(rootView, id);
      if (gameCardView == null) {
        break missingId;
      }

      id = R.id.mainGameView;
      ConstraintLayout mainGameView = ViewBindings.findChildViewById(rootView, id);
      if (mainGameView == null) {
        break missingId;
      }

      id = R.id.rectangle;
      ImageView rectangle = ViewBindings.findChildViewById(rootView, id);
      if (rectangle == null) {
        break missingId;
      }

      id = R.id.scoreAwayTeam;
      // The included container is first found as a plain View, because only its presence is
      // checked here. Its children are checked by the nested bind call next.
      View scoreAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreAwayTeam == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException if the container lacks lockedImage or
      // score, or ClassCastException if it is not a MaterialCardView. Either exception propagates
      // out of this bind, so a broken away container is reported before scoreHomeTeam is even
      // looked up.
      LayoutNovileagueXHistorySuperMatchScoreContainerBinding binding_scoreAwayTeam = LayoutNovileagueXHistorySuperMatchScoreContainerBinding.bind(scoreAwayTeam);

      id = R.id.scoreHomeTeam;
      View scoreHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreHomeTeam == null) {
        break missingId;
      }
      // Same nested binding for the home container, run only after the away one has bound.
      LayoutNovileagueXHistorySuperMatchScoreContainerBinding binding_scoreHomeTeam = LayoutNovileagueXHistorySuperMatchScoreContainerBinding.bind(scoreHomeTeam);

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

      // Receives the nested bindings, not the raw container views, so callers reach each score box
      // through the scoreAwayTeam or scoreHomeTeam fields.
      return new LayoutNovileagueXHistorySuperMatchBinding((ConstraintLayout) rootView, gameCardView,
          mainGameView, rectangle, binding_scoreAwayTeam, binding_scoreHomeTeam, teamAwayScore,
          teamHomeScore, teamNameAway, teamNameHome, verticalGuideLine);
    }
    // For example, when teamNameHome is absent the preceding lookups succeed, id is left as
    // R.id.teamNameHome, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
