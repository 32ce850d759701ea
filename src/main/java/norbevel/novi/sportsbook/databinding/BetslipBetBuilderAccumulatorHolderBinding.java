/*
 * Holds typed references to the children of the betslip_bet_builder_accumulator_holder layout,
 * including one nested binding. Both inflate overloads lead into bind, which looks up each
 * required child by id in a fixed order and passes the results to the private constructor. The
 * betSlipBetBuilderHeader child is found as a plain View and handed to
 * BetslipBetBuilderHeaderBinding.bind, and that nested binding is stored instead of the view. Any
 * missing child makes bind throw, and no partial binding is returned.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.PriceEditText;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

/**
 * All fields are final and set once, so a binding describes exactly one inflated view tree.
 */
public final class BetslipBetBuilderAccumulatorHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barierPrice;

  /**
   * Holds the result of BetslipBetBuilderHeaderBinding.bind on the child with this id, not the
   * child view itself; reach that header's views through this object.
   */
  @NonNull
  public final BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader;

  @NonNull
  public final PriceEditText betSlipBetPrice;

  @NonNull
  public final TextView betSlipOddPrice;

  @NonNull
  public final VelbetecShortKeyboard betSlipSortKeyBoard;

  @NonNull
  public final CardView cardViewChoices;

  @NonNull
  public final ConstraintLayout constraintLayoutBetBuilder;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView freeBetAmount;

  @NonNull
  public final ConstraintLayout freeBetLayout;

  @NonNull
  public final ImageView imgArrow;

  /**
   * Despite the img prefix this is a LinearLayout; the text shown with it sits in imgBankerText.
   */
  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final ImageView imgFreeBet;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final FrameLayout keyboardCnt;

  @NonNull
  public final FrameLayout nonCombinedLayout;

  @NonNull
  public final View nonCombinedView;

  @NonNull
  public final ImageView oddImgState;

  @NonNull
  public final TextView optionsBet;

  @NonNull
  public final LinearLayout removeBetBuilderImg;

  @NonNull
  public final FrameLayout selectionLayout;

  @NonNull
  public final ConstraintLayout singleSelectionBBLayout;

  @NonNull
  public final TextView textMessage;

  /**
   * Private, so only bind creates instances, after every lookup has been checked; the constructor
   * only stores references.
   */
  private BetslipBetBuilderAccumulatorHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barierPrice, @NonNull BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader,
      @NonNull PriceEditText betSlipBetPrice, @NonNull TextView betSlipOddPrice,
      @NonNull VelbetecShortKeyboard betSlipSortKeyBoard, @NonNull CardView cardViewChoices,
      @NonNull ConstraintLayout constraintLayoutBetBuilder, @NonNull View dividerView,
      @NonNull TextView freeBetAmount, @NonNull ConstraintLayout freeBetLayout,
      @NonNull ImageView imgArrow, @NonNull LinearLayout imgBanker, @NonNull TextView imgBankerText,
      @NonNull ImageView imgFreeBet, @NonNull ImageView imgMessage,
      @NonNull FrameLayout keyboardCnt, @NonNull FrameLayout nonCombinedLayout,
      @NonNull View nonCombinedView, @NonNull ImageView oddImgState, @NonNull TextView optionsBet,
      @NonNull LinearLayout removeBetBuilderImg, @NonNull FrameLayout selectionLayout,
      @NonNull ConstraintLayout singleSelectionBBLayout, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.barierPrice = barierPrice;
    this.betSlipBetBuilderHeader = betSlipBetBuilderHeader;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipOddPrice = betSlipOddPrice;
    this.betSlipSortKeyBoard = betSlipSortKeyBoard;
    this.cardViewChoices = cardViewChoices;
    this.constraintLayoutBetBuilder = constraintLayoutBetBuilder;
    this.dividerView = dividerView;
    this.freeBetAmount = freeBetAmount;
    this.freeBetLayout = freeBetLayout;
    this.imgArrow = imgArrow;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.imgFreeBet = imgFreeBet;
    this.imgMessage = imgMessage;
    this.keyboardCnt = keyboardCnt;
    this.nonCombinedLayout = nonCombinedLayout;
    this.nonCombinedView = nonCombinedView;
    this.oddImgState = oddImgState;
    this.optionsBet = optionsBet;
    this.removeBetBuilderImg = removeBetBuilderImg;
    this.selectionLayout = selectionLayout;
    this.singleSelectionBBLayout = singleSelectionBBLayout;
    this.textMessage = textMessage;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, the type bind casts the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent, so its layout attributes are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static BetslipBetBuilderAccumulatorHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root rather than the parent,
    // which is what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.betslip_bet_builder_accumulator_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.barierPrice;
      Barrier barierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barierPrice == null) {
        break missingId;
      }

      id = R.id.betSlipBetBuilderHeader;
      // Looked up as a plain View because only the nested bind needs it typed; the null check
      // still runs first, so a missing header is reported with its own id.
      View betSlipBetBuilderHeader = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetBuilderHeader == null) {
        break missingId;
      }
      // Runs right after the header's null check and before any later lookup, and nothing here
      // catches what it throws. An exception from the nested bind therefore leaves this method
      // directly and never reaches the missing-id handling below.
      BetslipBetBuilderHeaderBinding binding_betSlipBetBuilderHeader = BetslipBetBuilderHeaderBinding.bind(betSlipBetBuilderHeader);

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

      id = R.id.cardViewChoices;
      CardView cardViewChoices = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChoices == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBetBuilder;
      ConstraintLayout constraintLayoutBetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutBetBuilder == null) {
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

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.imgBanker;
      LinearLayout imgBanker = ViewBindings.findChildViewById(rootView, id);
      if (imgBanker == null) {
        break missingId;
      }

      id = R.id.imgBankerText;
      TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
      if (imgBankerText == null) {
        break missingId;
      }

      id = R.id.imgFreeBet;
      ImageView imgFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeBet == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.keyboard_cnt;
      FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.nonCombinedLayout;
      FrameLayout nonCombinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedLayout == null) {
        break missingId;
      }

      id = R.id.nonCombinedView;
      View nonCombinedView = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedView == null) {
        break missingId;
      }

      id = R.id.oddImgState;
      ImageView oddImgState = ViewBindings.findChildViewById(rootView, id);
      if (oddImgState == null) {
        break missingId;
      }

      id = R.id.optionsBet;
      TextView optionsBet = ViewBindings.findChildViewById(rootView, id);
      if (optionsBet == null) {
        break missingId;
      }

      id = R.id.removeBetBuilderImg;
      LinearLayout removeBetBuilderImg = ViewBindings.findChildViewById(rootView, id);
      if (removeBetBuilderImg == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      FrameLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.singleSelectionBBLayout;
      ConstraintLayout singleSelectionBBLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleSelectionBBLayout == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The stored header is the nested binding, not the view found earlier. Casting rootView
      // assumes the layout's root is a ConstraintLayout, or ClassCastException is thrown after all
      // children were found.
      return new BetslipBetBuilderAccumulatorHolderBinding((ConstraintLayout) rootView, barierPrice,
          binding_betSlipBetBuilderHeader, betSlipBetPrice, betSlipOddPrice, betSlipSortKeyBoard,
          cardViewChoices, constraintLayoutBetBuilder, dividerView, freeBetAmount, freeBetLayout,
          imgArrow, imgBanker, imgBankerText, imgFreeBet, imgMessage, keyboardCnt,
          nonCombinedLayout, nonCombinedView, oddImgState, optionsBet, removeBetBuilderImg,
          selectionLayout, singleSelectionBBLayout, textMessage);
    }
    // getResourceName turns the last id assigned, the first one not found, into its
    // package:id/entry name, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
