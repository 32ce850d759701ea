/*
 * Binds the betslip_bet_builder_accumulator_holder_static layout to one object whose public final
 * fields each hold one of its views, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind, which finds each required child by id and throws if any is absent, so a
 * returned binding has every field set. parentContainer is not looked up: it is the root card
 * itself, the same object getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, through the private constructor, and their fields never change
 * afterwards.
 */
public final class BetslipBetBuilderAccumulatorHolderStaticBinding implements ViewBinding {
  /**
   * Root card of the inflated layout; kept private and handed out through getRoot.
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
  public final TextView betTypeCaption;

  @NonNull
  public final FlexboxLayout caption2Cnt;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView openBetScoreInfo;

  /**
   * Same object as rootView, exposed under the layout's own id for the root rather than found as a
   * separate child.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView txtOpenBetsDefCaption2;

  private BetslipBetBuilderAccumulatorHolderStaticBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView betTypeCaption,
      @NonNull FlexboxLayout caption2Cnt, @NonNull LinearLayoutCompat fundsInfoContainer,
      @NonNull ConstraintLayout mainCnt, @NonNull TextView openBetScoreInfo,
      @NonNull MaterialCardView parentContainer, @NonNull TextView placementPrice,
      @NonNull ImageView sportImageView, @NonNull GameTimeTextViewBinders time,
      @NonNull TextView txtOpenBetsDefCaption2) {
    this.rootView = rootView;
    this.accumualorExpandStateImageView = accumualorExpandStateImageView;
    this.accumulatorChoices = accumulatorChoices;
    this.accumulatorExpandButton = accumulatorExpandButton;
    this.betTypeCaption = betTypeCaption;
    this.caption2Cnt = caption2Cnt;
    this.fundsInfoContainer = fundsInfoContainer;
    this.mainCnt = mainCnt;
    this.openBetScoreInfo = openBetScoreInfo;
    this.parentContainer = parentContainer;
    this.placementPrice = placementPrice;
    this.sportImageView = sportImageView;
    this.time = time;
    this.txtOpenBetsDefCaption2 = txtOpenBetsDefCaption2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderStaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderStaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root and a given parent
    // only supplies layout params; with true, inflate would return the parent instead, and bind
    // would be handed the wrong view.
    View root = inflater.inflate(R.layout.betslip_bet_builder_accumulator_holder_static, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null one this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderStaticBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // Each step sets id before its lookup, so a break reports the first absent view in this order,
    // and the views after it are never searched.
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

      id = R.id.betTypeCaption;
      TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.caption2Cnt;
      FlexboxLayout caption2Cnt = ViewBindings.findChildViewById(rootView, id);
      if (caption2Cnt == null) {
        break missingId;
      }

      id = R.id.fundsInfoContainer;
      LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsInfoContainer == null) {
        break missingId;
      }

      id = R.id.mainCnt;
      ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
      if (mainCnt == null) {
        break missingId;
      }

      id = R.id.openBetScoreInfo;
      TextView openBetScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (openBetScoreInfo == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it needs no id check; a root that is not a
      // MaterialCardView throws ClassCastException here.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      id = R.id.placementPrice;
      TextView placementPrice = ViewBindings.findChildViewById(rootView, id);
      if (placementPrice == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.time;
      GameTimeTextViewBinders time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsDefCaption2;
      TextView txtOpenBetsDefCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new BetslipBetBuilderAccumulatorHolderStaticBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton,
          betTypeCaption, caption2Cnt, fundsInfoContainer, mainCnt, openBetScoreInfo,
          parentContainer, placementPrice, sportImageView, time, txtOpenBetsDefCaption2);
    }
    // id still holds the failed lookup's id. For example, if only betTypeCaption is absent, the
    // first three lookups pass, id is R.id.betTypeCaption, and the message ends with that
    // resource's full name in package:type/entry form, ending in id/betTypeCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
