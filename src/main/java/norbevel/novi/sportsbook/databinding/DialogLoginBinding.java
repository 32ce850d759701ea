/*
 * Binds the dialog_login layout, whose root is a NestedScrollView, exposing that root a second
 * time as loginDialog together with the close image found beneath it. Both inflate paths end in
 * bind, which throws when the close image is absent, so a returned instance always holds both
 * views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView, since bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final NestedScrollView loginDialog;

  @NonNull
  public final ImageView loginDialogCloseImg;

  private DialogLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView loginDialog, @NonNull ImageView loginDialogCloseImg) {
    this.rootView = rootView;
    this.loginDialog = loginDialog;
    this.loginDialogCloseImg = loginDialogCloseImg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the login dialog container.
      NestedScrollView loginDialog = (NestedScrollView) rootView;

      // The only lookup, so a failure always reports this ID; the root cast above runs first and
      // throws ClassCastException on a root of any other type.
      id = R.id.login_dialog_close_img;
      ImageView loginDialogCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (loginDialogCloseImg == null) {
        break missingId;
      }

      return new DialogLoginBinding((NestedScrollView) rootView, loginDialog, loginDialogCloseImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
