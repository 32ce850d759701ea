/*
 * Binds the views of the activity_web_view layout, whose root must be a DrawerLayout, to typed
 * fields. Both inflate overloads inflate the layout and end in bind. bind looks up each required
 * child by ID in order, wraps the included toolbar in its own binding, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Typed as WebViewWithCustomHeader, so the view with this ID in the layout must be that class or
   * a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WebViewWithCustomHeader webview;

  @NonNull
  public final ViewFlipper webviewFlipper;

  @NonNull
  public final ProgressBar webviewProgressbarLoading;

  private ActivityWebViewBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull WebViewWithCustomHeader webview, @NonNull ViewFlipper webviewFlipper,
      @NonNull ProgressBar webviewProgressbarLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.commonToolbar = commonToolbar;
    this.drawerLayout = drawerLayout;
    this.webview = webview;
    this.webviewFlipper = webviewFlipper;
    this.webviewProgressbarLoading = webviewProgressbarLoading;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent; attaching, if
    // requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id naming that view. For example, if commonToolbar is
    // absent, id is R.id.commonToolbar, the message names it, and ViewCommonToolbarBinding.bind is
    // never called.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      // Cast rather than looked up, because the search covers only descendants of the root; a root
      // of another type throws ClassCastException here, and it fills both rootView and
      // drawerLayout with one object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.webview;
      WebViewWithCustomHeader webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_flipper;
      ViewFlipper webviewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (webviewFlipper == null) {
        break missingId;
      }

      id = R.id.webview_progressbar_loading;
      ProgressBar webviewProgressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressbarLoading == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((DrawerLayout) rootView, appBarLayout,
          binding_commonToolbar, drawerLayout, webview, webviewFlipper, webviewProgressbarLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
