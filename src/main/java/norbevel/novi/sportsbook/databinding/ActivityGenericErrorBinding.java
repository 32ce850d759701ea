/*
 * Binds the generic error layout, rooted in a ConstraintLayout, to typed references for an
 * included toolbar, an OK button, an image and title and subtitle texts. Both inflate methods end
 * in bind. bind checks the five children in a fixed order and builds the object only when all
 * exist, throwing a NullPointerException that names the first missing id otherwise.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityGenericErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included toolbar view rather than the view itself; its children are
   * reached through it.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  @NonNull
  public final Button errorOkBtn;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView messageSub;

  @NonNull
  public final TextView messageTitle;

  private ActivityGenericErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull Button errorOkBtn,
      @NonNull ImageView imageView6, @NonNull TextView messageSub, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.errorOkBtn = errorOkBtn;
    this.imageView6 = imageView6;
    this.messageSub = messageSub;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Never attached by the inflater, so bind works on the layout's own root; addView attaches it
    // only when attachToRoot is true.
    View root = inflater.inflate(R.layout.activity_generic_error, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenericErrorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, button, image, subtitle, then title, and id is set before each one. If
    // messageSub is absent, for example, the message names messageSub and messageTitle is never
    // checked.
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // The toolbar's bind resolves its own children before the remaining four lookups run.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      id = R.id.errorOkBtn;
      Button errorOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorOkBtn == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.messageSub;
      TextView messageSub = ViewBindings.findChildViewById(rootView, id);
      if (messageSub == null) {
        break missingId;
      }

      id = R.id.messageTitle;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws a ClassCastException here.
      return new ActivityGenericErrorBinding((ConstraintLayout) rootView, binding_commonToolbar,
          errorOkBtn, imageView6, messageSub, messageTitle);
    }
    // Turns the id left from the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
