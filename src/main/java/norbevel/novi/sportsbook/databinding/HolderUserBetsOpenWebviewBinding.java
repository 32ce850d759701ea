/*
 * Binds the holder_user_bets_open_webview layout: a FrameLayout root holding an ImageView, a
 * TwoFingerScrollOverlayView and an InsideScrollWebView. inflate creates the layout, adds it to a
 * parent when asked, and passes the root to bind. bind looks up loadingView, the overlay and the
 * web view in that order. It returns a binding only when all three exist, and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView;
import norbevel.novi.sportsbook.ui.views.TwoFingerScrollOverlayView;

/** The <code>FrameLayout</code> referenced by <code>getRoot</code> is the root
 * view for this binding.
 */
public final class HolderUserBetsOpenWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  @NonNull
  public final InsideScrollWebView webOpenBetsDef;

  /**
   * Called only by bind, once all three child views have been found.
   */
  private HolderUserBetsOpenWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView loadingView, @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull InsideScrollWebView webOpenBetsDef) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    this.webOpenBetsDef = webOpenBetsDef;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by an explicit addView after inflating, never by the inflater, and
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.holder_user_bets_open_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenWebviewBinding bind(@NonNull View rootView) {
    // Each step stores its id before looking it up. If twoFingerScrollOverlay is missing, the web
    // view is never looked up, and the message names R.id.twoFingerScrollOverlay.
    int id;
    missingId: {
      id = R.id.loadingView;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      id = R.id.webOpenBetsDef;
      // Assigning the lookup result to InsideScrollWebView means a view of another type at this id
      // throws ClassCastException instead of failing the null check.
      InsideScrollWebView webOpenBetsDef = ViewBindings.findChildViewById(rootView, id);
      if (webOpenBetsDef == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new HolderUserBetsOpenWebviewBinding((FrameLayout) rootView, loadingView,
          twoFingerScrollOverlay, webOpenBetsDef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
