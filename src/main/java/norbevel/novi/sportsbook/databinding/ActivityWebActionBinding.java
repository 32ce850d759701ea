/*
 * Binds the web action screen, whose root is a DrawerLayout containing a toolbar, a WebView and a
 * loading progress bar. inflate builds the layout and passes the root to bind. bind finds the
 * children by id and throws, naming the first missing one. The drawerLayout field and the private
 * root refer to the same view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityWebActionBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  /**
   * Same object as rootView: bind assigns the root itself rather than searching for it, because
   * its lookups search only the root's children.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final WebView webview;

  @NonNull
  public final ProgressBar webviewProgressbarLoading;

  private ActivityWebActionBinding(@NonNull DrawerLayout rootView,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull WebView webview, @NonNull ProgressBar webviewProgressbarLoading) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.drawerLayout = drawerLayout;
    this.webview = webview;
    this.webviewProgressbarLoading = webviewProgressbarLoading;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ActivityWebActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebActionBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be named in the exception.
    int id;
    // Lookup order is the toolbar, then the web view, then the progress bar; the first one missing
    // decides the id named in the exception.
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      // The root is cast without a lookup. If it is not a DrawerLayout, ClassCastException is
      // thrown here, before the web view lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progressbar_loading;
      ProgressBar webviewProgressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressbarLoading == null) {
        break missingId;
      }

      return new ActivityWebActionBinding((DrawerLayout) rootView, binding_commonToolbar,
          drawerLayout, webview, webviewProgressbarLoading);
    }
    // Reached only through a break, with id holding the failed lookup, for example
    // package:id/webview when the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
