/*
 * Binds the special_competition_stages_carousel_holder layout, a ConstraintLayout root holding one
 * required NoviRecyclerView. Both inflate overloads inflate the layout and delegate to bind, which
 * finds the list by id and throws if it is missing, so horizontalRecyclerView is never null on a
 * returned binding.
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

public final class SpecialCompetitionStagesCarouselHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView horizontalRecyclerView;

  private SpecialCompetitionStagesCarouselHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView horizontalRecyclerView) {
    this.rootView = rootView;
    this.horizontalRecyclerView = horizontalRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type is narrowed to ConstraintLayout so the root needs no cast.
    return rootView;
  }

  @NonNull
  public static SpecialCompetitionStagesCarouselHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialCompetitionStagesCarouselHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. Only the addView call below attaches it, and that call needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.special_competition_stages_carousel_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialCompetitionStagesCarouselHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // With a single lookup, a failure can only name R.id.horizontalRecyclerView.
    missingId: {
      id = R.id.horizontalRecyclerView;
      NoviRecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the bound root is not a ConstraintLayout.
      return new SpecialCompetitionStagesCarouselHolderBinding((ConstraintLayout) rootView,
          horizontalRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
