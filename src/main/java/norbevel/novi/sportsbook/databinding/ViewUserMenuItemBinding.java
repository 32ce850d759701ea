/*
 * Binds the view_user_menu_item layout: a CardView root holding an ImageView and a TextView. The
 * inflate overloads inflate the layout and pass the root to bind. bind casts the root, looks up
 * the image and then the label, and returns a holder. If either is missing, it throws and names
 * that id. The root CardView is reachable both from getRoot and from userMenuItemCard.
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

public final class ViewUserMenuItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the root view itself in bind, so it is the same CardView that getRoot returns.
   */
  @NonNull
  public final CardView userMenuItemCard;

  @NonNull
  public final ImageView userMenuItemImage;

  @NonNull
  public final TextView userMenuItemLabel;

  private ViewUserMenuItemBinding(@NonNull CardView rootView, @NonNull CardView userMenuItemCard,
      @NonNull ImageView userMenuItemImage, @NonNull TextView userMenuItemLabel) {
    this.rootView = rootView;
    this.userMenuItemCard = userMenuItemCard;
    this.userMenuItemImage = userMenuItemImage;
    this.userMenuItemLabel = userMenuItemLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by a manual addView after inflation, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_user_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException even if both children exist. No break precedes the first id assignment,
      // so id is always set when the block exits.
      CardView userMenuItemCard = (CardView) rootView;

      // Looked up before the label, so with both missing the error names
      // R.id.user_menu_item_image.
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

      return new ViewUserMenuItemBinding((CardView) rootView, userMenuItemCard, userMenuItemImage,
          userMenuItemLabel);
    }
    // id holds the id of the child that was not found, and the message appends its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
