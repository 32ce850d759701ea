/*
 * Binds the forgot password layout, rooted in a CoordinatorLayout, to a nested binding over its
 * included toolbar. Both inflate methods end in bind. bind builds the object only if the toolbar
 * view is found, and otherwise throws a NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  private ActivityForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewCommonToolbarBinding commonToolbar) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching, so bind gets the CoordinatorLayout root; addView attaches it
    // afterwards when requested.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean the toolbar view is missing, and id still
    // holds its value for the message.
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      // The root is cast only after the toolbar is found, so a root of the wrong type surfaces as
      // a ClassCastException here.
      return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView, binding_commonToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
