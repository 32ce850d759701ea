/*
 * Wraps the R.layout.view_coupon_category tree in an object exposing its views directly. The root
 * ConstraintLayout is exposed twice, as getRoot and as couponCategoryContainer. Callers reach bind
 * through inflate or call it on an inflated tree. bind looks up the five child IDs in order and
 * either builds the binding or throws naming the first missing view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.CouponImageView;

public final class ViewCouponCategoryBinding implements ViewBinding {
  /**
   * Holds the same object as couponCategoryContainer, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child found by lookup, so it needs no null check and can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout couponCategoryContainer;

  @NonNull
  public final ConstraintLayout couponCategoryDetailsView;

  @NonNull
  public final CouponImageView imgCheckCoupon;

  @NonNull
  public final ImageView imgCouponArrow;

  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView txtCoupon;

  private ViewCouponCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponCategoryContainer,
      @NonNull ConstraintLayout couponCategoryDetailsView,
      @NonNull CouponImageView imgCheckCoupon, @NonNull ImageView imgCouponArrow,
      @NonNull View spaceView, @NonNull TextView txtCoupon) {
    this.rootView = rootView;
    this.couponCategoryContainer = couponCategoryContainer;
    this.couponCategoryDetailsView = couponCategoryDetailsView;
    this.imgCheckCoupon = imgCheckCoupon;
    this.imgCouponArrow = imgCouponArrow;
    this.spaceView = spaceView;
    this.txtCoupon = txtCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value stays the layout root. It is then added
    // to parent by hand, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_coupon_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a tree with another root type
   * throws a ClassCastException before any child is checked.
   */
  @NonNull
  public static ViewCouponCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout couponCategoryContainer = (ConstraintLayout) rootView;

    int id;
    // Every ID is stored in id before its lookup, so a break leaves id pointing at the first
    // absent view. If img_coupon_arrow were missing, for example, the message would name it and
    // spaceView and txt_coupon would never be looked up.
    missingId: {
      id = R.id.couponCategoryDetailsView;
      ConstraintLayout couponCategoryDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (couponCategoryDetailsView == null) {
        break missingId;
      }

      id = R.id.img_check_coupon;
      CouponImageView imgCheckCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckCoupon == null) {
        break missingId;
      }

      id = R.id.img_coupon_arrow;
      ImageView imgCouponArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgCouponArrow == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying this ID satisfies the check.
      id = R.id.spaceView;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.txt_coupon;
      TextView txtCoupon = ViewBindings.findChildViewById(rootView, id);
      if (txtCoupon == null) {
        break missingId;
      }

      // The root appears twice in this call, as rootView and as couponCategoryContainer, so both
      // fields refer to one view.
      return new ViewCouponCategoryBinding((ConstraintLayout) rootView, couponCategoryContainer,
          couponCategoryDetailsView, imgCheckCoupon, imgCouponArrow, spaceView, txtCoupon);
    }
    // Turns the failing numeric ID into its package:type/entry resource name so the exception
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
