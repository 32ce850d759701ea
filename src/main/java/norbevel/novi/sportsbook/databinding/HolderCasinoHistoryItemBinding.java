/*
 * Binds the holder_casino_history_item layout, whose CardView root holds fifteen required
 * children: fourteen TextViews and one Guideline. inflate builds the tree from the resource and
 * hands the root to bind, which finds the children by ID in a fixed order and passes them, in that
 * same order, to the private constructor. The result exposes each child as a public final field
 * and the CardView through getRoot. Any missing ID aborts bind with a NullPointerException naming
 * the first one absent, so callers never see a binding with null fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderCasinoHistoryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Most TextViews come in name pairs, a …Text field beside a …Value field, as with amountText and
   * amountValue. game and gameText are the exception to that naming.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView amountValue;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView dateValue;

  @NonNull
  public final TextView game;

  @NonNull
  public final TextView gameText;

  /**
   * A ConstraintLayout helper used for positioning. bind still requires it like any other child.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView pointsValue;

  @NonNull
  public final TextView returnText;

  @NonNull
  public final TextView returnValue;

  @NonNull
  public final TextView roundIdText;

  @NonNull
  public final TextView roundIdValue;

  @NonNull
  public final TextView transactionCodeText;

  @NonNull
  public final TextView transactionCodeValue;

  /**
   * The parameter order matches the lookup order in bind and the call that creates this object.
   * Adding a view means changing the field, parameter, assignment and lookup together.
   */
  private HolderCasinoHistoryItemBinding(@NonNull CardView rootView,
      @NonNull TextView amountText, @NonNull TextView amountValue, @NonNull TextView dateText,
      @NonNull TextView dateValue, @NonNull TextView game, @NonNull TextView gameText,
      @NonNull Guideline guideLine, @NonNull TextView pointsText, @NonNull TextView pointsValue,
      @NonNull TextView returnText, @NonNull TextView returnValue, @NonNull TextView roundIdText,
      @NonNull TextView roundIdValue, @NonNull TextView transactionCodeText,
      @NonNull TextView transactionCodeValue) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.amountValue = amountValue;
    this.dateText = dateText;
    this.dateValue = dateValue;
    this.game = game;
    this.gameText = gameText;
    this.guideLine = guideLine;
    this.pointsText = pointsText;
    this.pointsValue = pointsValue;
    this.returnText = returnText;
    this.returnValue = returnValue;
    this.roundIdText = roundIdText;
    this.roundIdValue = roundIdValue;
    this.transactionCodeText = transactionCodeText;
    this.transactionCodeValue = transactionCodeValue;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCasinoHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the CardView detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCasinoHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the new CardView rather than parent. parent, if given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.holder_casino_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCasinoHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still set, so later views are
    // not searched.
    missingId: {
      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.amountValue;
      TextView amountValue = ViewBindings.findChildViewById(rootView, id);
      if (amountValue == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.dateValue;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      id = R.id.game;
      TextView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.gameText;
      TextView gameText = ViewBindings.findChildViewById(rootView, id);
      if (gameText == null) {
        break missingId;
      }

      // A missing Guideline is reported the same way as a missing TextView.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.pointsValue;
      TextView pointsValue = ViewBindings.findChildViewById(rootView, id);
      if (pointsValue == null) {
        break missingId;
      }

      id = R.id.returnText;
      TextView returnText = ViewBindings.findChildViewById(rootView, id);
      if (returnText == null) {
        break missingId;
      }

      id = R.id.returnValue;
      TextView returnValue = ViewBindings.findChildViewById(rootView, id);
      if (returnValue == null) {
        break missingId;
      }

      id = R.id.roundIdText;
      TextView roundIdText = ViewBindings.findChildViewById(rootView, id);
      if (roundIdText == null) {
        break missingId;
      }

      id = R.id.roundIdValue;
      TextView roundIdValue = ViewBindings.findChildViewById(rootView, id);
      if (roundIdValue == null) {
        break missingId;
      }

      id = R.id.transactionCodeText;
      TextView transactionCodeText = ViewBindings.findChildViewById(rootView, id);
      if (transactionCodeText == null) {
        break missingId;
      }

      // Only after this last check passes are all fifteen references known to be non-null.
      id = R.id.transactionCodeValue;
      TextView transactionCodeValue = ViewBindings.findChildViewById(rootView, id);
      if (transactionCodeValue == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a CardView.
      return new HolderCasinoHistoryItemBinding((CardView) rootView, amountText, amountValue,
          dateText, dateValue, game, gameText, guideLine, pointsText, pointsValue, returnText,
          returnValue, roundIdText, roundIdValue, transactionCodeText, transactionCodeValue);
    }
    // Suppose pointsText and returnText are both absent. The break then happens at pointsText, and
    // only its name, such as <package>:id/pointsText, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
