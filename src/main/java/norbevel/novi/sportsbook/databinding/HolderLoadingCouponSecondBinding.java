/*
 * Wraps the holder_loading_coupon_second layout, whose root is a ShimmerFrameLayout from the
 * Facebook Shimmer library, and exposes nothing but that root. inflate builds the tree, optionally
 * adds it to a parent, and hands it to bind.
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

public final class HolderLoadingCouponSecondBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private HolderLoadingCouponSecondBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingCouponSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingCouponSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; the optional addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_loading_coupon_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingCouponSecondBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up. Past the null check, the only failure is the cast, which throws
    // ClassCastException if the root is not a ShimmerFrameLayout.
    return new HolderLoadingCouponSecondBinding((ShimmerFrameLayout) rootView);
  }
}
