/*
 * Binds a spinner drop-down item whose whole layout is a single TextView: inflate creates it and
 * bind wraps it without any child lookup, since the root and spinnerDropDownItemTxt are the same
 * view.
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

public final class ViewOpenBetsSpinnerDropDownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerDropDownItemTxt;

  private ViewOpenBetsSpinnerDropDownItemBinding(@NonNull TextView rootView,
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
  public static ViewOpenBetsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated TextView is returned unattached and without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOpenBetsSpinnerDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_open_bets_spinner_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewOpenBetsSpinnerDropDownItemBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the missing-child path, because nothing is
    // looked up; a null root fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView spinnerDropDownItemTxt = (TextView) rootView;

    return new ViewOpenBetsSpinnerDropDownItemBinding((TextView) rootView,
        spinnerDropDownItemTxt);
  }
}
