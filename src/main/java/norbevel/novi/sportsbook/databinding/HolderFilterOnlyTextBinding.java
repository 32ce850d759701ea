/*
 * Binds the holder_filter_only_text layout to typed fields: the root ConstraintLayout, a count
 * text, an icon, a selection view and a title. inflate produces the view tree and passes it to
 * bind, which may also be given a tree inflated elsewhere. bind casts the root, then resolves the
 * four children by id and returns a holder only when none is missing.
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

public final class HolderFilterOnlyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final View filterSelected;

  @NonNull
  public final TextView filterTitle;

  private HolderFilterOnlyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull TextView filterCount,
      @NonNull ImageView filterIcon, @NonNull View filterSelected, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterCount = filterCount;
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
  public static HolderFilterOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent has to be non-null, since addView is called on it. The
   * inflate call itself never attaches, so root stays the inflated layout for bind to cast.
   */
  @NonNull
  public static HolderFilterOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_filter_only_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFilterOnlyTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

      // Children are checked in the order count, icon, selected, title. The first one missing
      // stops the search and decides which id is named in the exception.
      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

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

      return new HolderFilterOnlyTextBinding((ConstraintLayout) rootView, filterContainer,
          filterCount, filterIcon, filterSelected, filterTitle);
    }
    // For example, a layout lacking filter_count yields a message ending in its full resource
    // name, such as norbevel.novi.sportsbook:id/filter_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
