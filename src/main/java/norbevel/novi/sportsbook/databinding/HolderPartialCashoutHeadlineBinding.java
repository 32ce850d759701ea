/*
 * Binds the views of the holder_partial_cashout_headline layout, whose root is a ConstraintLayout,
 * into public final fields. inflate inflates the layout and delegates to bind. bind finds each
 * child by id in a fixed order and stops at the first one that is missing, reporting its resource
 * name in a NullPointerException. One field, partialCashOutHeadlineCl, is not looked up at all: it
 * is the root itself, so it and getRoot refer to the same object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Built only by bind through the private constructor, and every field is final, so a binding never
 * points at a different view after it is created.
 */
public final class HolderPartialCashoutHeadlineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView indicatorDown;

  @NonNull
  public final ImageView indicatorUp;

  @NonNull
  public final ConstraintLayout indicatorView;

  @NonNull
  public final TextView partialBetAmount;

  @NonNull
  public final TextView partialBetType;

  /**
   * Holds the same ConstraintLayout object as rootView, because bind fills it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout partialCashOutHeadlineCl;

  @NonNull
  public final TextView partialCurrentCashoutText;

  @NonNull
  public final TextView partialCurrentCashoutValue;

  @NonNull
  public final TextView partialProfitText;

  @NonNull
  public final TextView partialProfitValue;

  @NonNull
  public final TextView partialReturnText;

  @NonNull
  public final TextView partialReturnsValue;

  @NonNull
  public final TextView partialTitleBet;

  private HolderPartialCashoutHeadlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView indicatorDown, @NonNull ImageView indicatorUp,
      @NonNull ConstraintLayout indicatorView, @NonNull TextView partialBetAmount,
      @NonNull TextView partialBetType, @NonNull ConstraintLayout partialCashOutHeadlineCl,
      @NonNull TextView partialCurrentCashoutText, @NonNull TextView partialCurrentCashoutValue,
      @NonNull TextView partialProfitText, @NonNull TextView partialProfitValue,
      @NonNull TextView partialReturnText, @NonNull TextView partialReturnsValue,
      @NonNull TextView partialTitleBet) {
    this.rootView = rootView;
    this.indicatorDown = indicatorDown;
    this.indicatorUp = indicatorUp;
    this.indicatorView = indicatorView;
    this.partialBetAmount = partialBetAmount;
    this.partialBetType = partialBetType;
    this.partialCashOutHeadlineCl = partialCashOutHeadlineCl;
    this.partialCurrentCashoutText = partialCurrentCashoutText;
    this.partialCurrentCashoutValue = partialCurrentCashoutValue;
    this.partialProfitText = partialProfitText;
    this.partialProfitValue = partialProfitValue;
    this.partialReturnText = partialReturnText;
    this.partialReturnsValue = partialReturnsValue;
    this.partialTitleBet = partialTitleBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPartialCashoutHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPartialCashoutHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the root, and not the parent, is returned; the parent
    // only shapes the root's layout params.
    View root = inflater.inflate(R.layout.holder_partial_cashout_headline, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPartialCashoutHeadlineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup so that after a break it holds the id of the view that
    // failed, which the code after the block turns into a name.
    missingId: {
      id = R.id.indicatorDown;
      // The generic lookup result is assigned straight to ImageView, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      ImageView indicatorDown = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDown == null) {
        break missingId;
      }

      id = R.id.indicatorUp;
      ImageView indicatorUp = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUp == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      ConstraintLayout indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.partialBetAmount;
      TextView partialBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (partialBetAmount == null) {
        break missingId;
      }

      id = R.id.partialBetType;
      TextView partialBetType = ViewBindings.findChildViewById(rootView, id);
      if (partialBetType == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id could never be found
      // that way and the root is cast directly instead; a root that is not a ConstraintLayout
      // throws ClassCastException here, before the lookups that follow it.
      ConstraintLayout partialCashOutHeadlineCl = (ConstraintLayout) rootView;

      id = R.id.partialCurrentCashoutText;
      TextView partialCurrentCashoutText = ViewBindings.findChildViewById(rootView, id);
      if (partialCurrentCashoutText == null) {
        break missingId;
      }

      id = R.id.partialCurrentCashoutValue;
      TextView partialCurrentCashoutValue = ViewBindings.findChildViewById(rootView, id);
      if (partialCurrentCashoutValue == null) {
        break missingId;
      }

      id = R.id.partialProfitText;
      TextView partialProfitText = ViewBindings.findChildViewById(rootView, id);
      if (partialProfitText == null) {
        break missingId;
      }

      id = R.id.partialProfitValue;
      TextView partialProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (partialProfitValue == null) {
        break missingId;
      }

      id = R.id.partialReturnText;
      TextView partialReturnText = ViewBindings.findChildViewById(rootView, id);
      if (partialReturnText == null) {
        break missingId;
      }

      id = R.id.partialReturnsValue;
      TextView partialReturnsValue = ViewBindings.findChildViewById(rootView, id);
      if (partialReturnsValue == null) {
        break missingId;
      }

      id = R.id.partialTitleBet;
      TextView partialTitleBet = ViewBindings.findChildViewById(rootView, id);
      if (partialTitleBet == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as partialCashOutHeadlineCl,
      // both already known to be ConstraintLayout after the cast above.
      return new HolderPartialCashoutHeadlineBinding((ConstraintLayout) rootView, indicatorDown,
          indicatorUp, indicatorView, partialBetAmount, partialBetType, partialCashOutHeadlineCl,
          partialCurrentCashoutText, partialCurrentCashoutValue, partialProfitText,
          partialProfitValue, partialReturnText, partialReturnsValue, partialTitleBet);
    }
    // Only a break reaches here; the message carries the name of the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
