/*
 * Binds the views of the content_forgot_password layout to typed final fields: seven child views
 * looked up by id, plus the ConstraintLayout root. Both inflate overloads build that layout and
 * pass its root to bind. bind finds each child in a fixed order and constructs the binding only
 * when all of them are present. A lookup that returns null ends binding with a
 * NullPointerException naming that id, so no partly filled binding is returned.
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

public final class ContentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout forgotContainerEmail;

  @NonNull
  public final TextInputLayout forgotContainerUsername;

  @NonNull
  public final AppCompatEditText forgotEdittextEmail;

  @NonNull
  public final AppCompatEditText forgotEdittextUsername;

  @NonNull
  public final TextView forgotPassTxtDescriptionLabel;

  @NonNull
  public final TextView forgotPassTxtTitleLabel;

  @NonNull
  public final TextView forgotUsernamePassSubmit;

  /**
   * Reached only from bind, after every argument has been found non-null; it only stores
   * references.
   */
  private ContentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout forgotContainerEmail,
      @NonNull TextInputLayout forgotContainerUsername,
      @NonNull AppCompatEditText forgotEdittextEmail,
      @NonNull AppCompatEditText forgotEdittextUsername,
      @NonNull TextView forgotPassTxtDescriptionLabel, @NonNull TextView forgotPassTxtTitleLabel,
      @NonNull TextView forgotUsernamePassSubmit) {
    this.rootView = rootView;
    this.forgotContainerEmail = forgotContainerEmail;
    this.forgotContainerUsername = forgotContainerUsername;
    this.forgotEdittextEmail = forgotEdittextEmail;
    this.forgotEdittextUsername = forgotEdittextUsername;
    this.forgotPassTxtDescriptionLabel = forgotPassTxtDescriptionLabel;
    this.forgotPassTxtTitleLabel = forgotPassTxtTitleLabel;
    this.forgotUsernamePassSubmit = forgotUsernamePassSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, so the root comes back
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies the root's layout params here; attaching is a
    // separate step, so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.content_forgot_password, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentForgotPasswordBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception reports the first one that failed.
    int id;
    missingId: {
      // Lookups run in this order. For example, if both containers are found but
      // forgot_edittext_email is not, the block exits with id set to that id and the last four are
      // never searched.
      id = R.id.forgot_container_email;
      TextInputLayout forgotContainerEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotContainerEmail == null) {
        break missingId;
      }

      id = R.id.forgot_container_username;
      TextInputLayout forgotContainerUsername = ViewBindings.findChildViewById(rootView, id);
      if (forgotContainerUsername == null) {
        break missingId;
      }

      id = R.id.forgot_edittext_email;
      AppCompatEditText forgotEdittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (forgotEdittextEmail == null) {
        break missingId;
      }

      id = R.id.forgot_edittext_username;
      AppCompatEditText forgotEdittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (forgotEdittextUsername == null) {
        break missingId;
      }

      id = R.id.forgot_pass_txt_description_label;
      TextView forgotPassTxtDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTxtDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.forgot_pass_txt_title_label;
      TextView forgotPassTxtTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassTxtTitleLabel == null) {
        break missingId;
      }

      id = R.id.forgot_username_pass_submit;
      TextView forgotUsernamePassSubmit = ViewBindings.findChildViewById(rootView, id);
      if (forgotUsernamePassSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all lookups have succeeded.
      return new ContentForgotPasswordBinding((ConstraintLayout) rootView, forgotContainerEmail,
          forgotContainerUsername, forgotEdittextEmail, forgotEdittextUsername,
          forgotPassTxtDescriptionLabel, forgotPassTxtTitleLabel, forgotUsernamePassSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
