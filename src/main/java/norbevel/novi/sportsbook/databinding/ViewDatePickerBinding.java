/*
 * Wraps the date picker layout, whose root is itself the DatePicker, so the binding has no child
 * fields and getRoot returns the picker.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class ViewDatePickerBinding implements ViewBinding {
  @NonNull
  private final DatePicker rootView;

  private ViewDatePickerBinding(@NonNull DatePicker rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DatePicker getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the DatePicker itself; an attach, if requested, goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatePickerBinding bind(@NonNull View rootView) {
    // The explicit check gives an exception that names rootView. The cast below throws
    // ClassCastException if the root is not a DatePicker.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewDatePickerBinding((DatePicker) rootView);
  }
}
