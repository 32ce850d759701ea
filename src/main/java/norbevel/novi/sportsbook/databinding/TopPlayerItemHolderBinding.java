/*
 * Gives typed access to five views of a player item under a ConstraintLayout root: three text
 * views, a jersey image and a card. The inflate overloads create the view and delegate to bind.
 * bind resolves every child by id in a fixed order and only then constructs the holder, so a
 * partly bound instance never exists. A missing child stops binding with a NullPointerException
 * that names its resource.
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

import com.google.android.material.card.MaterialCardView;

public final class TopPlayerItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jerseyNumber;

  @NonNull
  public final TextView playerCountry;

  @NonNull
  public final ImageView playerJerseyImageView;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final MaterialCardView topPlayerCardView;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private TopPlayerItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jerseyNumber, @NonNull TextView playerCountry,
      @NonNull ImageView playerJerseyImageView, @NonNull TextView playerName,
      @NonNull MaterialCardView topPlayerCardView) {
    this.rootView = rootView;
    this.jerseyNumber = jerseyNumber;
    this.playerCountry = playerCountry;
    this.playerJerseyImageView = playerJerseyImageView;
    this.playerName = playerName;
    this.topPlayerCardView = topPlayerCardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPlayerItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPlayerItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_player_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPlayerItemHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it identifies the view that
      // was not found. For example, if playerName is absent, jerseyNumber, playerCountry and
      // playerJerseyImageView are found first and the exception reports playerName.
      id = R.id.jerseyNumber;
      TextView jerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (jerseyNumber == null) {
        break missingId;
      }

      id = R.id.playerCountry;
      TextView playerCountry = ViewBindings.findChildViewById(rootView, id);
      if (playerCountry == null) {
        break missingId;
      }

      id = R.id.playerJerseyImageView;
      ImageView playerJerseyImageView = ViewBindings.findChildViewById(rootView, id);
      if (playerJerseyImageView == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.topPlayerCardView;
      MaterialCardView topPlayerCardView = ViewBindings.findChildViewById(rootView, id);
      if (topPlayerCardView == null) {
        break missingId;
      }

      return new TopPlayerItemHolderBinding((ConstraintLayout) rootView, jerseyNumber, playerCountry,
          playerJerseyImageView, playerName, topPlayerCardView);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
