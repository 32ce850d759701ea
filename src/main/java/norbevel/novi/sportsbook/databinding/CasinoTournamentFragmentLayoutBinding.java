/*
 * Holds a layout whose ConstraintLayout root wraps one RecyclerView. inflate produces the tree and
 * delegates to bind. bind returns an instance only when recyclerMain is found among the root's
 * children, and otherwise throws a NullPointerException carrying that id's resource name.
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

public final class CasinoTournamentFragmentLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot. The cast in bind fails if the layout root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMain;

  private CasinoTournamentFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static CasinoTournamentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoTournamentFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only provides layout params. When attachToParent is
    // true, addView is called on parent, so it must not be null.
    View root = inflater.inflate(R.layout.casino_tournament_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoTournamentFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The block holds one check, so the only id that can reach the throw is R.id.recyclerMain.
    missingId: {
      id = R.id.recyclerMain;
      RecyclerView recyclerMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMain == null) {
        break missingId;
      }

      return new CasinoTournamentFragmentLayoutBinding((ConstraintLayout) rootView, recyclerMain);
    }
    // Resolves that id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
