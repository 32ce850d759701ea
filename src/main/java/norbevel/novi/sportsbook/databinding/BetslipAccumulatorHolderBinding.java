/*
 * Holds typed references to every required child of the betslip_accumulator_holder layout, so
 * callers reach those views without their own id lookups. Both inflate overloads create the layout
 * and hand its root to bind. A caller can also call bind directly on a view already inflated from
 * that layout. bind looks up each child by id in a fixed order and passes them all to the private
 * constructor. The object keeps only these references, and if any child is absent no binding is
 * built and bind throws.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.PriceEditText;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

/**
 * One final field per required child, all set once by the constructor, so a binding stays tied to
 * the single view tree it was bound to.
 */
public final class BetslipAccumulatorHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accumulatorLayout;

  @NonNull
  public final Barrier barierPrice;

  @NonNull
  public final PriceEditText betSlipBetPrice;

  @NonNull
  public final TextView betSlipOddPrice;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  @NonNull
  public final VelbetecShortKeyboard betSlipSortKeyBoard;

  @NonNull
  public final TextView boostValue;

  @NonNull
  public final TextView boostWin;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView freeBetAmount;

  @NonNull
  public final ConstraintLayout freeBetLayout;

  @NonNull
  public final ImageView imgFreeBet;

  @NonNull
  public final TextView increase;

  @NonNull
  public final FrameLayout keyboardCnt;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final ImageView oddImgState;

  @NonNull
  public final TextView titleBet;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores references and validates nothing itself.
   */
  private BetslipAccumulatorHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accumulatorLayout, @NonNull Barrier barierPrice,
      @NonNull PriceEditText betSlipBetPrice, @NonNull TextView betSlipOddPrice,
      @NonNull TextView betSlipProfit, @NonNull TextView betSlipProfitLabel,
      @NonNull VelbetecShortKeyboard betSlipSortKeyBoard, @NonNull TextView boostValue,
      @NonNull TextView boostWin, @NonNull View dividerView, @NonNull TextView freeBetAmount,
      @NonNull ConstraintLayout freeBetLayout, @NonNull ImageView imgFreeBet,
      @NonNull TextView increase, @NonNull FrameLayout keyboardCnt,
      @NonNull LinearLayout layoutMessage, @NonNull LinearLayout layoutReturns,
      @NonNull TextView messageError, @NonNull ImageView oddImgState, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.accumulatorLayout = accumulatorLayout;
    this.barierPrice = barierPrice;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipOddPrice = betSlipOddPrice;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.betSlipSortKeyBoard = betSlipSortKeyBoard;
    this.boostValue = boostValue;
    this.boostWin = boostWin;
    this.dividerView = dividerView;
    this.freeBetAmount = freeBetAmount;
    this.freeBetLayout = freeBetLayout;
    this.imgFreeBet = imgFreeBet;
    this.increase = increase;
    this.keyboardCnt = keyboardCnt;
    this.layoutMessage = layoutMessage;
    this.layoutReturns = layoutReturns;
    this.messageError = messageError;
    this.oddImgState = oddImgState;
    this.titleBet = titleBet;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type, so callers get the ConstraintLayout
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach. With a null parent the
   * inflater has no parent to build layout params from, so the root's layout attributes are not
   * applied until the caller adds it somewhere.
   */
  @NonNull
  public static BetslipAccumulatorHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipAccumulatorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false matters even when the caller asks to attach. With true,
    // the inflater returns the parent instead of the layout's root, and bind would then be handed
    // the wrong view. The parent still supplies layout params, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.betslip_accumulator_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to a binding goes through bind, so inflated and pre-existing views get the same
    // checks.
    return bind(root);
  }

  /**
   * Searches rootView's descendants by id. The order of checks decides which id is reported when
   * several are missing: if both barierPrice and titleBet are absent, only barierPrice is named.
   */
  @NonNull
  public static BetslipAccumulatorHolderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error below.
    int id;
    // The labeled block works as a forward jump. The success path returns from inside it, so the
    // code after the block runs only after a break.
    missingId: {
      id = R.id.accumulator_layout;
      // findChildViewById returns null when no descendant has the id. The assignment to a typed
      // local adds a cast, so a child of the wrong class fails with ClassCastException here
      // instead of reaching the null check.
      ConstraintLayout accumulatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorLayout == null) {
        break missingId;
      }

      id = R.id.barierPrice;
      Barrier barierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barierPrice == null) {
        break missingId;
      }

      id = R.id.betSlipBetPrice;
      PriceEditText betSlipBetPrice = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetPrice == null) {
        break missingId;
      }

      id = R.id.betSlipOddPrice;
      TextView betSlipOddPrice = ViewBindings.findChildViewById(rootView, id);
      if (betSlipOddPrice == null) {
        break missingId;
      }

      id = R.id.betSlipProfit;
      TextView betSlipProfit = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfit == null) {
        break missingId;
      }

      id = R.id.betSlipProfitLabel;
      TextView betSlipProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfitLabel == null) {
        break missingId;
      }

      id = R.id.betSlipSortKeyBoard;
      VelbetecShortKeyboard betSlipSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (betSlipSortKeyBoard == null) {
        break missingId;
      }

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

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.freeBetAmount;
      TextView freeBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (freeBetAmount == null) {
        break missingId;
      }

      id = R.id.freeBetLayout;
      ConstraintLayout freeBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeBetLayout == null) {
        break missingId;
      }

      id = R.id.imgFreeBet;
      ImageView imgFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeBet == null) {
        break missingId;
      }

      id = R.id.increase;
      TextView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.keyboard_cnt;
      FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutReturns;
      LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturns == null) {
        break missingId;
      }

      id = R.id.messageError;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.oddImgState;
      ImageView oddImgState = ViewBindings.findChildViewById(rootView, id);
      if (oddImgState == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException here, after all children were found.
      return new BetslipAccumulatorHolderBinding((ConstraintLayout) rootView, accumulatorLayout,
          barierPrice, betSlipBetPrice, betSlipOddPrice, betSlipProfit, betSlipProfitLabel,
          betSlipSortKeyBoard, boostValue, boostWin, dividerView, freeBetAmount, freeBetLayout,
          imgFreeBet, increase, keyboardCnt, layoutMessage, layoutReturns, messageError, oddImgState,
          titleBet);
    }
    // getResourceName turns the failing id into its package:id/entry form, so the message names
    // the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
