/*
 * Wraps the inflated holder_limit_view layout so callers get typed references to its radio
 * buttons, text views, nested layouts, the LimitVIew and an included enabled-limits section,
 * instead of calling findViewById themselves. Both inflate overloads create the view tree and pass
 * it to bind. bind can also be called directly on a tree that already exists. It looks up every
 * required child once and builds the binding, so each field is fixed for the life of the binding
 * and points into the same tree returned by getRoot.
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
import norbevel.novi.sportsbook.ui.views.LimitVIew;

public final class HolderLimitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton dailyRadioBtn;

  @NonNull
  public final ConstraintLayout depositLimitLayout;

  @NonNull
  public final EnabledLimitsViewBinding enabledLimitsView;

  @NonNull
  public final LimitVIew holderLimitView;

  @NonNull
  public final TextView limitChoiceTxt;

  @NonNull
  public final TextView limitTextView;

  @NonNull
  public final ConstraintLayout limitsLayout;

  @NonNull
  public final RadioButton monthlyRadioBtn;

  @NonNull
  public final RadioGroup radioLimitGroup;

  @NonNull
  public final RadioButton weeklyRadioBtn;

  private HolderLimitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton dailyRadioBtn, @NonNull ConstraintLayout depositLimitLayout,
      @NonNull EnabledLimitsViewBinding enabledLimitsView, @NonNull LimitVIew holderLimitView,
      @NonNull TextView limitChoiceTxt, @NonNull TextView limitTextView,
      @NonNull ConstraintLayout limitsLayout, @NonNull RadioButton monthlyRadioBtn,
      @NonNull RadioGroup radioLimitGroup, @NonNull RadioButton weeklyRadioBtn) {
    this.rootView = rootView;
    this.dailyRadioBtn = dailyRadioBtn;
    this.depositLimitLayout = depositLimitLayout;
    this.enabledLimitsView = enabledLimitsView;
    this.holderLimitView = holderLimitView;
    this.limitChoiceTxt = limitChoiceTxt;
    this.limitTextView = limitTextView;
    this.limitsLayout = limitsLayout;
    this.monthlyRadioBtn = monthlyRadioBtn;
    this.radioLimitGroup = radioLimitGroup;
    this.weeklyRadioBtn = weeklyRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and the returned view
    // stays the inflated root rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.holder_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLimitViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first missing view
    // in this fixed order. If several views are missing, only the first one is reported.
    missingId: {
      id = R.id.dailyRadioBtn;
      RadioButton dailyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyRadioBtn == null) {
        break missingId;
      }

      ConstraintLayout depositLimitLayout = (ConstraintLayout) rootView;

      id = R.id.enabledLimitsView;
      View enabledLimitsView = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimitsView == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding's bind, which resolves that layout's
      // children inside it.
      EnabledLimitsViewBinding binding_enabledLimitsView = EnabledLimitsViewBinding.bind(enabledLimitsView);

      id = R.id.holderLimitView;
      LimitVIew holderLimitView = ViewBindings.findChildViewById(rootView, id);
      if (holderLimitView == null) {
        break missingId;
      }

      id = R.id.limitChoiceTxt;
      TextView limitChoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitChoiceTxt == null) {
        break missingId;
      }

      id = R.id.limitTextView;
      TextView limitTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      id = R.id.limitsLayout;
      ConstraintLayout limitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitsLayout == null) {
        break missingId;
      }

      id = R.id.monthlyRadioBtn;
      RadioButton monthlyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadioBtn == null) {
        break missingId;
      }

      id = R.id.radioLimitGroup;
      RadioGroup radioLimitGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioLimitGroup == null) {
        break missingId;
      }

      id = R.id.weeklyRadioBtn;
      RadioButton weeklyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRadioBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root has a different type fails here
      // with a ClassCastException.
      return new HolderLimitViewBinding((ConstraintLayout) rootView, dailyRadioBtn,
          depositLimitLayout, binding_enabledLimitsView, holderLimitView, limitChoiceTxt,
          limitTextView, limitsLayout, monthlyRadioBtn, radioLimitGroup, weeklyRadioBtn);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing weekly button gives a message ending in id/weeklyRadioBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
