/*
 * Binds the holder_time_line_half layout, holding references to its score and title text views and
 * its ConstraintLayout root. inflate creates the views, and bind resolves the two children by id
 * and throws if either is missing. So a returned instance always has both fields set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderTimeLineHalfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView title;

  private HolderTimeLineHalfBinding(@NonNull ConstraintLayout rootView, @NonNull TextView score,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.score = score;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTimeLineHalfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTimeLineHalfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only provides layout parameters. addView
    // below attaches it when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_time_line_half, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTimeLineHalfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // score is checked before title, so when both are missing the exception names score.
    missingId: {
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new HolderTimeLineHalfBinding((ConstraintLayout) rootView, score, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
