/*
 * Binds the holder_loading_spinner layout: a LinearLayout root, also exposed under the field
 * constraintLayout, and one ProgressBar child. bind casts the root, looks up
 * splash_progressbar_loading, and either builds the binding or throws, naming that id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same LinearLayout object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout constraintLayout;

  @NonNull
  public final ProgressBar splashProgressbarLoading;

  private HolderLoadingSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout, @NonNull ProgressBar splashProgressbarLoading) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.splashProgressbarLoading = splashProgressbarLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the LinearLayout root rather than the parent; the check below attaches it when
    // asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_loading_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingSpinnerBinding bind(@NonNull View rootView) {
    // The root itself is exposed as constraintLayout.
    LinearLayout constraintLayout = (LinearLayout) rootView;

    // Because the root cast runs first, a root that is not a LinearLayout fails with
    // ClassCastException even when the progress bar is present.
    int id;
    missingId: {
      ProgressBar splashProgressbarLoading;
      id = R.id.splash_progressbar_loading;
      splashProgressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressbarLoading == null) {
        break missingId;
      }

      return new HolderLoadingSpinnerBinding((LinearLayout) rootView, constraintLayout,
          splashProgressbarLoading);
    }
    // Reached only when the ProgressBar lookup returns null, so the message always ends with
    // :id/splash_progressbar_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
