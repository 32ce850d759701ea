/*
 * Holds typed references to the message_menu_item layout: a CardView root with an image, a label,
 * a message icon and a badge container. Both inflate overloads finish in bind, which resolves four
 * children by id, reuses the root as userMenuItemCard, and hands all of them to the private
 * constructor. A missing child aborts with an exception naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class MessageMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout msgBadge;

  @NonNull
  public final CardView userMenuItemCard;

  @NonNull
  public final ImageView userMenuItemImage;

  @NonNull
  public final TextView userMenuItemLabel;

  @NonNull
  public final ImageView userMenuItemMsg;

  private MessageMenuItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout msgBadge,
      @NonNull CardView userMenuItemCard, @NonNull ImageView userMenuItemImage,
      @NonNull TextView userMenuItemLabel, @NonNull ImageView userMenuItemMsg) {
    this.rootView = rootView;
    this.msgBadge = msgBadge;
    this.userMenuItemCard = userMenuItemCard;
    this.userMenuItemImage = userMenuItemImage;
    this.userMenuItemLabel = userMenuItemLabel;
    this.userMenuItemMsg = userMenuItemMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the CardView itself; attaching happens
    // afterwards with addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.message_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order msg_badge, user_menu_item_image, user_menu_item_label,
   * userMenuItemMsg, so when several are absent the exception names the earliest. For example,
   * with both the label and userMenuItemMsg missing, id is still R.id.user_menu_item_label at the
   * break.
   */
  @NonNull
  public static MessageMenuItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.msg_badge;
      ConstraintLayout msgBadge = ViewBindings.findChildViewById(rootView, id);
      if (msgBadge == null) {
        break missingId;
      }

      // The root doubles as userMenuItemCard, so getRoot and that field return the same view; the
      // cast throws ClassCastException if the root is not a CardView.
      CardView userMenuItemCard = (CardView) rootView;

      id = R.id.user_menu_item_image;
      ImageView userMenuItemImage = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemImage == null) {
        break missingId;
      }

      id = R.id.user_menu_item_label;
      TextView userMenuItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemLabel == null) {
        break missingId;
      }

      id = R.id.userMenuItemMsg;
      ImageView userMenuItemMsg = ViewBindings.findChildViewById(rootView, id);
      if (userMenuItemMsg == null) {
        break missingId;
      }

      return new MessageMenuItemBinding((CardView) rootView, msgBadge, userMenuItemCard,
          userMenuItemImage, userMenuItemLabel, userMenuItemMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
