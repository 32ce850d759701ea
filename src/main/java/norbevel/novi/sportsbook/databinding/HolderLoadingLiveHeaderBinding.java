/*
 * Wraps the holder_loading_live_header layout, whose root is a ShimmerFrameLayout, exposing only
 * that root through getRoot. inflate builds the tree and passes it to bind, which checks for null
 * and casts.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class HolderLoadingLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private HolderLoadingLiveHeaderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. A true attachToParent then calls
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.holder_loading_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingLiveHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ShimmerFrameLayout.
    return new HolderLoadingLiveHeaderBinding((ShimmerFrameLayout) rootView);
  }
}
