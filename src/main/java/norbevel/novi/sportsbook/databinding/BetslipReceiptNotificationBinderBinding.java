/*
 * Wraps the betslip_receipt_notification_binder layout in a typed holder. inflate builds the view
 * tree and passes its root to bind. bind finds a switch and two text views by id and stores them,
 * with the root, in final fields. The root must be a ConstraintLayout and all three ids must exist
 * below it, or bind throws before any binding is made.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReceiptNotificationBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private BetslipReceiptNotificationBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat notificationSwitch, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReceiptNotificationBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptNotificationBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach set to false lets it size the root from the
    // parent's layout params without adding it. The add happens below only on request, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.betslip_receipt_notification_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptNotificationBinderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first id that was not found. For
    // example, if subTitle and title are both absent, the message names subTitle, because checking
    // stops at the first null.
    missingId: {
      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BetslipReceiptNotificationBinderBinding((ConstraintLayout) rootView,
          notificationSwitch, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
