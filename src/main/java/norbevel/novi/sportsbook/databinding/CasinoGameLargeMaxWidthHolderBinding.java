/*
 * Holds typed references to the ten required views of the casino_game_large_max_width_holder
 * layout. Both inflate methods funnel into bind, which can also take a root that is already
 * inflated. bind looks up each view by id in field order, turns the exclusive-layout view into a
 * nested binding, and either returns a fully populated instance or throws naming the first id it
 * could not find. There are two card containers (outer and inner) and two inner ConstraintLayouts
 * besides the root, so several fields share a type.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so every instance comes from bind and has no null fields.
 */
public final class CasinoGameLargeMaxWidthHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView containerGame;

  /**
   * Holds a nested binding built from the exclusiveLayoutView view, so children of the included
   * layout are reached through this field rather than looked up here.
   */
  @NonNull
  public final CasinoExclusiveLayoutBinding exclusiveLayoutView;

  @NonNull
  public final LinearLayoutCompat favouriteLayout;

  @NonNull
  public final ImageView gameBgImage;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final ImageView imageBackground;

  /**
   * Shares its type with containerGame; bind tells the two apart only by id.
   */
  @NonNull
  public final MaterialCardView innerContainerGame;

  @NonNull
  public final ConstraintLayout innerGameLayout;

  @NonNull
  public final ImageView providerLogo;

  /**
   * A ConstraintLayout found by id below the root; it is a different object from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout themeLayout;

  private CasinoGameLargeMaxWidthHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView containerGame,
      @NonNull CasinoExclusiveLayoutBinding exclusiveLayoutView,
      @NonNull LinearLayoutCompat favouriteLayout, @NonNull ImageView gameBgImage,
      @NonNull TextView gameTitle, @NonNull ImageView imageBackground,
      @NonNull MaterialCardView innerContainerGame, @NonNull ConstraintLayout innerGameLayout,
      @NonNull ImageView providerLogo, @NonNull ConstraintLayout themeLayout) {
    this.rootView = rootView;
    this.containerGame = containerGame;
    this.exclusiveLayoutView = exclusiveLayoutView;
    this.favouriteLayout = favouriteLayout;
    this.gameBgImage = gameBgImage;
    this.gameTitle = gameTitle;
    this.imageBackground = imageBackground;
    this.innerContainerGame = innerContainerGame;
    this.innerGameLayout = innerGameLayout;
    this.providerLogo = providerLogo;
    this.themeLayout = themeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoGameLargeMaxWidthHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameLargeMaxWidthHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_game_large_max_width_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameLargeMaxWidthHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.exclusiveLayoutView;
      // Found as a plain View and wrapped right away; the wrapping happens before favouriteLayout
      // is checked.
      View exclusiveLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayoutView == null) {
        break missingId;
      }
      CasinoExclusiveLayoutBinding binding_exclusiveLayoutView = CasinoExclusiveLayoutBinding.bind(exclusiveLayoutView);

      id = R.id.favouriteLayout;
      LinearLayoutCompat favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.gameBgImage;
      ImageView gameBgImage = ViewBindings.findChildViewById(rootView, id);
      if (gameBgImage == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.innerContainerGame;
      MaterialCardView innerContainerGame = ViewBindings.findChildViewById(rootView, id);
      if (innerContainerGame == null) {
        break missingId;
      }

      id = R.id.innerGameLayout;
      ConstraintLayout innerGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerGameLayout == null) {
        break missingId;
      }

      id = R.id.providerLogo;
      ImageView providerLogo = ViewBindings.findChildViewById(rootView, id);
      if (providerLogo == null) {
        break missingId;
      }

      id = R.id.themeLayout;
      ConstraintLayout themeLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. containerGame and
      // innerContainerGame are both MaterialCardView, and gameBgImage, imageBackground and
      // providerLogo are all ImageView, so swapping two of the same type would still compile but
      // bind the wrong view to a field.
      return new CasinoGameLargeMaxWidthHolderBinding((ConstraintLayout) rootView, containerGame,
          binding_exclusiveLayoutView, favouriteLayout, gameBgImage, gameTitle, imageBackground,
          innerContainerGame, innerGameLayout, providerLogo, themeLayout);
    }
    // Only reached by a break. For example, if providerLogo is absent, every earlier lookup has
    // succeeded, id equals R.id.providerLogo, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
