/*
 * Binds the casino_layout screen, a CoordinatorLayout root holding an app bar and three recycler
 * lists. Both inflate methods end in bind, which looks up the four views by id in field order and
 * throws naming the first missing one. Two of the lists are NoviRecyclerView and one is a plain
 * RecyclerView, and the constructor's argument order is what assigns each to its field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Private constructor; bind is the only source of instances, and every field is non-null.
 */
public final class CasinoLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under the resource id id_appbar, so an error message names that id and not this field.
   */
  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final NoviRecyclerView recyclerBanners;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final NoviRecyclerView recyclerFilters;

  private CasinoLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout idAppbar, @NonNull NoviRecyclerView recyclerBanners,
      @NonNull RecyclerView recyclerData, @NonNull NoviRecyclerView recyclerFilters) {
    this.rootView = rootView;
    this.idAppbar = idAppbar;
    this.recyclerBanners = recyclerBanners;
    this.recyclerData = recyclerData;
    this.recyclerFilters = recyclerFilters;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout cast in bind.
    return rootView;
  }

  @NonNull
  public static CasinoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.recyclerBanners;
      NoviRecyclerView recyclerBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanners == null) {
        break missingId;
      }

      id = R.id.recyclerData;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.recyclerFilters;
      NoviRecyclerView recyclerFilters = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFilters == null) {
        break missingId;
      }

      // recyclerBanners and recyclerFilters share a type, so swapping them here would compile but
      // bind each list to the other's field.
      return new CasinoLayoutBinding((CoordinatorLayout) rootView, idAppbar, recyclerBanners,
          recyclerData, recyclerFilters);
    }
    // Only reached by a break. For example, if the app bar is absent, id is still R.id.id_appbar
    // and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
