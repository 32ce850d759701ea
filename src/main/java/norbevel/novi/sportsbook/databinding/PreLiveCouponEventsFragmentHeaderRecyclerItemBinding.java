/*
 * Wraps the card-shaped list item inflated from
 * pre_live_coupon_events_fragment_header_recycler_item and holds typed references to fourteen
 * child views found by id, plus the root. Callers get an instance from inflate, which builds the
 * view tree and then delegates to bind, or from bind called on a tree that is already inflated.
 * bind resolves every child id before it constructs the object, so an instance exists only when
 * all views were found, and its final fields keep pointing at those views for the lifetime of the
 * binding. The root must be a MaterialCardView, because both the constructor argument and the
 * cardView field take it by cast.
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

public final class PreLiveCouponEventsFragmentHeaderRecyclerItemBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also exposed publicly as cardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrierPosition;

  /**
   * Not a child looked up by id: bind assigns the root itself here, so cardView and getRoot() are
   * the same view.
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
  public final ConstraintLayout loadRelated;

  @NonNull
  public final TextView removeText;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ConstraintLayout stateNormal;

  @NonNull
  public final ConstraintLayout stateToBeDeleted;

  /**
   * Private, so instances come only through bind, which has already checked that every argument is
   * non-null.
   */
  private PreLiveCouponEventsFragmentHeaderRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierPosition, @NonNull MaterialCardView cardView,
      @NonNull TextView countryId, @NonNull FrameLayout disabledState,
      @NonNull LinearLayoutCompat eventAndCountryLayout, @NonNull TextView eventId,
      @NonNull ConstraintLayout icnClose, @NonNull ImageView imgClose, @NonNull ImageView imgTick,
      @NonNull ConstraintLayout itemId, @NonNull ConstraintLayout loadRelated,
      @NonNull TextView removeText, @NonNull ImageView sportIcon,
      @NonNull ConstraintLayout stateNormal, @NonNull ConstraintLayout stateToBeDeleted) {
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
    this.loadRelated = loadRelated;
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
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static PreLiveCouponEventsFragmentHeaderRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentHeaderRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and is done by hand below, which keeps the return value the inflated
    // layout rather than the parent.
    View root = inflater.inflate(R.layout.pre_live_coupon_events_fragment_header_recycler_item, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a MaterialCardView containing the fourteen ids below;
   * findChildViewById searches the root's descendants and yields null for an absent id. For
   * example, a tree lacking country_id stops at that check and throws with "Missing required view
   * with ID: " followed by a name in the form package:id/country_id.
   */
  @NonNull
  public static PreLiveCouponEventsFragmentHeaderRecyclerItemBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.barrier_position;
      Barrier barrierPosition = ViewBindings.findChildViewById(rootView, id);
      if (barrierPosition == null) {
        break missingId;
      }

      // The cast comes after the barrier lookup, so a tree missing barrier_position reports that
      // id before a root that is not a card would fail here with a ClassCastException.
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

      id = R.id.loadRelated;
      ConstraintLayout loadRelated = ViewBindings.findChildViewById(rootView, id);
      if (loadRelated == null) {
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

      // Reached only after all fourteen lookups succeed.
      return new PreLiveCouponEventsFragmentHeaderRecyclerItemBinding((MaterialCardView) rootView,
          barrierPosition, cardView, countryId, disabledState, eventAndCountryLayout, eventId,
          icnClose, imgClose, imgTick, itemId, loadRelated, removeText, sportIcon, stateNormal,
          stateToBeDeleted);
    }
    // id still holds the constant set just before the failing check, so the name reported is the
    // first missing view in lookup order, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
