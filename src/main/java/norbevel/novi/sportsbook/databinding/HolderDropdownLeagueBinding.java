/*
 * Binds a league header row, a LinearLayout root with two images and a title, through the same
 * inflate-then-bind flow as the game holders, and throws on the first of its three ids that is
 * missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderDropdownLeagueBinding implements ViewBinding {
  /**
   * Typed LinearLayout, unlike the ConstraintLayout roots of the game holders, because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLeagueArrow;

  @NonNull
  public final ImageView leagueFlag;

  @NonNull
  public final TextView txtLeagueTitle;

  private HolderDropdownLeagueBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLeagueArrow, @NonNull ImageView leagueFlag,
      @NonNull TextView txtLeagueTitle) {
    this.rootView = rootView;
    this.imgLeagueArrow = imgLeagueArrow;
    this.leagueFlag = leagueFlag;
    this.txtLeagueTitle = txtLeagueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the header root; parent only supplies
    // its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_dropdown_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropdownLeagueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order arrow, flag, title, and that order decides which missing id is
      // reported.
      id = R.id.img_league_arrow;
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      id = R.id.league_flag;
      ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.txt_league_title;
      TextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLeagueTitle == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout passes all three lookups and then fails on
      // this cast with a ClassCastException.
      return new HolderDropdownLeagueBinding((LinearLayout) rootView, imgLeagueArrow, leagueFlag,
          txtLeagueTitle);
    }
    // After a break, id names the view that was not found, for example an entry ending in
    // :id/league_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
