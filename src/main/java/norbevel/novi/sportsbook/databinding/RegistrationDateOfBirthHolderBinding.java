/*
 * Holds typed references to the views of the registration_date_of_birth_holder layout: the label
 * TextView, three AppCompatEditText fields for day, month and year with their TextInputLayout
 * wrappers, and errorTextView. Both inflate overloads turn the layout resource into a view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and builds an instance only
 * when every one is found. Callers reach the root through getRoot and the children through the
 * public final fields, which the private constructor sets once.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputLayout;

public final class RegistrationDateOfBirthHolderBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editextDay;

  @NonNull
  public final AppCompatEditText editextMonth;

  @NonNull
  public final AppCompatEditText editextYear;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayoutDay;

  @NonNull
  public final TextInputLayout inputLayoutMonth;

  @NonNull
  public final TextInputLayout inputLayoutYear;

  @NonNull
  public final TextView label;

  private RegistrationDateOfBirthHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editextDay, @NonNull AppCompatEditText editextMonth,
      @NonNull AppCompatEditText editextYear, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayoutDay, @NonNull TextInputLayout inputLayoutMonth,
      @NonNull TextInputLayout inputLayoutYear, @NonNull TextView label) {
    this.rootView = rootView;
    this.editextDay = editextDay;
    this.editextMonth = editextMonth;
    this.editextYear = editextYear;
    this.errorTextView = errorTextView;
    this.inputLayoutDay = inputLayoutDay;
    this.inputLayoutMonth = inputLayoutMonth;
    this.inputLayoutYear = inputLayoutYear;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationDateOfBirthHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationDateOfBirthHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. attachToRoot is
    // false so the call returns the inflated root rather than the parent, which is what bind
    // needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.registration_date_of_birth_holder, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationDateOfBirthHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If editextDay and editextMonth are found but editextYear is not, id still holds
    // R.id.editextYear when the break leaves this block, so the exception names that view; the
    // lookups after it never run.
    missingId: {
      id = R.id.editextDay;
      AppCompatEditText editextDay = ViewBindings.findChildViewById(rootView, id);
      if (editextDay == null) {
        break missingId;
      }

      id = R.id.editextMonth;
      AppCompatEditText editextMonth = ViewBindings.findChildViewById(rootView, id);
      if (editextMonth == null) {
        break missingId;
      }

      id = R.id.editextYear;
      AppCompatEditText editextYear = ViewBindings.findChildViewById(rootView, id);
      if (editextYear == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputLayoutDay;
      TextInputLayout inputLayoutDay = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDay == null) {
        break missingId;
      }

      id = R.id.inputLayoutMonth;
      TextInputLayout inputLayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMonth == null) {
        break missingId;
      }

      id = R.id.inputLayoutYear;
      TextInputLayout inputLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutYear == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast needs the root to be a
      // ConstraintLayout; any other view type throws ClassCastException here.
      return new RegistrationDateOfBirthHolderBinding((ConstraintLayout) rootView, editextDay,
          editextMonth, editextYear, errorTextView, inputLayoutDay, inputLayoutMonth,
          inputLayoutYear, label);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
