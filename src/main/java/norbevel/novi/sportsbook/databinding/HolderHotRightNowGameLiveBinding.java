/*
 * Binds the holder_hot_right_now_game_live layout, a FrameLayout root holding a card with league
 * details and a nested game view, to typed fields. inflate builds the tree and passes it to bind.
 * bind checks each required child in order and throws at the first one missing. The viewGame child
 * is bound through ViewGameLightBinding, so this class holds the game's inner widgets only through
 * that nested object.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHotRightNowGameLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ConstraintLayout colorContainer;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final TextView leagueName;

  /**
   * Refers to the root itself, so it and rootView are one FrameLayout object.
   */
  @NonNull
  public final FrameLayout rootGameFrameLayout;

  @NonNull
  public final LinearLayoutCompat sportLeagueLayout;

  /**
   * Set from ViewGameLightBinding.bind on the viewGame child, and never null once construction
   * succeeds.
   */
  @NonNull
  public final ViewGameLightBinding viewGame;

  private HolderHotRightNowGameLiveBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ConstraintLayout colorContainer,
      @NonNull ImageView iconGame, @NonNull TextView leagueName,
      @NonNull FrameLayout rootGameFrameLayout, @NonNull LinearLayoutCompat sportLeagueLayout,
      @NonNull ViewGameLightBinding viewGame) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.colorContainer = colorContainer;
    this.iconGame = iconGame;
    this.leagueName = leagueName;
    this.rootGameFrameLayout = rootGameFrameLayout;
    this.sportLeagueLayout = sportLeagueLayout;
    this.viewGame = viewGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotRightNowGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the addView call below throws.
   */
  @NonNull
  public static HolderHotRightNowGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_hot_right_now_game_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotRightNowGameLiveBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and falls through to the throw, with id
    // naming the lookup that returned null.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.colorContainer;
      ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.iconGame;
      ImageView iconGame = ViewBindings.findChildViewById(rootView, id);
      if (iconGame == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself, so id is left unchanged.
      FrameLayout rootGameFrameLayout = (FrameLayout) rootView;

      id = R.id.sportLeagueLayout;
      LinearLayoutCompat sportLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLeagueLayout == null) {
        break missingId;
      }

      id = R.id.viewGame;
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      // Any exception from the nested bind, for a view missing inside viewGame, passes straight
      // out of this method.
      ViewGameLightBinding binding_viewGame = ViewGameLightBinding.bind(viewGame);

      return new HolderHotRightNowGameLiveBinding((FrameLayout) rootView, cardViewContainer,
          colorContainer, iconGame, leagueName, rootGameFrameLayout, sportLeagueLayout,
          binding_viewGame);
    }
    // A layout whose child is absent, such as leagueName, produces a message ending in that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
