/*
 * Gives typed access to the holder_registration_group_radio layout: three RadioButtons, a
 * RadioGroup and two TextViews under a ConstraintLayout root. The inflate overloads create the
 * tree and pass its root to bind. Bind looks up all six children by id in a fixed order and then
 * calls the private constructor. A missing child stops the lookups at once and becomes a
 * NullPointerException naming its id, so no partly filled binding is returned.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderRegistrationGroupRadioBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast to ConstraintLayout in bind happens only after all six lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the other RadioButton fields are each found by id on their own. Bind does not check
   * that they sit inside radioGroupDepositLimit.
   */
  @NonNull
  public final RadioButton dailyLimitDepositRadioBtn;

  @NonNull
  public final TextView depositLimitTextView;

  @NonNull
  public final TextView limitChoiceInfo;

  @NonNull
  public final RadioButton monthlyLimitDepositRadioBtn;

  @NonNull
  public final RadioGroup radioGroupDepositLimit;

  @NonNull
  public final RadioButton weeklyLimitDepositRadioBtn;

  private HolderRegistrationGroupRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton dailyLimitDepositRadioBtn, @NonNull TextView depositLimitTextView,
      @NonNull TextView limitChoiceInfo, @NonNull RadioButton monthlyLimitDepositRadioBtn,
      @NonNull RadioGroup radioGroupDepositLimit,
      @NonNull RadioButton weeklyLimitDepositRadioBtn) {
    this.rootView = rootView;
    this.dailyLimitDepositRadioBtn = dailyLimitDepositRadioBtn;
    this.depositLimitTextView = depositLimitTextView;
    this.limitChoiceInfo = limitChoiceInfo;
    this.monthlyLimitDepositRadioBtn = monthlyLimitDepositRadioBtn;
    this.radioGroupDepositLimit = radioGroupDepositLimit;
    this.weeklyLimitDepositRadioBtn = weeklyLimitDepositRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderRegistrationGroupRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderRegistrationGroupRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.holder_registration_group_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRegistrationGroupRadioBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. With both
    // depositLimitTextView and weeklyLimitDepositRadioBtn absent, the break happens at
    // R.id.depositLimitTextView, the earlier one.
    missingId: {
      id = R.id.dailyLimitDepositRadioBtn;
      RadioButton dailyLimitDepositRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitDepositRadioBtn == null) {
        break missingId;
      }

      id = R.id.depositLimitTextView;
      TextView depositLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositLimitTextView == null) {
        break missingId;
      }

      id = R.id.limitChoiceInfo;
      TextView limitChoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (limitChoiceInfo == null) {
        break missingId;
      }

      id = R.id.monthlyLimitDepositRadioBtn;
      RadioButton monthlyLimitDepositRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLimitDepositRadioBtn == null) {
        break missingId;
      }

      id = R.id.radioGroupDepositLimit;
      // The group is looked up like any other child, after the monthly button and before the
      // weekly one. Its absence is reported only if every earlier lookup succeeded.
      RadioGroup radioGroupDepositLimit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDepositLimit == null) {
        break missingId;
      }

      id = R.id.weeklyLimitDepositRadioBtn;
      RadioButton weeklyLimitDepositRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLimitDepositRadioBtn == null) {
        break missingId;
      }

      return new HolderRegistrationGroupRadioBinding((ConstraintLayout) rootView,
          dailyLimitDepositRadioBtn, depositLimitTextView, limitChoiceInfo,
          monthlyLimitDepositRadioBtn, radioGroupDepositLimit, weeklyLimitDepositRadioBtn);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
