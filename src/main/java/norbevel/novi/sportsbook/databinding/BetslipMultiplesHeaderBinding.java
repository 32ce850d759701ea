/*
 * Gives typed access to the multiples header: a divider, an arrow image, a size text and a title.
 * inflate builds the tree and passes the root to bind, which looks up the four views in order
 * beneath it and stores them with the root. The first missing view ends binding with a
 * NullPointerException naming its id.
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

public final class BetslipMultiplesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name as the bottom sheet's divider, but bind searches only under this
   * layout's root, so each binding gets its own view.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imgLeagueArrow;

  @NonNull
  public final TextView multiSize;

  @NonNull
  public final TextView titleMultiples;

  private BetslipMultiplesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ImageView imgLeagueArrow, @NonNull TextView multiSize,
      @NonNull TextView titleMultiples) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.imgLeagueArrow = imgLeagueArrow;
    this.multiSize = multiSize;
    this.titleMultiples = titleMultiples;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipMultiplesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipMultiplesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.betslip_multiples_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipMultiplesHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so it is the one named if it and titleMultiples are both absent.
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The id is img_league_arrow, with underscores, while the field is imgLeagueArrow.
      id = R.id.img_league_arrow;
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      id = R.id.multiSize;
      TextView multiSize = ViewBindings.findChildViewById(rootView, id);
      if (multiSize == null) {
        break missingId;
      }

      id = R.id.titleMultiples;
      TextView titleMultiples = ViewBindings.findChildViewById(rootView, id);
      if (titleMultiples == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // here.
      return new BetslipMultiplesHeaderBinding((ConstraintLayout) rootView, dividerView,
          imgLeagueArrow, multiSize, titleMultiples);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
