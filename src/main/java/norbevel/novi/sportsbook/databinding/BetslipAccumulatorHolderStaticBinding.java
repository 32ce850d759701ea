/*
 * Holds typed references to the children of the betslip_accumulator_holder_static layout, whose
 * root is a MaterialCardView. Both inflate overloads lead into bind, which finds each required
 * child by id and passes them to the private constructor; bind can also be called on an existing
 * view. Unlike the other children, rootCardView is not searched for: it is the root itself, so it
 * and getRoot return the same object. A missing child makes bind throw instead of returning.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class BetslipAccumulatorHolderStaticBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final TextView boostValue;

  @NonNull
  public final TextView increase;

  @NonNull
  public final ConstraintLayout itemViewContainer;

  @NonNull
  public final View nonCombinedView;

  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final TextView titleBet;

  /**
   * Private, so only bind creates instances, after its null checks; the constructor only stores
   * the references.
   */
  private BetslipAccumulatorHolderStaticBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView atPlacementText, @NonNull TextView betOdd, @NonNull TextView boostValue,
      @NonNull TextView increase, @NonNull ConstraintLayout itemViewContainer,
      @NonNull View nonCombinedView, @NonNull MaterialCardView rootCardView,
      @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.betOdd = betOdd;
    this.boostValue = boostValue;
    this.increase = increase;
    this.itemViewContainer = itemViewContainer;
    this.nonCombinedView = nonCombinedView;
    this.rootCardView = rootCardView;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent, so its layout attributes are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static BetslipAccumulatorHolderStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipAccumulatorHolderStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself rather than the parent;
    // attaching, when asked, is done separately with addView.
    View root = inflater.inflate(R.layout.betslip_accumulator_holder_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipAccumulatorHolderStaticBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which names the view in the error below.
    int id;
    missingId: {
      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      id = R.id.boostValue;
      TextView boostValue = ViewBindings.findChildViewById(rootView, id);
      if (boostValue == null) {
        break missingId;
      }

      id = R.id.increase;
      TextView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.itemViewContainer;
      ConstraintLayout itemViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewContainer == null) {
        break missingId;
      }

      id = R.id.nonCombinedView;
      View nonCombinedView = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedView == null) {
        break missingId;
      }

      // No lookup or null check here, because the root is the card. A root of any other type
      // throws ClassCastException at this point, before titleBet is looked up.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      return new BetslipAccumulatorHolderStaticBinding((MaterialCardView) rootView, atPlacementText,
          betOdd, boostValue, increase, itemViewContainer, nonCombinedView, rootCardView, titleBet);
    }
    // The id left in id is that of the first child not found, and its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
