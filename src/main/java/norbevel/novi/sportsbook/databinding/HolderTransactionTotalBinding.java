/*
 * Binds the transaction total layout, whose CardView root holds one required TextView for the
 * total amount. Both inflate overloads feed the inflated root to bind, which throws if that view
 * is absent and otherwise builds the binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTransactionTotalBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final TextView transactionTotalAmount;

  private HolderTransactionTotalBinding(@NonNull CardView rootView,
      @NonNull TextView transactionTotalAmount) {
    this.rootView = rootView;
    this.transactionTotalAmount = transactionTotalAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTransactionTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTransactionTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root, not the parent; it is attached
    // manually afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_transaction_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTransactionTotalBinding bind(@NonNull View rootView) {
    // There is only one child to check, so a plain if replaces the labelled block used for several
    // lookups.
    int id = R.id.transaction_total_amount;
    TextView transactionTotalAmount = ViewBindings.findChildViewById(rootView, id);
    if (transactionTotalAmount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the view passed in is this layout's CardView root and fails with
    // ClassCastException for any other type.
    return new HolderTransactionTotalBinding((CardView) rootView, transactionTotalAmount);
  }
}
