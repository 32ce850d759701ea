/*
 * Wraps the holder_game_live_extra_score layout: a FrameLayout root, a CardView container, and an
 * included game view bound through ViewGameLightExtraScoreBinding. inflate produces the tree and
 * calls bind. bind checks cardViewContainer, reuses the root as rootGameFrameLayout, then finds
 * viewGame and binds it before constructing the holder; a missing id ends in an exception naming
 * it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderGameLiveExtraScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final FrameLayout rootGameFrameLayout;

  /**
   * Holds the nested binding for the included view, not the View itself, so callers reach its
   * children through this object.
   */
  @NonNull
  public final ViewGameLightExtraScoreBinding viewGame;

  private HolderGameLiveExtraScoreBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull FrameLayout rootGameFrameLayout,
      @NonNull ViewGameLightExtraScoreBinding viewGame) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.rootGameFrameLayout = rootGameFrameLayout;
    this.viewGame = viewGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameLiveExtraScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required to be non-null when attachToParent is true. inflate is told not to attach,
   * so it returns the FrameLayout root, and attachment happens through addView.
   */
  @NonNull
  public static HolderGameLiveExtraScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_live_extra_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameLiveExtraScoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      FrameLayout rootGameFrameLayout = (FrameLayout) rootView;

      id = R.id.viewGame;
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      // Reached only after viewGame was found, so the nested bind receives a non-null view.
      ViewGameLightExtraScoreBinding binding_viewGame = ViewGameLightExtraScoreBinding.bind(viewGame);

      return new HolderGameLiveExtraScoreBinding((FrameLayout) rootView, cardViewContainer,
          rootGameFrameLayout, binding_viewGame);
    }
    // The exception names cardViewContainer or viewGame, whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
