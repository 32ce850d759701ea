/*
 * Binds a bottom sheet layout with a message text and two MaterialButtons, negative and positive,
 * under a ConstraintLayout root. inflate builds the views and passes the root to bind. bind looks
 * each child up by id and stops at the first one it cannot find, reporting it in a
 * NullPointerException. Otherwise it returns a holder whose fields never change.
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

import com.google.android.material.button.MaterialButton;

public final class UserAccountBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  private UserAccountBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton) {
    this.rootView = rootView;
    this.message = message;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAccountBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the sheet's own root. When attachToParent is
    // true, addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.user_account_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAccountBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw site below. A successful pass
    // returns from inside the block, so the code after it runs only when a view is missing.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new UserAccountBottomSheetBinding((ConstraintLayout) rootView, message, negativeButton,
          positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
