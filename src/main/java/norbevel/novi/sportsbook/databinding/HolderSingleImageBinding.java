/*
 * Binds the holder_single_image layout: a ConstraintLayout root with one ImageView child, exposed
 * as paymentMethod. inflate inflates the layout and defers to bind, which either finds that child
 * by ID or throws a NullPointerException naming the ID.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderSingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentMethod;

  private HolderSingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentMethod) {
    this.rootView = rootView;
    this.paymentMethod = paymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies the root's layout params here. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSingleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentMethod;
      ImageView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root of another type throws
      // ClassCastException.
      return new HolderSingleImageBinding((ConstraintLayout) rootView, paymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
