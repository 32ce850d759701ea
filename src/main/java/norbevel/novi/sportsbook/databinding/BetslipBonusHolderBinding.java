/*
 * Binds the betslip_bonus_holder layout. inflate builds the tree, and bind resolves the TextView
 * and the NoviRecyclerView by id, throwing a NullPointerException with the resource name of the
 * first one missing. The CardView root is kept twice, as rootView and as rootGameFrameLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class BetslipBonusHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView enrichedText;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final CardView rootGameFrameLayout;

  private BetslipBonusHolderBinding(@NonNull CardView rootView, @NonNull TextView enrichedText,
      @NonNull NoviRecyclerView recyclerView, @NonNull CardView rootGameFrameLayout) {
    this.rootView = rootView;
    this.enrichedText = enrichedText;
    this.recyclerView = recyclerView;
    this.rootGameFrameLayout = rootGameFrameLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBonusHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBonusHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.betslip_bonus_holder, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBonusHolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.enrichedText;
      TextView enrichedText = ViewBindings.findChildViewById(rootView, id);
      if (enrichedText == null) {
        break missingId;
      }

      // The id resource is recycler_view while the field is recyclerView. A missing recycler view
      // is reported only if enrichedText was found first.
      id = R.id.recycler_view;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a CardView throws
      // ClassCastException here after both lookups succeed.
      CardView rootGameFrameLayout = (CardView) rootView;

      return new BetslipBonusHolderBinding((CardView) rootView, enrichedText, recyclerView,
          rootGameFrameLayout);
    }
    // Reached only through a break, with id still set to the id of enrichedText or of
    // recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
