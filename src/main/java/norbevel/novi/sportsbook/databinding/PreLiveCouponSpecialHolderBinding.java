/*
 * Binds the card layout pre_live_coupon_special_holder, whose children match those of the events
 * header item binding except that there is no loadRelated view, which leaves thirteen children
 * looked up by id plus the root. Callers go through inflate, which inflates the tree unattached
 * and forwards it to bind, or call bind directly on an existing tree. bind checks each id in a
 * fixed order and constructs the binding only when all are present, so every public field is
 * non-null for the life of the instance. The root must be a MaterialCardView; getRoot returns it,
 * and it is also published as cardView.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class PreLiveCouponSpecialHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrierPosition;

  /**
   * Holds the root itself rather than a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView countryId;

  @NonNull
  public final FrameLayout disabledState;

  @NonNull
  public final LinearLayoutCompat eventAndCountryLayout;

  @NonNull
  public final TextView eventId;

  @NonNull
  public final ConstraintLayout icnClose;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final ConstraintLayout itemId;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ConstraintLayout stateNormal;

  @NonNull
  public final ConstraintLayout stateToBeDeleted;

  /**
   * Arguments must follow the field order because bind passes them by position, with the root
   * given twice, once as rootView and once as cardView.
   */
  private PreLiveCouponSpecialHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierPosition, @NonNull MaterialCardView cardView,
      @NonNull TextView countryId, @NonNull FrameLayout disabledState,
      @NonNull LinearLayoutCompat eventAndCountryLayout, @NonNull TextView eventId,
      @NonNull ConstraintLayout icnClose, @NonNull ImageView imgClose, @NonNull ImageView imgTick,
      @NonNull ConstraintLayout itemId, @NonNull TextView removeText,
      @NonNull ImageView sportIcon, @NonNull ConstraintLayout stateNormal,
      @NonNull ConstraintLayout stateToBeDeleted) {
    this.rootView = rootView;
    this.barrierPosition = barrierPosition;
    this.cardView = cardView;
    this.countryId = countryId;
    this.disabledState = disabledState;
    this.eventAndCountryLayout = eventAndCountryLayout;
    this.eventId = eventId;
    this.icnClose = icnClose;
    this.imgClose = imgClose;
    this.imgTick = imgTick;
    this.itemId = itemId;
    this.removeText = removeText;
    this.sportIcon = sportIcon;
    this.stateNormal = stateNormal;
    this.stateToBeDeleted = stateToBeDeleted;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root then carries no layout params
   * from a container.
   */
  @NonNull
  public static PreLiveCouponSpecialHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponSpecialHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Adding happens below, so the method can
    // still return a binding for the inflated root.
    View root = inflater.inflate(R.layout.pre_live_coupon_special_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the root's descendants, and the first null sends control past the block
   * with id set to that view's constant. If, for example, both removeText and stateNormal are
   * absent, removeText is checked first, so only removeText is named in the exception.
   */
  @NonNull
  public static PreLiveCouponSpecialHolderBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier_position;
      Barrier barrierPosition = ViewBindings.findChildViewById(rootView, id);
      if (barrierPosition == null) {
        break missingId;
      }

      // The root is taken by cast here, after barrier_position is found, so a wrong root type
      // surfaces as a ClassCastException only when that first child exists.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.country_id;
      TextView countryId = ViewBindings.findChildViewById(rootView, id);
      if (countryId == null) {
        break missingId;
      }

      id = R.id.disabledState;
      FrameLayout disabledState = ViewBindings.findChildViewById(rootView, id);
      if (disabledState == null) {
        break missingId;
      }

      id = R.id.eventAndCountryLayout;
      LinearLayoutCompat eventAndCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventAndCountryLayout == null) {
        break missingId;
      }

      id = R.id.event_id;
      TextView eventId = ViewBindings.findChildViewById(rootView, id);
      if (eventId == null) {
        break missingId;
      }

      id = R.id.icn_close;
      ConstraintLayout icnClose = ViewBindings.findChildViewById(rootView, id);
      if (icnClose == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.itemId;
      ConstraintLayout itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.removeText;
      TextView removeText = ViewBindings.findChildViewById(rootView, id);
      if (removeText == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.stateNormal;
      ConstraintLayout stateNormal = ViewBindings.findChildViewById(rootView, id);
      if (stateNormal == null) {
        break missingId;
      }

      id = R.id.stateToBeDeleted;
      ConstraintLayout stateToBeDeleted = ViewBindings.findChildViewById(rootView, id);
      if (stateToBeDeleted == null) {
        break missingId;
      }

      return new PreLiveCouponSpecialHolderBinding((MaterialCardView) rootView, barrierPosition,
          cardView, countryId, disabledState, eventAndCountryLayout, eventId, icnClose, imgClose,
          imgTick, itemId, removeText, sportIcon, stateNormal, stateToBeDeleted);
    }
    // Resolves the failing id to a name such as package:id/sport_icon, so the message identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
