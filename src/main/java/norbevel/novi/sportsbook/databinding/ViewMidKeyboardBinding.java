/*
 * Wraps the view_mid_keyboard layout. inflate builds the view tree from the layout resource, and
 * bind looks up each child view by id and keeps it in a public final field. Callers then reach the
 * number keys, the plus-amount keys, the delete, max and separator keys, their value texts, the
 * loading view and the inner layout without repeated lookups. The lookups run in a fixed order,
 * and the first one that finds nothing stops binding with a NullPointerException naming that id. A
 * binding holds views only and keeps no other state.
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

import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private; each field is set once and
 * never reassigned.
 */
public final class ViewMidKeyboardBinding implements ViewBinding {
  /**
   * The inflated layout's root. bind casts it to ConstraintLayout, so getRoot returns the same
   * object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView emptyKeyboardSpace;

  @NonNull
  public final ImageView imagePolygon;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusFifty;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusFive;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusTen;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusTwenty;

  @NonNull
  public final MaterialCardView keyboardDelete;

  /**
   * A ConstraintLayout found as a child of the root, so it is a different object from rootView.
   */
  @NonNull
  public final ConstraintLayout keyboardLayout;

  /**
   * Typed as plain View, so any view class may carry this id in the layout.
   */
  @NonNull
  public final View keyboardLoadingStateView;

  @NonNull
  public final MaterialCardView keyboardMax;

  /**
   * Looked up on its own rather than through the keyboardMax card, so it may sit inside that card
   * or anywhere else under the root.
   */
  @NonNull
  public final TextView keyboardMaxValue;

  @NonNull
  public final MaterialCardView keyboardNumberEight;

  @NonNull
  public final MaterialCardView keyboardNumberFive;

  @NonNull
  public final MaterialCardView keyboardNumberFour;

  @NonNull
  public final MaterialCardView keyboardNumberNine;

  @NonNull
  public final MaterialCardView keyboardNumberOne;

  @NonNull
  public final MaterialCardView keyboardNumberSeven;

  @NonNull
  public final MaterialCardView keyboardNumberSix;

  @NonNull
  public final MaterialCardView keyboardNumberThree;

  @NonNull
  public final MaterialCardView keyboardNumberTwo;

  @NonNull
  public final MaterialCardView keyboardNumberZero;

  @NonNull
  public final MaterialCardView keyboardSeparator;

  @NonNull
  public final TextView keyboardSeparatorValue;

