/*
 * Follows the same pattern as the view pager binding, but for pre_live_coupon_layout, whose root
 * is a LinearLayoutCompat holding a NoviRecyclerView under the id recycler_view. inflate creates
 * the tree and delegates to bind, which is the only path to the private constructor.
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

public final class PreLiveCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  /**
   * Receives views that bind has already checked, so neither field is ever null.
   */
  private PreLiveCouponLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLiveCouponLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater take the root's layout params
    // from the parent while keeping the inflated root as the return value.
    View root = inflater.inflate(R.layout.pre_live_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayoutCompat happens only after the lookup succeeds, so a missing
   * recycler_view is reported before a wrong root type would be.
   */
  @NonNull
  public static PreLiveCouponLayoutBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PreLiveCouponLayoutBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
