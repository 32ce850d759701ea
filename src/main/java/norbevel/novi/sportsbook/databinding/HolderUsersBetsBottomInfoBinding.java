/*
 * Binds the holder_users_bets_bottom_info layout: a MaterialCardView root with two TextViews and a
 * ConstraintLayout inside. inflate creates the tree, and bind looks up the three children by id,
 * throwing a NullPointerException that names the first one missing.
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

import com.google.android.material.card.MaterialCardView;

public final class HolderUsersBetsBottomInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView betDateTextView;

  @NonNull
  public final TextView betIdTextView;

  @NonNull
  public final ConstraintLayout bottomInfoContainer;

  /**
   * bind never looks this up: it is the root card itself, so it is always the same object getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView cardRootLayout;

  private HolderUsersBetsBottomInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView betDateTextView, @NonNull TextView betIdTextView,
      @NonNull ConstraintLayout bottomInfoContainer, @NonNull MaterialCardView cardRootLayout) {
    this.rootView = rootView;
    this.betDateTextView = betDateTextView;
    this.betIdTextView = betIdTextView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.cardRootLayout = cardRootLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUsersBetsBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUsersBetsBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the root without attaching it. The attach on the next line
    // runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_users_bets_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUsersBetsBottomInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that a break leaves the missing view's id behind. For
    // example, if betIdTextView is absent, the message names betIdTextView, and
    // bottomInfoContainer is never checked.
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

      id = R.id.bottomInfoContainer;
      ConstraintLayout bottomInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoContainer == null) {
        break missingId;
      }

      MaterialCardView cardRootLayout = (MaterialCardView) rootView;

      return new HolderUsersBetsBottomInfoBinding((MaterialCardView) rootView, betDateTextView,
          betIdTextView, bottomInfoContainer, cardRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
