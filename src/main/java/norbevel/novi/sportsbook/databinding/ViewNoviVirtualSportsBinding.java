/*
 * Binds view_novi_virtual_sports. inflate builds the layout, and bind finds a NestedChildWebview
 * and a FrameLayout under a ConstraintLayout root and stores them in fields. If either lookup
 * fails, bind throws a NullPointerException naming the missing id. The web view is looked up
 * first, so it is the one reported when both are absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NestedChildWebview;

public final class ViewNoviVirtualSportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only holds this view; it loads nothing into it and configures nothing.
   */
  @NonNull
  public final NestedChildWebview webViewVirtualSports;

  /**
   * Looked up separately from the web view, so how the two are nested is set by the layout alone.
   */
  @NonNull
  public final FrameLayout webviewCnt;

  private ViewNoviVirtualSportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedChildWebview webViewVirtualSports, @NonNull FrameLayout webviewCnt) {
    this.rootView = rootView;
    this.webViewVirtualSports = webViewVirtualSports;
    this.webviewCnt = webviewCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoviVirtualSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoviVirtualSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false leaves adding to the attachToParent check below, which needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.view_novi_virtual_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoviVirtualSportsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.webViewVirtualSports;
      NestedChildWebview webViewVirtualSports = ViewBindings.findChildViewById(rootView, id);
      if (webViewVirtualSports == null) {
        break missingId;
      }

      id = R.id.webview_cnt;
      FrameLayout webviewCnt = ViewBindings.findChildViewById(rootView, id);
      if (webviewCnt == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ViewNoviVirtualSportsBinding((ConstraintLayout) rootView, webViewVirtualSports,
          webviewCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
