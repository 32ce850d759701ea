/*
 * Binds a layout made of a single TextView, which serves as both the root and the cardBetslipTxt
 * field. inflate creates it and passes it to bind, which needs no id lookups.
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

public final class ViewBetslipCardBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, assigned from the root in bind.
   */
  @NonNull
  public final TextView cardBetslipTxt;

  private ViewBetslipCardBinding(@NonNull TextView rootView, @NonNull TextView cardBetslipTxt) {
    this.rootView = rootView;
    this.cardBetslipTxt = cardBetslipTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetslipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetslipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_betslip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetslipCardBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast to TextView for both fields, so a non-null root of any other type throws
    // ClassCastException here.
    TextView cardBetslipTxt = (TextView) rootView;

    return new ViewBetslipCardBinding((TextView) rootView, cardBetslipTxt);
  }
}
