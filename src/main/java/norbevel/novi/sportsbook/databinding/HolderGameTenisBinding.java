/*
 * Wraps the holder_game_tenis layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads end in bind, and bind can also take a root inflated
 * elsewhere. bind finds each required child by id and wraps the nested light tennis view in its
 * own binding. The first id it cannot find stops it with an exception naming that id.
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
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderGameTenisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final FrameLayout rootTenisFrameLayout;

  @NonNull
  public final ViewGameLightTenisBinding viewGameLightTennis;

  private HolderGameTenisBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull RibbonView gameRibbon,
      @NonNull FrameLayout rootTenisFrameLayout,
      @NonNull ViewGameLightTenisBinding viewGameLightTennis) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.gameRibbon = gameRibbon;
    this.rootTenisFrameLayout = rootTenisFrameLayout;
    this.viewGameLightTennis = viewGameLightTennis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameTenisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameTenisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params of the parent's
    // type from the root's XML attributes; attaching is then done by hand. When attachToParent is
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.holder_game_tenis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameTenisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      // rootTenisFrameLayout is the root view itself, cast rather than searched for, so this field
      // and getRoot return the same object. A root that is not a FrameLayout fails here with a
      // ClassCastException.
      FrameLayout rootTenisFrameLayout = (FrameLayout) rootView;

      id = R.id.viewGameLightTennis;
      View viewGameLightTennis = ViewBindings.findChildViewById(rootView, id);
      if (viewGameLightTennis == null) {
        break missingId;
      }
      // The included view gets its own binding, and any lookups inside it are left to
      // ViewGameLightTenisBinding.bind.
      ViewGameLightTenisBinding binding_viewGameLightTennis = ViewGameLightTenisBinding.bind(viewGameLightTennis);

      return new HolderGameTenisBinding((FrameLayout) rootView, cardViewContainer, gameRibbon,
          rootTenisFrameLayout, binding_viewGameLightTennis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
