/*
 * Holds direct references to the sixteen child views of the holder_dropdown_tennis_game layout,
 * which has a ConstraintLayout root. The inflate overloads create the view tree and then call
 * bind. bind looks up each id in a fixed order and either builds the binding from all of them or
 * throws with the resource name of the first one missing. The two Group fields and the Guideline
 * are ConstraintLayout helpers rather than drawn content, yet bind requires them like any other
 * child.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderDropdownTennisGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * changing awayGroup's visibility shows or hides all of them at once.
   */
  @NonNull
  public final Group awayGroup;

  /**
   * A Guideline is an invisible positioning aid, but it is still a view with an id, so a layout
   * without it fails bind.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Group homeGroup;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final View seperatorView;

  @NonNull
  public final TextView txtAwayPoints;

  @NonNull
  public final TextView txtAwaySet;

  @NonNull
  public final TextView txtEventCaption;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtHomePoints;

  @NonNull
  public final TextView txtHomeSet;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Nearly every parameter is a TextView, so the order must match the call in bind exactly. A
   * swapped pair would compile and then show, for example, set scores in the points field.
   */
  private HolderDropdownTennisGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group awayGroup, @NonNull Guideline guideline1, @NonNull Group homeGroup,
      @NonNull ImageView imgGameStream, @NonNull View seperatorView, @NonNull TextView txtAwayPoints,
      @NonNull TextView txtAwaySet, @NonNull TextView txtEventCaption,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameAwayScore,
      @NonNull TextView txtGameHome, @NonNull TextView txtGameHomeScore,
      @NonNull TextView txtHomePoints, @NonNull TextView txtHomeSet,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.awayGroup = awayGroup;
    this.guideline1 = guideline1;
    this.homeGroup = homeGroup;
    this.imgGameStream = imgGameStream;
    this.seperatorView = seperatorView;
    this.txtAwayPoints = txtAwayPoints;
    this.txtAwaySet = txtAwaySet;
    this.txtEventCaption = txtEventCaption;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtHomePoints = txtHomePoints;
    this.txtHomeSet = txtHomeSet;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownTennisGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownTennisGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the layout root, not parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.holder_dropdown_tennis_game, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout inflated from this layout. Each lookup searches its
   * descendants but not rootView itself.
   */
  @NonNull
  public static HolderDropdownTennisGameBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    // Lookups follow field order, so only the first absent id is reported even when several are
    // missing.
    missingId: {
      // Ids here mix snake_case and camelCase; each field name is its id in camelCase, so
      // away_group becomes awayGroup while txtAwayPoints keeps its name.
      id = R.id.away_group;
      Group awayGroup = ViewBindings.findChildViewById(rootView, id);
      if (awayGroup == null) {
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

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.txtAwayPoints;
      TextView txtAwayPoints = ViewBindings.findChildViewById(rootView, id);
      if (txtAwayPoints == null) {
        break missingId;
      }

      id = R.id.txtAwaySet;
      TextView txtAwaySet = ViewBindings.findChildViewById(rootView, id);
      if (txtAwaySet == null) {
        break missingId;
      }

      id = R.id.txt_event_caption;
      TextView txtEventCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtEventCaption == null) {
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

      id = R.id.txtHomePoints;
      TextView txtHomePoints = ViewBindings.findChildViewById(rootView, id);
      if (txtHomePoints == null) {
        break missingId;
      }

      id = R.id.txtHomeSet;
      TextView txtHomeSet = ViewBindings.findChildViewById(rootView, id);
      if (txtHomeSet == null) {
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

      // This is reached only after all sixteen lookups succeeded. The cast throws
      // ClassCastException if the root is some other view type.
      return new HolderDropdownTennisGameBinding((ConstraintLayout) rootView, awayGroup, guideline1,
          homeGroup, imgGameStream, seperatorView, txtAwayPoints, txtAwaySet, txtEventCaption,
          txtGameAway, txtGameAwayScore, txtGameHome, txtGameHomeScore, txtHomePoints, txtHomeSet,
          viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // id still holds the failed lookup, so the message names that view's resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
