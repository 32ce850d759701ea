/*
 * Binds the holder_live_favourite_extra layout and hands out typed references to its overlay, game
 * row, watch button, embedded web view and that web view's frame. It looks up the same five child
 * IDs in the same order as the plain favourite holder. The difference is that the game row is
 * wrapped in a ViewGameLightExtraScoreBinding. Both inflate overloads funnel into bind, which is
 * also the entry point when the view already exists, for example when a recycled item view is
 * rebound.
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

public final class HolderLiveFavouriteExtraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  @NonNull
  public final ViewGameLightExtraScoreBinding viewGameFav;

  @NonNull
  public final MaterialButton watchNowBtn;

  @NonNull
  public final InsideScrollWebView webLiveGame;

  @NonNull
  public final FrameLayout webviewLiveFrame;

  /**
   * Reachable only from bind, which guarantees that none of the arguments is null.
   */
  private HolderLiveFavouriteExtraBinding(@NonNull FrameLayout rootView,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull ViewGameLightExtraScoreBinding viewGameFav, @NonNull MaterialButton watchNowBtn,
      @NonNull InsideScrollWebView webLiveGame, @NonNull FrameLayout webviewLiveFrame) {
    this.rootView = rootView;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    this.viewGameFav = viewGameFav;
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
  public static HolderLiveFavouriteExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not attached to anything yet; the caller is left to add it to a
    // parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveFavouriteExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and false for attaching, so the returned
    // view is this layout's root. The explicit addView below performs the attach, which lets bind
    // always receive the root.
    View root = inflater.inflate(R.layout.holder_live_favourite_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveFavouriteExtraBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out missing.
    int id;
    // The labeled block acts as a single failure exit. Whichever lookup first returns null jumps
    // straight to the throw with id still naming that child, so later children are never searched.
    missingId: {
      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, R.id.twoFingerScrollOverlay);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      id = R.id.viewGameFav;
      View viewGameFav = ViewBindings.findChildViewById(rootView, R.id.viewGameFav);
      if (viewGameFav == null) {
        break missingId;
      }
      // Delegates the included row to its own bind, so that row's internal views are resolved here
      // as part of this holder's binding.
      ViewGameLightExtraScoreBinding binding_viewGameFav = ViewGameLightExtraScoreBinding.bind(viewGameFav);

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

      // Casts the root to FrameLayout, so the layout must keep a FrameLayout at its top level or
      // this line throws ClassCastException.
      return new HolderLiveFavouriteExtraBinding((FrameLayout) rootView, twoFingerScrollOverlay,
          binding_viewGameFav, watchNowBtn, webLiveGame, webviewLiveFrame);
    }
    // Resolves the failing id to its full resource name, for example a name ending in
    // id/webviewLiveFrame, to make the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
