/*
 * Binds the holder_sponsors_footer layout to typed references for its three named children: a
 * NoviRecyclerView, a TextView and a plain View. The inflate overloads build the tree and pass its
 * root to bind. bind looks up the children in order and throws on the first one missing; only when
 * all are found does the private constructor store them.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class HolderSponsorsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Typed only as View, so bind accepts any widget class under this id.
   */
  @NonNull
  public final View topGapView;

  private HolderSponsorsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull View topGapView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.topGapView = topGapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSponsorsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSponsorsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done separately below, so the returned
    // root is the inflated view.
    View root = inflater.inflate(R.layout.holder_sponsors_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSponsorsFooterBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id set to the missing child's id for the message after the block; for
    // example, a layout without topGapView fails after recyclerView and titleView were found.
    missingId: {
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.topGapView;
      View topGapView = ViewBindings.findChildViewById(rootView, id);
      if (topGapView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new HolderSponsorsFooterBinding((ConstraintLayout) rootView, recyclerView, titleView,
          topGapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
