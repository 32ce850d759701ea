/*
 * Wraps the holder_live_favourite layout, which has a FrameLayout at its root, and exposes its
 * scroll overlay, nested game view binding, watch button, web view and the web view's frame as
 * final fields. Callers either inflate the layout with one of the two inflate overloads or pass an
 * already inflated root to bind. Both paths end in bind, which looks up every child once and
 * throws as soon as one is absent. The nested game row is held as its own ViewGameLightBinding, so
 * its inner views are reached through viewGameFav.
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

public final class HolderLiveFavouriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  @NonNull
  public final ViewGameLightBinding viewGameFav;

  @NonNull
  public final MaterialButton watchNowBtn;

  @NonNull
  public final InsideScrollWebView webLiveGame;

  @NonNull
  public final FrameLayout webviewLiveFrame;

  /**
   * Private, so every instance comes from bind and only after all five children were found
   * non-null.
   */
  private HolderLiveFavouriteBinding(@NonNull FrameLayout rootView,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull ViewGameLightBinding viewGameFav, @NonNull MaterialButton watchNowBtn,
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
  public static HolderLiveFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent layout params are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so it returns the inflated root itself; with true it
    // would return the parent, and bind would search the wrong view. Attaching is done by hand
    // just after, when asked.
    View root = inflater.inflate(R.layout.holder_live_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveFavouriteBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, reported if it turns out missing.
    int id;
    // Each lookup sets id first and breaks out of this block on null, so the exception below names
    // the first missing child in lookup order; reaching the return means all five were found.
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
      // The nested bind runs before watchNowBtn is checked, so anything it throws surfaces ahead
      // of a missing button.
      ViewGameLightBinding binding_viewGameFav = ViewGameLightBinding.bind(viewGameFav);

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

      // Requires the layout root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new HolderLiveFavouriteBinding((FrameLayout) rootView, twoFingerScrollOverlay,
          binding_viewGameFav, watchNowBtn, webLiveGame, webviewLiveFrame);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message ends in
    // something like id/watchNowBtn instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
