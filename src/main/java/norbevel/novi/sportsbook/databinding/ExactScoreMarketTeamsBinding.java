/*
 * Binds the exact score market layout, which shows a home and an away team, each with a score text
 * and increase and decrease icons wrapped in their own tappable layouts. Both inflate overloads
 * create the layout and hand its root to bind. bind resolves twelve children by id, away side
 * first then home, and takes the component container from the root itself. Construction happens
 * only when every lookup succeeds; the first missing id ends the lookup and is reported by its
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ExactScoreMarketTeamsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout twice, once for this field and
   * once for exactMarketScoreTeamsComponent, so a different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon itself; the enclosing tappable area layout is held separately in
   * awayDecreaseButtonTappableArea, so listeners can be set on either view.
   */
  @NonNull
  public final ImageView awayDecreaseButton;

  /**
   * A LinearLayout found by its own id, distinct from the icon it wraps.
   */
  @NonNull
  public final LinearLayout awayDecreaseButtonTappableArea;

  @NonNull
  public final ImageView awayIncreaseButton;

  @NonNull
  public final LinearLayout awayIncreaseButtonTappableArea;

  @NonNull
  public final TextView awayScore;

  @NonNull
  public final TextView awayTeam;

  /**
   * Same object as rootView, since the component id is on the layout root; bind takes it by a cast
   * rather than a lookup.
   */
  @NonNull
  public final LinearLayout exactMarketScoreTeamsComponent;

  @NonNull
  public final ImageView homeDecreaseButton;

  @NonNull
  public final LinearLayout homeDecreaseButtonTappableArea;

  @NonNull
  public final ImageView homeIncreaseButton;

  @NonNull
  public final LinearLayout homeIncreaseButtonTappableArea;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView homeTeam;

  /**
   * Fourteen parameters, several sharing ImageView, LinearLayout or TextView types, so a call with
   * two same-typed arguments swapped still compiles but binds the wrong views.
   */
  private ExactScoreMarketTeamsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView awayDecreaseButton,
      @NonNull LinearLayout awayDecreaseButtonTappableArea,
      @NonNull ImageView awayIncreaseButton,
      @NonNull LinearLayout awayIncreaseButtonTappableArea,
      @NonNull TextView awayScore,
      @NonNull TextView awayTeam,
      @NonNull LinearLayout exactMarketScoreTeamsComponent,
      @NonNull ImageView homeDecreaseButton,
      @NonNull LinearLayout homeDecreaseButtonTappableArea,
      @NonNull ImageView homeIncreaseButton,
      @NonNull LinearLayout homeIncreaseButtonTappableArea,
      @NonNull TextView homeScore,
      @NonNull TextView homeTeam) {
    this.rootView = rootView;
    this.awayDecreaseButton = awayDecreaseButton;
    this.awayDecreaseButtonTappableArea = awayDecreaseButtonTappableArea;
    this.awayIncreaseButton = awayIncreaseButton;
    this.awayIncreaseButtonTappableArea = awayIncreaseButtonTappableArea;
    this.awayScore = awayScore;
    this.awayTeam = awayTeam;
    this.exactMarketScoreTeamsComponent = exactMarketScoreTeamsComponent;
    this.homeDecreaseButton = homeDecreaseButton;
    this.homeDecreaseButtonTappableArea = homeDecreaseButtonTappableArea;
    this.homeIncreaseButton = homeIncreaseButton;
    this.homeIncreaseButtonTappableArea = homeIncreaseButtonTappableArea;
    this.homeScore = homeScore;
    this.homeTeam = homeTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExactScoreMarketTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExactScoreMarketTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attaching is done below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.exact_score_market_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExactScoreMarketTeamsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every lookup sets id before searching, so a break leaves id on the view that
    // was not found.
    missingId: {
      id = R.id.away_decrease_button;
      ImageView awayDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (awayDecreaseButton == null) {
        break missingId;
      }

      id = R.id.away_decrease_button_tappable_area;
      LinearLayout awayDecreaseButtonTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (awayDecreaseButtonTappableArea == null) {
        break missingId;
      }

      id = R.id.away_increase_button;
      ImageView awayIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (awayIncreaseButton == null) {
        break missingId;
      }

      id = R.id.away_increase_button_tappable_area;
      LinearLayout awayIncreaseButtonTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (awayIncreaseButtonTappableArea == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      id = R.id.away_team;
      TextView awayTeam = ViewBindings.findChildViewById(rootView, id);
      if (awayTeam == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it has no id step and cannot
      // trigger the missing-id path; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout exactMarketScoreTeamsComponent = (LinearLayout) rootView;

      id = R.id.home_decrease_button;
      ImageView homeDecreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (homeDecreaseButton == null) {
        break missingId;
      }

      id = R.id.home_decrease_button_tappable_area;
      LinearLayout homeDecreaseButtonTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (homeDecreaseButtonTappableArea == null) {
        break missingId;
      }

      id = R.id.home_increase_button;
      ImageView homeIncreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (homeIncreaseButton == null) {
        break missingId;
      }

      id = R.id.home_increase_button_tappable_area;
      LinearLayout homeIncreaseButtonTappableArea = ViewBindings.findChildViewById(rootView, id);
      if (homeIncreaseButtonTappableArea == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.home_team;
      TextView homeTeam = ViewBindings.findChildViewById(rootView, id);
      if (homeTeam == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, the six away views, the component
      // container, then the six home views.
      return new ExactScoreMarketTeamsBinding((LinearLayout) rootView, awayDecreaseButton,
          awayDecreaseButtonTappableArea, awayIncreaseButton, awayIncreaseButtonTappableArea,
          awayScore, awayTeam, exactMarketScoreTeamsComponent, homeDecreaseButton,
          homeDecreaseButtonTappableArea, homeIncreaseButton, homeIncreaseButtonTappableArea,
          homeScore, homeTeam);
    }
    // For example, if the away views are all present but home_decrease_button is absent, the
    // seventh lookup breaks and the message names R.id.home_decrease_button, even if later home
    // views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
