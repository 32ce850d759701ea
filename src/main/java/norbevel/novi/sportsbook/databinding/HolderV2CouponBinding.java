/*
 * Wraps only the root FrameLayout of holder_v2_coupon; the layout exposes no child views, so bind
 * just checks and casts the root, and inflate feeds it a freshly inflated tree.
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

public final class HolderV2CouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HolderV2CouponBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2CouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2CouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself; it is added to parent afterwards
    // only when asked.
    View root = inflater.inflate(R.layout.holder_v2_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2CouponBinding bind(@NonNull View rootView) {
    // Despite the non-null annotation, a null root is caught here and reported by argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new HolderV2CouponBinding((FrameLayout) rootView);
  }
}
