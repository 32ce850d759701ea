/*
 * Binds holder_last_login_footer, a ConstraintLayout root with one TextView. inflate creates the
 * view and calls bind. bind looks up last_login_text and either returns a binding holding it or
 * throws a NullPointerException naming the missing ID.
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

public final class HolderLastLoginFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastLoginText;

  private HolderLastLoginFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lastLoginText) {
    this.rootView = rootView;
    this.lastLoginText = lastLoginText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLastLoginFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLastLoginFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. It is added only through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_last_login_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLastLoginFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Only the views beneath the root are searched, so the root itself cannot satisfy this ID.
      id = R.id.last_login_text;
      TextView lastLoginText = ViewBindings.findChildViewById(rootView, id);
      if (lastLoginText == null) {
        break missingId;
      }

      return new HolderLastLoginFooterBinding((ConstraintLayout) rootView, lastLoginText);
    }
    // This line runs only after the break. getResourceName converts the int ID into a readable
    // name for the message, which then ends in id/last_login_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
