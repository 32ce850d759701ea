/*
 * Binds the holder_title_coupon layout, whose only child reference is the titleCoupon text view.
 * inflate creates the views and then calls bind, which resolves titleCoupon from the root and
 * throws if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTitleCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleCoupon;

  private HolderTitleCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleCoupon) {
    this.rootView = rootView;
    this.titleCoupon = titleCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTitleCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTitleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent supplies layout parameters only. A true flag
    // adds the view below and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_title_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTitleCouponBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block; the null check throws directly with this id's
    // resource name.
    int id = R.id.titleCoupon;
    TextView titleCoupon = ViewBindings.findChildViewById(rootView, id);
    if (titleCoupon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new HolderTitleCouponBinding((ConstraintLayout) rootView, titleCoupon);
  }
}
