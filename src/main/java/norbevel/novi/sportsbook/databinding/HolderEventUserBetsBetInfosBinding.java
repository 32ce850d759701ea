/*
 * Binds a card layout with two text views under a MaterialCardView root. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up betDateTextView, then betIdTextView,
 * and throws naming the first one that is missing; only when both exist is an instance built.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderEventUserBetsBetInfosBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView betDateTextView;

  @NonNull
  public final TextView betIdTextView;

  /**
   * Private; the only caller is bind, after both null checks.
   */
  private HolderEventUserBetsBetInfosBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView betDateTextView, @NonNull TextView betIdTextView) {
    this.rootView = rootView;
    this.betDateTextView = betDateTextView;
    this.betIdTextView = betIdTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsBetInfosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null for addView; if it is false, attaching is
   * left to the caller.
   */
  @NonNull
  public static HolderEventUserBetsBetInfosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_event_user_bets_bet_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsBetInfosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed check breaks out of this block to the throw; if betDateTextView is absent,
    // betIdTextView is never looked up.
    missingId: {
      id = R.id.betDateTextView;
      TextView betDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (betDateTextView == null) {
        break missingId;
      }

      id = R.id.betIdTextView;
      TextView betIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (betIdTextView == null) {
        break missingId;
      }

      // The root must be a MaterialCardView, or this cast fails.
      return new HolderEventUserBetsBetInfosBinding((MaterialCardView) rootView, betDateTextView,
          betIdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
