/*
 * Wraps only the root FrameLayout of holder_v2_coupon_depth_one; there are no child views to find,
 * so bind checks and casts the root, and inflate gives it a newly inflated tree.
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

public final class HolderV2CouponDepthOneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HolderV2CouponDepthOneBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2CouponDepthOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2CouponDepthOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root; addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.holder_v2_coupon_depth_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2CouponDepthOneBinding bind(@NonNull View rootView) {
    // The null check reports a missing root by argument name before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new HolderV2CouponDepthOneBinding((FrameLayout) rootView);
  }
}
