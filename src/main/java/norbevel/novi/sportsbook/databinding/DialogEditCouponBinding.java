/*
 * Binds the dialog_edit_coupon layout, whose root is a FrameLayout with no children bound by ID,
 * so the binding carries only that root.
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

public final class DialogEditCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogEditCouponBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditCouponBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard, and a null root fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException here.
    return new DialogEditCouponBinding((FrameLayout) rootView);
  }
}
