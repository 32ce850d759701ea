/*
 * Binds the view_loading_button layout, a FrameLayout root holding a Button and a ProgressBar.
 * inflate creates the tree and bind resolves both children, so callers receive direct references
 * to both views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button loadingBtnButton;

  @NonNull
  public final ProgressBar loadingBtnProgress;

  private ViewLoadingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull Button loadingBtnButton, @NonNull ProgressBar loadingBtnProgress) {
    this.rootView = rootView;
    this.loadingBtnButton = loadingBtnButton;
    this.loadingBtnProgress = loadingBtnProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the FrameLayout root that bind casts.
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.view_loading_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    // The Button is looked up first. If it is missing, the ProgressBar search is skipped and the
    // exception names loading_btn_button.
    missingId: {
      id = R.id.loading_btn_button;
      Button loadingBtnButton = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnButton == null) {
        break missingId;
      }

      id = R.id.loading_btn_progress;
      ProgressBar loadingBtnProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtnProgress == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, failing with ClassCastException if the layout's root is
      // another ViewGroup.
      return new ViewLoadingButtonBinding((FrameLayout) rootView, loadingBtnButton,
          loadingBtnProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
