/*
 * Binds layout_webview, whose FrameLayout root holds a start button, an InsideScrollWebView, a
 * TextView and an inner FrameLayout, each exposed as a public final field. inflate creates the
 * tree from the resource, and bind resolves the four children by ID in declaration order. A
 * binding exists only if all four were found; otherwise bind throws, naming the first missing ID,
 * so callers can use the fields without null checks.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView;

public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton liveEventStartPip;

  /**
   * Typed as InsideScrollWebView, so the view under this ID must be that class or a subclass.
   * Otherwise the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final InsideScrollWebView liveEventWebView;

  @NonNull
  public final TextView liveEventWebViewDismissPipTextView;

  /**
   * A child separate from rootView, found by its own ID in bind.
   */
  @NonNull
  public final FrameLayout liveEventWebViewParent;

  private LayoutWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton liveEventStartPip,
      @NonNull InsideScrollWebView liveEventWebView,
      @NonNull TextView liveEventWebViewDismissPipTextView,
      @NonNull FrameLayout liveEventWebViewParent) {
    this.rootView = rootView;
    this.liveEventStartPip = liveEventStartPip;
    this.liveEventWebView = liveEventWebView;
    this.liveEventWebViewDismissPipTextView = liveEventWebViewDismissPipTextView;
    this.liveEventWebViewParent = liveEventWebViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree; a caller that needs it shown must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before it searches so that the throw at the end can report it. For
      // example, if only liveEventWebViewParent is missing, the first three lookups pass and the
      // message names R.id.liveEventWebViewParent.
      id = R.id.liveEventStartPip;
      AppCompatImageButton liveEventStartPip = ViewBindings.findChildViewById(rootView, id);
      if (liveEventStartPip == null) {
        break missingId;
      }

      id = R.id.liveEventWebView;
      InsideScrollWebView liveEventWebView = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebView == null) {
        break missingId;
      }

      id = R.id.liveEventWebViewDismissPipTextView;
      TextView liveEventWebViewDismissPipTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebViewDismissPipTextView == null) {
        break missingId;
      }

      id = R.id.liveEventWebViewParent;
      FrameLayout liveEventWebViewParent = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebViewParent == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the inflated root type; a root of any other class throws
      // ClassCastException here.
      return new LayoutWebviewBinding((FrameLayout) rootView, liveEventStartPip, liveEventWebView,
          liveEventWebViewDismissPipTextView, liveEventWebViewParent);
    }
    // The root view's Resources turn the failed integer ID into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
