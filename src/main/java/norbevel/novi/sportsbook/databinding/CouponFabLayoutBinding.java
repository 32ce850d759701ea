/*
 * Binds the views of the coupon_fab_layout layout to typed final fields: nine views found by id
 * below the root, plus the root itself exposed as rootLayout. Either inflate overload builds the
 * layout and hands its root to bind. bind checks each lookup in a fixed order and builds the
 * binding only when all of them succeed. A failed lookup ends in a NullPointerException naming the
 * first absent id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CouponFabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat closeButtonLayout;

  @NonNull
  public final LinearLayoutCompat countExpandedLayout;

  @NonNull
  public final LinearLayoutCompat countShrinkedLayout;

  @NonNull
  public final TextView couponSize;

  @NonNull
  public final TextView couponSizeShrinked;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final ImageView imgCoupon;

  /**
   * Set by bind to the root view itself rather than to a child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout subViewLayout;

  private CouponFabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayoutCompat closeButtonLayout,
      @NonNull LinearLayoutCompat countExpandedLayout,
      @NonNull LinearLayoutCompat countShrinkedLayout, @NonNull TextView couponSize,
      @NonNull TextView couponSizeShrinked, @NonNull TextView couponText,
      @NonNull ImageView imgCoupon, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout subViewLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButtonLayout = closeButtonLayout;
    this.countExpandedLayout = countExpandedLayout;
    this.countShrinkedLayout = countShrinkedLayout;
    this.couponSize = couponSize;
    this.couponSizeShrinked = couponSizeShrinked;
    this.couponText = couponText;
    this.imgCoupon = imgCoupon;
    this.rootLayout = rootLayout;
    this.subViewLayout = subViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned view is always this layout's root, which
    // bind relies on.
    View root = inflater.inflate(R.layout.coupon_fab_layout, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFabLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception below can report which view was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeButtonLayout;
      LinearLayoutCompat closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      id = R.id.countExpandedLayout;
      LinearLayoutCompat countExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (countExpandedLayout == null) {
        break missingId;
      }

      id = R.id.countShrinkedLayout;
      LinearLayoutCompat countShrinkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (countShrinkedLayout == null) {
        break missingId;
      }

      id = R.id.couponSize;
      TextView couponSize = ViewBindings.findChildViewById(rootView, id);
      if (couponSize == null) {
        break missingId;
      }

      id = R.id.couponSizeShrinked;
      TextView couponSizeShrinked = ViewBindings.findChildViewById(rootView, id);
      if (couponSizeShrinked == null) {
        break missingId;
      }

      id = R.id.couponText;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.imgCoupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      // This cast happens before subViewLayout is searched, so a root of another type throws
      // ClassCastException here even if subViewLayout is also absent.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // Example: if the eight earlier views exist but subViewLayout does not, control leaves the
      // block with id set to R.id.subViewLayout.
      id = R.id.subViewLayout;
      ConstraintLayout subViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (subViewLayout == null) {
        break missingId;
      }

      return new CouponFabLayoutBinding((ConstraintLayout) rootView, cardView, closeButtonLayout,
          countExpandedLayout, countShrinkedLayout, couponSize, couponSizeShrinked, couponText,
          imgCoupon, rootLayout, subViewLayout);
    }
    // Reached only through a break, when id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
