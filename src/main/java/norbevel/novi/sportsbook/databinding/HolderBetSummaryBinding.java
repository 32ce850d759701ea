/*
 * Binds the bet summary card, a MaterialCardView root that holds a NoviRecyclerView. bind treats
 * the root itself as the parent card and looks up only the recycler view. It throws with that
 * view's ID if it is missing. inflate creates the card and delegates to bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class HolderBetSummaryBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as the private rootView, because bind fills both from the root.
   */
  @NonNull
  public final MaterialCardView cardViewParent;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private HolderBetSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardViewParent, @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardViewParent = cardViewParent;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. attachToParent true triggers the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_bet_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetSummaryBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    final MaterialCardView cardViewParent = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      // Returns null when no view under the root has this ID. The check below turns that into the
      // named exception.
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new HolderBetSummaryBinding((MaterialCardView) rootView, cardViewParent, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
