/*
 * Wraps only the root FrameLayout of holder_v2_coupon_category_depth_two; with no child views,
 * bind verifies and casts the root, and inflate passes it a freshly inflated tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderV2CouponCategoryDepthTwoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HolderV2CouponCategoryDepthTwoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2CouponCategoryDepthTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2CouponCategoryDepthTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout root; parent only lends LayoutParams
    // unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.holder_v2_coupon_category_depth_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2CouponCategoryDepthTwoBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the argument name, even though the parameter is marked
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new HolderV2CouponCategoryDepthTwoBinding((FrameLayout) rootView);
  }
}
