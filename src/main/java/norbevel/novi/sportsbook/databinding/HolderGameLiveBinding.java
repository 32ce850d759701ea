/*
 * Binds the holder_game_live layout, whose FrameLayout root holds a CardView and an included game
 * view bound through ViewGameLightBinding. inflate creates the tree and delegates to bind. bind
 * looks up cardViewContainer, takes the root itself as rootGameFrameLayout, finds viewGame and
 * binds it as a nested binding before building the holder.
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

public final class HolderGameLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  /**
   * Same FrameLayout instance as rootView, obtained in bind by casting the root.
   */
  @NonNull
  public final FrameLayout rootGameFrameLayout;

  @NonNull
  public final ViewGameLightBinding viewGame;

  private HolderGameLiveBinding(@NonNull FrameLayout rootView, @NonNull CardView cardViewContainer,
      @NonNull FrameLayout rootGameFrameLayout, @NonNull ViewGameLightBinding viewGame) {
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
  public static HolderGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. addView is called on it after inflation
   * with attachToRoot false, which keeps root as the FrameLayout for bind.
   */
  @NonNull
  public static HolderGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a non-FrameLayout root passes the
      // cardViewContainer check and then fails with ClassCastException.
      FrameLayout rootGameFrameLayout = (FrameLayout) rootView;

      id = R.id.viewGame;
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      ViewGameLightBinding binding_viewGame = ViewGameLightBinding.bind(viewGame);

      return new HolderGameLiveBinding((FrameLayout) rootView, cardViewContainer,
          rootGameFrameLayout, binding_viewGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
