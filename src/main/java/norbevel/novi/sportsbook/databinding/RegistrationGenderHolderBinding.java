/*
 * Gives typed access to the registration_gender_holder layout: two TextViews (errorTextView and
 * label), a RadioGroup, and the two RadioButtons registerFemale and registerMale. inflate builds
 * the view tree from the layout resource and passes it to bind. bind resolves the five children by
 * id and returns a binding only when all are present; otherwise it throws, naming the first absent
 * id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RegistrationGenderHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioButton registerFemale;

  @NonNull
  public final RadioButton registerMale;

  @NonNull
  public final RadioGroup registerRadiogroupGender;

  private RegistrationGenderHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorTextView, @NonNull TextView label,
      @NonNull RadioButton registerFemale, @NonNull RadioButton registerMale,
      @NonNull RadioGroup registerRadiogroupGender) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.label = label;
    this.registerFemale = registerFemale;
    this.registerMale = registerMale;
    this.registerRadiogroupGender = registerRadiogroupGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationGenderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the caller to place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationGenderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view rather than the parent, so bind
    // receives the layout's own root; parent is still used to build layout params.
    View root = inflater.inflate(R.layout.registration_gender_holder, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationGenderHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Lookups run in the order errorTextView, label, registerFemale, registerMale,
    // register_radiogroup_gender. If registerMale is missing, the block is left with id set to
    // R.id.registerMale and the radio group is never searched.
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.registerFemale;
      RadioButton registerFemale = ViewBindings.findChildViewById(rootView, id);
      if (registerFemale == null) {
        break missingId;
      }

      id = R.id.registerMale;
      RadioButton registerMale = ViewBindings.findChildViewById(rootView, id);
      if (registerMale == null) {
        break missingId;
      }

      id = R.id.register_radiogroup_gender;
      RadioGroup registerRadiogroupGender = ViewBindings.findChildViewById(rootView, id);
      if (registerRadiogroupGender == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new RegistrationGenderHolderBinding((ConstraintLayout) rootView, errorTextView, label,
          registerFemale, registerMale, registerRadiogroupGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
