/*
 * Wraps the bet-history filters header layout, a ConstraintLayout root with one title TextView, so
 * callers reach the title through a typed field. Both inflate overloads end in bind, which checks
 * that the title exists before building the object. Code that already holds an inflated root can
 * call bind directly.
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

public final class HolderBetHistoryBottomSheetFiltersHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betTypeFiltersTitle;

  private HolderBetHistoryBottomSheetFiltersHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betTypeFiltersTitle) {
    this.rootView = rootView;
    this.betTypeFiltersTitle = betTypeFiltersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetHistoryBottomSheetFiltersHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetHistoryBottomSheetFiltersHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent's layout params are applied to the
    // root first. The addView below then attaches it, and that step needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_bet_history_bottom_sheet_filters_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetHistoryBottomSheetFiltersHeaderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // If the title is missing, id still holds this value, and the error below names it.
      id = R.id.betTypeFiltersTitle;
      TextView betTypeFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (betTypeFiltersTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new HolderBetHistoryBottomSheetFiltersHeaderBinding((ConstraintLayout) rootView,
          betTypeFiltersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
