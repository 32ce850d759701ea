/*
 * Binds the dialog_user_popup layout, a FrameLayout root with a WebViewWithCustomHeader and a
 * progress bar, to typed fields. Inflate creates the tree and defers to bind. Bind throws
 * NullPointerException naming the first child it cannot find, so a returned instance holds both
 * views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

public final class DialogUserPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebViewWithCustomHeader webview;

  @NonNull
  public final ProgressBar webviewProgress;

  private DialogUserPopupBinding(@NonNull FrameLayout rootView,
      @NonNull WebViewWithCustomHeader webview, @NonNull ProgressBar webviewProgress) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewProgress = webviewProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      // The assignment casts to WebViewWithCustomHeader, so a view with this ID of another class
      // throws ClassCastException instead of taking the missing-ID path.
      WebViewWithCustomHeader webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progress;
      ProgressBar webviewProgress = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgress == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both children are found, so a wrong root type
      // surfaces as ClassCastException, not as a missing-ID message.
      return new DialogUserPopupBinding((FrameLayout) rootView, webview, webviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
