/*
 * Wraps the ConstraintLayout root of the holder_empty_daily_coupon layout and exposes no child
 * views. inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * only checks for null and casts.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderEmptyDailyCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HolderEmptyDailyCouponBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEmptyDailyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEmptyDailyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back; with true, the inflater returns parent, and
    // the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.holder_empty_daily_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEmptyDailyCouponBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at runtime, so this check throws with the parameter name
    // instead of letting the cast pass a null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a ConstraintLayout root; any other view type throws ClassCastException
    // here.
    return new HolderEmptyDailyCouponBinding((ConstraintLayout) rootView);
  }
}
