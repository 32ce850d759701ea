/*
 * Wraps the holder_coupon_preview_header layout in a typed binding. inflate builds the view tree
 * from that layout, can add it to a parent, and passes the root to bind. bind looks up the two
 * buttons and the rateTitle text view by ID and keeps them in final fields beside the CardView
 * root. Callers reach the children through the public fields and the root through getRoot. The
 * constructor is private, so instances come only from bind, and bind throws rather than return a
 * binding with a missing view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderCouponPreviewHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnHeaderCouponEdit;

  @NonNull
  public final Button btnHeaderCouponNewCoupon;

  @NonNull
  public final TextView rateTitle;

  private HolderCouponPreviewHeaderBinding(@NonNull CardView rootView,
      @NonNull Button btnHeaderCouponEdit, @NonNull Button btnHeaderCouponNewCoupon,
      @NonNull TextView rateTitle) {
    this.rootView = rootView;
    this.btnHeaderCouponEdit = btnHeaderCouponEdit;
    this.btnHeaderCouponNewCoupon = btnHeaderCouponNewCoupon;
    this.rateTitle = rateTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponPreviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params for the root, while attaching is
    // left to the explicit addView below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.holder_coupon_preview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponPreviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so after a break it names the first view not found. For
    // example, if the edit button is found but the new coupon button is not, the message names
    // btn_header_coupon_new_coupon.
    missingId: {
      id = R.id.btn_header_coupon_edit;
      Button btnHeaderCouponEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderCouponEdit == null) {
        break missingId;
      }

      id = R.id.btn_header_coupon_new_coupon;
      Button btnHeaderCouponNewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnHeaderCouponNewCoupon == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a CardView.
      return new HolderCouponPreviewHeaderBinding((CardView) rootView, btnHeaderCouponEdit,
          btnHeaderCouponNewCoupon, rateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
