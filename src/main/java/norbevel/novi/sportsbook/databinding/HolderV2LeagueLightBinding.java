/*
 * Builds a typed handle over the holder_v2_league_light layout, whose root is a LinearLayout kept
 * privately behind getRoot() and which exposes eight public view fields. Both inflate overloads
 * end in bind, so every instance comes from bind, which looks up each required child by id in a
 * fixed order. If any lookup fails, bind throws instead of returning, so a returned instance has
 * all fields non-null. The fields are final and nothing else is stored.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderV2LeagueLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat imgExpandCollapseLayout;

  @NonNull
  public final ImageView imgLeagueArrow;

  @NonNull
  public final ConstraintLayout parentContainerLeague;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View smallSpacerView;

  @NonNull
  public final TextView txtLeagueTimeSpan;

  @NonNull
  public final TextView txtLeagueTitle;

  @NonNull
  public final RibbonView zeroOddsIndicator;

  private HolderV2LeagueLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat imgExpandCollapseLayout, @NonNull ImageView imgLeagueArrow,
      @NonNull ConstraintLayout parentContainerLeague, @NonNull LinearLayout rootLayout,
      @NonNull View smallSpacerView, @NonNull TextView txtLeagueTimeSpan,
      @NonNull TextView txtLeagueTitle, @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
    this.imgExpandCollapseLayout = imgExpandCollapseLayout;
    this.imgLeagueArrow = imgLeagueArrow;
    this.parentContainerLeague = parentContainerLeague;
    this.rootLayout = rootLayout;
    this.smallSpacerView = smallSpacerView;
    this.txtLeagueTimeSpan = txtLeagueTimeSpan;
    this.txtLeagueTitle = txtLeagueTitle;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2LeagueLightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout without parent layout params and
    // leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2LeagueLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root and not the
    // parent. A non-null parent still supplies layout params. Attaching, when requested, is done
    // by hand below.
    View root = inflater.inflate(R.layout.holder_v2_league_light, parent, false);
    // A true attachToParent needs a non-null parent here. The one-argument overload never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2LeagueLightBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw.
    // Only a full set of successful lookups reaches the return.
    missingId: {
      id = R.id.imgExpandCollapseLayout;
      // findChildViewById searches only the descendants of rootView, not rootView itself. The
      // result is cast to the local's type, so a view of another type under this id fails with a
      // ClassCastException, not the missing-view error.
      LinearLayoutCompat imgExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapseLayout == null) {
        break missingId;
      }

      id = R.id.img_league_arrow;
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      id = R.id.parent_container_league;
      ConstraintLayout parentContainerLeague = ViewBindings.findChildViewById(rootView, id);
      if (parentContainerLeague == null) {
        break missingId;
      }

      // This cast runs only after the first three lookups succeed. A root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      return new HolderV2LeagueLightBinding((LinearLayout) rootView, imgExpandCollapseLayout,
          imgLeagueArrow, parentContainerLeague, rootLayout, smallSpacerView, txtLeagueTimeSpan,
          txtLeagueTitle, zeroOddsIndicator);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // When several ids are missing, only the first in lookup order is reported. For example, a
    // layout lacking both img_league_arrow and txt_league_title reports img_league_arrow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
