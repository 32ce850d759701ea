/*
 * Binds live_casino_layout: a CoordinatorLayout root holding an AppBarLayout, two NoviRecyclerView
 * instances and one plain RecyclerView, each kept as a public final field. inflate builds the tree
 * and defers to bind. bind fetches the four children by ID and throws a NullPointerException
 * naming the first ID it cannot find.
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

public final class LiveCasinoLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name and the resource ID differ in form: this view is found with R.id.id_appbar.
   */
  @NonNull
  public final AppBarLayout idAppbar;

  /**
   * recyclerBanners and recyclerFilters share the NoviRecyclerView type, while recyclerData is a
   * plain RecyclerView. A view of the wrong class under either NoviRecyclerView ID fails the typed
   * assignment in bind.
   */
  @NonNull
  public final NoviRecyclerView recyclerBanners;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final NoviRecyclerView recyclerFilters;

  private LiveCasinoLayoutBinding(@NonNull CoordinatorLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static LiveCasinoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so the layout_ attributes on the XML root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCasinoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_casino_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCasinoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If, for example, both recyclerData and recyclerFilters are
      // missing, only recyclerData is reported.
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

      // The CoordinatorLayout cast assumes the inflated root type; any other root class throws
      // ClassCastException.
      return new LiveCasinoLayoutBinding((CoordinatorLayout) rootView, idAppbar, recyclerBanners,
          recyclerData, recyclerFilters);
    }
    // Built from the ID of the one lookup that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
