/*
 * Binds the views of the activity_web_view_with_picture_on_top layout, whose root must be a
 * DrawerLayout, to typed final fields. It holds the same views as ActivityWebViewBinding plus one
 * ImageView, calendarImage, which bind looks up second. Inflation ends in bind, which stops at the
 * first missing ID and throws a NullPointerException naming it, so every instance holds every
 * view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityWebViewWithPictureOnTopBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Required like every other field: a layout without this ID makes bind throw, even when the
   * remaining views are present.
   */
  @NonNull
  public final ImageView calendarImage;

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

  /**
   * Private; bind passes the root twice, as rootView and as drawerLayout, so both fields refer to
   * one view.
   */
  private ActivityWebViewWithPictureOnTopBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView calendarImage,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull WebViewWithCustomHeader webview, @NonNull ViewFlipper webviewFlipper,
      @NonNull ProgressBar webviewProgressbarLoading) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.calendarImage = calendarImage;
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
  public static ActivityWebViewWithPictureOnTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewWithPictureOnTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind casts; parent,
    // when non-null, only supplies layout parameters here, and attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_web_view_with_picture_on_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewWithPictureOnTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Checked before commonToolbar, so when both are missing the exception names calendarImage
      // and ViewCommonToolbarBinding.bind is not reached.
      id = R.id.calendarImage;
      ImageView calendarImage = ViewBindings.findChildViewById(rootView, id);
      if (calendarImage == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // Exceptions from the nested bind leave this method directly instead of going through the
      // missing-ID message below.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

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

      return new ActivityWebViewWithPictureOnTopBinding((DrawerLayout) rootView, appBarLayout,
          calendarImage, binding_commonToolbar, drawerLayout, webview, webviewFlipper,
          webviewProgressbarLoading);
    }
    // id still holds the ID of the failed lookup, because each assignment precedes its lookup;
    // getResourceName gives the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
