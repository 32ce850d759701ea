/*
 * Binds the view_toolbar_user_register layout, a FrameLayout root holding one TextView found by
 * the id user_action. inflate inflates the layout and always passes the result to bind. bind
 * throws a NullPointerException naming the id if that child is missing.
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

public final class ViewToolbarUserRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userAction;

  private ViewToolbarUserRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView userAction) {
    this.rootView = rootView;
    this.userAction = userAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarUserRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarUserRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toolbar_user_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarUserRegisterBinding bind(@NonNull View rootView) {
    // This lookup shares the user_action id with the login toolbar binding. Because the search
    // starts at this layout's root, it can only find the child inside that root.
    int id = R.id.user_action;
    TextView userAction = ViewBindings.findChildViewById(rootView, id);
    if (userAction == null) {
      // Builds the message from the resource name of user_action, so a missing view is reported by
      // name rather than by number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Runs only after the null check passes. If the layout root is not a FrameLayout, the cast
    // throws ClassCastException instead.
    return new ViewToolbarUserRegisterBinding((FrameLayout) rootView, userAction);
  }
}
