/*
 * Binds the pre-live daily coupon page layout: a ConstraintLayout root with one NoviRecyclerView.
 * inflate builds the view tree and delegates to bind, which finds the recycler by id and either
 * returns the binding or throws.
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

public final class FragmentDailyCouponPagePreLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private FragmentDailyCouponPagePreLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyCouponPagePreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the caller must attach getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyCouponPagePreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_coupon_page_pre_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyCouponPagePreLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler_view is the only required id, so it is the only name the exception below can
      // report.
      id = R.id.recycler_view;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than with
      // the missing-id message.
      return new FragmentDailyCouponPagePreLiveBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
