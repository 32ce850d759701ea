/*
 * Holds typed references to the novi_limits_spinner layout: a RelativeLayout root, a Spinner and
 * an ImageView. Both inflate overloads end in bind, which finds the spinner and the image by id
 * and reuses the root as spinnerDocumentType. If either child is absent, bind throws with the
 * missing id's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class NoviLimitsSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner dataSpinner;

  @NonNull
  public final RelativeLayout spinnerDocumentType;

  @NonNull
  public final ImageView spinnerImage;

  /**
   * Stores the views unchecked; only bind calls it, after its null checks, and it passes the same
   * object for rootView and spinnerDocumentType.
   */
  private NoviLimitsSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull Spinner dataSpinner,
      @NonNull RelativeLayout spinnerDocumentType, @NonNull ImageView spinnerImage) {
    this.rootView = rootView;
    this.dataSpinner = dataSpinner;
    this.spinnerDocumentType = spinnerDocumentType;
    this.spinnerImage = spinnerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviLimitsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviLimitsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater keeps attachToRoot false so it returns the RelativeLayout itself; attaching is
    // done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.novi_limits_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviLimitsSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dataSpinner;
      Spinner dataSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dataSpinner == null) {
        break missingId;
      }

      // spinnerDocumentType is the root itself, so it takes no lookup and cannot be missing. The
      // cast throws ClassCastException if the root is not a RelativeLayout, and this happens
      // before spinnerImage is looked up.
      RelativeLayout spinnerDocumentType = (RelativeLayout) rootView;

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      return new NoviLimitsSpinnerBinding((RelativeLayout) rootView, dataSpinner,
          spinnerDocumentType, spinnerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
