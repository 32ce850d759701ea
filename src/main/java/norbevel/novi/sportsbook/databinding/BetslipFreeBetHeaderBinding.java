/*
 * Gives typed access to the free bet header's single list: inflate builds the tree, and bind
 * checks that recyclerFreeBets exists under the root, throwing a NullPointerException naming its
 * id otherwise, before storing it with the root.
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

public final class BetslipFreeBetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerFreeBets;

  private BetslipFreeBetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView recyclerFreeBets) {
    this.rootView = rootView;
    this.recyclerFreeBets = recyclerFreeBets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipFreeBetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipFreeBetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below is the only attach step, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.betslip_free_bet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipFreeBetHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerFreeBets;
      NoviRecyclerView recyclerFreeBets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFreeBets == null) {
        break missingId;
      }

      // With just one lookup, the break can only name recyclerFreeBets; the root is cast, so a
      // non-ConstraintLayout root throws ClassCastException.
      return new BetslipFreeBetHeaderBinding((ConstraintLayout) rootView, recyclerFreeBets);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
