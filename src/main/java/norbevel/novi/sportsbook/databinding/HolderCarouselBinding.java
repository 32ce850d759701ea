/*
 * Binds the holder_carousel layout, whose ConstraintLayout root holds one required
 * NoviRecyclerView with ID carousel. inflate creates the tree from the layout resource and bind
 * checks for that single child, so the binding is either complete or never created.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * This ViewBinding is used to inflate a Recyclerview with the ID
 * carousel. Use this Layout as a carousel.
 */
public final class HolderCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView carousel;

  /**
   * Both arguments come from bind: the root is cast to ConstraintLayout and the child is already
   * checked for null.
   */
  private HolderCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only provides layout params here. It is joined below when attachToParent
    // asks for it.
    View root = inflater.inflate(R.layout.holder_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCarouselBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel;
      NoviRecyclerView carousel = ViewBindings.findChildViewById(rootView, id);
      // With one required view, this is the only way to reach the exception below.
      if (carousel == null) {
        break missingId;
      }

      return new HolderCarouselBinding((ConstraintLayout) rootView, carousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
