/*
 * Binds the betslip_receipt_single_bet layout to typed fields: eight text views for amounts,
 * labels, captions and price, three image views, a Barrier, a share container and two nested
 * ConstraintLayouts. Both inflate overloads end in bind. bind checks fifteen ids in the order the
 * fields are declared, and either returns a fully populated binding or throws naming the first
 * missing id. The fields are final and set only by the private constructor, which only bind calls
 * after null checks, so a binding from bind never holds a null view.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReceiptSingleBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountReturn;

  @NonNull
  public final TextView amountText;

  /**
   * A Barrier is a ConstraintLayout helper that is not drawn; it places itself at the outer edge
   * of the views it references, and other views can be constrained to it.
   */
  @NonNull
  public final Barrier barierFreeBet;

  @NonNull
  public final TextView betContextCaption;

  @NonNull
  public final TextView betTypeCaption;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final ImageView imgGameLive;

  @NonNull
  public final ImageView imgGameType;

  @NonNull
  public final LinearLayoutCompat layoutShare;

  @NonNull
  public final ConstraintLayout layoutValues;

  @NonNull
  public final TextView outComeCaptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView returnLabel;

  /**
   * Found by id beneath the root, so it is a different object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout singleBetView;

  private BetslipReceiptSingleBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountReturn, @NonNull TextView amountText,
      @NonNull Barrier barierFreeBet, @NonNull TextView betContextCaption,
      @NonNull TextView betTypeCaption, @NonNull ImageView freeBet, @NonNull ImageView imgGameLive,
      @NonNull ImageView imgGameType, @NonNull LinearLayoutCompat layoutShare,
      @NonNull ConstraintLayout layoutValues, @NonNull TextView outComeCaptionText,
      @NonNull TextView priceText, @NonNull TextView returnLabel,
      @NonNull ConstraintLayout singleBetView) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountReturn = amountReturn;
    this.amountText = amountText;
    this.barierFreeBet = barierFreeBet;
    this.betContextCaption = betContextCaption;
    this.betTypeCaption = betTypeCaption;
    this.freeBet = freeBet;
    this.imgGameLive = imgGameLive;
    this.imgGameType = imgGameType;
    this.layoutShare = layoutShare;
    this.layoutValues = layoutValues;
    this.outComeCaptionText = outComeCaptionText;
    this.priceText = priceText;
    this.returnLabel = returnLabel;
    this.singleBetView = singleBetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received; every bound field is a descendant of
    // it.
    return rootView;
  }

  @NonNull
  public static BetslipReceiptSingleBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptSingleBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attach stays false here and
    // the optional add follows, which means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.betslip_receipt_single_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptSingleBetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking it up, so a break leaves id naming the first view not
    // found. For example, if both priceText and returnLabel are missing, the error names
    // priceText, since it is checked first.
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

      id = R.id.barierFreeBet;
      // findChildViewById is generic and the assignment casts its result, so an id that exists but
      // names another view type fails here with ClassCastException rather than with the missing-id
      // message.
      Barrier barierFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (barierFreeBet == null) {
        break missingId;
      }

      id = R.id.betContextCaption;
      TextView betContextCaption = ViewBindings.findChildViewById(rootView, id);
      if (betContextCaption == null) {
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

      id = R.id.layoutShare;
      LinearLayoutCompat layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      ConstraintLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      id = R.id.outComeCaptionText;
      TextView outComeCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (outComeCaptionText == null) {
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

      id = R.id.singleBetView;
      ConstraintLayout singleBetView = ViewBindings.findChildViewById(rootView, id);
      if (singleBetView == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found, so a root of the wrong type shows
      // up as ClassCastException only when all fifteen ids are present.
      return new BetslipReceiptSingleBetBinding((ConstraintLayout) rootView, amountLabel,
          amountReturn, amountText, barierFreeBet, betContextCaption, betTypeCaption, freeBet,
          imgGameLive, imgGameType, layoutShare, layoutValues, outComeCaptionText, priceText,
          returnLabel, singleBetView);
    }
    // Reached only by a break. The numeric id becomes its package:id/entry name so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
