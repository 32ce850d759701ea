/*
 * Wraps the root of the holder_empty layout with no child references. bind accepts any View type
 * and does no lookups, so it only checks for null before wrapping.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderEmptyBinding implements ViewBinding {
  /**
   * The root is typed as plain View, so any root type the layout declares binds without a cast.
   */
  @NonNull
  private final View rootView;

  private HolderEmptyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEmptyBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but that is not enforced at runtime, so callers passing
    // null get this explicit NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderEmptyBinding(rootView);
  }
}
