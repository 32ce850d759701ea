/*
 * Binds the layout_toast_custom_error view tree: a LinearLayout root with two ImageViews and a
 * TextView, each captured as a public final field. bind looks up the children in a fixed order.
 * The first lookup that returns null ends the attempt with a NullPointerException naming that ID,
 * so a returned binding never holds a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class LayoutToastCustomErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeError;

  @NonNull
  public final TextView errorBetSlip;

  /**
   * Required just like the other two children: bind fails if this view is absent, even though
   * nothing in this class reads it.
   */
  @NonNull
  public final ImageView imageView4;

  private LayoutToastCustomErrorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeError, @NonNull TextView errorBetSlip,
      @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.closeError = closeError;
    this.errorBetSlip = errorBetSlip;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastCustomErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastCustomErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast_custom_error, parent, false);
    // If attachToParent is true and parent is null, this throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastCustomErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported. If both closeError and errorBetSlip
      // are missing, only closeError is named.
      id = R.id.closeError;
      ImageView closeError = ViewBindings.findChildViewById(rootView, id);
      if (closeError == null) {
        break missingId;
      }

      id = R.id.errorBetSlip;
      TextView errorBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (errorBetSlip == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException for a root of any other type.
      return new LayoutToastCustomErrorBinding((LinearLayout) rootView, closeError, errorBetSlip,
          imageView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
