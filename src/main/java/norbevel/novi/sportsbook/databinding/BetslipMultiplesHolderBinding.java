/*
 * Wraps the views of the betslip_multiples_holder layout so callers reach them through typed
 * fields instead of repeated id lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up each of the thirteen child views by id, stops at the first one
 * that is missing, and throws naming that id. Only when every lookup succeeds does it build the
 * immutable holder through the private constructor. getRoot returns the root view that was handed
 * to bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.PriceEditText;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

public final class BetslipMultiplesHolderBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts whatever view it receives to
   * FrameLayout, so a root of any other type fails with a ClassCastException before the holder
   * exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView betAmount;

  @NonNull
  public final PriceEditText betSlipBetPrice;

  @NonNull
  public final TextView betSlipOddPrice;

  /**
   * Assigned from a generic lookup. If the view under this id is of another class, bind fails with
   * a ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final VelbetecShortKeyboard betSlipSortKeyBoard;

  @NonNull
  public final TextView betText;

  @NonNull
  public final TextView betsCount;

  @NonNull
  public final CardView container;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final FrameLayout keyboardCnt;

  @NonNull
  public final TextView maxBetReturns;

  @NonNull
  public final ImageView oddImgState;

  @NonNull
  public final TextView returnsText;

  @NonNull
  public final TextView titleBet;

  private BetslipMultiplesHolderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView betAmount, @NonNull PriceEditText betSlipBetPrice,
      @NonNull TextView betSlipOddPrice, @NonNull VelbetecShortKeyboard betSlipSortKeyBoard,
      @NonNull TextView betText, @NonNull TextView betsCount, @NonNull CardView container,
      @NonNull ConstraintLayout infoLayout, @NonNull FrameLayout keyboardCnt,
      @NonNull TextView maxBetReturns, @NonNull ImageView oddImgState,
      @NonNull TextView returnsText, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.betAmount = betAmount;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipOddPrice = betSlipOddPrice;
    this.betSlipSortKeyBoard = betSlipSortKeyBoard;
    this.betText = betText;
    this.betsCount = betsCount;
    this.container = container;
    this.infoLayout = infoLayout;
    this.keyboardCnt = keyboardCnt;
    this.maxBetReturns = maxBetReturns;
    this.oddImgState = oddImgState;
    this.returnsText = returnsText;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a container and is not
   * attached anywhere; the caller must add it.
   */
  @NonNull
  public static BetslipMultiplesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used twice: by the inflater to build layout params for the root, and for the
   * optional addView. attachToParent set to true with a null parent throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static BetslipMultiplesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. This way the inflater returns the
    // layout's own root rather than the parent, and bind below receives the view it expects.
    View root = inflater.inflate(R.layout.betslip_multiples_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first one missing. For example, if both
   * betText and titleBet are absent, the error names betText, because it is checked earlier.
   */
  @NonNull
  public static BetslipMultiplesHolderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Labelled block: each failed lookup leaves id set to the missing resource and jumps past the
    // return to the throw below.
    missingId: {
      id = R.id.betAmount;
      TextView betAmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmount == null) {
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

      id = R.id.betSlipSortKeyBoard;
      VelbetecShortKeyboard betSlipSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (betSlipSortKeyBoard == null) {
        break missingId;
      }

      id = R.id.betText;
      TextView betText = ViewBindings.findChildViewById(rootView, id);
      if (betText == null) {
        break missingId;
      }

      id = R.id.betsCount;
      TextView betsCount = ViewBindings.findChildViewById(rootView, id);
      if (betsCount == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.keyboard_cnt;
      FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.maxBetReturns;
      TextView maxBetReturns = ViewBindings.findChildViewById(rootView, id);
      if (maxBetReturns == null) {
        break missingId;
      }

      id = R.id.oddImgState;
      ImageView oddImgState = ViewBindings.findChildViewById(rootView, id);
      if (oddImgState == null) {
        break missingId;
      }

      id = R.id.returnsText;
      TextView returnsText = ViewBindings.findChildViewById(rootView, id);
      if (returnsText == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so no argument here is null.
      return new BetslipMultiplesHolderBinding((FrameLayout) rootView, betAmount, betSlipBetPrice,
          betSlipOddPrice, betSlipSortKeyBoard, betText, betsCount, container, infoLayout,
          keyboardCnt, maxBetReturns, oddImgState, returnsText, titleBet);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing betAmount
    // therefore yields a message ending in id/betAmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
