/*
 * Holds typed references to the views of the holder_filter layout, a ConstraintLayout root with
 * three required children. inflate creates the layout and hands its root to bind, and bind can be
 * used on an existing view. bind takes filterContainer from the root itself, then looks up the
 * remaining children by id. The first child lookup that returns null ends binding with a
 * NullPointerException naming that id.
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

public final class HolderFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView filterTagNew;

  @NonNull
  public final TextView filterTitle;

  private HolderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull ImageView filterIcon,
      @NonNull ImageView filterTagNew, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
    this.filterTagNew = filterTagNew;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens through addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException. id is still unassigned at this point, which compiles because no
      // break can happen before the first assignment below.
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

      // The resource ids use underscore names while the fields use camelCase. A failure message
      // therefore reports the resource name, ending in id/filter_icon, not the field name.
      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_tag_new;
      ImageView filterTagNew = ViewBindings.findChildViewById(rootView, id);
      if (filterTagNew == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new HolderFilterBinding((ConstraintLayout) rootView, filterContainer, filterIcon,
          filterTagNew, filterTitle);
    }
    // Example: if filter_tag_new is absent, filter_icon has already passed, id is
    // R.id.filter_tag_new, and the thrown message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
