/*
 * Wraps the holder_loading_prelive_header layout and exposes only its root, typed as plain View,
 * so bind accepts any view type without a cast. inflate builds the tree and optionally attaches it
 * before calling bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingPreliveHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HolderLoadingPreliveHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingPreliveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingPreliveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the layout root is what comes back.
    View root = inflater.inflate(R.layout.holder_loading_prelive_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingPreliveHeaderBinding bind(@NonNull View rootView) {
    // This null check is the only failure bind can raise, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderLoadingPreliveHeaderBinding(rootView);
  }
}
