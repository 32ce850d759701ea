/*
 * Gives typed access to the three TextViews of the holder_grid_column layout under a
 * ConstraintLayout root. The inflate overloads create the layout and hand its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind looks the views up in a fixed order
 * and stops at the first one missing, throwing with that id's resource name.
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

public final class HolderGridColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scoreTeamAway;

  @NonNull
  public final TextView scoreTeamHome;

  @NonNull
  public final TextView setTextView;

  private HolderGridColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scoreTeamAway, @NonNull TextView scoreTeamHome,
      @NonNull TextView setTextView) {
    this.rootView = rootView;
    this.scoreTeamAway = scoreTeamAway;
    this.scoreTeamHome = scoreTeamHome;
    this.setTextView = setTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGridColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGridColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_grid_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGridColumnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before each lookup, it holds the failing id when the block is left early; for example, if
    // scoreTeamHome is absent, id is R.id.scoreTeamHome at the throw.
    missingId: {
      id = R.id.scoreTeamAway;
      TextView scoreTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeamAway == null) {
        break missingId;
      }

      id = R.id.scoreTeamHome;
      TextView scoreTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeamHome == null) {
        break missingId;
      }

      id = R.id.setTextView;
      TextView setTextView = ViewBindings.findChildViewById(rootView, id);
      if (setTextView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException even when all three children exist.
      return new HolderGridColumnBinding((ConstraintLayout) rootView, scoreTeamAway, scoreTeamHome,
          setTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
