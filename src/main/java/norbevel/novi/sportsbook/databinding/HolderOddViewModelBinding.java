/*
 * Binds the holder_odd_view_model layout to typed fields. inflate creates the view tree and hands
 * its root to bind. bind checks four children by id and wraps oddsLayout in NoviOddsLayoutBinding.
 * It reuses the root itself as parentView. If any looked-up child is missing, a
 * NullPointerException names it; otherwise the private constructor stores all references.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderOddViewModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionNoMarket;

  @NonNull
  public final CardView noOptionsOddView;

  /**
   * A nested binding built from the child with id oddsLayout; its inner views are reached through
   * its own fields.
   */
  @NonNull
  public final NoviOddsLayoutBinding oddsLayout;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView titleBetItem;

  private HolderOddViewModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionNoMarket, @NonNull CardView noOptionsOddView,
      @NonNull NoviOddsLayoutBinding oddsLayout, @NonNull ConstraintLayout parentView,
      @NonNull TextView titleBetItem) {
    this.rootView = rootView;
    this.captionNoMarket = captionNoMarket;
    this.noOptionsOddView = noOptionsOddView;
    this.oddsLayout = oddsLayout;
    this.parentView = parentView;
    this.titleBetItem = titleBetItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderOddViewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOddViewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_odd_view_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOddViewModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.captionNoMarket;
      TextView captionNoMarket = ViewBindings.findChildViewById(rootView, id);
      if (captionNoMarket == null) {
        break missingId;
      }

      id = R.id.noOptionsOddView;
      CardView noOptionsOddView = ViewBindings.findChildViewById(rootView, id);
      if (noOptionsOddView == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      View oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }
      // This nested bind runs before titleBetItem is looked up, so any failure inside it comes
      // first.
      NoviOddsLayoutBinding binding_oddsLayout = NoviOddsLayoutBinding.bind(oddsLayout);

      // parentView is the root itself, taken without a lookup, so it never sets id or triggers the
      // missing-view error. It is the same object as getRoot(), and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.titleBetItem;
      TextView titleBetItem = ViewBindings.findChildViewById(rootView, id);
      if (titleBetItem == null) {
        break missingId;
      }

      return new HolderOddViewModelBinding((ConstraintLayout) rootView, captionNoMarket,
          noOptionsOddView, binding_oddsLayout, parentView, titleBetItem);
    }
    // id holds the first child found missing, in the order captionNoMarket, noOptionsOddView,
    // oddsLayout, titleBetItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
