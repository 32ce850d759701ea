/*
 * Wraps the holder_view_special_super_odds layout, a ConstraintLayout root holding a single
 * required child, recyclerMarkets. The inflate overloads inflate the layout and hand it to bind.
 * bind looks up that one child and either returns the holder or throws naming its id.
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

public final class HolderViewSpecialSuperOddsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerMarkets;

  private HolderViewSpecialSuperOddsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView recyclerMarkets) {
    this.rootView = rootView;
    this.recyclerMarkets = recyclerMarkets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderViewSpecialSuperOddsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached, so no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderViewSpecialSuperOddsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so it returns the inflated root for bind. An attach
    // request is honoured by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_view_special_super_odds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderViewSpecialSuperOddsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerMarkets;
      // The lookup covers only descendants of the root. A view under this id of another type fails
      // with a ClassCastException at assignment.
      NoviRecyclerView recyclerMarkets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMarkets == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after the child was already
      // found.
      return new HolderViewSpecialSuperOddsBinding((ConstraintLayout) rootView, recyclerMarkets);
    }
    // With only one lookup, the reported id is always recyclerMarkets.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
