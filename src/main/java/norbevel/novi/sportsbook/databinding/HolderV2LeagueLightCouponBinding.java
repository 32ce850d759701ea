/*
 * Gives typed access to the holder_v2_league_light_coupon layout: a LinearLayout root, held
 * privately behind getRoot(), and six public child views. Callers either inflate the layout
 * through one of the two inflate overloads or wrap an existing tree through bind. Both paths end
 * in bind, which resolves each child by id in a fixed order and throws on the first one absent.
 * This holder has no field for the root under its own id. The root is reached only through
 * getRoot().
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderV2LeagueLightCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeagueArrow;

  /**
   * An ImageView in this layout. The same-named leagueFlag in the special super-odds market
   * binding is a ConstraintLayout, so code using one cannot take the other unchanged.
   */
  @NonNull
  public final ImageView leagueFlag;

  @NonNull
  public final ConstraintLayout parentContainerLeague;

  @NonNull
  public final View smallSpacerView;

  @NonNull
  public final TextView txtLeagueTimeSpan;

  @NonNull
  public final TextView txtLeagueTitle;

  private HolderV2LeagueLightCouponBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLeagueArrow, @NonNull ImageView leagueFlag,
      @NonNull ConstraintLayout parentContainerLeague, @NonNull View smallSpacerView,
      @NonNull TextView txtLeagueTimeSpan, @NonNull TextView txtLeagueTitle) {
    this.rootView = rootView;
    this.imgLeagueArrow = imgLeagueArrow;
    this.leagueFlag = leagueFlag;
    this.parentContainerLeague = parentContainerLeague;
    this.smallSpacerView = smallSpacerView;
    this.txtLeagueTimeSpan = txtLeagueTimeSpan;
    this.txtLeagueTitle = txtLeagueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2LeagueLightCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2LeagueLightCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.holder_v2_league_light_coupon, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2LeagueLightCouponBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block carries the current id to the throw below. Only all six lookups
    // succeeding reaches the return.
    missingId: {
      id = R.id.img_league_arrow;
      // Only descendants of rootView are searched, and the found view is cast to ImageView on
      // assignment.
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      id = R.id.league_flag;
      ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.parent_container_league;
      ConstraintLayout parentContainerLeague = ViewBindings.findChildViewById(rootView, id);
      if (parentContainerLeague == null) {
        break missingId;
      }

      id = R.id.smallSpacerView;
      View smallSpacerView = ViewBindings.findChildViewById(rootView, id);
      if (smallSpacerView == null) {
        break missingId;
      }

      id = R.id.txt_league_time_span;
      TextView txtLeagueTimeSpan = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTimeSpan == null) {
        break missingId;
      }

      id = R.id.txt_league_title;
      TextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitle == null) {
        break missingId;
      }

      // The root is cast only at this point, after all lookups. A root of the wrong type fails
      // with a ClassCastException even when every child was found.
      return new HolderV2LeagueLightCouponBinding((LinearLayout) rootView, imgLeagueArrow, leagueFlag,
          parentContainerLeague, smallSpacerView, txtLeagueTimeSpan, txtLeagueTitle);
    }
    // Builds the message from the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
