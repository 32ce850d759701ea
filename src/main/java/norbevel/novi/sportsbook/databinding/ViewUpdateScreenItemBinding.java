/*
 * Binds the view_update_screen_item layout: a ConstraintLayout root holding the ImageView imgTick
 * and the TextView updateTextItem. The inflate overloads inflate the layout and call bind. bind
 * finds both children by id, casts the root and returns an immutable holder. If a child is
 * missing, it throws and names the missing id.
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

public final class ViewUpdateScreenItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final TextView updateTextItem;

  private ViewUpdateScreenItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgTick, @NonNull TextView updateTextItem) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.updateTextItem = updateTextItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateScreenItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateScreenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a true attachToParent needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.view_update_screen_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateScreenItemBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.imgTick;
      // Checked before updateTextItem, so when both are missing the message names imgTick.
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.updateTextItem;
      TextView updateTextItem = ViewBindings.findChildViewById(rootView, id);
      if (updateTextItem == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a ConstraintLayout throws ClassCastException
      // only once both children exist.
      return new ViewUpdateScreenItemBinding((ConstraintLayout) rootView, imgTick, updateTextItem);
    }
    // Only the break statements lead here, and id then holds the resource of the child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
