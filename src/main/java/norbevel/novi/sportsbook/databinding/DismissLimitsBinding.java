/*
 * Binds the dismiss limits layout, whose ConstraintLayout root holds a close icon, the one child
 * view resolved here. inflate creates the layout and passes its root to bind, which looks the icon
 * up by id and throws a NullPointerException naming that id when it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DismissLimitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  private DismissLimitsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DismissLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DismissLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; adding the view is done below, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dismiss_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DismissLimitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the error path after the block can report it.
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new DismissLimitsBinding((ConstraintLayout) rootView, closeIcon);
    }
    // The close icon lookup is the only break, so id here is always R.id.closeIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
