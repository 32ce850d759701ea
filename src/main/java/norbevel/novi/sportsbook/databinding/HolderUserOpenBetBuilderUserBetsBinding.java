/*
 * Holds direct references to the views of the holder_user_open_bet_builder_user_bets layout, whose
 * root is a MaterialCardView. inflate creates the tree from that layout and hands it to bind. bind
 * looks up each required child by id in a fixed order, stops at the first one that is absent, and
 * otherwise passes all of them to the private constructor. One child, currentOddContainer, is an
 * included layout and is kept as its own HolderCompareBetsCurrentOddBinding rather than as a plain
 * view.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserOpenBetBuilderUserBetsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView accumualorExpandStateImageView;

  @NonNull
  public final TextView accumulatorChoices;

  @NonNull
  public final MaterialCardView accumulatorExpandButton;

  @NonNull
  public final TextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final TextView betTypeCaption;

  @NonNull
  public final TextView boostPercentage;

  @NonNull
  public final CardView boostPercentageContainer;

  @NonNull
  public final TextView clearAmount;

  /**
   * A nested binding built from the view with id currentOddContainer, so the views of that
   * included layout are reached through this object rather than through a single View.
   */
  @NonNull
  public final HolderCompareBetsCurrentOddBinding currentOddContainer;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  @NonNull
  public final LinearLayoutCompat fundsLayout;

  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final ConstraintLayout mainCnt;

  /**
   * Not a separate child: bind fills it with the root card, so it is the same object getRoot
   * returns, and changes made through it apply to the whole item.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final LinearLayoutCompat pinCheckBox;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final ImageView selectionCheckBox;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so all
   * fields are non-null once an instance exists.
   */
  private HolderUserOpenBetBuilderUserBetsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView betAmmount,
      @NonNull TextView betAmmountTitle, @NonNull TextView betTypeCaption,
      @NonNull TextView boostPercentage, @NonNull CardView boostPercentageContainer,
      @NonNull TextView clearAmount, @NonNull HolderCompareBetsCurrentOddBinding currentOddContainer,
      @NonNull ImageView freeBet, @NonNull LinearLayoutCompat fundsInfoContainer,
      @NonNull LinearLayoutCompat fundsLayout, @NonNull LinearLayout imgBanker,
      @NonNull TextView imgBankerText, @NonNull TextView isSuspended,
      @NonNull ConstraintLayout mainCnt, @NonNull MaterialCardView parentContainer,
      @NonNull LinearLayoutCompat pinCheckBox, @NonNull TextView placementPrice,
      @NonNull TextView returnAmmount, @NonNull TextView returnTitle,
      @NonNull ImageView selectionCheckBox) {
    this.rootView = rootView;
    this.accumualorExpandStateImageView = accumualorExpandStateImageView;
    this.accumulatorChoices = accumulatorChoices;
    this.accumulatorExpandButton = accumulatorExpandButton;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betTypeCaption = betTypeCaption;
    this.boostPercentage = boostPercentage;
    this.boostPercentageContainer = boostPercentageContainer;
    this.clearAmount = clearAmount;
    this.currentOddContainer = currentOddContainer;
    this.freeBet = freeBet;
    this.fundsInfoContainer = fundsInfoContainer;
    this.fundsLayout = fundsLayout;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.isSuspended = isSuspended;
    this.mainCnt = mainCnt;
    this.parentContainer = parentContainer;
    this.pinCheckBox = pinCheckBox;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
    this.selectionCheckBox = selectionCheckBox;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserOpenBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the layout_ attributes on the root element are
    // not turned into layout params until the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserOpenBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while leaving attach false lets parent build layout params for the root.
    // Attaching happens only on request and needs a non-null parent, because addView on null
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.holder_user_open_bet_builder_user_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserOpenBetBuilderUserBetsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step sets id before its lookup, so any break leaves id holding the first
    // view that was not found, and the code after the block turns it into the error message.
    // Lookups run in the order shown, so if betAmmount and freeBet are both absent, only
    // betAmmount is reported.
    missingId: {
      id = R.id.accumualorExpandStateImageView;
      ImageView accumualorExpandStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (accumualorExpandStateImageView == null) {
        break missingId;
      }

      id = R.id.accumulatorChoices;
      TextView accumulatorChoices = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorChoices == null) {
        break missingId;
      }

      id = R.id.accumulatorExpandButton;
      MaterialCardView accumulatorExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorExpandButton == null) {
        break missingId;
      }

      id = R.id.betAmmount;
      TextView betAmmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmmount == null) {
        break missingId;
      }

      id = R.id.betAmmountTitle;
      TextView betAmmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (betAmmountTitle == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.boostPercentage;
      TextView boostPercentage = ViewBindings.findChildViewById(rootView, id);
      if (boostPercentage == null) {
        break missingId;
      }

      id = R.id.boostPercentageContainer;
      CardView boostPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostPercentageContainer == null) {
        break missingId;
      }

      id = R.id.clearAmount;
      TextView clearAmount = ViewBindings.findChildViewById(rootView, id);
      if (clearAmount == null) {
        break missingId;
      }

      id = R.id.currentOddContainer;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // covers only that root; the view is then handed to HolderCompareBetsCurrentOddBinding.bind,
      // and the result is stored in place of the view.
      View currentOddContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentOddContainer == null) {
        break missingId;
      }
      HolderCompareBetsCurrentOddBinding binding_currentOddContainer = HolderCompareBetsCurrentOddBinding.bind(currentOddContainer);

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.fundsInfoContainer;
      LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsInfoContainer == null) {
        break missingId;
      }

      id = R.id.fundsLayout;
      LinearLayoutCompat fundsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fundsLayout == null) {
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

      id = R.id.isSuspended;
      TextView isSuspended = ViewBindings.findChildViewById(rootView, id);
      if (isSuspended == null) {
        break missingId;
      }

      id = R.id.mainCnt;
      ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
      if (mainCnt == null) {
        break missingId;
      }

      // No lookup and no break here: the root itself serves as parentContainer. If the root is not
      // a MaterialCardView, the cast throws a ClassCastException instead of reaching the
      // missing-view path.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      id = R.id.pinCheckBox;
      LinearLayoutCompat pinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinCheckBox == null) {
        break missingId;
      }

      id = R.id.placementPrice;
      TextView placementPrice = ViewBindings.findChildViewById(rootView, id);
      if (placementPrice == null) {
        break missingId;
      }

      id = R.id.returnAmmount;
      TextView returnAmmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmmount == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.selectionCheckBox;
      ImageView selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      // Reached only after all 22 lookups found their views. The arguments must follow the
      // constructor's parameter order, because neighbours often share a type, such as the run of
      // TextViews, and a swap would still compile.
      return new HolderUserOpenBetBuilderUserBetsBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton, betAmmount,
          betAmmountTitle, betTypeCaption, boostPercentage, boostPercentageContainer, clearAmount,
          binding_currentOddContainer, freeBet, fundsInfoContainer, fundsLayout, imgBanker,
          imgBankerText, isSuspended, mainCnt, parentContainer, pinCheckBox, placementPrice,
          returnAmmount, returnTitle, selectionCheckBox);
    }
    // getResourceName returns the full package:type/entry name, so a missing betAmmount produces a
    // message ending in id/betAmmount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
