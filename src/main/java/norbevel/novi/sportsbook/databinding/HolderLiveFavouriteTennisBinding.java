/*
 * Binds the holder_live_favourite_tennis layout, whose FrameLayout root holds a two-finger scroll
 * overlay, a tennis game row, a watch button, an embedded web view and its frame. The layout is
 * obtained through either inflate overload or supplied directly to bind. bind resolves the five
 * children in a fixed order and stops at the first one that is absent. Unlike the other favourite
 * holders, the game row uses the id viewGameLightTennis and is wrapped by
 * ViewGameLightTenisBinding, so tennis-specific row views are reached through that nested binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView;
import norbevel.novi.sportsbook.ui.views.TwoFingerScrollOverlayView;

import com.google.android.material.button.MaterialButton;

public final class HolderLiveFavouriteTennisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  @NonNull
  public final ViewGameLightTenisBinding viewGameLightTennis;

  @NonNull
  public final MaterialButton watchNowBtn;

  @NonNull
  public final InsideScrollWebView webLiveGame;

  @NonNull
  public final FrameLayout webviewLiveFrame;

  /**
   * Only bind calls this, after checking that every required view exists.
   */
  private HolderLiveFavouriteTennisBinding(@NonNull FrameLayout rootView,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull ViewGameLightTenisBinding viewGameLightTennis,
      @NonNull MaterialButton watchNowBtn, @NonNull InsideScrollWebView webLiveGame,
      @NonNull FrameLayout webviewLiveFrame) {
    this.rootView = rootView;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    this.viewGameLightTennis = viewGameLightTennis;
    this.watchNowBtn = watchNowBtn;
    this.webLiveGame = webLiveGame;
    this.webviewLiveFrame = webviewLiveFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveFavouriteTennisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root sized with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveFavouriteTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflater returns this layout's root and not the parent;
    // with attachToParent true the root is added below, and bind still receives the right view.
    View root = inflater.inflate(R.layout.holder_live_favourite_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveFavouriteTennisBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out missing.
    int id;
    // Before each lookup, id is set to the child being searched, so on the first null the break
    // carries that id to the throw below. For example, a layout without watchNowBtn fails with
    // that name even though the overlay and tennis row were found.
    missingId: {
      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, R.id.twoFingerScrollOverlay);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      id = R.id.viewGameLightTennis;
      View viewGameLightTennis = ViewBindings.findChildViewById(rootView, R.id.viewGameLightTennis);
      if (viewGameLightTennis == null) {
        break missingId;
      }
      // Binding the tennis row here means a failure inside that row appears while this holder is
      // still binding, before the button and web view are checked.
      ViewGameLightTenisBinding binding_viewGameLightTennis = ViewGameLightTenisBinding.bind(viewGameLightTennis);

      id = R.id.watchNowBtn;
      MaterialButton watchNowBtn = ViewBindings.findChildViewById(rootView, R.id.watchNowBtn);
      if (watchNowBtn == null) {
        break missingId;
      }

      id = R.id.web_live_game;
      InsideScrollWebView webLiveGame = ViewBindings.findChildViewById(rootView, R.id.web_live_game);
      if (webLiveGame == null) {
        break missingId;
      }

      id = R.id.webviewLiveFrame;
      FrameLayout webviewLiveFrame = ViewBindings.findChildViewById(rootView, R.id.webviewLiveFrame);
      if (webviewLiveFrame == null) {
        break missingId;
      }

      // Casting the root to FrameLayout ties this binding to a layout whose top-level element is a
      // FrameLayout; anything else throws ClassCastException.
      return new HolderLiveFavouriteTennisBinding((FrameLayout) rootView, twoFingerScrollOverlay,
          binding_viewGameLightTennis, watchNowBtn, webLiveGame, webviewLiveFrame);
    }
    // Converts the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
