/*
 * Binds the cash-out message block of a closed bet definition: a ConstraintLayout root with label
 * and value TextView pairs for cash out, date and rest, plus a Guideline. The inflate overloads
 * create the view and pass its root to bind. bind checks all seven children in field order and
 * returns a binding only if every one is found; otherwise it throws naming the first gap.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderUserBetsClosedBetDefinitionCashOutMessageBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView cashOutTextView;

  @NonNull public final TextView cashOutValueTextView;

  @NonNull public final TextView dateTextView;

  @NonNull public final TextView dateValueTextView;

  /**
   * A required layout guide. Its id is looked up like the text views, so leaving it out of the
   * layout fails bind.
   */
  @NonNull public final Guideline guideline;

  @NonNull public final TextView restTextView;

  @NonNull public final TextView restValueTextView;

  /**
   * Reached only from bind after every child lookup succeeded, so no field is null.
   */
  private HolderUserBetsClosedBetDefinitionCashOutMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashOutTextView, @NonNull TextView cashOutValueTextView,
      @NonNull TextView dateTextView, @NonNull TextView dateValueTextView,
      @NonNull Guideline guideline, @NonNull TextView restTextView,
      @NonNull TextView restValueTextView) {
    this.rootView = rootView;
    this.cashOutTextView = cashOutTextView;
    this.cashOutValueTextView = cashOutValueTextView;
    this.dateTextView = dateTextView;
    this.dateValueTextView = dateValueTextView;
    this.guideline = guideline;
    this.restTextView = restTextView;
    this.restValueTextView = restValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedBetDefinitionCashOutMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedBetDefinitionCashOutMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the message block's own root; the later addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_bet_definition_cash_out_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedBetDefinitionCashOutMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Label views are checked before their value views, pair by pair. For example, if dateTextView
    // is present but dateValueTextView is missing, the exception names dateValueTextView, and the
    // guideline and rest views are not searched.
    missingId: {
      id = R.id.cashOutTextView;
      TextView cashOutTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashOutTextView == null) {
        break missingId;
      }

      id = R.id.cashOutValueTextView;
      TextView cashOutValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cashOutValueTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.dateValueTextView;
      TextView dateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateValueTextView == null) {
        break missingId;
      }

      // The guideline is checked between the date pair and the rest pair, following field order
      // rather than on-screen position.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.restTextView;
      TextView restTextView = ViewBindings.findChildViewById(rootView, id);
      if (restTextView == null) {
        break missingId;
      }

      id = R.id.restValueTextView;
      TextView restValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (restValueTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast fails after all seven lookups succeeded.
      return new HolderUserBetsClosedBetDefinitionCashOutMessageBinding((ConstraintLayout) rootView,
          cashOutTextView, cashOutValueTextView, dateTextView, dateValueTextView, guideline,
          restTextView, restValueTextView);
    }
    // id still holds the lookup that returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
