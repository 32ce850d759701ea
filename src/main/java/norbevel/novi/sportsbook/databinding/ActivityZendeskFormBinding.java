/*
 * Holds typed references to nineteen views inside a ConstraintLayout root: text views, two text
 * inputs, a spinner, a progress bar, an image, layouts, and a nested toolbar binding. Both inflate
 * overloads inflate the layout and pass its root to bind, which is also the entry point for an
 * already inflated view. bind runs nineteen lookups in field order and builds the instance only
 * when every one succeeds. Otherwise it throws a NullPointerException naming the first missing id.
 * As a result the public fields can be read without null checks.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityZendeskFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field below is assigned only after its lookup in bind has returned a view, which is why
   * all of them are declared non-null.
   */
  @NonNull
  public final TextView chatBtn;

  @NonNull
  public final RelativeLayout departmentError;

  @NonNull
  public final TextView departmentErrorTV;

  @NonNull
  public final Spinner departmentSP;

  @NonNull
  public final LinearLayoutCompat departmentsForm;

  @NonNull
  public final ProgressBar departmentsLoader;

  @NonNull
  public final TextView departmentsTv;

  @NonNull
  public final RelativeLayout emailError;

  @NonNull
  public final TextView emailErrorTV;

  @NonNull
  public final AppCompatEditText emailField;

  @NonNull
  public final LinearLayoutCompat emailForm;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ImageView spinnerSelector;

  @NonNull
  public final RelativeLayout userNameError;

  @NonNull
  public final TextView userNameErrorTV;

  @NonNull
  public final AppCompatEditText userNameField;

  @NonNull
  public final LinearLayoutCompat useraNameForm;

  @NonNull
  public final TextView useraNameTv;

  /**
   * Stores the binding built from the toolbar view rather than the view itself.
   */
  @NonNull
  public final ViewZendeskToolbarBinding zenDeskToolbar;

  /**
   * Private, so instances come only from bind, which fills all twenty arguments from one root in
   * the same order as the fields.
   */
  private ActivityZendeskFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatBtn,
      @NonNull RelativeLayout departmentError, @NonNull TextView departmentErrorTV,
      @NonNull Spinner departmentSP, @NonNull LinearLayoutCompat departmentsForm,
      @NonNull ProgressBar departmentsLoader, @NonNull TextView departmentsTv,
      @NonNull RelativeLayout emailError, @NonNull TextView emailErrorTV,
      @NonNull AppCompatEditText emailField, @NonNull LinearLayoutCompat emailForm,
      @NonNull TextView emailTv, @NonNull ImageView spinnerSelector,
      @NonNull RelativeLayout userNameError, @NonNull TextView userNameErrorTV,
      @NonNull AppCompatEditText userNameField, @NonNull LinearLayoutCompat useraNameForm,
      @NonNull TextView useraNameTv, @NonNull ViewZendeskToolbarBinding zenDeskToolbar) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.departmentError = departmentError;
    this.departmentErrorTV = departmentErrorTV;
    this.departmentSP = departmentSP;
    this.departmentsForm = departmentsForm;
    this.departmentsLoader = departmentsLoader;
    this.departmentsTv = departmentsTv;
    this.emailError = emailError;
    this.emailErrorTV = emailErrorTV;
    this.emailField = emailField;
    this.emailForm = emailForm;
    this.emailTv = emailTv;
    this.spinnerSelector = spinnerSelector;
    this.userNameError = userNameError;
    this.userNameErrorTV = userNameErrorTV;
    this.userNameField = userNameField;
    this.useraNameForm = useraNameForm;
    this.useraNameTv = useraNameTv;
    this.zenDeskToolbar = zenDeskToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZendeskFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZendeskFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply while the returned
    // view is still this layout's root; attaching to the parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_zendesk_form, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZendeskFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor and leaving
    // id set to the view that was missing. Example: if emailField is absent, the first nine
    // lookups succeed, the tenth sets id to R.id.emailField and breaks, and the code after the
    // block reports that id.
    missingId: {
      // A view found under an id but of a different class fails with ClassCastException at the
      // assignment, not with the missing-view exception.
      id = R.id.chatBtn;
      TextView chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.departmentError;
      RelativeLayout departmentError = ViewBindings.findChildViewById(rootView, id);
      if (departmentError == null) {
        break missingId;
      }

      id = R.id.departmentErrorTV;
      TextView departmentErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (departmentErrorTV == null) {
        break missingId;
      }

      id = R.id.departmentSP;
      Spinner departmentSP = ViewBindings.findChildViewById(rootView, id);
      if (departmentSP == null) {
        break missingId;
      }

      id = R.id.departmentsForm;
      LinearLayoutCompat departmentsForm = ViewBindings.findChildViewById(rootView, id);
      if (departmentsForm == null) {
        break missingId;
      }

      id = R.id.departmentsLoader;
      ProgressBar departmentsLoader = ViewBindings.findChildViewById(rootView, id);
      if (departmentsLoader == null) {
        break missingId;
      }

      id = R.id.departmentsTv;
      TextView departmentsTv = ViewBindings.findChildViewById(rootView, id);
      if (departmentsTv == null) {
        break missingId;
      }

      id = R.id.emailError;
      RelativeLayout emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.emailErrorTV;
      TextView emailErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTV == null) {
        break missingId;
      }

      id = R.id.emailField;
      AppCompatEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.emailForm;
      LinearLayoutCompat emailForm = ViewBindings.findChildViewById(rootView, id);
      if (emailForm == null) {
        break missingId;
      }

      id = R.id.emailTv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.spinnerSelector;
      ImageView spinnerSelector = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelector == null) {
        break missingId;
      }

      id = R.id.userNameError;
      RelativeLayout userNameError = ViewBindings.findChildViewById(rootView, id);
      if (userNameError == null) {
        break missingId;
      }

      id = R.id.userNameErrorTV;
      TextView userNameErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameErrorTV == null) {
        break missingId;
      }

      id = R.id.userNameField;
      AppCompatEditText userNameField = ViewBindings.findChildViewById(rootView, id);
      if (userNameField == null) {
        break missingId;
      }

      id = R.id.useraNameForm;
      LinearLayoutCompat useraNameForm = ViewBindings.findChildViewById(rootView, id);
      if (useraNameForm == null) {
        break missingId;
      }

      id = R.id.useraNameTv;
      TextView useraNameTv = ViewBindings.findChildViewById(rootView, id);
      if (useraNameTv == null) {
        break missingId;
      }

      id = R.id.zenDeskToolbar;
      // The toolbar is found as a plain View and then wrapped by ViewZendeskToolbarBinding.bind;
      // the nested binding is what the zenDeskToolbar field holds.
      View zenDeskToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zenDeskToolbar == null) {
        break missingId;
      }
      ViewZendeskToolbarBinding binding_zenDeskToolbar = ViewZendeskToolbarBinding.bind(zenDeskToolbar);

      // The cast throws ClassCastException if bind was given a root that is not a
      // ConstraintLayout.
      return new ActivityZendeskFormBinding((ConstraintLayout) rootView, chatBtn, departmentError,
          departmentErrorTV, departmentSP, departmentsForm, departmentsLoader, departmentsTv,
          emailError, emailErrorTV, emailField, emailForm, emailTv, spinnerSelector, userNameError,
          userNameErrorTV, userNameField, useraNameForm, useraNameTv, binding_zenDeskToolbar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, so for
    // the earlier example the message ends in id/emailField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
