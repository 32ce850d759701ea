/*
 * Binds the seven required child views of the holder_coupon_league layout, under a
 * ConstraintLayout root, to typed fields. The inflate overloads create the root and pass it to
 * bind. bind looks the children up in declaration order, leaves at the first absent one and throws
 * with its resource name, and otherwise calls the private constructor, so every field of a
 * returned instance is non-null. The two MaterialCardViews and the two ImageViews are each found
 * by their own id, never by type.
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

import com.google.android.material.card.MaterialCardView;

public final class HolderCouponLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leagueCaption;

  @NonNull
  public final ImageView leagueFlagImageView;

  /**
   * Looked up from the root like leagueFlagImageView, so the binding does not check that the image
   * actually sits inside this container.
   */
  @NonNull
  public final LinearLayoutCompat leagueFlagImageViewContainer;

  @NonNull
  public final MaterialCardView leagueMaterialView;

  @NonNull
  public final TextView leagueRegion;

  @NonNull
  public final ImageView multiSelectionImageView;

  /**
   * A separate MaterialCardView from leagueMaterialView; each is tied to its own id, so swapping
   * ids in the layout would swap what these fields point to without any error.
   */
  @NonNull
  public final MaterialCardView multiSelectionMaterial;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private HolderCouponLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leagueCaption, @NonNull ImageView leagueFlagImageView,
      @NonNull LinearLayoutCompat leagueFlagImageViewContainer,
      @NonNull MaterialCardView leagueMaterialView, @NonNull TextView leagueRegion,
      @NonNull ImageView multiSelectionImageView,
      @NonNull MaterialCardView multiSelectionMaterial) {
    this.rootView = rootView;
    this.leagueCaption = leagueCaption;
    this.leagueFlagImageView = leagueFlagImageView;
    this.leagueFlagImageViewContainer = leagueFlagImageViewContainer;
    this.leagueMaterialView = leagueMaterialView;
    this.leagueRegion = leagueRegion;
    this.multiSelectionImageView = multiSelectionImageView;
    this.multiSelectionMaterial = multiSelectionMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, which keeps the returned root as the layout's root; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.holder_coupon_league, parent, false);
    if (attachToParent) {
      // Runs before bind, so a missing child throws only after the root has already been added; a
      // null parent with attachToParent set fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponLeagueBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.leagueCaption;
      TextView leagueCaption = ViewBindings.findChildViewById(rootView, id);
      if (leagueCaption == null) {
        break missingId;
      }

      id = R.id.leagueFlagImageView;
      ImageView leagueFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlagImageView == null) {
        break missingId;
      }

      id = R.id.leagueFlagImageViewContainer;
      // findChildViewById returns a generic type, so a view of another class under this id throws
      // ClassCastException rather than taking the missing-view path.
      LinearLayoutCompat leagueFlagImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlagImageViewContainer == null) {
        break missingId;
      }

      id = R.id.leagueMaterialView;
      MaterialCardView leagueMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (leagueMaterialView == null) {
        break missingId;
      }

      id = R.id.leagueRegion;
      TextView leagueRegion = ViewBindings.findChildViewById(rootView, id);
      if (leagueRegion == null) {
        break missingId;
      }

      id = R.id.multiSelectionImageView;
      ImageView multiSelectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectionImageView == null) {
        break missingId;
      }

      id = R.id.multiSelectionMaterial;
      MaterialCardView multiSelectionMaterial = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectionMaterial == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root of the wrong type throws
      // ClassCastException here.
      return new HolderCouponLeagueBinding((ConstraintLayout) rootView, leagueCaption,
          leagueFlagImageView, leagueFlagImageViewContainer, leagueMaterialView, leagueRegion,
          multiSelectionImageView, multiSelectionMaterial);
    }
    // Example: a root lacking both leagueRegion and multiSelectionMaterial gives a message ending
    // in id/leagueRegion, because leagueRegion is checked first and the block is left there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
