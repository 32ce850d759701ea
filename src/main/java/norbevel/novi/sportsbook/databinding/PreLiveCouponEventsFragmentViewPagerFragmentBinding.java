/*
 * Holds the root ConstraintLayout of pre_live_coupon_events_fragment_view_pager_fragment and its
 * single NoviRecyclerView child. inflate builds the tree without attaching it, optionally adds it
 * to the parent by hand, and hands it to bind. bind alone constructs instances, and only when the
 * recycler id is found under the root.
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

public final class PreLiveCouponEventsFragmentViewPagerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView recycler;

  private PreLiveCouponEventsFragmentViewPagerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreLiveCouponEventsFragmentViewPagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreLiveCouponEventsFragmentViewPagerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so that the returned root is the inflated layout, not
    // the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_live_coupon_events_fragment_view_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the cast in the return to succeed. A tree without the
   * recycler id throws a NullPointerException naming that id instead.
   */
  @NonNull
  public static PreLiveCouponEventsFragmentViewPagerFragmentBinding bind(@NonNull View rootView) {
    // The first child that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recycler;
      NoviRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      return new PreLiveCouponEventsFragmentViewPagerFragmentBinding((ConstraintLayout) rootView,
          recycler);
    }
    // Turns the numeric id into its resource name, in the form package:id/recycler, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
