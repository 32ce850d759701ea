/*
 * Binds the chat bot screen layout, rooted in a drawer, to typed references for its app bar, an
 * included toolbar, a custom-header web view, the flipper around it and a loading progress bar.
 * Both inflate methods end in bind, which looks up every child once and builds the object only
 * when all are present. Otherwise it throws a NullPointerException naming the first id that was
 * not found.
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

public final class ActivityChatBotBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; both are the view given to bind, cast to DrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A nested binding over the included toolbar view, through which the toolbar's own children are
   * reached.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final WebViewWithCustomHeader webview;

  @NonNull
  public final ViewFlipper webviewFlipper;

  @NonNull
  public final ProgressBar webviewProgressbarLoading;

  private ActivityChatBotBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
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
  public static ActivityChatBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches. When attachToRoot is set, addView does it below, so the
    // returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_chat_bot, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBotBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break out of this block leaves it naming the missing
    // view. If webview is absent, for instance, the flipper and progress bar are never checked.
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

      // The drawer is the root itself rather than a child, so a root of another type throws a
      // ClassCastException here after the app bar and toolbar lookups.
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

      return new ActivityChatBotBinding((DrawerLayout) rootView, appBarLayout, binding_commonToolbar,
          drawerLayout, webview, webviewFlipper, webviewProgressbarLoading);
    }
    // Converts the numeric id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
