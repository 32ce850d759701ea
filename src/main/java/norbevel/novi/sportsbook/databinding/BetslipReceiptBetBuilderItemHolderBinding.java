/*
 * Wraps the views of the betslip_receipt_bet_builder_item_holder layout in typed fields. The
 * inflate overloads inflate the layout and pass the root to bind. bind resolves six children by
 * id, in a fixed order, and throws naming the first one it cannot find. Three of them are held
 * only as plain View, so any view class is accepted under those ids.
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

public final class BetslipReceiptBetBuilderItemHolderBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirstInput;

  /**
   * Typed as plain View: the lookup places no requirement on the class under this id.
   */
  @NonNull
  public final View stepSequence;

  @NonNull
  public final View stepSequenceFirst;

  @NonNull
  public final View stepSequencePadding;

  @NonNull
  public final TextView textInput;

  @NonNull
  public final TextView textInputBet;

  /**
   * Private; reached only from bind once all six lookups have returned non-null.
   */
  private BetslipReceiptBetBuilderItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFirstInput, @NonNull View stepSequence,
      @NonNull View stepSequenceFirst, @NonNull View stepSequencePadding,
      @NonNull TextView textInput, @NonNull TextView textInputBet) {
    this.rootView = rootView;
    this.imageFirstInput = imageFirstInput;
    this.stepSequence = stepSequence;
    this.stepSequenceFirst = stepSequenceFirst;
    this.stepSequencePadding = stepSequencePadding;
    this.textInput = textInput;
    this.textInputBet = textInputBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no container layout params and stays detached until the caller
   * adds it.
   */
  @NonNull
  public static BetslipReceiptBetBuilderItemHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for layout params and the optional addView. attachToParent set to true
   * with a null parent throws a NullPointerException.
   */
  @NonNull
  public static BetslipReceiptBetBuilderItemHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root handed to bind.
    View root = inflater.inflate(R.layout.betslip_receipt_bet_builder_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in declaration order. If stepSequence and textInput are both missing, the error
   * names stepSequence.
   */
  @NonNull
  public static BetslipReceiptBetBuilderItemHolderBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A failed lookup breaks out with id still set to the missing resource.
    missingId: {
      id = R.id.imageFirstInput;
      ImageView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      id = R.id.stepSequence;
      View stepSequence = ViewBindings.findChildViewById(rootView, id);
      if (stepSequence == null) {
        break missingId;
      }

      id = R.id.stepSequenceFirst;
      View stepSequenceFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepSequenceFirst == null) {
        break missingId;
      }

      id = R.id.stepSequencePadding;
      View stepSequencePadding = ViewBindings.findChildViewById(rootView, id);
      if (stepSequencePadding == null) {
        break missingId;
      }

      id = R.id.textInput;
      TextView textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputBet;
      TextView textInputBet = ViewBindings.findChildViewById(rootView, id);
      if (textInputBet == null) {
        break missingId;
      }

      return new BetslipReceiptBetBuilderItemHolderBinding((ConstraintLayout) rootView,
          imageFirstInput, stepSequence, stepSequenceFirst, stepSequencePadding, textInput,
          textInputBet);
    }
    // getResourceName gives the package:type/name form, so a missing textInputBet yields a message
    // ending in id/textInputBet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
