/*
 * Binds the single competitions screen layout, whose root ConstraintLayout holds a
 * NoviRecyclerView. inflate creates the layout detached, optionally adds it to the given parent
 * and passes it to bind, which looks up the recycler and throws with that id's resource name if it
 * is missing.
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

public final class FragmentCompetitionsSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  /**
   * Refers to the same object as the private rootView; both come from the one root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentCompetitionsSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView recyclerView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_competitions_single, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken by a cast because the root holds this id itself and the child lookup does not
      // examine the root.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentCompetitionsSingleBinding((ConstraintLayout) rootView, recyclerView,
          rootLayout);
    }
    // Only reached after the recycler lookup fails, so the message always names R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
