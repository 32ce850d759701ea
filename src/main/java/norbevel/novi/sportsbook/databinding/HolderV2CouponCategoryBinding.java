/*
 * Wraps only the root FrameLayout of holder_v2_coupon_category; with no child views to look up,
 * bind checks and casts the root, and inflate supplies it from a newly inflated tree.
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

public final class HolderV2CouponCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HolderV2CouponCategoryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2CouponCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2CouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root; adding it to parent happens only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_v2_coupon_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2CouponCategoryBinding bind(@NonNull View rootView) {
    // This turns a null root into an immediate exception naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new HolderV2CouponCategoryBinding((FrameLayout) rootView);
  }
}
