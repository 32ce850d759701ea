/*
 * Gives typed access to the two child views of the holder_team_statistics_previous_results layout,
 * an image and a text under a ConstraintLayout root. The inflate methods create the view and hand
 * it to bind. bind finds both children by id and builds the binding only if both exist. When one
 * is absent, bind throws a NullPointerException naming it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTeamStatisticsPreviousResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previousMatchImageResult;

  @NonNull
  public final TextView previousMatchTextResult;

  /**
   * Private, so only bind creates instances, and both view fields are set to found, non-null
   * views.
   */
  private HolderTeamStatisticsPreviousResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previousMatchImageResult, @NonNull TextView previousMatchTextResult) {
    this.rootView = rootView;
    this.previousMatchImageResult = previousMatchImageResult;
    this.previousMatchTextResult = previousMatchTextResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTeamStatisticsPreviousResultsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the root are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTeamStatisticsPreviousResultsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives matching LayoutParams while keeping the layout
    // root as the view handed to bind.
    View root = inflater.inflate(R.layout.holder_team_statistics_previous_results, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTeamStatisticsPreviousResultsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // If both views are missing, previousMatchImageResult is reported, because id is set and
    // checked for it first.
    missingId: {
      id = R.id.previousMatchImageResult;
      ImageView previousMatchImageResult = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchImageResult == null) {
        break missingId;
      }

      id = R.id.previousMatchTextResult;
      TextView previousMatchTextResult = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchTextResult == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new HolderTeamStatisticsPreviousResultsBinding((ConstraintLayout) rootView,
          previousMatchImageResult, previousMatchTextResult);
    }
    // Reached only through a break; getResourceName renders the id as package:type/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
