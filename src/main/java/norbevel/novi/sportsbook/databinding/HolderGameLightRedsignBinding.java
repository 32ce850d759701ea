/*
 * Wraps the holder_game_light_redsign layout, a FrameLayout root holding a CardView and an
 * included layout that is bound through its own ViewGameLightRedesignBinding. inflate builds the
 * tree and calls bind. bind finds both children by id, binds the included view, and only then
 * builds the holder.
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

public final class HolderGameLightRedsignBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView gameLightCnt;

  /**
   * A nested binding rather than a View; its fields give access to the included layout's own
   * children.
   */
  @NonNull
  public final ViewGameLightRedesignBinding gameLightRedesign;

  private HolderGameLightRedsignBinding(@NonNull FrameLayout rootView,
      @NonNull CardView gameLightCnt, @NonNull ViewGameLightRedesignBinding gameLightRedesign) {
    this.rootView = rootView;
    this.gameLightCnt = gameLightCnt;
    this.gameLightRedesign = gameLightRedesign;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameLightRedsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, for addView. Inflating with attachToRoot
   * false keeps root as the FrameLayout itself, so bind can cast it.
   */
  @NonNull
  public static HolderGameLightRedsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_light_redsign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameLightRedsignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.game_light_cnt;
      CardView gameLightCnt = ViewBindings.findChildViewById(rootView, id);
      if (gameLightCnt == null) {
        break missingId;
      }

      id = R.id.gameLightRedesign;
      View gameLightRedesign = ViewBindings.findChildViewById(rootView, id);
      if (gameLightRedesign == null) {
        break missingId;
      }
      // The included view is passed to the nested bind only after the null check, so a missing
      // gameLightRedesign is reported here by id instead of inside that call.
      ViewGameLightRedesignBinding binding_gameLightRedesign = ViewGameLightRedesignBinding.bind(gameLightRedesign);

      return new HolderGameLightRedsignBinding((FrameLayout) rootView, gameLightCnt,
          binding_gameLightRedesign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
