/*
 * Binds the three children of the holder_penalty_item layout, two ImageViews and a TextView under
 * a ConstraintLayout root, into public final fields. inflate inflates the layout and then calls
 * bind, which looks up each child by id. It throws a NullPointerException naming the first id it
 * cannot find, or returns the binding when all three are present.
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

public final class HolderPenaltyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView scoreTeamAway;

  @NonNull
  public final ImageView scoreTeamHome;

  @NonNull
  public final TextView setTextView;

  private HolderPenaltyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView scoreTeamAway, @NonNull ImageView scoreTeamHome,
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
  public static HolderPenaltyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPenaltyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root comes back; attaching, if requested, is done
    // by the addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_penalty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPenaltyItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With the ids checked in the order away, home, text, a layout missing both images reports
    // scoreTeamAway, because id is set before each search and the break keeps that value.
    missingId: {
      id = R.id.scoreTeamAway;
      ImageView scoreTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeamAway == null) {
        break missingId;
      }

      id = R.id.scoreTeamHome;
      ImageView scoreTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeamHome == null) {
        break missingId;
      }

      id = R.id.setTextView;
      TextView setTextView = ViewBindings.findChildViewById(rootView, id);
      if (setTextView == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view message.
      return new HolderPenaltyItemBinding((ConstraintLayout) rootView, scoreTeamAway, scoreTeamHome,
          setTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
