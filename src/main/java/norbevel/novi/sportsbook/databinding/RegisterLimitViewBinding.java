/*
 * Wraps the register_limit_view layout: a ConstraintLayout holding an edit field inside a
 * TextInputLayout, a label, an error text, a guideline and an included spinner layout. bind
 * resolves these ids in order and turns the spinner include into a nested NoviSpinnerBinding. It
 * then either returns the holder or throws naming the first id it could not find. Both inflate
 * overloads end in a call to bind.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding for the registration limit layout with an edit text, a label and a NoviSpinner.
 */
public final class RegisterLimitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit field and its TextInputLayout wrapper are separate fields, each found by id from the
   * root, so callers can work on the text and on the wrapper independently.
   */
  @NonNull
  public final TextInputEditText editext;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final Guideline limitGuidline;

  @NonNull
  public final NoviSpinnerBinding registrationLimitSpinner;

  private RegisterLimitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editext, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView label,
      @NonNull Guideline limitGuidline, @NonNull NoviSpinnerBinding registrationLimitSpinner) {
    this.rootView = rootView;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.label = label;
    this.limitGuidline = limitGuidline;
    this.registrationLimitSpinner = registrationLimitSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the ConstraintLayout root receives
    // parent-appropriate LayoutParams. When attachToParent is true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.register_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLimitViewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if R.id.label is absent, editext, errorTextView and inputLayout are found, id stays
    // R.id.label, and the thrown message names that entry.
    missingId: {
      id = R.id.editext;
      TextInputEditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.limitGuidline;
      Guideline limitGuidline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuidline == null) {
        break missingId;
      }

      id = R.id.registrationLimitSpinner;
      View registrationLimitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registrationLimitSpinner == null) {
        break missingId;
      }
      // The include root is only checked for presence. It is then bound at once, so the field
      // exposes the spinner's inner views rather than the bare include root.
      NoviSpinnerBinding binding_registrationLimitSpinner = NoviSpinnerBinding.bind(registrationLimitSpinner);

      // The cast requires bind to receive the ConstraintLayout root; passing a view of another
      // type throws ClassCastException.
      return new RegisterLimitViewBinding((ConstraintLayout) rootView, editext, errorTextView,
          inputLayout, label, limitGuidline, binding_registrationLimitSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
