/*
 * Gives typed access to the views of the holder_team_statistics_filter_submarket_text layout, a
 * LinearLayout root holding an icon, a selection view and a title. The inflate methods create the
 * view and pass it to bind, which looks up the three children by id. bind treats the root itself
 * as filterContainer, so that field needs no lookup and can never be reported missing. Any absent
 * child stops bind with a NullPointerException naming its id.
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

public final class HolderTeamStatisticsFilterSubmarketTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout object as the private root, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final ImageView filterIcon;

  /**
   * Typed as a plain View, so the layout element with this id may be any view class.
   */
  @NonNull
  public final View filterSelected;

  @NonNull
  public final TextView filterTitle;

  private HolderTeamStatisticsFilterSubmarketTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout filterContainer, @NonNull ImageView filterIcon,
      @NonNull View filterSelected, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
    this.filterSelected = filterSelected;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTeamStatisticsFilterSubmarketTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTeamStatisticsFilterSubmarketTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields LayoutParams suited to the parent while keeping the
    // layout root as the value handed to bind.
    View root = inflater.inflate(R.layout.holder_team_statistics_filter_submarket_text, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTeamStatisticsFilterSubmarketTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The container is the root view itself rather than a child, so it is taken by casting, not
      // found by id. A root that is not a LinearLayout throws ClassCastException before any
      // lookup.
      LinearLayout filterContainer = (LinearLayout) rootView;

      // Assigning id before each lookup lets a break report the first missing view among
      // filter_icon, filter_selected and filter_title, in that order.
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_selected;
      View filterSelected = ViewBindings.findChildViewById(rootView, id);
      if (filterSelected == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // rootView and filterContainer refer to the same object, so getRoot and filterContainer
      // return the same view.
      return new HolderTeamStatisticsFilterSubmarketTextBinding((LinearLayout) rootView,
          filterContainer, filterIcon, filterSelected, filterTitle);
    }
    // Reached only through a break; the numeric id is resolved to its package:type/name form for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
