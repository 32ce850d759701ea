/*
 * Binds the holder_loading_dropdown layout: a ShimmerFrameLayout root with three plain View
 * children for away, home and status. inflate produces the tree and defers to bind. bind resolves
 * the three children by id in that order and either builds the binding or throws, naming the first
 * absent id. The fields are final, so a binding keeps pointing at the same views for its whole
 * lifetime.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class HolderLoadingDropdownBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View loadingDropdownAway;

  @NonNull
  public final View loadingDropdownHome;

  @NonNull
  public final View loadingDropdownStatus;

  private HolderLoadingDropdownBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View loadingDropdownAway, @NonNull View loadingDropdownHome,
      @NonNull View loadingDropdownStatus) {
    this.rootView = rootView;
    this.loadingDropdownAway = loadingDropdownAway;
    this.loadingDropdownHome = loadingDropdownHome;
    this.loadingDropdownStatus = loadingDropdownStatus;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params but nothing is attached here, so the root comes back rather
    // than the parent.
    View root = inflater.inflate(R.layout.holder_loading_dropdown, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingDropdownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // If loading_dropdown_away is found but loading_dropdown_home is not, the break leaves id at
    // R.id.loading_dropdown_home, and the status lookup never runs.
    missingId: {
      id = R.id.loading_dropdown_away;
      View loadingDropdownAway = ViewBindings.findChildViewById(rootView, id);
      if (loadingDropdownAway == null) {
        break missingId;
      }

      id = R.id.loading_dropdown_home;
      View loadingDropdownHome = ViewBindings.findChildViewById(rootView, id);
      if (loadingDropdownHome == null) {
        break missingId;
      }

      id = R.id.loading_dropdown_status;
      View loadingDropdownStatus = ViewBindings.findChildViewById(rootView, id);
      if (loadingDropdownStatus == null) {
        break missingId;
      }

      // The cast to ShimmerFrameLayout happens after all three lookups, so a wrong root type
      // surfaces only once every child is present.
      return new HolderLoadingDropdownBinding((ShimmerFrameLayout) rootView, loadingDropdownAway,
          loadingDropdownHome, loadingDropdownStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
