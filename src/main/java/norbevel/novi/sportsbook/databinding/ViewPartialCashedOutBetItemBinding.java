/*
 * Binds a partial cash-out bet row: inflate builds the layout, and bind resolves nine children
 * plus the root into final fields or throws naming the first missing id. The fields come in title
 * and value pairs for cash-out amount, date, time and rule, together with a rule container.
 * openBetItemCnt is the ConstraintLayout root itself, the same object getRoot returns.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewPartialCashedOutBetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CashOutAmount;

  @NonNull
  public final TextView CashOutAmountTitle;

  @NonNull
  public final TextView DateTitle;

  @NonNull
  public final TextView DateValue;

  @NonNull
  public final TextView RuleTitle;

  @NonNull
  public final TextView RuleValue;

  @NonNull
  public final TextView TimeTitle;

  @NonNull
  public final TextView TimeValue;

  /**
   * Not a child: bind assigns the root itself here, so this field never triggers the missing-id
   * path.
   */
  @NonNull
  public final ConstraintLayout openBetItemCnt;

  @NonNull
  public final LinearLayout ruleContainer;

  private ViewPartialCashedOutBetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CashOutAmount, @NonNull TextView CashOutAmountTitle,
      @NonNull TextView DateTitle, @NonNull TextView DateValue, @NonNull TextView RuleTitle,
      @NonNull TextView RuleValue, @NonNull TextView TimeTitle, @NonNull TextView TimeValue,
      @NonNull ConstraintLayout openBetItemCnt, @NonNull LinearLayout ruleContainer) {
    this.rootView = rootView;
    this.CashOutAmount = CashOutAmount;
    this.CashOutAmountTitle = CashOutAmountTitle;
    this.DateTitle = DateTitle;
    this.DateValue = DateValue;
    this.RuleTitle = RuleTitle;
    this.RuleValue = RuleValue;
    this.TimeTitle = TimeTitle;
    this.TimeValue = TimeValue;
    this.openBetItemCnt = openBetItemCnt;
    this.ruleContainer = ruleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPartialCashedOutBetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates detached, with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPartialCashedOutBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves attaching to the addView below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_partial_cashed_out_bet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewPartialCashedOutBetItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, CashOutAmount through TimeValue, then ruleContainer; the first
    // null stops the search, so a layout missing both DateValue and ruleContainer reports only
    // DateValue.
    missingId: {
      id = R.id.CashOutAmount;
      // findChildViewById searches below the root by id and returns null rather than throwing when
      // nothing matches.
      TextView CashOutAmount = ViewBindings.findChildViewById(rootView, id);
      if (CashOutAmount == null) {
        break missingId;
      }

      id = R.id.CashOutAmountTitle;
      TextView CashOutAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (CashOutAmountTitle == null) {
        break missingId;
      }

      id = R.id.DateTitle;
      TextView DateTitle = ViewBindings.findChildViewById(rootView, id);
      if (DateTitle == null) {
        break missingId;
      }

      id = R.id.DateValue;
      TextView DateValue = ViewBindings.findChildViewById(rootView, id);
      if (DateValue == null) {
        break missingId;
      }

      id = R.id.RuleTitle;
      TextView RuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (RuleTitle == null) {
        break missingId;
      }

      id = R.id.RuleValue;
      TextView RuleValue = ViewBindings.findChildViewById(rootView, id);
      if (RuleValue == null) {
        break missingId;
      }

      id = R.id.TimeTitle;
      TextView TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (TimeTitle == null) {
        break missingId;
      }

      id = R.id.TimeValue;
      TextView TimeValue = ViewBindings.findChildViewById(rootView, id);
      if (TimeValue == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only after all eight TextViews were found.
      ConstraintLayout openBetItemCnt = (ConstraintLayout) rootView;

      id = R.id.ruleContainer;
      LinearLayout ruleContainer = ViewBindings.findChildViewById(rootView, id);
      if (ruleContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter; it is the same object as
      // openBetItemCnt.
      return new ViewPartialCashedOutBetItemBinding((ConstraintLayout) rootView, CashOutAmount,
          CashOutAmountTitle, DateTitle, DateValue, RuleTitle, RuleValue, TimeTitle, TimeValue,
          openBetItemCnt, ruleContainer);
    }
    // The id left from the last search is resolved to its resource name, for example the name of
    // ruleContainer if only that child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
