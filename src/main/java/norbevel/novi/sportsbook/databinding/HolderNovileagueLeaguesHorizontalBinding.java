package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * The type Holder novileague leagues horizontal binding.
 */
public final class HolderNovileagueLeaguesHorizontalBinding implements ViewBinding {
  /**
   * FrameLayout root wrapping a single required NoviRecyclerView.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoviRecyclerView recycler;

  private HolderNovileagueLeaguesHorizontalBinding(@NonNull FrameLayout rootView,
      @NonNull NoviRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate holder novileague leagues horizontal binding.
   *
   * @param inflater the inflater
   * @return the holder novileague leagues horizontal binding
   */
  @NonNull
  public static HolderNovileagueLeaguesHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate holder novileague leagues horizontal binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the holder novileague leagues horizontal binding
   */
  @NonNull
  public static HolderNovileagueLeaguesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params suited to that
    // parent.
    View root = inflater.inflate(R.layout.holder_novileague_leagues_horizontal, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind holder novileague leagues horizontal binding.
   *
   * @param rootView the root view
   * @return the holder novileague leagues horizontal binding
   */
  @NonNull
  public static HolderNovileagueLeaguesHorizontalBinding bind(@NonNull View rootView) {
    // Kept in the same labeled-block form even with one lookup, so id always names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.recycler;
      // The recycler view must be present, and a null result goes to the throw below.
      NoviRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise a ClassCastException is thrown.
      return new HolderNovileagueLeaguesHorizontalBinding((FrameLayout) rootView, recycler);
    }
    // Reached only when the recycler lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
