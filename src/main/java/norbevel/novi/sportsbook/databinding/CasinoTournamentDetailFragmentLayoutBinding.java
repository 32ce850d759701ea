/*
 * Binds a layout with a ConstraintLayout root that has exactly one required child, a RecyclerView.
 * inflate creates the tree and passes it to bind. bind builds the object once that list is found;
 * if it is not found, bind throws a NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CasinoTournamentDetailFragmentLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind's cast requires a ConstraintLayout at the top of the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMain;

  private CasinoTournamentDetailFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMain) {
    this.rootView = rootView;
    this.recyclerMain = recyclerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoTournamentDetailFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoTournamentDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so parent supplies only layout params; the later addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.casino_tournament_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoTournamentDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id at R.id.recyclerMain, so any failure message
    // names that view.
    missingId: {
      id = R.id.recyclerMain;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      return new CasinoTournamentDetailFragmentLayoutBinding((ConstraintLayout) rootView,
          recyclerMain);
    }
    // Converts the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
