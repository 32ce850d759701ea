/*
 * Binds another card layout and exposes sixteen child views plus the root as public final fields.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up fifteen
 * children by id in order, aborts at the first absent one with an exception naming it, and
 * otherwise builds the instance. parentContainer is not looked up: it is the root view itself,
 * which must be a MaterialCardView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderEventBetBuilderUserBetsBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to parentContainer.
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
  public final TextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final TextView betTypeCaption;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final ConstraintLayout mainCnt;

  /**
   * Set in bind to the root view itself rather than found by id.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final TextView returnTitle;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private HolderEventBetBuilderUserBetsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView betAmmount,
      @NonNull TextView betAmmountTitle, @NonNull TextView betTypeCaption,
      @NonNull ImageView freeBet, @NonNull LinearLayoutCompat fundsInfoContainer,
      @NonNull LinearLayout imgBanker, @NonNull TextView imgBankerText, @NonNull TextView isSuspended,
      @NonNull ConstraintLayout mainCnt, @NonNull MaterialCardView parentContainer,
      @NonNull TextView placementPrice, @NonNull TextView returnAmmount,
      @NonNull TextView returnTitle) {
    this.rootView = rootView;
    this.accumualorExpandStateImageView = accumualorExpandStateImageView;
    this.accumulatorChoices = accumulatorChoices;
    this.accumulatorExpandButton = accumulatorExpandButton;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betTypeCaption = betTypeCaption;
    this.freeBet = freeBet;
    this.fundsInfoContainer = fundsInfoContainer;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.isSuspended = isSuspended;
    this.mainCnt = mainCnt;
    this.parentContainer = parentContainer;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call fails at parent.addView. If it is
   * false, a non-null parent only supplies layout params to the inflated root.
   */
  @NonNull
  public static HolderEventBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_event_bet_builder_user_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventBetBuilderUserBetsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, so the throw runs only
    // when a child is missing.
    missingId: {
      // Lookups run in field order and the first null wins, so a layout missing both betAmmount
      // and returnTitle reports betAmmount.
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

      // No id is assigned here, so id still holds R.id.mainCnt; a failure in a later lookup
      // overwrites it with that lookup's id.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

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

      // Reached only after all fifteen lookups returned non-null views; the root cast here is the
      // same object as parentContainer.
      return new HolderEventBetBuilderUserBetsBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton, betAmmount,
          betAmmountTitle, betTypeCaption, freeBet, fundsInfoContainer, imgBanker, imgBankerText,
          isSuspended, mainCnt, parentContainer, placementPrice, returnAmmount, returnTitle);
    }
    // getResourceName expands the failing id into the package:type/entry form, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
