/*
 * Binds the view_toolbar_user_login layout, a FrameLayout root with one TextView child. inflate
 * builds the tree and always passes it to bind. bind finds the child by id and throws a
 * NullPointerException naming that id when the child is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewToolbarUserLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userAction;

  private ViewToolbarUserLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView userAction) {
    this.rootView = rootView;
    this.userAction = userAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarUserLoginBinding bind(@NonNull View rootView) {
    // With only one required child, the check is inline and needs no labelled block. The same id
    // name, user_action, is also used by the register toolbar layout, but each binding searches
    // only its own root.
    int id = R.id.user_action;
    TextView userAction = ViewBindings.findChildViewById(rootView, id);
    if (userAction == null) {
      // getResourceName gives the package:id/user_action form, so the message names the missing
      // view rather than its integer value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the lookup succeeds. The root cast throws ClassCastException if the layout
    // root is not a FrameLayout.
    return new ViewToolbarUserLoginBinding((FrameLayout) rootView, userAction);
  }
}
