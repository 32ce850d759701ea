/*
 * Binds the view_user_menu_item_kyc layout: a CardView root holding two ImageViews and a TextView.
 * The inflate overloads inflate the layout and call bind. bind casts the root, resolves the image,
 * the kyc image and the label in that order, and returns a holder. If any child is missing, it
 * throws a NullPointerException naming the first missing id. It uses the same image and label ids
 * as the menu item binding, plus R.id.user_menu_item_kyc.
 */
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

public final class ViewUserMenuItemKycBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root in bind, so it points at the same CardView as getRoot.
   */
  @NonNull
  public final CardView userMenuItemCard;

  @NonNull
  public final ImageView userMenuItemImage;

  @NonNull
  public final ImageView userMenuItemKyc;

  @NonNull
  public final TextView userMenuItemLabel;

  private ViewUserMenuItemKycBinding(@NonNull CardView rootView,
      @NonNull CardView userMenuItemCard, @NonNull ImageView userMenuItemImage,
      @NonNull ImageView userMenuItemKyc, @NonNull TextView userMenuItemLabel) {
    this.rootView = rootView;
    this.userMenuItemCard = userMenuItemCard;
    this.userMenuItemImage = userMenuItemImage;
    this.userMenuItemKyc = userMenuItemKyc;
    this.userMenuItemLabel = userMenuItemLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserMenuItemKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserMenuItemKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_user_menu_item_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserMenuItemKycBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any child is checked.
      CardView userMenuItemCard = (CardView) rootView;

      id = R.id.user_menu_item_image;
      ImageView userMenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemImage == null) {
        break missingId;
      }

      // Second of the three lookups. If user_menu_item_image is present but both this and the
      // label are absent, the message names user_menu_item_kyc.
      id = R.id.user_menu_item_kyc;
      ImageView userMenuItemKyc = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemKyc == null) {
        break missingId;
      }

      id = R.id.user_menu_item_label;
      TextView userMenuItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemLabel == null) {
        break missingId;
      }

      return new ViewUserMenuItemKycBinding((CardView) rootView, userMenuItemCard, userMenuItemImage,
          userMenuItemKyc, userMenuItemLabel);
    }
    // The only way here is a break, so id holds the resource of the first child that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
