/*
 * Binds a small layout with two score TextViews, one for the away team and one for the home team,
 * under a ConstraintLayout root. The inflate overloads create the view and then call bind. bind
 * looks up the away score first and then the home score, and it either returns a binding with both
 * views or throws.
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

public final class HolderUserBetOpenBetDefinitionScoreBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView teamAwayScore;

  @NonNull public final TextView teamHomeScore;

  private HolderUserBetOpenBetDefinitionScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView teamAwayScore, @NonNull TextView teamHomeScore) {
    this.rootView = rootView;
    this.teamAwayScore = teamAwayScore;
    this.teamHomeScore = teamHomeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetOpenBetDefinitionScoreBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetOpenBetDefinitionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root; attaching afterwards
    // through addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.holder_user_bet_open_bet_definition_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetOpenBetDefinitionScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // On failure, id holds whichever lookup failed. With both scores missing, only teamAwayScore
    // is reported, because it is checked first.
    missingId: {
      id = R.id.teamAwayScore;
      TextView teamAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayScore == null) {
        break missingId;
      }

      id = R.id.teamHomeScore;
      TextView teamHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeScore == null) {
        break missingId;
      }

      // Reached only when both scores were found. The root must be a ConstraintLayout or the cast
      // throws.
      return new HolderUserBetOpenBetDefinitionScoreBinding((ConstraintLayout) rootView,
          teamAwayScore, teamHomeScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
