/*
 * Holds typed references to the views of the casino_game_hot_righ_now_holder layout. Callers
 * either inflate the layout through one of the two inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind looks up the eight required children by id
 * in a fixed order and wraps the exclusive-layout subtree in its own binding. It builds an
 * instance only when all eight are found, and otherwise throws. Every reference is final, so one
 * instance always reflects the single root view it was bound to.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * The constructor is private, so instances come only from bind, which has already checked every
 * field for null before calling it.
 */
public final class CasinoGameHotRighNowHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgGameImage;

  @NonNull
  public final MaterialCardView containerGame;

  /**
   * Holds a nested binding rather than a view; bind builds it from the view with id
   * exclusiveLayoutView, so the included layout's children are reached through this field.
   */
  @NonNull
  public final CasinoExclusiveLayoutBinding exclusiveLayoutView;

  @NonNull
  public final LinearLayoutCompat favouriteLayout;

  @NonNull
  public final TextView gameCaption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Button playButton;

  @NonNull
  public final TextView providerGameCaption;

  private CasinoGameHotRighNowHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgGameImage, @NonNull MaterialCardView containerGame,
      @NonNull CasinoExclusiveLayoutBinding exclusiveLayoutView,
      @NonNull LinearLayoutCompat favouriteLayout, @NonNull TextView gameCaption,
      @NonNull ImageView icon, @NonNull Button playButton,
      @NonNull TextView providerGameCaption) {
    this.rootView = rootView;
    this.bgGameImage = bgGameImage;
    this.containerGame = containerGame;
    this.exclusiveLayoutView = exclusiveLayoutView;
    this.favouriteLayout = favouriteLayout;
    this.gameCaption = gameCaption;
    this.icon = icon;
    this.playButton = playButton;
    this.providerGameCaption = providerGameCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoGameHotRighNowHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoGameHotRighNowHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_game_hot_righ_now_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoGameHotRighNowHolderBinding bind(@NonNull View rootView) {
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
      // Looked up as a plain View because only its subtree is needed; it is wrapped in its own
      // binding before the next lookup.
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

      id = R.id.gameCaption;
      TextView gameCaption = ViewBindings.findChildViewById(rootView, id);
      if (gameCaption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.providerGameCaption;
      TextView providerGameCaption = ViewBindings.findChildViewById(rootView, id);
      if (providerGameCaption == null) {
        break missingId;
      }

      return new CasinoGameHotRighNowHolderBinding((ConstraintLayout) rootView, bgGameImage,
          containerGame, binding_exclusiveLayoutView, favouriteLayout, gameCaption, icon, playButton,
          providerGameCaption);
    }
    // Reached only by a break, while id still holds the failed lookup. For example, if gameCaption
    // is absent, the message ends in that id's full resource name in package:id/gameCaption form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
