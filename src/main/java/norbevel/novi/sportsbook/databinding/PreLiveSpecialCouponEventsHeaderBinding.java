/*
 * Binds the pre_live_special_coupon_events_header layout: two TextViews, an ImageView, a
 * LinearLayoutCompat and a nested ConstraintLayout, plus the root itself exposed a second time as
 * itemId. inflate builds the tree and hands it to bind. bind resolves the five children in a fixed
 * order and throws a NullPointerException naming the first one it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class PreLiveSpecialCouponEventsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryId;

  @NonNull
  public final LinearLayoutCompat eventAndCountryLayout;

  @NonNull
  public final TextView eventId;

  /**
   * Holds the same object as rootView, so itemId and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemId;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final ConstraintLayout stateNormal;

  private PreLiveSpecialCouponEventsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryId, @NonNull LinearLayoutCompat eventAndCountryLayout,
      @NonNull TextView eventId, @NonNull ConstraintLayout itemId, @NonNull ImageView sportIcon,
      @NonNull ConstraintLayout stateNormal) {
    this.rootView = rootView;
    this.countryId = countryId;
    this.eventAndCountryLayout = eventAndCountryLayout;
    this.eventId = eventId;
    this.itemId = itemId;
    this.sportIcon = sportIcon;
    this.stateNormal = stateNormal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLiveSpecialCouponEventsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveSpecialCouponEventsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens separately below, so with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.pre_live_special_coupon_events_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreLiveSpecialCouponEventsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: country_id, eventAndCountryLayout, event_id, sport_icon,
    // stateNormal. The first null one ends the block, so only one missing view is ever reported
    // even if several are absent.
    missingId: {
      id = R.id.country_id;
      TextView countryId = ViewBindings.findChildViewById(rootView, id);
      if (countryId == null) {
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

      // itemId needs no lookup or null check because it is rootView. id is left untouched here, so
      // itemId can never be the id reported as missing.
      ConstraintLayout itemId = (ConstraintLayout) rootView;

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

      // rootView is cast twice, once here and once for itemId; both need the layout root to be a
      // ConstraintLayout or a ClassCastException is thrown.
      return new PreLiveSpecialCouponEventsHeaderBinding((ConstraintLayout) rootView, countryId,
          eventAndCountryLayout, eventId, itemId, sportIcon, stateNormal);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
