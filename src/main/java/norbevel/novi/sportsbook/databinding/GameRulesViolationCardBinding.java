/*
 * Binds the game_rules_violation_card layout, whose MaterialCardView root holds one required text
 * view. inflate creates the layout and delegates to bind, which either returns the binding or
 * throws an exception naming the missing view.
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

public final class GameRulesViolationCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView cardCountTextView;

  private GameRulesViolationCardBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView cardCountTextView) {
    this.rootView = rootView;
    this.cardCountTextView = cardCountTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRulesViolationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameRulesViolationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true requires a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.game_rules_violation_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameRulesViolationCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Only one view is required, so a break can come only from the cardCountTextView lookup. At
    // the throw, id therefore always names that view.
    missingId: {
      id = R.id.cardCountTextView;
      TextView cardCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardCountTextView == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, the root type of this layout. Any other view type
      // fails this cast with ClassCastException.
      return new GameRulesViolationCardBinding((MaterialCardView) rootView, cardCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
