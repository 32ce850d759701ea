/*
 * Binds view_novileague_league_tab, whose views are inflated straight into a parent the caller
 * supplies rather than under a root of their own. inflate requires that parent, adds the layout's
 * views to it, and binds the parent as the root. bind then finds two images, a LinearLayout and
 * two texts by id, throwing a NullPointerException that names the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.CircleImageView;

public final class ViewNovileagueLeagueTabBinding implements ViewBinding {
  /**
   * Typed as View with no cast, so the root is whatever parent was passed in and keeps its own
   * class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView imgLeague;

  @NonNull
  public final LinearLayout layoutLeague;

  @NonNull
  public final ImageView noviImg;

  @NonNull
  public final TextView txtLeague;

  @NonNull
  public final TextView txtPerDay;

  private ViewNovileagueLeagueTabBinding(@NonNull View rootView,
      @NonNull CircleImageView imgLeague, @NonNull LinearLayout layoutLeague,
      @NonNull ImageView noviImg, @NonNull TextView txtLeague, @NonNull TextView txtPerDay) {
    this.rootView = rootView;
    this.imgLeague = imgLeague;
    this.layoutLeague = layoutLeague;
    this.noviImg = noviImg;
    this.txtLeague = txtLeague;
    this.txtPerDay = txtPerDay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less form, because the layout's views must be added to an existing parent.
   */
  @NonNull
  public static ViewNovileagueLeagueTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks the parent up front, so a null parent fails with the message parent before any
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches to parent. The returned view is ignored and parent is bound
    // instead, so the lookups search every child of parent, not only the views just added.
    inflater.inflate(R.layout.view_novileague_league_tab, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNovileagueLeagueTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imgLeague;
      CircleImageView imgLeague = ViewBindings.findChildViewById(rootView, id);
      if (imgLeague == null) {
        break missingId;
      }

      id = R.id.layoutLeague;
      LinearLayout layoutLeague = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeague == null) {
        break missingId;
      }

      id = R.id.noviImg;
      ImageView noviImg = ViewBindings.findChildViewById(rootView, id);
      if (noviImg == null) {
        break missingId;
      }

      id = R.id.txtLeague;
      TextView txtLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtLeague == null) {
        break missingId;
      }

      id = R.id.txtPerDay;
      TextView txtPerDay = ViewBindings.findChildViewById(rootView, id);
      if (txtPerDay == null) {
        break missingId;
      }

      // No cast is needed because the root stays a plain View.
      return new ViewNovileagueLeagueTabBinding(rootView, imgLeague, layoutLeague, noviImg,
          txtLeague, txtPerDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
