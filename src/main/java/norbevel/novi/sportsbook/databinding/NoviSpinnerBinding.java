/*
 * Holds typed references to the novi_spinner layout: a RelativeLayout root holding a Spinner and
 * an ImageView. Both inflate overloads end in bind, which finds the two children by id and uses
 * the root itself as spinnerDocumentType. If a child is missing, bind throws with the resource
 * name of the first missing id.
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

public final class NoviSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner dataSpinner;

  @NonNull
  public final RelativeLayout spinnerDocumentType;

  @NonNull
  public final ImageView spinnerImage;

  /**
   * Only bind calls this, after its null checks, so every field is non-null; rootView and
   * spinnerDocumentType receive the same object.
   */
  private NoviSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull Spinner dataSpinner,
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
  public static NoviSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the RelativeLayout itself; a
    // requested attach is done afterwards with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.novi_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviSpinnerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dataSpinner;
      Spinner dataSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dataSpinner == null) {
        break missingId;
      }

      // The root is reused as spinnerDocumentType with no lookup; the cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout spinnerDocumentType = (RelativeLayout) rootView;

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      return new NoviSpinnerBinding((RelativeLayout) rootView, dataSpinner, spinnerDocumentType,
          spinnerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