  /**
   * Only stores views that bind has already found and checked for null; it does no lookups or
   * checks of its own.
   */
  private ViewMidKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emptyKeyboardSpace, @NonNull ImageView imagePolygon,
      @NonNull MaterialCardView keyBoardNumberPlusFifty,
      @NonNull MaterialCardView keyBoardNumberPlusFive,
      @NonNull MaterialCardView keyBoardNumberPlusTen,
      @NonNull MaterialCardView keyBoardNumberPlusTwenty,
      @NonNull MaterialCardView keyboardDelete, @NonNull ConstraintLayout keyboardLayout,
      @NonNull View keyboardLoadingStateView, @NonNull MaterialCardView keyboardMax,
      @NonNull TextView keyboardMaxValue, @NonNull MaterialCardView keyboardNumberEight,
      @NonNull MaterialCardView keyboardNumberFive, @NonNull MaterialCardView keyboardNumberFour,
      @NonNull MaterialCardView keyboardNumberNine, @NonNull MaterialCardView keyboardNumberOne,
      @NonNull MaterialCardView keyboardNumberSeven, @NonNull MaterialCardView keyboardNumberSix,
      @NonNull MaterialCardView keyboardNumberThree, @NonNull MaterialCardView keyboardNumberTwo,
      @NonNull MaterialCardView keyboardNumberZero, @NonNull MaterialCardView keyboardSeparator,
      @NonNull TextView keyboardSeparatorValue) {
    this.rootView = rootView;
    this.emptyKeyboardSpace = emptyKeyboardSpace;
    this.imagePolygon = imagePolygon;
    this.keyBoardNumberPlusFifty = keyBoardNumberPlusFifty;
    this.keyBoardNumberPlusFive = keyBoardNumberPlusFive;
    this.keyBoardNumberPlusTen = keyBoardNumberPlusTen;
    this.keyBoardNumberPlusTwenty = keyBoardNumberPlusTwenty;
    this.keyboardDelete = keyboardDelete;
    this.keyboardLayout = keyboardLayout;
    this.keyboardLoadingStateView = keyboardLoadingStateView;
    this.keyboardMax = keyboardMax;
    this.keyboardMaxValue = keyboardMaxValue;
    this.keyboardNumberEight = keyboardNumberEight;
    this.keyboardNumberFive = keyboardNumberFive;
    this.keyboardNumberFour = keyboardNumberFour;
    this.keyboardNumberNine = keyboardNumberNine;
    this.keyboardNumberOne = keyboardNumberOne;
    this.keyboardNumberSeven = keyboardNumberSeven;
    this.keyboardNumberSix = keyboardNumberSix;
    this.keyboardNumberThree = keyboardNumberThree;
    this.keyboardNumberTwo = keyboardNumberTwo;
    this.keyboardNumberZero = keyboardNumberZero;
    this.keyboardSeparator = keyboardSeparator;
    this.keyboardSeparatorValue = keyboardSeparatorValue;
  }

  /**
   * Returns the root held since bind; every field view lives under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching. With a null parent, the
   * inflater does not turn the root's layout_ attributes into layout params, and the caller must
   * add the root itself.
   */
  @NonNull
  public static ViewMidKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMidKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the
    // parent's type without adding the view, so adding happens at most once, in the check below.
    View root = inflater.inflate(R.layout.view_mid_keyboard, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any adding, so a missing id makes this throw with the root already attached
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a view whose tree was inflated from view_mid_keyboard. The root must be a
   * ConstraintLayout; otherwise the cast at the end throws ClassCastException, which happens only
   * after all lookups succeed.
   */
  @NonNull
  public static ViewMidKeyboardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each failed lookup leaves this labeled block with id set to the view that was missing; only
    // full success reaches the return inside it. For example, if keyboard_delete is absent, the
    // six lookups before it succeed, and the error names keyboard_delete even if later ids are
    // also missing.
    missingId: {
      id = R.id.empty_keyboard_space;
      MaterialCardView emptyKeyboardSpace = ViewBindings.findChildViewById(rootView, id);
      if (emptyKeyboardSpace == null) {
        break missingId;
      }

      id = R.id.imagePolygon;
      ImageView imagePolygon = ViewBindings.findChildViewById(rootView, id);
      if (imagePolygon == null) {
        break missingId;
      }

      id = R.id.keyBoardNumberPlusFifty;
      MaterialCardView keyBoardNumberPlusFifty = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusFifty == null) {
        break missingId;
      }

      id = R.id.keyBoardNumberPlusFive;
      MaterialCardView keyBoardNumberPlusFive = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusFive == null) {
        break missingId;
      }

      id = R.id.keyBoardNumberPlusTen;
      MaterialCardView keyBoardNumberPlusTen = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusTen == null) {
        break missingId;
      }

      id = R.id.keyBoardNumberPlusTwenty;
      MaterialCardView keyBoardNumberPlusTwenty = ViewBindings.findChildViewById(rootView, id);
      if (keyBoardNumberPlusTwenty == null) {
        break missingId;
      }

      id = R.id.keyboard_delete;
      MaterialCardView keyboardDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDelete == null) {
        break missingId;
      }

      id = R.id.keyboard_layout;
      ConstraintLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      id = R.id.keyboardLoadingStateView;
      View keyboardLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLoadingStateView == null) {
        break missingId;
      }

      id = R.id.keyboard_max;
      MaterialCardView keyboardMax = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMax == null) {
        break missingId;
      }

      id = R.id.keyboard_max_value;
      TextView keyboardMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMaxValue == null) {
        break missingId;
      }

      id = R.id.keyboard_number_eight;
      MaterialCardView keyboardNumberEight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberEight == null) {
        break missingId;
      }

      id = R.id.keyboard_number_five;
      MaterialCardView keyboardNumberFive = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberFive == null) {
        break missingId;
      }

      id = R.id.keyboard_number_four;
      MaterialCardView keyboardNumberFour = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberFour == null) {
        break missingId;
      }

      id = R.id.keyboard_number_nine;
      MaterialCardView keyboardNumberNine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberNine == null) {
        break missingId;
      }

      id = R.id.keyboard_number_one;
      MaterialCardView keyboardNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberOne == null) {
        break missingId;
      }

      id = R.id.keyboard_number_seven;
      MaterialCardView keyboardNumberSeven = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberSeven == null) {
        break missingId;
      }

      id = R.id.keyboard_number_six;
      MaterialCardView keyboardNumberSix = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberSix == null) {
        break missingId;
      }

      id = R.id.keyboard_number_three;
      MaterialCardView keyboardNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberThree == null) {
        break missingId;
      }

      id = R.id.keyboard_number_two;
      MaterialCardView keyboardNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberTwo == null) {
        break missingId;
      }

      id = R.id.keyboard_number_zero;
      MaterialCardView keyboardNumberZero = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberZero == null) {
        break missingId;
      }

      id = R.id.keyboard_separator;
      MaterialCardView keyboardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparator == null) {
        break missingId;
      }

      id = R.id.keyboard_separator_value;
      TextView keyboardSeparatorValue = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparatorValue == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two views of the same type
      // here would still compile but put the wrong key in a field.
      return new ViewMidKeyboardBinding((ConstraintLayout) rootView, emptyKeyboardSpace,
          imagePolygon, keyBoardNumberPlusFifty, keyBoardNumberPlusFive, keyBoardNumberPlusTen,
          keyBoardNumberPlusTwenty, keyboardDelete, keyboardLayout, keyboardLoadingStateView,
          keyboardMax, keyboardMaxValue, keyboardNumberEight, keyboardNumberFive, keyboardNumberFour,
          keyboardNumberNine, keyboardNumberOne, keyboardNumberSeven, keyboardNumberSix,
          keyboardNumberThree, keyboardNumberTwo, keyboardNumberZero, keyboardSeparator,
          keyboardSeparatorValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
