/*
 * Holds typed references to the views of the holder_v2_bet_category_light layout, whose root is a
 * FrameLayout. inflate builds the view tree from that layout and passes its root to bind. bind
 * looks up each required child by id and wraps the two included sub-layouts in their own binding
 * objects. If a child is absent, bind throws with the resource name of the first one it could not
 * find; otherwise the private constructor fixes every field once, so an instance exists only when
 * all seven children were found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RibbonView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class HolderV2BetCategoryLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView betCategoryArrow;

  @NonNull
  public final ConstraintLayout betCategoryContainer;

  @NonNull
  public final ImageView betCategoryFavorite;

  @NonNull
  public final TextView betCategoryTitle;

  /**
   * This field is a nested binding, not a View: its own bind runs while this one binds, so a
   * missing child inside that included layout throws from there.
   */
  @NonNull
  public final ExactScoreMarketTeamsBinding teamsExactScoreView;

  @NonNull
  public final ToggleViewExactScoreMarketBinding toggleViewScoreMarket;

  @NonNull
  public final RibbonView zeroOddsIndicator;

  private HolderV2BetCategoryLightBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bet_category_arrow, @NonNull ConstraintLayout bet_category_container,
      @NonNull ImageView bet_category_favorite, @NonNull TextView bet_category_title,
      @NonNull ExactScoreMarketTeamsBinding teams_exact_score_view,
      @NonNull ToggleViewExactScoreMarketBinding toggle_view_score_market,
      @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
    this.betCategoryArrow = bet_category_arrow;
    this.betCategoryContainer = bet_category_container;
    this.betCategoryFavorite = bet_category_favorite;
    this.betCategoryTitle = bet_category_title;
    this.teamsExactScoreView = teams_exact_score_view;
    this.toggleViewScoreMarket = toggle_view_score_market;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the layout's own root, not the parent passed to inflate, so it is the view to add to
    // a container or hand to a holder.
    return rootView;
  }

  @NonNull
  public static HolderV2BetCategoryLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from the inflater, so the
    // caller sets them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2BetCategoryLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout root rather than the
    // parent, which bind needs; the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.holder_v2_bet_category_light, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2BetCategoryLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so only the first missing view is reported; if both the arrow
    // and the title are absent, the message names betCategoryArrow.
    missingId: {
      id = R.id.betCategoryArrow;
      ImageView bet_category_arrow = ViewBindings.findChildViewById(rootView, id);
      if (bet_category_arrow == null) {
        break missingId;
      }

      id = R.id.bet_category_container;
      ConstraintLayout bet_category_container = ViewBindings.findChildViewById(rootView, id);
      if (bet_category_container == null) {
        break missingId;
      }

      id = R.id.betCategoryFavorite;
      ImageView bet_category_favorite = ViewBindings.findChildViewById(rootView, id);
      if (bet_category_favorite == null) {
        break missingId;
      }

      id = R.id.betCategoryTitle;
      TextView bet_category_title = ViewBindings.findChildViewById(rootView, id);
      if (bet_category_title == null) {
        break missingId;
      }

      id = R.id.teams_exact_score_view;
      View teams_exact_score_view = ViewBindings.findChildViewById(rootView, id);
      if (teams_exact_score_view == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, and any exception it throws propagates
      // unchanged rather than reaching the message below.
      ExactScoreMarketTeamsBinding binding_teams_exact_score_view = ExactScoreMarketTeamsBinding.bind(teams_exact_score_view);

      id = R.id.toggle_view_score_market;
      View toggle_view_score_market = ViewBindings.findChildViewById(rootView, id);
      if (toggle_view_score_market == null) {
        break missingId;
      }
      ToggleViewExactScoreMarketBinding binding_toggle_view_score_market = ToggleViewExactScoreMarketBinding.bind(toggle_view_score_market);

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout, even when all
      // children were found.
      return new HolderV2BetCategoryLightBinding((FrameLayout) rootView, bet_category_arrow,
          bet_category_container, bet_category_favorite, bet_category_title,
          binding_teams_exact_score_view, binding_toggle_view_score_market, zeroOddsIndicator);
    }
    // This is reached only through a break, so id always holds the id that was just looked up and
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
