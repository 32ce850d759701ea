/*
 * Binds the view_toolbar_user_account layout, a FrameLayout root holding two image views. inflate
 * always hands the inflated tree to bind. bind finds user_menu_kyc first, then
 * userNotificationBullet, and throws a NullPointerException with the resource name of the first
 * one absent. A binding that is returned therefore has both image fields set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewToolbarUserAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the snake_case id user_menu_kyc, while the bullet uses a camelCase id; layout
   * edits must keep each id spelled as bind expects.
   */
  @NonNull
  public final ImageView userMenuKyc;

  @NonNull
  public final ImageView userNotificationBullet;

  private ViewToolbarUserAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView userMenuKyc, @NonNull ImageView userNotificationBullet) {
    this.rootView = rootView;
    this.userMenuKyc = userMenuKyc;
    this.userNotificationBullet = userNotificationBullet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root the parent's layout params while attachToRoot false keeps
    // the returned view the layout root. Attaching is left to addView when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.view_toolbar_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarUserAccountBinding bind(@NonNull View rootView) {
    // Each assignment precedes its lookup, so a break leaves id naming the missing view. If only
    // the bullet is absent, id ends as R.id.userNotificationBullet.
    int id;
    missingId: {
      id = R.id.user_menu_kyc;
      ImageView userMenuKyc = ViewBindings.findChildViewById(rootView, id);
      if (userMenuKyc == null) {
        break missingId;
      }

      id = R.id.userNotificationBullet;
      ImageView userNotificationBullet = ViewBindings.findChildViewById(rootView, id);
      if (userNotificationBullet == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ViewToolbarUserAccountBinding((FrameLayout) rootView, userMenuKyc,
          userNotificationBullet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
