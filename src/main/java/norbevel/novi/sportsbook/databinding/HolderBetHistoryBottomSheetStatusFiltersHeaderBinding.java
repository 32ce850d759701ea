/*
 * Binds the bet-history status filters header layout, a ConstraintLayout root with one title
 * TextView, to a typed object. Both inflate overloads delegate to bind. bind looks the title up
 * under the root and returns a binding only when it is found. Otherwise it throws, and the message
 * names the missing ID.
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

public final class HolderBetHistoryBottomSheetStatusFiltersHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betStatusFiltersTitle;

  private HolderBetHistoryBottomSheetStatusFiltersHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betStatusFiltersTitle) {
    this.rootView = rootView;
    this.betStatusFiltersTitle = betStatusFiltersTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetHistoryBottomSheetStatusFiltersHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload has no parent, so the inflated root keeps no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetHistoryBottomSheetStatusFiltersHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root's layout params. Attaching is done manually
    // below, which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.holder_bet_history_bottom_sheet_status_filters_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetHistoryBottomSheetStatusFiltersHeaderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // id is assigned before the lookup so the failure path after the labelled block can name the
      // view that was not found.
      id = R.id.betStatusFiltersTitle;
      TextView betStatusFiltersTitle = ViewBindings.findChildViewById(rootView, id);
      if (betStatusFiltersTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new HolderBetHistoryBottomSheetStatusFiltersHeaderBinding((ConstraintLayout) rootView,
          betStatusFiltersTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
