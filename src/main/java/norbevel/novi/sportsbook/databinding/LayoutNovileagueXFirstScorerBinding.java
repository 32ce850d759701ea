/*
 * Maps the first-scorer card layout to typed fields: a firstScorer label and an oddResult image
 * inside a MaterialCardView root, with the root also exposed as parentId. bind finds the two
 * children by id, in that order, and throws NullPointerException naming the first one missing.
 * inflate creates the layout and delegates to bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutNovileagueXFirstScorerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView firstScorer;

  @NonNull
  public final ImageView oddResult;

  @NonNull
  public final MaterialCardView parentId;

  private LayoutNovileagueXFirstScorerBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView firstScorer, @NonNull ImageView oddResult,
      @NonNull MaterialCardView parentId) {
    this.rootView = rootView;
    this.firstScorer = firstScorer;
    this.oddResult = oddResult;
    this.parentId = parentId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueXFirstScorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueXFirstScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching through addView afterwards keeps the
    // card, not the parent, as the value handed to bind.
    View root = inflater.inflate(R.layout.layout_novileague_x_first_scorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueXFirstScorerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstScorer;
      TextView firstScorer = ViewBindings.findChildViewById(rootView, id);
      if (firstScorer == null) {
        break missingId;
      }

      id = R.id.oddResult;
      ImageView oddResult = ViewBindings.findChildViewById(rootView, id);
      if (oddResult == null) {
        break missingId;
      }

      // parentId is the root view itself rather than a looked-up child, so parentId and getRoot()
      // refer to one object.
      MaterialCardView parentId = (MaterialCardView) rootView;

      return new LayoutNovileagueXFirstScorerBinding((MaterialCardView) rootView, firstScorer,
          oddResult, parentId);
    }
    // Reached only by a break, when id still holds firstScorer or oddResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
