/*
 * Binds the holder_hot_game_tennis layout, whose root is a FrameLayout. It holds six child
 * references found by id, the root again as rootTenisFrameLayout, and a nested binding for an
 * included sub-layout. bind resolves the children in order and builds the nested
 * ViewGameLightTenisBinding from the view with id viewGameLightTennis before it constructs this
 * object. A missing id ends bind with NullPointerException naming it; the inflate overloads only
 * inflate the layout and delegate to bind.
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
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderHotGameTennisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ConstraintLayout colorContainer;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final TextView leagueName;

  /**
   * Same object as rootView and as getRoot's result, not a separate child, so changes through
   * either reference affect one view.
   */
  @NonNull
  public final FrameLayout rootTenisFrameLayout;

  @NonNull
  public final LinearLayoutCompat sportLeagueLayout;

  /**
   * Holds a binding rather than a view, built by ViewGameLightTenisBinding.bind from the view with
   * id viewGameLightTennis.
   */
  @NonNull
  public final ViewGameLightTenisBinding viewGameLightTennis;

  private HolderHotGameTennisBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ConstraintLayout colorContainer,
      @NonNull RibbonView gameRibbon, @NonNull ImageView iconGame, @NonNull TextView leagueName,
      @NonNull FrameLayout rootTenisFrameLayout, @NonNull LinearLayoutCompat sportLeagueLayout,
      @NonNull ViewGameLightTenisBinding viewGameLightTennis) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.colorContainer = colorContainer;
    this.gameRibbon = gameRibbon;
    this.iconGame = iconGame;
    this.leagueName = leagueName;
    this.rootTenisFrameLayout = rootTenisFrameLayout;
    this.sportLeagueLayout = sportLeagueLayout;
    this.viewGameLightTennis = viewGameLightTennis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotGameTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotGameTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the FrameLayout root, not parent.
    View root = inflater.inflate(R.layout.holder_hot_game_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotGameTennisBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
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

      // No lookup here because the root is reused, so this step can never break; it throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootTenisFrameLayout = (FrameLayout) rootView;

      id = R.id.sportLeagueLayout;
      LinearLayoutCompat sportLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLeagueLayout == null) {
        break missingId;
      }

      id = R.id.viewGameLightTennis;
      // Looked up as a plain View and not stored itself; the null check must run first, or a
      // missing view would reach ViewGameLightTenisBinding.bind as null.
      View viewGameLightTennis = ViewBindings.findChildViewById(rootView, id);
      if (viewGameLightTennis == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged out of this bind, since nothing
      // here catches it.
      ViewGameLightTenisBinding binding_viewGameLightTennis = ViewGameLightTenisBinding.bind(viewGameLightTennis);

      return new HolderHotGameTennisBinding((FrameLayout) rootView, cardViewContainer,
          colorContainer, gameRibbon, iconGame, leagueName, rootTenisFrameLayout, sportLeagueLayout,
          binding_viewGameLightTennis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
