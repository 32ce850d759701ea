/*
 * Holds direct references to the views of the item_bet_message_success layout: inflate parses the
 * layout and passes its root to bind, which finds each required child by id and builds the holder
 * only when all of them are present. When a lookup fails, bind stops at that child and throws
 * using the child's resource name. The root must be a ConstraintLayout, and that same object is
 * also exposed as errorLayout.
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

public final class ItemBetMessageSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeError;

  /**
   * Not a child view: bind assigns the root itself here, so errorLayout and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView successMessageBetSlip;

  private ItemBetMessageSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeError, @NonNull ConstraintLayout errorLayout,
      @NonNull ImageView imageView4, @NonNull TextView successMessageBetSlip) {
    this.rootView = rootView;
    this.closeError = closeError;
    this.errorLayout = errorLayout;
    this.imageView4 = imageView4;
    this.successMessageBetSlip = successMessageBetSlip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetMessageSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * to add the view.
   */
  @NonNull
  public static ItemBetMessageSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the add is left to the step below.
    View root = inflater.inflate(R.layout.item_bet_message_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetMessageSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.closeError;
      ImageView closeError = ViewBindings.findChildViewById(rootView, id);
      if (closeError == null) {
        break missingId;
      }

      ConstraintLayout errorLayout = (ConstraintLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.successMessageBetSlip;
      TextView successMessageBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (successMessageBetSlip == null) {
        break missingId;
      }

      return new ItemBetMessageSuccessBinding((ConstraintLayout) rootView, closeError, errorLayout,
          imageView4, successMessageBetSlip);
    }
    // This is reached only through a break, so id still holds the failed lookup. A missing
    // imageView4, for example, gives a message that ends in its getResourceName form,
    // package:id/imageView4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
