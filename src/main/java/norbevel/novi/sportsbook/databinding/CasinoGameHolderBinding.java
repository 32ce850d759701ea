/*
 * Binds one casino game tile: a background image in a card, game and provider captions, a
 * favourite area, and an embedded exclusive tag. Both inflate methods route to bind, which
 * resolves the children in order. It wraps the tag view in a CasinoExclusiveLayoutBinding, so the
 * tag text is reachable as exclusiveLayoutView.exclusiveTextTag. A missing view stops binding with
 * an exception naming its id.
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

public final class CasinoGameHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final MaterialCardView containerGame;

  /**
   * A nested binding whose root is the included tag layout inside this tile. Changes made to
   * exclusiveLayoutView.getRoot(), such as hiding it, affect the tag within this tile.
   */
  @NonNull
  public final CasinoExclusiveLayoutBinding exclusiveLayoutView;

  @NonNull
  public final LinearLayoutCompat favouriteLayout;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final TextView providerGameCaption;

  private CasinoGameHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgGameImage,
      @NonNull MaterialCardView containerGame,
      @NonNull CasinoExclusiveLayoutBinding exclusiveLayoutView,
      @NonNull LinearLayoutCompat favouriteLayout, @NonNull TextView gameCaption,
      @NonNull TextView providerGameCaption) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.containerGame = containerGame;
    this.exclusiveLayoutView = exclusiveLayoutView;
    this.favouriteLayout = favouriteLayout;
    this.gameCaption = gameCaption;
    this.providerGameCaption = providerGameCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoGameHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the tile's ConstraintLayout root.
    View root = inflater.inflate(R.layout.casino_game_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, skipping the
    // constructor.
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
      // Looked up as a plain View because the nested binding below types its contents.
      View exclusiveLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveLayoutView == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the tag text view is missing. That error names
      // the inner id and does not pass through this method's labelled block.
      CasinoExclusiveLayoutBinding binding_exclusiveLayoutView = CasinoExclusiveLayoutBinding.bind(exclusiveLayoutView);

      id = R.id.favouriteLayout;
      LinearLayoutCompat favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.gameCaption;
      TextView gameCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameCaption == null) {
        break missingId;
      }

      id = R.id.providerGameCaption;
      TextView providerGameCaption = ViewBindings.findChildViewById(rootView, id);
      if (providerGameCaption == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the ConstraintLayout cast is applied here,
      // last.
      return new CasinoGameHolderBinding((ConstraintLayout) rootView, bgGameImage, containerGame,
          binding_exclusiveLayoutView, favouriteLayout, gameCaption, providerGameCaption);
    }
    // Turns the failing integer id into a readable resource name. For example, a missing
    // favouriteLayout gives a message ending in id/favouriteLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
