/*
 * Inflates the holder_info_item_model layout and exposes its title, description and guideline as
 * typed fields over a ConstraintLayout root. The inflate overloads only create the tree; bind does
 * the id lookups and builds the object. A binding therefore exists only when all three children
 * were found. Otherwise bind throws with the resource name of the first absent id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderInfoItemModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView title;

  private HolderInfoItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull Guideline guideLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.guideLine = guideLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInfoItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInfoItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params.
    // Attachment happens through addView, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.holder_info_item_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInfoItemModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order description, guideLine, title, and the first miss ends the block.
    // With both description and title absent, the message names description, because id still
    // holds that value.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up; it must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new HolderInfoItemModelBinding((ConstraintLayout) rootView, description, guideLine,
          title);
    }
    // getResourceName turns the int id into the package:type/entry form used in the message. The
    // id here is always one of the three assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
