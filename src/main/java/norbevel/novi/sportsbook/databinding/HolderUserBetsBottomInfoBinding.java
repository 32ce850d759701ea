/*
 * Binds the bottom info card of a user bet, with a MaterialCardView root. The card holds text
 * views for bet date and id, two ConstraintLayout containers, a notifications image and the reBet
 * and share text views. The inflate overloads route the inflated root into bind. bind resolves
 * each child in a fixed order, treats the root itself as cardRootLayout, and either builds the
 * binding or throws naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * The binding to inflate view of "holder_user_bets_bottom_info.xml"
 */
public final class HolderUserBetsBottomInfoBinding implements ViewBinding {
  /**
   * The same object as cardRootLayout; one is returned by getRoot and the other is a public field.
   */
  @NonNull private final MaterialCardView rootView;

  @NonNull public final TextView betDateTextView;

  @NonNull public final TextView betIdTextView;

  @NonNull public final ConstraintLayout bottomInfoContainer;

  /**
   * Taken from the root itself rather than found by lookup, so it is never a separate view from
   * rootView.
   */
  @NonNull public final MaterialCardView cardRootLayout;

  @NonNull public final AppCompatImageView notificationsImage;

  @NonNull public final ConstraintLayout notificationsImageContainer;

  @NonNull public final TextView reBet;

  @NonNull public final TextView share;

  private HolderUserBetsBottomInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView betDateTextView, @NonNull TextView betIdTextView,
      @NonNull ConstraintLayout bottomInfoContainer, @NonNull MaterialCardView cardRootLayout,
      @NonNull AppCompatImageView notificationsImage,
      @NonNull ConstraintLayout notificationsImageContainer, @NonNull TextView reBet,
      @NonNull TextView share) {
    this.rootView = rootView;
    this.betDateTextView = betDateTextView;
    this.betIdTextView = betIdTextView;
    this.bottomInfoContainer = bottomInfoContainer;
    this.cardRootLayout = cardRootLayout;
    this.notificationsImage = notificationsImage;
    this.notificationsImageContainer = notificationsImageContainer;
    this.reBet = reBet;
    this.share = share;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call returns the card itself; it is then added to
    // parent when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.holder_user_bets_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsBottomInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in declaration order. The first null ends the block, so later views are not
      // searched.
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

      // No lookup is done here: the card is the root, and ViewBindings.findChildViewById searches
      // only below the root, so it would not find the root's own id.
      MaterialCardView cardRootLayout = (MaterialCardView) rootView;

      id = R.id.notificationsImage;
      AppCompatImageView notificationsImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImage == null) {
        break missingId;
      }

      id = R.id.notificationsImageContainer;
      ConstraintLayout notificationsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsImageContainer == null) {
        break missingId;
      }

      id = R.id.reBet;
      TextView reBet = ViewBindings.findChildViewById(rootView, id);
      if (reBet == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast twice, here and for cardRootLayout above. A root of another type fails
      // with ClassCastException at the earlier cast, which comes after the first three lookups.
      return new HolderUserBetsBottomInfoBinding((MaterialCardView) rootView, betDateTextView,
          betIdTextView, bottomInfoContainer, cardRootLayout, notificationsImage,
          notificationsImageContainer, reBet, share);
    }
    // Resolves the failing id into its full resource name. For example, a missing share view gives
    // a message ending in the package name followed by :id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
