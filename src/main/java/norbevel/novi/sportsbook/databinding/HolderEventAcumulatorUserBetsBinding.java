/*
 * Binds one card layout and exposes twenty-two child views plus the root as public final fields.
 * The inflate overloads inflate the layout and hand the root to bind. bind looks up each child by
 * id in a fixed order, stops at the first one that is absent and throws with its resource name.
 * Two fields are not plain id lookups: cardViewParent is the root itself, and currentOddContainer
 * is a child view wrapped in HolderCompareBetsCurrentOddBinding. The layout root must be a
 * MaterialCardView for the casts in bind to succeed.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultTextView;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

import com.google.android.material.card.MaterialCardView;

public final class HolderEventAcumulatorUserBetsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed publicly as
   * cardViewParent.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView accumualorExpandStateImageView;

  @NonNull
  public final TextView accumulatorChoices;

  @NonNull
  public final MaterialCardView accumulatorExpandButton;

  @NonNull
  public final TextView atPlacementText;

  /**
   * Typed as ClosedBetsResultTextView, so the view with this id must be that class, or the
   * assignment in bind fails at runtime with a ClassCastException.
   */
  @NonNull
  public final ClosedBetsResultTextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final UserBetsResultTextView betTypeCaption;

  @NonNull
  public final TextView boostPercentage;

  @NonNull
  public final CardView boostPercentageContainer;

  /**
   * Not looked up by id: bind assigns the root view here, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardViewParent;

  @NonNull
  public final TextView clearAmount;

  /**
   * Holds the binding that bind builds from the container view with this id, not the view itself.
   */
  @NonNull
  public final HolderCompareBetsCurrentOddBinding currentOddContainer;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  @NonNull
  public final ImageView isSuspendedView;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView multiSize;

  @NonNull
  public final LinearLayoutCompat pinCheckBox;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final ClosedBetsResultTextView returnTitle;

  @NonNull
  public final ImageView selectionCheckBox;

  /**
   * Private, so every instance passes through the null checks in bind; the constructor only stores
   * its arguments.
   */
  private HolderEventAcumulatorUserBetsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView atPlacementText,
      @NonNull ClosedBetsResultTextView betAmmount, @NonNull TextView betAmmountTitle,
      @NonNull UserBetsResultTextView betTypeCaption, @NonNull TextView boostPercentage,
      @NonNull CardView boostPercentageContainer, @NonNull MaterialCardView cardViewParent,
      @NonNull TextView clearAmount, @NonNull HolderCompareBetsCurrentOddBinding currentOddContainer,
      @NonNull ImageView freeBet, @NonNull LinearLayoutCompat fundsInfoContainer,
      @NonNull ImageView isSuspendedView, @NonNull ConstraintLayout mainCnt,
      @NonNull TextView multiSize, @NonNull LinearLayoutCompat pinCheckBox,
      @NonNull TextView placementPrice, @NonNull TextView returnAmmount,
      @NonNull ClosedBetsResultTextView returnTitle, @NonNull ImageView selectionCheckBox) {
    this.rootView = rootView;
    this.accumualorExpandStateImageView = accumualorExpandStateImageView;
    this.accumulatorChoices = accumulatorChoices;
    this.accumulatorExpandButton = accumulatorExpandButton;
    this.atPlacementText = atPlacementText;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betTypeCaption = betTypeCaption;
    this.boostPercentage = boostPercentage;
    this.boostPercentageContainer = boostPercentageContainer;
    this.cardViewParent = cardViewParent;
    this.clearAmount = clearAmount;
    this.currentOddContainer = currentOddContainer;
    this.freeBet = freeBet;
    this.fundsInfoContainer = fundsInfoContainer;
    this.isSuspendedView = isSuspendedView;
    this.mainCnt = mainCnt;
    this.multiSize = multiSize;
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

  /**
   * Convenience overload with no parent, so the inflated root gets no layout params from a
   * container and nothing is attached.
   */
  @NonNull
  public static HolderEventAcumulatorUserBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout params.
   * Attaching is then done by addView, which requires parent to be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static HolderEventAcumulatorUserBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_event_acumulator_user_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventAcumulatorUserBetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block to the throw below; control cannot fall
    // through the block because it ends in a return.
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

      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betAmmount;
      ClosedBetsResultTextView betAmmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmmount == null) {
        break missingId;
      }

      id = R.id.betAmmountTitle;
      TextView betAmmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (betAmmountTitle == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      UserBetsResultTextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast and used directly. No id is set or looked up here, so if a later lookup
      // fails, the exception names that later id.
      MaterialCardView cardViewParent = (MaterialCardView) rootView;

      id = R.id.clearAmount;
      TextView clearAmount = ViewBindings.findChildViewById(rootView, id);
      if (clearAmount == null) {
        break missingId;
      }

      // Found as a plain View, because only the nested binding built from it on the next line is
      // kept.
      id = R.id.currentOddContainer;
      View currentOddContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentOddContainer == null) {
        break missingId;
      }
      // The nested bind runs right after the null check, so it is never given a null view. Any
      // exception it raises propagates out of bind unchanged, bypassing the throw below.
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

      id = R.id.isSuspendedView;
      ImageView isSuspendedView = ViewBindings.findChildViewById(rootView, id);
      if (isSuspendedView == null) {
        break missingId;
      }

      id = R.id.mainCnt;
      ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
      if (mainCnt == null) {
        break missingId;
      }

      id = R.id.multiSize;
      TextView multiSize = ViewBindings.findChildViewById(rootView, id);
      if (multiSize == null) {
        break missingId;
      }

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
      ClosedBetsResultTextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.selectionCheckBox;
      ImageView selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root is cast again to fill the
      // private rootView field, alongside cardViewParent.
      return new HolderEventAcumulatorUserBetsBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton,
          atPlacementText, betAmmount, betAmmountTitle, betTypeCaption, boostPercentage,
          boostPercentageContainer, cardViewParent, clearAmount, binding_currentOddContainer,
          freeBet, fundsInfoContainer, isSuspendedView, mainCnt, multiSize, pinCheckBox,
          placementPrice, returnAmmount, returnTitle, selectionCheckBox);
    }
    // Example: if the layout lacks the multiSize child, every lookup before it succeeds and id
    // holds R.id.multiSize. getResourceName then turns it into the package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
