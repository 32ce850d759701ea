/*
 * Wraps a spinner drop-down row whose whole layout is one TextView. bind casts the root, so the
 * root and the text field are the same view.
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

public final class ViewClosedBetsSpinnerDropDownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerDropDownItemTxt;

  /**
   * Private, so construction goes through bind, which supplies the same view for both arguments.
   */
  private ViewClosedBetsSpinnerDropDownItemBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerDropDownItemTxt) {
    this.rootView = rootView;
    this.spinnerDropDownItemTxt = spinnerDropDownItemTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClosedBetsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClosedBetsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent's layout parameters but not attached. Attachment happens
    // only when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.view_closed_bets_spinner_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClosedBetsSpinnerDropDownItemBinding bind(@NonNull View rootView) {
    // This gives a null root a NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to search. A root that is not a TextView throws
    // ClassCastException here.
    TextView spinnerDropDownItemTxt = (TextView) rootView;

    return new ViewClosedBetsSpinnerDropDownItemBinding((TextView) rootView,
        spinnerDropDownItemTxt);
  }
}
