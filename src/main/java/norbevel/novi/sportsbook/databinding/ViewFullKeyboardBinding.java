/*
 * Gives typed access to the keypad in the view_full_keyboard layout: twelve CardView keys for
 * delete, the digits zero to nine and a separator, plus the TextView inside the layout that holds
 * the separator's text. inflate creates the tree, optionally adds it to a parent, and calls bind.
 * bind looks up all thirteen children in a fixed order and throws with the first id it cannot
 * find. A returned binding therefore holds a reference to every key.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Keys are separate fields rather than a collection, so code that wires digit input must name each
 * one; the digit fields follow alphabetical rather than numeric order.
 */
public final class ViewFullKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView keyboardDelete;

  @NonNull
  public final CardView keyboardNumberEight;

  @NonNull
  public final CardView keyboardNumberFive;

  @NonNull
  public final CardView keyboardNumberFour;

  @NonNull
  public final CardView keyboardNumberNine;

  @NonNull
  public final CardView keyboardNumberOne;

  @NonNull
  public final CardView keyboardNumberSeven;

  @NonNull
  public final CardView keyboardNumberSix;

  @NonNull
  public final CardView keyboardNumberThree;

  @NonNull
  public final CardView keyboardNumberTwo;

  @NonNull
  public final CardView keyboardNumberZero;

  /**
   * The separator key is a CardView like the digits, and its text lives in keyboardSeparatorValue,
   * a separate child that can be set without touching the key view.
   */
  @NonNull
  public final CardView keyboardSeparator;

  @NonNull
  public final TextView keyboardSeparatorValue;

  /**
   * Arguments follow the field order, not numeric order; swapping two CardView parameters would
   * still compile but bind the wrong keys, because all twelve share one type.
   */
  private ViewFullKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView keyboardDelete, @NonNull CardView keyboardNumberEight,
      @NonNull CardView keyboardNumberFive, @NonNull CardView keyboardNumberFour,
      @NonNull CardView keyboardNumberNine, @NonNull CardView keyboardNumberOne,
      @NonNull CardView keyboardNumberSeven, @NonNull CardView keyboardNumberSix,
      @NonNull CardView keyboardNumberThree, @NonNull CardView keyboardNumberTwo,
      @NonNull CardView keyboardNumberZero, @NonNull CardView keyboardSeparator,
      @NonNull TextView keyboardSeparatorValue) {
    this.rootView = rootView;
    this.keyboardDelete = keyboardDelete;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_full_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Example: if keyboard_number_six is missing, the first seven lookups succeed, id becomes
    // R.id.keyboard_number_six, the break skips the remaining five, and the error names that id.
    missingId: {
      id = R.id.keyboard_delete;
      CardView keyboardDelete = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDelete == null) {
        break missingId;
      }

      id = R.id.keyboard_number_eight;
      CardView keyboardNumberEight = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberEight == null) {
        break missingId;
      }

      id = R.id.keyboard_number_five;
      CardView keyboardNumberFive = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberFive == null) {
        break missingId;
      }

      id = R.id.keyboard_number_four;
      CardView keyboardNumberFour = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberFour == null) {
        break missingId;
      }

      id = R.id.keyboard_number_nine;
      CardView keyboardNumberNine = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberNine == null) {
        break missingId;
      }

      id = R.id.keyboard_number_one;
      CardView keyboardNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberOne == null) {
        break missingId;
      }

      id = R.id.keyboard_number_seven;
      CardView keyboardNumberSeven = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberSeven == null) {
        break missingId;
      }

      id = R.id.keyboard_number_six;
      CardView keyboardNumberSix = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberSix == null) {
        break missingId;
      }

      id = R.id.keyboard_number_three;
      CardView keyboardNumberThree = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberThree == null) {
        break missingId;
      }

      id = R.id.keyboard_number_two;
      CardView keyboardNumberTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberTwo == null) {
        break missingId;
      }

      id = R.id.keyboard_number_zero;
      CardView keyboardNumberZero = ViewBindings.findChildViewById(rootView, id);
      if (keyboardNumberZero == null) {
        break missingId;
      }

      id = R.id.keyboard_separator;
      CardView keyboardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparator == null) {
        break missingId;
      }

      id = R.id.keyboard_separator_value;
      TextView keyboardSeparatorValue = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparatorValue == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the positional arguments must match the
      // constructor's order exactly, since the type checker cannot tell one CardView key from
      // another.
      return new ViewFullKeyboardBinding((ConstraintLayout) rootView, keyboardDelete,
          keyboardNumberEight, keyboardNumberFive, keyboardNumberFour, keyboardNumberNine,
          keyboardNumberOne, keyboardNumberSeven, keyboardNumberSix, keyboardNumberThree,
          keyboardNumberTwo, keyboardNumberZero, keyboardSeparator, keyboardSeparatorValue);
    }
    // id holds the first id whose lookup returned null, because every later assignment was skipped
    // by the break.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name makes a layout missing any key fail during
    // binding, not later during input handling.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
