/*
 * Binds the holder_carousel_wrapper layout: a LinearLayoutCompat root holding two
 * NoviRecyclerViews, recyclerHeadlines and recyclerHeadlinesPointer. inflate turns the layout
 * resource into a view tree and bind finds both children by ID. recyclerHeadlines is checked
 * first, so if both are missing only that one is reported.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class HolderCarouselWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NoviRecyclerView recyclerHeadlines;

  @NonNull
  public final NoviRecyclerView recyclerHeadlinesPointer;

  /**
   * Only bind constructs this, after both lookups succeed.
   */
  private HolderCarouselWrapperBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NoviRecyclerView recyclerHeadlines,
      @NonNull NoviRecyclerView recyclerHeadlinesPointer) {
    this.rootView = rootView;
    this.recyclerHeadlines = recyclerHeadlines;
    this.recyclerHeadlinesPointer = recyclerHeadlinesPointer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCarouselWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_carousel_wrapper, parent, false);
    if (attachToParent) {
      // Added after inflation, so the binding's root is the inflated view whether or not it joins
      // parent. parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCarouselWrapperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerHeadlines;
      NoviRecyclerView recyclerHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeadlines == null) {
        break missingId;
      }

      id = R.id.recyclerHeadlinesPointer;
      // Looked up only after recyclerHeadlines was found. If this view is absent, the break below
      // leaves id set to its ID.
      NoviRecyclerView recyclerHeadlinesPointer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHeadlinesPointer == null) {
        break missingId;
      }

      // A root of any type other than LinearLayoutCompat fails this cast.
      return new HolderCarouselWrapperBinding((LinearLayoutCompat) rootView, recyclerHeadlines,
          recyclerHeadlinesPointer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
