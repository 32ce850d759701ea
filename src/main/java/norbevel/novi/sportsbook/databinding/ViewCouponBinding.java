/*
 * Wraps the small R.layout.view_coupon tree, a ConstraintLayout holding a CouponImageView and a
 * TextView, in an object with direct references to both children. inflate delegates to bind. bind
 * returns a binding only when both IDs are found and otherwise throws naming the missing one.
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
import norbevel.novi.sportsbook.ui.views.CouponImageView;

public final class ViewCouponBinding implements ViewBinding {
  /**
   * Private root; bind casts the inflated root to ConstraintLayout, so a different root type
   * throws a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponImageView imgCheckCoupon;

  @NonNull
  public final TextView txtCoupon;

  private ViewCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponImageView imgCheckCoupon, @NonNull TextView txtCoupon) {
    this.rootView = rootView;
    this.imgCheckCoupon = imgCheckCoupon;
    this.txtCoupon = txtCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root; it is then added
    // manually. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first ID not found, and the
    // throw below reports that view.
    missingId: {
      id = R.id.img_check_coupon;
      CouponImageView imgCheckCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCoupon == null) {
        break missingId;
      }

      id = R.id.txt_coupon;
      TextView txtCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtCoupon == null) {
        break missingId;
      }

      return new ViewCouponBinding((ConstraintLayout) rootView, imgCheckCoupon, txtCoupon);
    }
    // Converts the failing ID to its full resource name for the error message instead of returning
    // a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
