/*
 * Binds the bet-history filters row, a ConstraintLayout root around a NoviRecyclerView, so the
 * list can be reached as a typed field. Both inflate overloads go through bind. bind checks for
 * the recycler view and throws, naming its ID, when it is absent. The binding object only holds
 * references and keeps no other state.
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

public final class HolderBetHistoryFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView betHistoryTopFiltersRecyclerView;

  private HolderBetHistoryFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView betHistoryTopFiltersRecyclerView) {
    this.rootView = rootView;
    this.betHistoryTopFiltersRecyclerView = betHistoryTopFiltersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetHistoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The optional attach is a separate addView call that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.holder_bet_history_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetHistoryFiltersBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.betHistoryTopFiltersRecyclerView;
      // The lookup searches under rootView by ID and returns null rather than throwing when
      // nothing matches. The null check turns that into the named error below.
      NoviRecyclerView betHistoryTopFiltersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (betHistoryTopFiltersRecyclerView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new HolderBetHistoryFiltersBinding((ConstraintLayout) rootView,
          betHistoryTopFiltersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
