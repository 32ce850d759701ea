/*
 * Wraps the views of the betslip_multiples_receipt_header layout in typed fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the root's children by id
 * in a fixed order and throws at the first id it cannot find. One child is not kept as a plain
 * view: it is passed to BetslipBetBuilderHeaderBinding.bind, and that nested binding is stored
 * instead. The root itself also fills one field, so two fields refer to the same view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipMultiplesReceiptHeaderBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts its argument to ConstraintLayout, so a
   * root of another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountReturn;

  @NonNull
  public final TextView amountText;

  /**
   * Holds a nested binding, not a view. Callers reach the sub-layout's own views through this
   * object.
   */
  @NonNull
  public final BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader;

  @NonNull
  public final TextView boostValue;

  @NonNull
  public final TextView boostWin;

  @NonNull
  public final CardView cardViewChoices;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final LinearLayout layoutBoost;

  @NonNull
  public final ConstraintLayout layoutValues;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final ConstraintLayout multipleHeaderReceiptView;

  @NonNull
  public final TextView optionsBet;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView returnLabel;

  /**
   * Private, so instances come only from bind. bind calls it after every lookup has returned
   * non-null.
   */
  private BetslipMultiplesReceiptHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountReturn, @NonNull TextView amountText,
      @NonNull BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader,
      @NonNull TextView boostValue, @NonNull TextView boostWin, @NonNull CardView cardViewChoices,
      @NonNull ImageView freeBet, @NonNull ImageView imgArrow, @NonNull LinearLayout layoutBoost,
      @NonNull ConstraintLayout layoutValues, @NonNull ConstraintLayout multipleHeaderReceiptView,
      @NonNull TextView optionsBet, @NonNull TextView priceText, @NonNull TextView returnLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountReturn = amountReturn;
    this.amountText = amountText;
    this.betSlipBetBuilderHeader = betSlipBetBuilderHeader;
    this.boostValue = boostValue;
    this.boostWin = boostWin;
    this.cardViewChoices = cardViewChoices;
    this.freeBet = freeBet;
    this.imgArrow = imgArrow;
    this.layoutBoost = layoutBoost;
    this.layoutValues = layoutValues;
    this.multipleHeaderReceiptView = multipleHeaderReceiptView;
    this.optionsBet = optionsBet;
    this.priceText = priceText;
    this.returnLabel = returnLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is neither given container layout params nor attached.
   */
  @NonNull
  public static BetslipMultiplesReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params and is the target of the optional addView. attachToParent
   * set to true requires a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static BetslipMultiplesReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the layout's own root comes back, and attaches afterwards if
    // asked.
    View root = inflater.inflate(R.layout.betslip_multiples_receipt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fills the fields from a view already inflated from this layout. The order of the checks
   * decides which id the error names when several are missing.
   */
  @NonNull
  public static BetslipMultiplesReceiptHeaderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing resource,
    // skipping the return.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountReturn;
      TextView amountReturn = ViewBindings.findChildViewById(rootView, id);
      if (amountReturn == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.betSlipBetBuilderHeader;
      // Kept as a plain View because it is only passed on to the nested bind.
      View betSlipBetBuilderHeader = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetBuilderHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown inside it leaves this method
      // before boostValue and the ids after it are checked.
      BetslipBetBuilderHeaderBinding binding_betSlipBetBuilderHeader = BetslipBetBuilderHeaderBinding.bind(betSlipBetBuilderHeader);

      id = R.id.boostValue;
      TextView boostValue = ViewBindings.findChildViewById(rootView, id);
      if (boostValue == null) {
        break missingId;
      }

      id = R.id.boostWin;
      TextView boostWin = ViewBindings.findChildViewById(rootView, id);
      if (boostWin == null) {
        break missingId;
      }

      id = R.id.cardViewChoices;
      CardView cardViewChoices = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChoices == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutBoost;
      LinearLayout layoutBoost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      ConstraintLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because findChildViewById searches only the
      // root's children and would not find the root itself.
      ConstraintLayout multipleHeaderReceiptView = (ConstraintLayout) rootView;

      id = R.id.optionsBet;
      TextView optionsBet = ViewBindings.findChildViewById(rootView, id);
      if (optionsBet == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.returnLabel;
      TextView returnLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnLabel == null) {
        break missingId;
      }

      return new BetslipMultiplesReceiptHeaderBinding((ConstraintLayout) rootView, amountLabel,
          amountReturn, amountText, binding_betSlipBetBuilderHeader, boostValue, boostWin,
          cardViewChoices, freeBet, imgArrow, layoutBoost, layoutValues, multipleHeaderReceiptView,
          optionsBet, priceText, returnLabel);
    }
    // Converts the numeric id to its package:type/name form for the message. A missing
    // returnLabel, for example, yields a message ending in id/returnLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
