/*
 * Binds the special_competition_plain_item_bs_holder layout: a MaterialCardView root with a
 * ConstraintLayout, a TextView, an ImageView and a CircleImageView as required children. Inflation
 * through either inflate overload flows into bind. bind resolves the four children in a fixed
 * order and builds the binding only once all are present, so each public field is non-null for the
 * binding's lifetime.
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
import norbevel.novi.sportsbook.ui.views.CircleImageView;

import com.google.android.material.card.MaterialCardView;

public final class SpecialCompetitionPlainItemBsHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clickableArea;

  @NonNull
  public final TextView itemCaption;

  @NonNull
  public final ImageView navigationArrow;

  @NonNull
  public final CircleImageView prefixIcon;

  private SpecialCompetitionPlainItemBsHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clickableArea, @NonNull TextView itemCaption,
      @NonNull ImageView navigationArrow, @NonNull CircleImageView prefixIcon) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.itemCaption = itemCaption;
    this.navigationArrow = navigationArrow;
    this.prefixIcon = prefixIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The return type is narrowed to MaterialCardView, so callers get the card without a cast.
    return rootView;
  }

  @NonNull
  public static SpecialCompetitionPlainItemBsHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialCompetitionPlainItemBsHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. When attachToParent is true,
    // parent must be non-null because the root is added to it explicitly.
    View root = inflater.inflate(R.layout.special_competition_plain_item_bs_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialCompetitionPlainItemBsHolderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id.
    int id;
    // The order is clickableArea, itemCaption, navigationArrow, prefixIcon. For example, a layout
    // lacking only navigationArrow makes the block break with id equal to R.id.navigationArrow,
    // prefixIcon is never looked up, and that id's resource name goes into the exception.
    missingId: {
      id = R.id.clickableArea;
      ConstraintLayout clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.itemCaption;
      TextView itemCaption = ViewBindings.findChildViewById(rootView, id);
      if (itemCaption == null) {
        break missingId;
      }

      id = R.id.navigationArrow;
      ImageView navigationArrow = ViewBindings.findChildViewById(rootView, id);
      if (navigationArrow == null) {
        break missingId;
      }

      id = R.id.prefixIcon;
      CircleImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so a root of any other type throws
      // ClassCastException after the four lookups succeed.
      return new SpecialCompetitionPlainItemBsHolderBinding((MaterialCardView) rootView,
          clickableArea, itemCaption, navigationArrow, prefixIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
