/*
 * Inflates the view_short_keyboard layout and binds its root and twenty child views into public
 * final fields: eighteen MaterialCardViews and two TextViews. inflate creates the view tree and
 * always passes it to bind. bind checks the ids one after another and throws a
 * NullPointerException naming the first one absent, so a binding that is returned has no null
 * field. The root is stored twice, as the private rootView and the public constraintLayout, and
 * both refer to the same object.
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

public final class ViewShortKeyboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as constraintLayout because bind fills both from
   * the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so it aliases rootView instead of
   * naming a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The four plus cards are found by ids spelled keyBoard with a capital B, unlike every other id
   * here. A layout edit must keep that spelling exactly, or bind throws for the first of them.
   */
  @NonNull
  public final MaterialCardView keyBoardNumberPlusFifty;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusFive;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusTen;

  @NonNull
  public final MaterialCardView keyBoardNumberPlusTwenty;

  /**
   * Delete, max, separator and submit cards are required like the digit cards; removing any one
   * from the layout makes bind throw rather than leave a null field.
   */
  @NonNull
  public final MaterialCardView keyboardDelete;

  @NonNull
  public final MaterialCardView keyboardMax;

  /**
   * A separate TextView with its own id, distinct from the keyboardMax card; bind requires both to
   * be present.
   */
  @NonNull
  public final TextView keyboardMaxValue;

  /**
   * The ten digit cards are declared, passed and looked up in alphabetical order of their names
   * rather than numeric order, so eight comes first and zero last.
   */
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

  /**
   * A TextView looked up by its own id, paired with the keyboardSeparator card; both must exist
   * for bind to succeed.
   */
  @NonNull
  public final TextView keyboardSeparatorValue;

  @NonNull
  public final MaterialCardView keyboardSubmit;

  /**
   * Private, so instances come only from bind, which has already null-checked every child view.
   * The parameter order must match the argument order in bind's final call; swapping two cards of
   * the same type would still compile.
   */
  private ViewShortKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialCardView keyBoardNumberPlusFifty,
      @NonNull MaterialCardView keyBoardNumberPlusFive,
      @NonNull MaterialCardView keyBoardNumberPlusTen,
      @NonNull MaterialCardView keyBoardNumberPlusTwenty,
      @NonNull MaterialCardView keyboardDelete, @NonNull MaterialCardView keyboardMax,
      @NonNull TextView keyboardMaxValue, @NonNull MaterialCardView keyboardNumberEight,
      @NonNull MaterialCardView keyboardNumberFive, @NonNull MaterialCardView keyboardNumberFour,
      @NonNull MaterialCardView keyboardNumberNine, @NonNull MaterialCardView keyboardNumberOne,
      @NonNull MaterialCardView keyboardNumberSeven, @NonNull MaterialCardView keyboardNumberSix,
      @NonNull MaterialCardView keyboardNumberThree, @NonNull MaterialCardView keyboardNumberTwo,
      @NonNull MaterialCardView keyboardNumberZero, @NonNull MaterialCardView keyboardSeparator,
      @NonNull TextView keyboardSeparatorValue, @NonNull MaterialCardView keyboardSubmit) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.keyBoardNumberPlusFifty = keyBoardNumberPlusFifty;
    this.keyBoardNumberPlusFive = keyBoardNumberPlusFive;
    this.keyBoardNumberPlusTen = keyBoardNumberPlusTen;
    this.keyBoardNumberPlusTwenty = keyBoardNumberPlusTwenty;
    this.keyboardDelete = keyboardDelete;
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
    this.keyboardSubmit = keyboardSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShortKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShortKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root and not the parent. The
    // parent only supplies layout params; addView then attaches the root when asked. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_short_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShortKeyboardBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; it is read after the labelled block only when a
    // lookup fails.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // findChildViewById returns null when no view with this id is found. The null check then
      // breaks out of the block with id still set to this value.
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

      id = R.id.keyboard_max;
      MaterialCardView keyboardMax = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMax == null) {
        break missingId;
      }

      // The max value text is checked right after the max card, so if both are missing, the error
      // names the card.
      id = R.id.keyboard_max_value;
      TextView keyboardMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (keyboardMaxValue == null) {
        break missingId;
      }

      // The digit lookups run alphabetically from eight to zero; when several digits are missing,
      // the one reported is the first in that order, not the lowest number.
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

      // Second TextView lookup; a wrong view type under this id is not caught by the null check.
      id = R.id.keyboard_separator_value;
      TextView keyboardSeparatorValue = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparatorValue == null) {
        break missingId;
      }

      id = R.id.keyboard_submit;
      MaterialCardView keyboardSubmit = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSubmit == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root is cast again for the rootView
      // parameter, giving the same object that constraintLayout already holds.
      return new ViewShortKeyboardBinding((ConstraintLayout) rootView, constraintLayout,
          keyBoardNumberPlusFifty, keyBoardNumberPlusFive, keyBoardNumberPlusTen,
          keyBoardNumberPlusTwenty, keyboardDelete, keyboardMax, keyboardMaxValue,
          keyboardNumberEight, keyboardNumberFive, keyboardNumberFour, keyboardNumberNine,
          keyboardNumberOne, keyboardNumberSeven, keyboardNumberSix, keyboardNumberThree,
          keyboardNumberTwo, keyboardNumberZero, keyboardSeparator, keyboardSeparatorValue,
          keyboardSubmit);
    }
    // Runs only after a break. If keyboard_submit were the only missing id, nineteen checks would
    // pass, the last would break with id equal to R.id.keyboard_submit, and the message would end
    // with that id's package:id/keyboard_submit name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
