/*
 * Holds typed references to the four required children of the holder_v2_header_coupon layout,
 * whose root is a CardView: two buttons, an image and a title text view. inflate builds the tree
 * without attaching it and passes the root to bind. bind looks up each child by id in field order
 * and stops at the first one it cannot find, throwing with that id's resource name. Otherwise the
 * private constructor stores all four, so no field is ever null.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderV2HeaderCouponBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the clear button, btn_header_coupon_clear; both buttons are plain Button fields that
   * differ only by the id used in bind.
   */
  @NonNull
  public final Button btnHeaderCouponClear;

  @NonNull
  public final Button btnHeaderCouponShow;

  @NonNull
  public final ImageView imgHeaderCoupon;

  @NonNull
  public final TextView txtSportTitle;

  private HolderV2HeaderCouponBinding(@NonNull CardView rootView,
      @NonNull Button btn_header_coupon_clear, @NonNull Button btn_header_coupon_show,
      @NonNull ImageView img_header_coupon, @NonNull TextView txt_sport_title) {
    this.rootView = rootView;
    this.btnHeaderCouponClear = btn_header_coupon_clear;
    this.btnHeaderCouponShow = btn_header_coupon_show;
    this.imgHeaderCoupon = img_header_coupon;
    this.txtSportTitle = txt_sport_title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2HeaderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2HeaderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root, which bind needs; attaching
    // happens afterwards only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.holder_v2_header_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2HeaderCouponBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go clear, show, image, title, so if both buttons are absent the message names
    // btn_header_coupon_clear.
    missingId: {
      id = R.id.btn_header_coupon_clear;
      // The result of findChildViewById is cast by this assignment, so a non-Button view under
      // this id throws ClassCastException.
      Button btn_header_coupon_clear = ViewBindings.findChildViewById(rootView, id);
      if (btn_header_coupon_clear == null) {
        break missingId;
      }

      id = R.id.btn_header_coupon_show;
      Button btn_header_coupon_show = ViewBindings.findChildViewById(rootView, id);
      if (btn_header_coupon_show == null) {
        break missingId;
      }

      id = R.id.img_header_coupon;
      ImageView img_header_coupon = ViewBindings.findChildViewById(rootView, id);
      if (img_header_coupon == null) {
        break missingId;
      }

      id = R.id.txt_sport_title;
      TextView txt_sport_title = ViewBindings.findChildViewById(rootView, id);
      if (txt_sport_title == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws, even after all four children were found.
      return new HolderV2HeaderCouponBinding((CardView) rootView, btn_header_coupon_clear,
          btn_header_coupon_show, img_header_coupon, txt_sport_title);
    }
    // This is reached only by a break, so id holds the lookup that just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
