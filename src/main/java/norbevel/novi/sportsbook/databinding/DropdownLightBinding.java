/*
 * Binds the light dropdown layout, whose FrameLayout root serves as the dropdown container and
 * holds a recycler list. inflate creates the layout and passes it to bind. bind takes the
 * container from the root by a cast and finds the list by id, failing with a NullPointerException
 * naming recycler_view when it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class DropdownLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because the container is the layout root itself rather than a child.
   */
  @NonNull
  public final FrameLayout dropdownContainer;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private DropdownLightBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dropdownContainer, @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.dropdownContainer = dropdownContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is taken by a cast before any lookup, so a root that is not a FrameLayout
      // throws ClassCastException here rather than the missing-id error.
      FrameLayout dropdownContainer = (FrameLayout) rootView;
      id = R.id.recycler_view;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new DropdownLightBinding((FrameLayout) rootView, dropdownContainer, recyclerView);
    }
    // Only the recycler_view lookup can break out of the block, so id here is always
    // R.id.recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
