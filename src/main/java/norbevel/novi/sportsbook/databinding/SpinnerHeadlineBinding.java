/*
 * Binds the spinner_headline layout: a ConstraintLayout root holding a RelativeLayout, an
 * ImageView, a Spinner and a TextView, each exposed as a non-null field. The inflate overloads
 * inflate the layout and then call bind. bind finds the four children in a fixed order and returns
 * a binding only when every one exists, throwing with the first missing id otherwise.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class SpinnerHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final Spinner spinnerInternal;

  @NonNull
  public final TextView spinnerLabel;

  private SpinnerHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout spinner, @NonNull ImageView spinnerImage,
      @NonNull Spinner spinnerInternal, @NonNull TextView spinnerLabel) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.spinnerImage = spinnerImage;
    this.spinnerInternal = spinnerInternal;
    this.spinnerLabel = spinnerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed return type gives callers the ConstraintLayout root without a cast.
    return rootView;
  }

  @NonNull
  public static SpinnerHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root without being attached to by the inflater.
    // addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerHeadlineBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // The order is spinner, spinnerImage, spinnerInternal, spinnerLabel. If only spinnerInternal
    // is absent, id holds R.id.spinnerInternal at the break, spinnerLabel is never searched, and
    // the exception names spinnerInternal.
    missingId: {
      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerInternal;
      Spinner spinnerInternal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternal == null) {
        break missingId;
      }

      id = R.id.spinnerLabel;
      TextView spinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabel == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other root type throws
      // ClassCastException after the lookups pass.
      return new SpinnerHeadlineBinding((ConstraintLayout) rootView, spinner, spinnerImage,
          spinnerInternal, spinnerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
