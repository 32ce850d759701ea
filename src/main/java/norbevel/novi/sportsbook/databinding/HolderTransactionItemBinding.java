/*
 * Holds typed references to the views of the transaction item layout, so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, which finds every required child under the root and
 * passes them to the private constructor. If any child is absent, bind throws before an object is
 * created. Every public field is therefore set to a found view once an instance exists.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Instances come only from the static factories, because the constructor is private and bind is
 * the single path that checks the views.
 */
public final class HolderTransactionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the covariant CardView return type is the only
   * way callers reach it.
   */
  @NonNull private final CardView rootView;

  @NonNull public final TextView amount;

  @NonNull public final TextView date;

  @NonNull public final TextView description;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, but it is still a required
   * child, so its absence fails bind like any missing text field.
   */
  @NonNull public final Guideline guideline;

  @NonNull public final TextView transactionCodeLabel;

  @NonNull public final TextView transactionCodeValue;

  @NonNull public final TextView transactionItemAmount;

  @NonNull public final TextView transactionItemDate;

  @NonNull public final TextView transactionItemDescription;

  @NonNull public final TextView transactionItemType;

  @NonNull public final TextView type;

  /**
   * Stores the views bind already found; no argument is checked again here.
   */
  private HolderTransactionItemBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView description, @NonNull Guideline guideline,
      @NonNull TextView transactionCodeLabel, @NonNull TextView transactionCodeValue,
      @NonNull TextView transactionItemAmount, @NonNull TextView transactionItemDate,
      @NonNull TextView transactionItemDescription, @NonNull TextView transactionItemType,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.description = description;
    this.guideline = guideline;
    this.transactionCodeLabel = transactionCodeLabel;
    this.transactionCodeValue = transactionCodeValue;
    this.transactionItemAmount = transactionItemAmount;
    this.transactionItemDate = transactionItemDate;
    this.transactionItemDescription = transactionItemDescription;
    this.transactionItemType = transactionItemType;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and nothing is
   * attached.
   */
  @NonNull
  public static HolderTransactionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static HolderTransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the inflated root rather
    // than the parent, while parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.holder_transaction_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of holder_transaction_item; ViewBindings.findChildViewById searches
   * the root's descendants, not the root itself.
   */
  @NonNull
  public static HolderTransactionItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code with id still
    // holding the failing resource; a full success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.transactionCodeLabel;
      TextView transactionCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (transactionCodeLabel == null) {
        break missingId;
      }

      id = R.id.transactionCodeValue;
      TextView transactionCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionCodeValue == null) {
        break missingId;
      }

      id = R.id.transaction_item_amount;
      TextView transactionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionItemAmount == null) {
        break missingId;
      }

      id = R.id.transaction_item_date;
      TextView transactionItemDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionItemDate == null) {
        break missingId;
      }

      id = R.id.transaction_item_description;
      TextView transactionItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (transactionItemDescription == null) {
        break missingId;
      }

      id = R.id.transaction_item_type;
      TextView transactionItemType = ViewBindings.findChildViewById(rootView, id);
      if (transactionItemType == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a CardView.
      return new HolderTransactionItemBinding((CardView) rootView, amount, date, description,
          guideline, transactionCodeLabel, transactionCodeValue, transactionItemAmount,
          transactionItemDate, transactionItemDescription, transactionItemType, type);
    }
    // Example: if amount is found but date is not, id holds R.id.date, and the message ends with
    // the full resource name of that id, in package:id/date form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
