/*
 * Binds the views of the holder_bet_history_bottom_sheet_buttons layout, a ConstraintLayout root
 * holding a Guideline and two Buttons, to final fields. Both inflate overloads end in bind. bind
 * finds the three children in order, builds the binding only when all exist, and otherwise throws
 * naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBetHistoryBottomSheetButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing. bind still requires it, so the
   * layout must declare it under this id.
   */
  @NonNull
  public final Guideline centerGuidline;

  @NonNull
  public final Button closeBottomSheetButton;

  @NonNull
  public final Button resetToDefaults;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private HolderBetHistoryBottomSheetButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerGuidline, @NonNull Button closeBottomSheetButton,
      @NonNull Button resetToDefaults) {
    this.rootView = rootView;
    this.centerGuidline = centerGuidline;
    this.closeBottomSheetButton = closeBottomSheetButton;
    this.resetToDefaults = resetToDefaults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetHistoryBottomSheetButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static HolderBetHistoryBottomSheetButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root. The parent only supplies layout params
    // until addView attaches the root.
    View root = inflater.inflate(R.layout.holder_bet_history_bottom_sheet_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only descendants of rootView, in the order centerGuidline, closeBottomSheetButton,
   * resetToDefaults. id holds the id being searched, so a failure reports that one.
   */
  @NonNull
  public static HolderBetHistoryBottomSheetButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.centerGuidline;
      Guideline centerGuidline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuidline == null) {
        break missingId;
      }

      id = R.id.closeBottomSheetButton;
      Button closeBottomSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (closeBottomSheetButton == null) {
        break missingId;
      }

      id = R.id.resetToDefaults;
      Button resetToDefaults = ViewBindings.findChildViewById(rootView, id);
      if (resetToDefaults == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ConstraintLayout, even with all
      // three children present.
      return new HolderBetHistoryBottomSheetButtonsBinding((ConstraintLayout) rootView,
          centerGuidline, closeBottomSheetButton, resetToDefaults);
    }
    // Reached only by a break. The resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
