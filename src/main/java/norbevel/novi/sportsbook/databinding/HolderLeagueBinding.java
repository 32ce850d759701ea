/*
 * Binds the holder_league layout, whose ConstraintLayout root also serves as the leagueBackground
 * field, plus three children found by id. inflate builds the root unattached, adds it to a parent
 * if asked, and passes it to bind. Bind checks each required child and reports the first missing
 * id in a thrown exception.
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

/**
 * leagueBackground and getRoot() refer to the same object, so styling one styles the other.
 */
public final class HolderLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLeagueArrow;

  @NonNull
  public final ConstraintLayout leagueBackground;

  @NonNull
  public final ImageView leagueFlag;

  @NonNull
  public final TextView txtLeagueTitle;

  private HolderLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLeagueArrow, @NonNull ConstraintLayout leagueBackground,
      @NonNull ImageView leagueFlag, @NonNull TextView txtLeagueTitle) {
    this.rootView = rootView;
    this.imgLeagueArrow = imgLeagueArrow;
    this.leagueBackground = leagueBackground;
    this.leagueFlag = leagueFlag;
    this.txtLeagueTitle = txtLeagueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs to
    // cast.
    View root = inflater.inflate(R.layout.holder_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only img_league_arrow, league_flag and txt_league_title can be reported as missing; the
   * background needs no lookup.
   */
  @NonNull
  public static HolderLeagueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.img_league_arrow;
      ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeagueArrow == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the background is the root itself. The cast
      // happens in the middle of the checks, so a root of the wrong type throws before league_flag
      // is searched.
      ConstraintLayout leagueBackground = (ConstraintLayout) rootView;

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

      // The root is cast again for the rootView field, giving the same instance as
      // leagueBackground.
      return new HolderLeagueBinding((ConstraintLayout) rootView, imgLeagueArrow, leagueBackground,
          leagueFlag, txtLeagueTitle);
    }
    // For example, with league_flag absent, the message ends in :id/league_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
