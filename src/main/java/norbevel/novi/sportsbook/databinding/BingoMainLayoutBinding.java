/*
 * Wraps the inflated bingo main layout: inflate builds the view tree from
 * R.layout.bingo_main_layout and hands the root to bind. bind looks up the app bar and two
 * recycler views under that root and stores them in final fields alongside the CoordinatorLayout
 * root. Callers either inflate fresh views or call bind on a root they already hold, and both
 * paths end in the same checks. A layout lacking any of the three ids fails at once with a
 * NullPointerException naming the id.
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

public final class BingoMainLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final NoviRecyclerView recyclerBanners;

  @NonNull
  public final RecyclerView recyclerData;

  private BingoMainLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout idAppbar, @NonNull NoviRecyclerView recyclerBanners,
      @NonNull RecyclerView recyclerData) {
    this.rootView = rootView;
    this.idAppbar = idAppbar;
    this.recyclerBanners = recyclerBanners;
    this.recyclerData = recyclerData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BingoMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BingoMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params during
    // inflation while attachment is done by hand; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bingo_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BingoMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block only falls through to the throw below via break; a successful pass returns from
    // inside it.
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

      // The cast needs the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new BingoMainLayoutBinding((CoordinatorLayout) rootView, idAppbar, recyclerBanners,
          recyclerData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
