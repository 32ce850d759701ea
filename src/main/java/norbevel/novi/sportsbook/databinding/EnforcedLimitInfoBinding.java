/*
 * Binds the enforced limit info layout, a ConstraintLayout root with a single text view. inflate
 * creates the layout and hands its root to bind, which finds the text by id and throws a
 * NullPointerException naming that id when it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class EnforcedLimitInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so a layout with another
   * root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enforcedInfo;

  private EnforcedLimitInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enforcedInfo) {
    this.rootView = rootView;
    this.enforcedInfo = enforcedInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnforcedLimitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnforcedLimitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.enforced_limit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnforcedLimitInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enforcedInfo;
      TextView enforcedInfo = ViewBindings.findChildViewById(rootView, id);
      if (enforcedInfo == null) {
        break missingId;
      }

      return new EnforcedLimitInfoBinding((ConstraintLayout) rootView, enforcedInfo);
    }
    // The enforcedInfo lookup is the only break, so id here is always R.id.enforcedInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
