/*
 * Binds the views of the holder_pending_withdrawal layout, whose root is a CardView, into public
 * final fields. Most of these are TextViews, alongside a Barrier and a cancel Button. inflate
 * inflates the layout without attaching it, optionally adds it to the parent, and passes the root
 * to bind. bind finds the ten children by id in order and throws a NullPointerException with the
 * resource name of the first one missing. Otherwise it builds the binding around the cast root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderPendingWithdrawalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  /**
   * A ConstraintLayout Barrier is a helper that positions other views and draws nothing, yet bind
   * still requires it to be present under barrier_position.
   */
  @NonNull
  public final Barrier barrierPosition;

  @NonNull
  public final TextView date;

  /**
   * Named id after the layout's id resource, which is why bind has to hold this view in a local
   * named id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView method;

  @NonNull
  public final Button withdrawalCancelBtn;

  @NonNull
  public final TextView withdrawalItemAmount;

  @NonNull
  public final TextView withdrawalItemDate;

  @NonNull
  public final TextView withdrawalItemId;

  @NonNull
  public final TextView withdrawalItemMethod;

  private HolderPendingWithdrawalBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull Barrier barrierPosition, @NonNull TextView date, @NonNull TextView id,
      @NonNull TextView method, @NonNull Button withdrawalCancelBtn,
      @NonNull TextView withdrawalItemAmount, @NonNull TextView withdrawalItemDate,
      @NonNull TextView withdrawalItemId, @NonNull TextView withdrawalItemMethod) {
    this.rootView = rootView;
    this.amount = amount;
    this.barrierPosition = barrierPosition;
    this.date = date;
    this.id = id;
    this.method = method;
    this.withdrawalCancelBtn = withdrawalCancelBtn;
    this.withdrawalItemAmount = withdrawalItemAmount;
    this.withdrawalItemDate = withdrawalItemDate;
    this.withdrawalItemId = withdrawalItemId;
    this.withdrawalItemMethod = withdrawalItemMethod;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPendingWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPendingWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the view is added to it solely
    // through the addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_pending_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPendingWithdrawalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so that a break leaves the failing id behind for the
    // message built after the block.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.barrier_position;
      Barrier barrierPosition = ViewBindings.findChildViewById(rootView, id);
      if (barrierPosition == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // Here the int local id takes the value of the resource R.id.id; it still serves as the
      // failing-id holder, and only the found view needs the separate name id_.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.method;
      TextView method = ViewBindings.findChildViewById(rootView, id);
      if (method == null) {
        break missingId;
      }

      id = R.id.withdrawal_cancel_btn;
      Button withdrawalCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalCancelBtn == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_amount;
      TextView withdrawalItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemAmount == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_date;
      TextView withdrawalItemDate = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemDate == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_id;
      TextView withdrawalItemId = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemId == null) {
        break missingId;
      }

      id = R.id.withdrawal_item_method;
      TextView withdrawalItemMethod = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalItemMethod == null) {
        break missingId;
      }

      // The CardView cast comes after all ten lookups, so a root of another class throws
      // ClassCastException instead of a missing-view error.
      return new HolderPendingWithdrawalBinding((CardView) rootView, amount, barrierPosition, date,
          id_, method, withdrawalCancelBtn, withdrawalItemAmount, withdrawalItemDate,
          withdrawalItemId, withdrawalItemMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
