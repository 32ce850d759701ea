/*
 * Binds the holder_league_wld layout, holding its ConstraintLayout root and a single required
 * TextView named result. inflate hands the new root to bind, which throws if that TextView is
 * absent.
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

public final class HolderLeagueWldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView result;

  private HolderLeagueWldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView result) {
    this.rootView = rootView;
    this.result = result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLeagueWldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLeagueWldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent, and
    // attachment is done separately.
    View root = inflater.inflate(R.layout.holder_league_wld, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLeagueWldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // With only one required view, a break here always means R.id.result was not found.
    missingId: {
      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws even though result was found.
      return new HolderLeagueWldBinding((ConstraintLayout) rootView, result);
    }
    // The message therefore always names the result id, in package:id/result form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
