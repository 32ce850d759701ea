/*
 * Wraps the account_deposit_btn layout so that its progress bar and text view can be read as typed
 * fields instead of being found by id each time. Both inflate overloads lead into bind, which
 * looks up each child once and builds the holder. After that the fields are fixed and no view is
 * looked up again.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class AccountDepositBtnBinding implements ViewBinding {
  /**
   * Holds the exact view that was passed to bind, cast to FrameLayout; bind throws
   * ClassCastException if the layout root is any other class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar depositLoading;

  @NonNull
  public final TextView userAction;

  private AccountDepositBtnBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar depositLoading, @NonNull TextView userAction) {
    this.rootView = rootView;
    this.depositLoading = depositLoading;
    this.userAction = userAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDepositBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root stays detached until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDepositBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the layout root as the return
    // value, while a non-null parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.account_deposit_btn, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDepositBtnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    missingId: {
      // The two lookups run in this order, so if both views are absent the error names
      // depositLoading.
      id = R.id.depositLoading;
      ProgressBar depositLoading = ViewBindings.findChildViewById(rootView, id);
      if (depositLoading == null) {
        break missingId;
      }

      id = R.id.user_action;
      TextView userAction = ViewBindings.findChildViewById(rootView, id);
      if (userAction == null) {
        break missingId;
      }

      return new AccountDepositBtnBinding((FrameLayout) rootView, depositLoading, userAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
