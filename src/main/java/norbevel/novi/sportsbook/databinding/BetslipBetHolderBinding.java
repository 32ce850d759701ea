/*
 * Binds the betslip_bet_holder layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id, casts it to the declared widget type and
 * passes all of them to the private constructor. bind checks the views in a fixed order and stops
 * at the first one it cannot find; it turns that id into a resource name and throws a
 * NullPointerException, so a returned binding never holds a null view. The root must be a
 * ConstraintLayout, and it is stored twice, as rootView and as itemViewContainer.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecMidKeyboard;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

import com.google.android.material.card.MaterialCardView;

/**
 * All fields are final and set once in the constructor, so a binding always points at the view
 * objects it was built from; binding another view tree means calling bind again.
 */
public final class BetslipBetHolderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These four Barrier fields and rightLineConstraint are ConstraintLayout helpers rather than
   * visible widgets, yet bind treats them as required like every other view.
   */
  @NonNull
  public final Barrier barierPrice;

  @NonNull
  public final Barrier barierSelection;

  @NonNull
  public final Barrier barierSelectionBetType;

  @NonNull
  public final Barrier barrierReturnsOddChange;

  @NonNull
  public final TextView betGame;

  /**
   * bind assigns the looked-up view to this type, so the view with this id must be a PriceEditText
   * or a subclass; any other widget fails that assignment with a ClassCastException.
   */
  @NonNull
  public final PriceEditText betSlipBetPrice;

  /**
   * Both keyboard fields are required: a layout lacking either id makes bind throw rather than
   * leave the field null.
   */
  @NonNull
  public final VelbetecMidKeyboard betSlipMidKeyBoard;

  @NonNull
  public final TextView betSlipOddPrice;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  @NonNull
  public final VelbetecShortKeyboard betSlipSortKeyBoard;

  @NonNull
  public final TextView betType;

  @NonNull
  public final ConstraintLayout deleteAction;

  @NonNull
  public final ImageView deleteOption;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView extraErrors;

  @NonNull
  public final TextView freeBetAmount;

  @NonNull
  public final ConstraintLayout freeBetLayout;

  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final LinearLayout imgDelete;

  @NonNull
  public final ImageView imgFreeBet;

  @NonNull
  public final ImageView imgGameLive;

  @NonNull
  public final ImageView imgGameType;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout itemViewContainer;

  @NonNull
  public final ConstraintLayout itemViewInnerContainer;

  /**
   * Filled from R.id.keyboard_cnt; the field name is the camel-case form, so searching for the id
   * string will not find this field by name.
   */
  @NonNull
  public final FrameLayout keyboardCnt;

  @NonNull
  public final MaterialCardView layoutExtraErrors;

  @NonNull
  public final LinearLayout layoutOddChange;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final TextView messageOddChange;

  @NonNull
  public final FrameLayout nonCombinedLayout;

  @NonNull
  public final View nonCombinedView;

  @NonNull
  public final ImageView oddImgState;

  @NonNull
  public final Barrier rightLineConstraint;

  @NonNull
  public final CheckBox selectionCheckBox;

  @NonNull
  public final FrameLayout selectionLayout;

  @NonNull
  public final TextView titleBet;

  /**
   * Private, so bind is the only way to obtain an instance. Most parameters share a type
   * (TextView, Barrier, ConstraintLayout), so an argument passed in the wrong position would
   * compile and silently swap two views.
   */
  private BetslipBetHolderBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barierPrice,
      @NonNull Barrier barierSelection, @NonNull Barrier barierSelectionBetType,
      @NonNull Barrier barrierReturnsOddChange, @NonNull TextView betGame,
      @NonNull PriceEditText betSlipBetPrice, @NonNull VelbetecMidKeyboard betSlipMidKeyBoard,
      @NonNull TextView betSlipOddPrice, @NonNull TextView betSlipProfit,
      @NonNull TextView betSlipProfitLabel, @NonNull VelbetecShortKeyboard betSlipSortKeyBoard,
      @NonNull TextView betType, @NonNull ConstraintLayout deleteAction,
      @NonNull ImageView deleteOption, @NonNull TextView deleteText, @NonNull View dividerView,
      @NonNull TextView extraErrors, @NonNull TextView freeBetAmount,
      @NonNull ConstraintLayout freeBetLayout, @NonNull LinearLayout imgBanker,
      @NonNull TextView imgBankerText, @NonNull LinearLayout imgDelete,
      @NonNull ImageView imgFreeBet, @NonNull ImageView imgGameLive, @NonNull ImageView imgGameType,
      @NonNull ConstraintLayout itemViewContainer,
      @NonNull ConstraintLayout itemViewInnerContainer, @NonNull FrameLayout keyboardCnt,
      @NonNull MaterialCardView layoutExtraErrors, @NonNull LinearLayout layoutOddChange,
      @NonNull LinearLayout layoutReturns, @NonNull TextView messageOddChange,
      @NonNull FrameLayout nonCombinedLayout, @NonNull View nonCombinedView,
      @NonNull ImageView oddImgState, @NonNull Barrier rightLineConstraint,
      @NonNull CheckBox selectionCheckBox, @NonNull FrameLayout selectionLayout,
      @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.barierPrice = barierPrice;
    this.barierSelection = barierSelection;
    this.barierSelectionBetType = barierSelectionBetType;
    this.barrierReturnsOddChange = barrierReturnsOddChange;
    this.betGame = betGame;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipMidKeyBoard = betSlipMidKeyBoard;
    this.betSlipOddPrice = betSlipOddPrice;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.betSlipSortKeyBoard = betSlipSortKeyBoard;
    this.betType = betType;
    this.deleteAction = deleteAction;
    this.deleteOption = deleteOption;
    this.deleteText = deleteText;
    this.dividerView = dividerView;
    this.extraErrors = extraErrors;
    this.freeBetAmount = freeBetAmount;
    this.freeBetLayout = freeBetLayout;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.imgDelete = imgDelete;
    this.imgFreeBet = imgFreeBet;
    this.imgGameLive = imgGameLive;
    this.imgGameType = imgGameType;
    this.itemViewContainer = itemViewContainer;
    this.itemViewInnerContainer = itemViewInnerContainer;
    this.keyboardCnt = keyboardCnt;
    this.layoutExtraErrors = layoutExtraErrors;
    this.layoutOddChange = layoutOddChange;
    this.layoutReturns = layoutReturns;
    this.messageOddChange = messageOddChange;
    this.nonCombinedLayout = nonCombinedLayout;
    this.nonCombinedView = nonCombinedView;
    this.oddImgState = oddImgState;
    this.rightLineConstraint = rightLineConstraint;
    this.selectionCheckBox = selectionCheckBox;
    this.selectionLayout = selectionLayout;
    this.titleBet = titleBet;
  }

  /**
   * Returns the root passed to bind, which is the same object as itemViewContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater has nothing to resolve the root's layout_
   * attributes against and drops them; the result is not attached anywhere.
   */
  @NonNull
  public static BetslipBetHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BetslipBetHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // parent's type. The inflated root, not parent, is still returned, and that root is what bind
    // needs.
    View root = inflater.inflate(R.layout.betslip_bet_holder, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout params already set during
      // inflation.
      parent.addView(root);
    }
    // If a required view is missing, this call throws after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one from inflate. It throws ClassCastException for a
   * root that is not a ConstraintLayout, and NullPointerException for a missing id.
   */
  @NonNull
  public static BetslipBetHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id for the message after
    // the block; the only way out without a break is the return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is reported. For example, if betGame and titleBet are both absent, barierPrice
      // through barrierReturnsOddChange succeed, id stops at R.id.betGame, and the exception names
      // betGame.
      id = R.id.barierPrice;
      Barrier barierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barierPrice == null) {
        break missingId;
      }

      id = R.id.barierSelection;
      Barrier barierSelection = ViewBindings.findChildViewById(rootView, id);
      if (barierSelection == null) {
        break missingId;
      }

      id = R.id.barierSelectionBetType;
      Barrier barierSelectionBetType = ViewBindings.findChildViewById(rootView, id);
      if (barierSelectionBetType == null) {
        break missingId;
      }

      id = R.id.barrierReturnsOddChange;
      Barrier barrierReturnsOddChange = ViewBindings.findChildViewById(rootView, id);
      if (barrierReturnsOddChange == null) {
        break missingId;
      }

      id = R.id.betGame;
      TextView betGame = ViewBindings.findChildViewById(rootView, id);
      if (betGame == null) {
        break missingId;
      }

      id = R.id.betSlipBetPrice;
      PriceEditText betSlipBetPrice = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetPrice == null) {
        break missingId;
      }

      id = R.id.betSlipMidKeyBoard;
      VelbetecMidKeyboard betSlipMidKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (betSlipMidKeyBoard == null) {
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

      id = R.id.betType;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.deleteAction;
      ConstraintLayout deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.deleteOption;
      ImageView deleteOption = ViewBindings.findChildViewById(rootView, id);
      if (deleteOption == null) {
        break missingId;
      }

      id = R.id.deleteText;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.extraErrors;
      TextView extraErrors = ViewBindings.findChildViewById(rootView, id);
      if (extraErrors == null) {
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

      id = R.id.imgDelete;
      LinearLayout imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgFreeBet;
      ImageView imgFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeBet == null) {
        break missingId;
      }

      id = R.id.imgGameLive;
      ImageView imgGameLive = ViewBindings.findChildViewById(rootView, id);
      if (imgGameLive == null) {
        break missingId;
      }

      id = R.id.imgGameType;
      ImageView imgGameType = ViewBindings.findChildViewById(rootView, id);
      if (imgGameType == null) {
        break missingId;
      }

      // The container is not looked up: ViewBindings.findChildViewById searches only below the
      // given view, so the root itself is cast. id is not updated here, so a failed cast surfaces
      // as ClassCastException rather than the missing-id message.
      ConstraintLayout itemViewContainer = (ConstraintLayout) rootView;

      id = R.id.itemViewInnerContainer;
      ConstraintLayout itemViewInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewInnerContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_cnt;
      FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.layoutExtraErrors;
      MaterialCardView layoutExtraErrors = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraErrors == null) {
        break missingId;
      }

      id = R.id.layoutOddChange;
      LinearLayout layoutOddChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutOddChange == null) {
        break missingId;
      }

      id = R.id.layoutReturns;
      LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturns == null) {
        break missingId;
      }

      id = R.id.messageOddChange;
      TextView messageOddChange = ViewBindings.findChildViewById(rootView, id);
      if (messageOddChange == null) {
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

      id = R.id.rightLineConstraint;
      Barrier rightLineConstraint = ViewBindings.findChildViewById(rootView, id);
      if (rightLineConstraint == null) {
        break missingId;
      }

      id = R.id.selectionCheckBox;
      CheckBox selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      FrameLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so each argument is non-null. The root is
      // cast a second time here for the rootView field.
      return new BetslipBetHolderBinding((ConstraintLayout) rootView, barierPrice, barierSelection,
          barierSelectionBetType, barrierReturnsOddChange, betGame, betSlipBetPrice,
          betSlipMidKeyBoard, betSlipOddPrice, betSlipProfit, betSlipProfitLabel,
          betSlipSortKeyBoard, betType, deleteAction, deleteOption, deleteText, dividerView,
          extraErrors, freeBetAmount, freeBetLayout, imgBanker, imgBankerText, imgDelete, imgFreeBet,
          imgGameLive, imgGameType, itemViewContainer, itemViewInnerContainer, keyboardCnt,
          layoutExtraErrors, layoutOddChange, layoutReturns, messageOddChange, nonCombinedLayout,
          nonCombinedView, oddImgState, rightLineConstraint, selectionCheckBox, selectionLayout,
          titleBet);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/betGame. An id with no resource name would make this
    // call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding exists, so a caller never receives a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
