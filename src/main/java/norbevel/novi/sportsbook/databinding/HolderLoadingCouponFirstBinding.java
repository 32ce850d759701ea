/*
 * Binds the holder_loading_coupon_first layout, whose root is a CardView, without any child
 * lookups. The root itself is also exposed as betSectionContainer. inflate builds the tree and
 * bind wraps it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingCouponFirstBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as the root, so getRoot() and betSectionContainer always refer to one view.
   */
  @NonNull
  public final CardView betSectionContainer;

  private HolderLoadingCouponFirstBinding(@NonNull CardView rootView,
      @NonNull CardView betSectionContainer) {
    this.rootView = rootView;
    this.betSectionContainer = betSectionContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingCouponFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingCouponFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the CardView root itself; the addView below attaches it when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_loading_coupon_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingCouponFirstBinding bind(@NonNull View rootView) {
    // This explicit check makes a null root fail with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView throws ClassCastException here.
    CardView betSectionContainer = (CardView) rootView;

    return new HolderLoadingCouponFirstBinding((CardView) rootView, betSectionContainer);
  }
}
