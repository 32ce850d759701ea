/*
 * Binds the pending withdrawals screen, whose root is itself a DrawerLayout holding one
 * FrameLayout container. inflate ends in bind. bind casts the root to get the drawer and needs
 * only a single id lookup, for the frame. If that frame is missing, an exception names its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityPendingWithdrawalsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameWithdrawal;

  private ActivityPendingWithdrawalsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull FrameLayout frameWithdrawal) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.frameWithdrawal = frameWithdrawal;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_pending_withdrawals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingWithdrawalsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The drawer is the root view, so it is cast rather than searched for. A root of another
      // type throws ClassCastException before any id is assigned.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.frame_withdrawal;
      FrameLayout frameWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (frameWithdrawal == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field; both references point to the
      // same DrawerLayout.
      return new ActivityPendingWithdrawalsBinding((DrawerLayout) rootView, drawerLayout,
          frameWithdrawal);
    }
    // Reached only when frame_withdrawal is absent, because that is the one lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
