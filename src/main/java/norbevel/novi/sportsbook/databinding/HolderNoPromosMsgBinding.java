package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * The type Holder no promos msg binding.
 */
public final class HolderNoPromosMsgBinding implements ViewBinding {
  /**
   * The root is a CardView holding the empty-promotions text and icon.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView hasNoPromo;

  @NonNull
  public final ImageView noMsgIconPromo;

  private HolderNoPromosMsgBinding(@NonNull CardView rootView, @NonNull TextView hasNoPromo,
      @NonNull ImageView noMsgIconPromo) {
    this.rootView = rootView;
    this.hasNoPromo = hasNoPromo;
    this.noMsgIconPromo = noMsgIconPromo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate holder no promos msg binding.
   *
   * @param inflater the inflater
   * @return the holder no promos msg binding
   */
  @NonNull
  public static HolderNoPromosMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder no promos msg binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder no promos msg binding
   */
  @NonNull
  public static HolderNoPromosMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params. The view is only added to it when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_no_promos_msg, parent, false);
    // Passing true alongside a null parent fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder no promos msg binding.
   *
   * @param rootView the root view
   * @return the holder no promos msg binding
   */
  @NonNull
  public static HolderNoPromosMsgBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure message names the exact missing view.
    int id;
    // Each lookup breaks out on null, so a partial binding is never constructed.
    missingId: {
      id = R.id.hasNoPromo;
      TextView hasNoPromo = ViewBindings.findChildViewById(rootView, id);
      if (hasNoPromo == null) {
        break missingId;
      }

      id = R.id.no_msg_icon_promo;
      ImageView noMsgIconPromo = ViewBindings.findChildViewById(rootView, id);
      if (noMsgIconPromo == null) {
        break missingId;
      }

      // A root that is not a CardView throws a ClassCastException here.
      return new HolderNoPromosMsgBinding((CardView) rootView, hasNoPromo, noMsgIconPromo);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
