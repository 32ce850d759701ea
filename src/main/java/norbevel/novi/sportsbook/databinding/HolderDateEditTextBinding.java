/*
 * Binds the holder_date_edit_text layout, whose one required child is a ComposeView with ID
 * composeEditText. inflate builds the layout, can add it to a parent, and calls bind. bind finds
 * that view and wraps it together with the ConstraintLayout root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderDateEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeEditText;

  private HolderDateEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeEditText) {
    this.rootView = rootView;
    this.composeEditText = composeEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDateEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDateEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView below. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.holder_date_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDateEditTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.composeEditText;
      // The generic lookup casts to ComposeView on assignment, so a view of another type under
      // this ID throws ClassCastException.
      ComposeView composeEditText = ViewBindings.findChildViewById(rootView, id);
      if (composeEditText == null) {
        break missingId;
      }

      // The cast of rootView fails if the root of the layout is not a ConstraintLayout.
      return new HolderDateEditTextBinding((ConstraintLayout) rootView, composeEditText);
    }
    // getResourceName turns the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
