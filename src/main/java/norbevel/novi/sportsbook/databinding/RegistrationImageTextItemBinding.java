/*
 * Binds the registration_image_text_item layout, whose ConstraintLayout root holds an ImageView
 * and a TextView. bind reuses the root itself as the constraintLayout field and looks up only the
 * icon and value views by id, throwing if either is absent.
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

public final class RegistrationImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it comes from a cast of the root, not from a lookup by id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewValue;

  private RegistrationImageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageViewIcon = imageViewIcon;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but never lets the inflater attach, so bind
    // gets the item's own root.
    View root = inflater.inflate(R.layout.registration_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationImageTextItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view exception; no id check guards this field.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The rootView and constraintLayout passed here refer to the same view.
      return new RegistrationImageTextItemBinding((ConstraintLayout) rootView, constraintLayout,
          imageViewIcon, textViewValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
