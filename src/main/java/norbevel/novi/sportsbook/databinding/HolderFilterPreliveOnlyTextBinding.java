/*
 * Holds typed views for the holder_filter_prelive_only_text layout: the root ConstraintLayout, a
 * selection view and a title. The two inflate overloads build the tree and call bind. bind casts
 * the root and then looks up filter_selected and filter_title in that order, throwing with the
 * name of the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderFilterPreliveOnlyTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points at the same ConstraintLayout as rootView; bind casts the root instead of searching for
   * it.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final View filterSelected;

  @NonNull
  public final TextView filterTitle;

  private HolderFilterPreliveOnlyTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterContainer, @NonNull View filterSelected,
      @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterContainer = filterContainer;
    this.filterSelected = filterSelected;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderFilterPreliveOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null for addView. Inflation uses attachToRoot
   * false, so the returned view is this layout's root, not parent.
   */
  @NonNull
  public static HolderFilterPreliveOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_filter_prelive_only_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderFilterPreliveOnlyTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // lookup.
      ConstraintLayout filterContainer = (ConstraintLayout) rootView;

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

      return new HolderFilterPreliveOnlyTextBinding((ConstraintLayout) rootView, filterContainer,
          filterSelected, filterTitle);
    }
    // If filter_selected is absent, id still holds its value here, so the message names
    // filter_selected regardless of filter_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
