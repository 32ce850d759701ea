/*
 * Binds the views of the content_login_layout layout to typed final fields. Inflation goes through
 * bind, which looks up ten child views by id in a fixed order. bind takes the root itself as
 * loginParentContainer and constructs the binding only when every lookup succeeds. The first null
 * lookup ends binding with a NullPointerException naming that id. rootView and
 * loginParentContainer refer to the same ConstraintLayout object, so getRoot and that public field
 * are interchangeable.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LoadingButton;

import com.google.android.material.textfield.TextInputLayout;

public final class ContentLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox boxUserFingerPrint;

  @NonNull
  public final CheckBox boxUserRemember;

  @NonNull
  public final LoadingButton btnUserLogin;

  @NonNull
  public final Button btnUserRegister;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final EditText editUserPassword;

  @NonNull
  public final ConstraintLayout layoutUserCheckboxes;

  @NonNull
  public final TextInputLayout layoutUserName;

  @NonNull
  public final TextInputLayout layoutUserPassword;

  /**
   * Not a child lookup: bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout loginParentContainer;

  @NonNull
  public final TextView txtUserForgot;

  /**
   * Only bind calls this, after all lookups have succeeded.
   */
  private ContentLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox boxUserFingerPrint, @NonNull CheckBox boxUserRemember,
      @NonNull LoadingButton btnUserLogin, @NonNull Button btnUserRegister,
      @NonNull EditText editUserName, @NonNull EditText editUserPassword,
      @NonNull ConstraintLayout layoutUserCheckboxes, @NonNull TextInputLayout layoutUserName,
      @NonNull TextInputLayout layoutUserPassword, @NonNull ConstraintLayout loginParentContainer,
      @NonNull TextView txtUserForgot) {
    this.rootView = rootView;
    this.boxUserFingerPrint = boxUserFingerPrint;
    this.boxUserRemember = boxUserRemember;
    this.btnUserLogin = btnUserLogin;
    this.btnUserRegister = btnUserRegister;
    this.editUserName = editUserName;
    this.editUserPassword = editUserPassword;
    this.layoutUserCheckboxes = layoutUserCheckboxes;
    this.layoutUserName = layoutUserName;
    this.layoutUserPassword = layoutUserPassword;
    this.loginParentContainer = loginParentContainer;
    this.txtUserForgot = txtUserForgot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A parent, if any, is used only for the root's layout
    // params, and attaching happens below so bind receives the inflated root.
    View root = inflater.inflate(R.layout.content_login_layout, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLoginLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.box_user_finger_print;
      CheckBox boxUserFingerPrint = ViewBindings.findChildViewById(rootView, id);
      if (boxUserFingerPrint == null) {
        break missingId;
      }

      id = R.id.box_user_remember;
      CheckBox boxUserRemember = ViewBindings.findChildViewById(rootView, id);
      if (boxUserRemember == null) {
        break missingId;
      }

      id = R.id.btn_user_login;
      LoadingButton btnUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLogin == null) {
        break missingId;
      }

      id = R.id.btn_user_register;
      Button btnUserRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnUserRegister == null) {
        break missingId;
      }

      id = R.id.edit_user_name;
      EditText editUserName = ViewBindings.findChildViewById(rootView, id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.edit_user_password;
      EditText editUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (editUserPassword == null) {
        break missingId;
      }

      id = R.id.layout_user_checkboxes;
      ConstraintLayout layoutUserCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserCheckboxes == null) {
        break missingId;
      }

      id = R.id.layout_user_name;
      TextInputLayout layoutUserName = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserName == null) {
        break missingId;
      }

      id = R.id.layout_user_password;
      TextInputLayout layoutUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserPassword == null) {
        break missingId;
      }

      // The root doubles as loginParentContainer, so there is no lookup and id is not updated
      // here. This cast runs before txt_user_forgot is searched, so a root that is not a
      // ConstraintLayout throws ClassCastException even if txt_user_forgot is also absent.
      ConstraintLayout loginParentContainer = (ConstraintLayout) rootView;

      // Example: if every earlier view exists but this one does not, id is R.id.txt_user_forgot
      // when the block exits, and the message names that resource.
      id = R.id.txt_user_forgot;
      TextView txtUserForgot = ViewBindings.findChildViewById(rootView, id);
      if (txtUserForgot == null) {
        break missingId;
      }

      // The same ConstraintLayout object is passed as both rootView and loginParentContainer.
      return new ContentLoginLayoutBinding((ConstraintLayout) rootView, boxUserFingerPrint,
          boxUserRemember, btnUserLogin, btnUserRegister, editUserName, editUserPassword,
          layoutUserCheckboxes, layoutUserName, layoutUserPassword, loginParentContainer,
          txtUserForgot);
    }
    // Resolves the id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
