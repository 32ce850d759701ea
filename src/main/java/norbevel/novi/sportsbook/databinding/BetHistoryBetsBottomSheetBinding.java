/*
 * Binds the bet_history_bets_bottom_sheet layout, exposing a NoviRecyclerView and a handle view
 * under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up both
 * ids in order and throws a NullPointerException naming the first one that is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class BetHistoryBetsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView betHistoryBottomSheetRecyclerView;

  @NonNull
  public final View bottomSheetHandle;

  private BetHistoryBetsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView betHistoryBottomSheetRecyclerView, @NonNull View bottomSheetHandle) {
    this.rootView = rootView;
    this.betHistoryBottomSheetRecyclerView = betHistoryBottomSheetRecyclerView;
    this.bottomSheetHandle = bottomSheetHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetHistoryBetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetHistoryBetsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root, not the parent. Attaching
    // is done below only when asked for, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.bet_history_bets_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetHistoryBetsBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The recycler is checked first, so if both ids are absent the message names
      // betHistoryBottomSheetRecyclerView.
      id = R.id.betHistoryBottomSheetRecyclerView;
      // The generic lookup is cast to the type of the variable it is assigned to. A view with this
      // id that is not a NoviRecyclerView therefore fails with ClassCastException rather than the
      // missing-view error.
      NoviRecyclerView betHistoryBottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryBottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottomSheetHandle;
      View bottomSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHandle == null) {
        break missingId;
      }

      // Casts the root; a root other than a ConstraintLayout throws ClassCastException.
      return new BetHistoryBetsBottomSheetBinding((ConstraintLayout) rootView,
          betHistoryBottomSheetRecyclerView, bottomSheetHandle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
