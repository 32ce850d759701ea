/*
 * Binds the betslip_receipt_totals_holder layout, whose root is a CardView, exposing nine text
 * views for the bet, boost, tax and return labels and amounts, plus a tax icon. inflate creates
 * the tree and defers to bind. bind resolves the ten ids in a fixed order and stops at the first
 * one that is absent, throwing with its resource name. Otherwise it wraps the card and the found
 * views in a holder whose fields are all final.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReceiptTotalsHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView betAmount;

  @NonNull
  public final TextView boostAmount;

  @NonNull
  public final TextView boostValue;

  @NonNull
  public final TextView labelBet;

  @NonNull
  public final TextView labelBoost;

  @NonNull
  public final TextView labelReturns;

  @NonNull
  public final TextView labelTax;

  @NonNull
  public final TextView returnAmount;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final ImageView taxIcon;

  private BetslipReceiptTotalsHolderBinding(@NonNull CardView rootView, @NonNull TextView betAmount,
      @NonNull TextView boostAmount, @NonNull TextView boostValue, @NonNull TextView labelBet,
      @NonNull TextView labelBoost, @NonNull TextView labelReturns, @NonNull TextView labelTax,
      @NonNull TextView returnAmount, @NonNull TextView taxAmount, @NonNull ImageView taxIcon) {
    this.rootView = rootView;
    this.betAmount = betAmount;
    this.boostAmount = boostAmount;
    this.boostValue = boostValue;
    this.labelBet = labelBet;
    this.labelBoost = labelBoost;
    this.labelReturns = labelReturns;
    this.labelTax = labelTax;
    this.returnAmount = returnAmount;
    this.taxAmount = taxAmount;
    this.taxIcon = taxIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows the return type of ViewBinding.getRoot to CardView, so card-specific methods can be
    // called on the root without a cast.
    return rootView;
  }

  @NonNull
  public static BetslipReceiptTotalsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptTotalsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; the view is added separately
    // below, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.betslip_receipt_totals_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptTotalsHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing id. For
    // example, if labelTax, taxAmount and taxIcon are all missing, the message names labelTax.
    missingId: {
      id = R.id.betAmount;
      TextView betAmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmount == null) {
        break missingId;
      }

      id = R.id.boostAmount;
      TextView boostAmount = ViewBindings.findChildViewById(rootView, id);
      if (boostAmount == null) {
        break missingId;
      }

      id = R.id.boostValue;
      TextView boostValue = ViewBindings.findChildViewById(rootView, id);
      if (boostValue == null) {
        break missingId;
      }

      id = R.id.labelBet;
      TextView labelBet = ViewBindings.findChildViewById(rootView, id);
      if (labelBet == null) {
        break missingId;
      }

      id = R.id.labelBoost;
      TextView labelBoost = ViewBindings.findChildViewById(rootView, id);
      if (labelBoost == null) {
        break missingId;
      }

      id = R.id.labelReturns;
      TextView labelReturns = ViewBindings.findChildViewById(rootView, id);
      if (labelReturns == null) {
        break missingId;
      }

      id = R.id.labelTax;
      TextView labelTax = ViewBindings.findChildViewById(rootView, id);
      if (labelTax == null) {
        break missingId;
      }

      id = R.id.returnAmount;
      TextView returnAmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmount == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.taxIcon;
      ImageView taxIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxIcon == null) {
        break missingId;
      }

      // The CardView cast runs only after all ten children are found; a root of another type then
      // fails with ClassCastException instead of the missing-id message.
      return new BetslipReceiptTotalsHolderBinding((CardView) rootView, betAmount, boostAmount,
          boostValue, labelBet, labelBoost, labelReturns, labelTax, returnAmount, taxAmount,
          taxIcon);
    }
    // getResourceName maps the id kept from the failed step to its package:id/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
