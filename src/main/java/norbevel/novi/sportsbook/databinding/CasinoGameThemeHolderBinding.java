/*
 * Binds the four required views of the casino_game_theme_holder layout to final fields. Both
 * inflate methods delegate to bind, and bind can also be used on its own with a root inflated
 * elsewhere. bind looks up the views by id in field order, wraps the exclusive-layout view in a
 * nested binding, and throws naming the first missing id instead of returning a partly filled
 * instance.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The constructor is private, so bind is the only way in and every field is already known to be
 * non-null.
 */
public final class CasinoGameThemeHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final MaterialCardView containerGame;

  /**
   * Holds a nested binding made from the exclusiveLayoutView view, giving access to the included
   * layout's own children.
   */
  @NonNull
  public final CasinoExclusiveLayoutBinding exclusiveLayoutView;

  @NonNull
  public final LinearLayoutCompat favouriteLayout;

  private CasinoGameThemeHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGameImage, @NonNull MaterialCardView containerGame,
      @NonNull CasinoExclusiveLayoutBinding exclusiveLayoutView,
      @NonNull LinearLayoutCompat favouriteLayout) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.containerGame = containerGame;
    this.exclusiveLayoutView = exclusiveLayoutView;
    this.favouriteLayout = favouriteLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view that bind cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static CasinoGameThemeHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameThemeHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_game_theme_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameThemeHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bgGameImage;
      ImageView bgGameImage = ViewBindings.findChildViewById(rootView, id);
      if (bgGameImage == null) {
        break missingId;
      }

      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.exclusiveLayoutView;
      // Looked up as a View because only its subtree matters, then wrapped before favouriteLayout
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

      return new CasinoGameThemeHolderBinding((ConstraintLayout) rootView, bgGameImage,
          containerGame, binding_exclusiveLayoutView, favouriteLayout);
    }
    // id still holds the lookup that failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
