/*
 * Holds typed references to the views of the holder_search_loading layout, whose root is a
 * ShimmerFrameLayout. inflate inflates that layout and passes the root to bind. bind looks up four
 * descendants by ID in order and stops at the first one missing. The fifth field,
 * searchLoadingTextup, is not looked up: it is the root itself.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class HolderSearchLoadingBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View searchLoadingIcon;

  @NonNull
  public final ImageView searchLoadingImgArrow;

  @NonNull
  public final TextView searchLoadingTeamAway;

  @NonNull
  public final TextView searchLoadingTeamHome;

  /**
   * Same object as rootView, because bind assigns the cast root to both. It is never a child
   * lookup, so it cannot cause a missing-ID error.
   */
  @NonNull
  public final ShimmerFrameLayout searchLoadingTextup;

  private HolderSearchLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View searchLoadingIcon, @NonNull ImageView searchLoadingImgArrow,
      @NonNull TextView searchLoadingTeamAway, @NonNull TextView searchLoadingTeamHome,
      @NonNull ShimmerFrameLayout searchLoadingTextup) {
    this.rootView = rootView;
    this.searchLoadingIcon = searchLoadingIcon;
    this.searchLoadingImgArrow = searchLoadingImgArrow;
    this.searchLoadingTeamAway = searchLoadingTeamAway;
    this.searchLoadingTeamHome = searchLoadingTeamHome;
    this.searchLoadingTextup = searchLoadingTextup;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied.
   */
  @NonNull
  public static HolderSearchLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build the root's layout params. The manual addView below means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_search_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the one that failed. For example, if
    // search_loading_team_away is absent, the icon and arrow lookups succeeded, team home is never
    // tried, and the message names search_loading_team_away.
    missingId: {
      id = R.id.search_loading_icon;
      View searchLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingIcon == null) {
        break missingId;
      }

      id = R.id.search_loading_img_arrow;
      ImageView searchLoadingImgArrow = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingImgArrow == null) {
        break missingId;
      }

      id = R.id.search_loading_team_away;
      TextView searchLoadingTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingTeamAway == null) {
        break missingId;
      }

      id = R.id.search_loading_team_home;
      TextView searchLoadingTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (searchLoadingTeamHome == null) {
        break missingId;
      }

      // A root that is not a ShimmerFrameLayout throws ClassCastException here, before the
      // constructor runs.
      ShimmerFrameLayout searchLoadingTextup = (ShimmerFrameLayout) rootView;

      return new HolderSearchLoadingBinding((ShimmerFrameLayout) rootView, searchLoadingIcon,
          searchLoadingImgArrow, searchLoadingTeamAway, searchLoadingTeamHome,
          searchLoadingTextup);
    }
    // Converts the failing numeric ID into its resource name so the NullPointerException message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
