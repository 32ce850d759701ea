/*
 * Wraps a layout whose root is a single TextView used for the cash-out error message. bind only
 * casts the root, so the holder's root and message field are the same view.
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

public final class ViewCashoutErrorBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cCashOutErrorMsg;

  private ViewCashoutErrorBinding(@NonNull TextView rootView, @NonNull TextView cCashOutErrorMsg) {
    this.rootView = rootView;
    this.cCashOutErrorMsg = cCashOutErrorMsg;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cashout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashoutErrorBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView" rather than at
    // the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, because the root is the message view. A root that is not a
    // TextView throws ClassCastException here.
    TextView cCashOutErrorMsg = (TextView) rootView;

    return new ViewCashoutErrorBinding((TextView) rootView, cCashOutErrorMsg);
  }
}
