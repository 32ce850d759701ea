/*
 * Binds the holder_filter_horizontal layout to typed fields for its root ConstraintLayout, icon,
 * selection indicator view and title. inflate creates the tree and passes it to bind, and bind
 * also accepts a tree inflated by other code. Within bind the root is cast first, then the three
 * children are found by id in the order icon, selected, title, and the holder is built only when
 * all three exist.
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

public final class HolderFilterHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final View filterSelected;

  @NonNull
  public final TextView filterTitle;

  private HolderFilterHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull ImageView filterIcon,
      @NonNull View filterSelected, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterIcon = filterIcon;
    this.filterSelected = filterSelected;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFilterHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to inflate keeps root as the inflated layout rather than parent. Attaching is
   * done separately with addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static HolderFilterHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_filter_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFilterHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any ids are checked.
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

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

      return new HolderFilterHorizontalBinding((ConstraintLayout) rootView, filterContainer,
          filterIcon, filterSelected, filterTitle);
    }
    // id still holds the last value assigned before the break. So if filter_selected is absent,
    // the message names filter_selected even when filter_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
