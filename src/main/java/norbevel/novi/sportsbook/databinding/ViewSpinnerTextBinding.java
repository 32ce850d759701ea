/*
 * Binds the view_spinner_text layout, whose root is a single TextView with no children to look up.
 * inflate builds the view and passes it to bind. bind only checks for null and casts the view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class ViewSpinnerTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewSpinnerTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerTextBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null from a caller reaches this check and fails
    // here with the message rootView rather than at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView; no id lookup is made, so any
    // TextView is accepted.
    return new ViewSpinnerTextBinding((TextView) rootView);
  }
}
