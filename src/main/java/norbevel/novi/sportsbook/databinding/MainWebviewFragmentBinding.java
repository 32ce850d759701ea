/*
 * Binds main_webview_fragment: a FrameLayout root holding one WebViewWithCustomHeader child,
 * exposed as webview, with the root itself exposed again as webviewCnt. inflate builds the tree
 * and passes it to bind, which needs just one child lookup.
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
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

public final class MainWebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebViewWithCustomHeader webview;

  /**
   * The same FrameLayout as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout webviewCnt;

  private MainWebviewFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull WebViewWithCustomHeader webview, @NonNull FrameLayout webviewCnt) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewCnt = webviewCnt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. If attachToParent is true, addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWebviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup here, so when the error is thrown it always names this ID.
      id = R.id.webview;
      WebViewWithCustomHeader webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Not looked up: the root is reused through a cast, which throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout webviewCnt = (FrameLayout) rootView;

      return new MainWebviewFragmentBinding((FrameLayout) rootView, webview, webviewCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
