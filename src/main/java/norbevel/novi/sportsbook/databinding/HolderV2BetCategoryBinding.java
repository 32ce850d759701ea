/*
 * Binds the holder_v2_bet_category layout, a ConstraintLayout root holding image and text views, a
 * RibbonView and two included layouts. inflate creates the tree, and bind looks up each child by
 * id in order, throwing a NullPointerException that names the first one absent. The two included
 * layouts are kept as their own bindings, so their inner views are reached through those objects.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderV2BetCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betCategoryArrow;

  /**
   * Holds the root layout itself, so it is the same object getRoot returns; bind never looks it
   * up.
   */
  @NonNull
  public final ConstraintLayout betCategoryContainer;

  @NonNull
  public final ImageView betCategoryFavorite;

  @NonNull
  public final TextView betCategoryTitle;

  @NonNull
  public final TextView marketText;

  /**
   * Nested binding for the view found under id teams_exact_score_view. The field name is camel
   * case, while the resource id keeps underscores.
   */
  @NonNull
  public final ExactScoreMarketTeamsBinding teamsExactScoreView;

  @NonNull
  public final ToggleViewExactScoreMarketBinding toggleViewScoreMarket;

  @NonNull
  public final RibbonView zeroOddsIndicator;

  private HolderV2BetCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betCategoryArrow, @NonNull ConstraintLayout betCategoryContainer,
      @NonNull ImageView betCategoryFavorite, @NonNull TextView betCategoryTitle,
      @NonNull TextView marketText, @NonNull ExactScoreMarketTeamsBinding teamsExactScoreView,
      @NonNull ToggleViewExactScoreMarketBinding toggleViewScoreMarket,
      @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
    this.betCategoryArrow = betCategoryArrow;
    this.betCategoryContainer = betCategoryContainer;
    this.betCategoryFavorite = betCategoryFavorite;
    this.betCategoryTitle = betCategoryTitle;
    this.marketText = marketText;
    this.teamsExactScoreView = teamsExactScoreView;
    this.toggleViewScoreMarket = toggleViewScoreMarket;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2BetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2BetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params, with attach set to false. The next line attaches
    // when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.holder_v2_bet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2BetCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Id styles are mixed: bet_category_arrow, teams_exact_score_view and
      // toggle_view_score_market use underscores and the rest use camel case. Each step must use
      // the exact R.id name that matches the layout.
      id = R.id.bet_category_arrow;
      ImageView betCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryArrow == null) {
        break missingId;
      }

      // This casts the root rather than looking up a child, placed between lookups. It cannot take
      // the missing-view path; a root that is not a ConstraintLayout throws a ClassCastException
      // here.
      ConstraintLayout betCategoryContainer = (ConstraintLayout) rootView;

      id = R.id.betCategoryFavorite;
      ImageView betCategoryFavorite = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryFavorite == null) {
        break missingId;
      }

      id = R.id.betCategoryTitle;
      TextView betCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryTitle == null) {
        break missingId;
      }

      id = R.id.marketText;
      TextView marketText = ViewBindings.findChildViewById(rootView, id);
      if (marketText == null) {
        break missingId;
      }

      id = R.id.teams_exact_score_view;
      // Found as a plain View because it is the root of an included layout. Once present, it is
      // passed to ExactScoreMarketTeamsBinding.bind, and only the resulting binding is kept.
      View teamsExactScoreView = ViewBindings.findChildViewById(rootView, id);
      if (teamsExactScoreView == null) {
        break missingId;
      }
      ExactScoreMarketTeamsBinding binding_teamsExactScoreView = ExactScoreMarketTeamsBinding.bind(teamsExactScoreView);

      id = R.id.toggle_view_score_market;
      View toggleViewScoreMarket = ViewBindings.findChildViewById(rootView, id);
      if (toggleViewScoreMarket == null) {
        break missingId;
      }
      ToggleViewExactScoreMarketBinding binding_toggleViewScoreMarket = ToggleViewExactScoreMarketBinding.bind(toggleViewScoreMarket);

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. betCategoryTitle and marketText are
      // adjacent TextViews, so swapping them would compile and bind the wrong views.
      return new HolderV2BetCategoryBinding((ConstraintLayout) rootView, betCategoryArrow,
          betCategoryContainer, betCategoryFavorite, betCategoryTitle, marketText,
          binding_teamsExactScoreView, binding_toggleViewScoreMarket, zeroOddsIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
