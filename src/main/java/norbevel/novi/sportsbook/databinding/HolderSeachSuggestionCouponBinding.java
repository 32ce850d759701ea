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
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("ALL")
public final class HolderSeachSuggestionCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoviRecyclerView couponSelectionsRecycler;

  private HolderSeachSuggestionCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoviRecyclerView couponSelectionsRecycler) {
    this.rootView = rootView;
    this.couponSelectionsRecycler = couponSelectionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater.
   */
  @NonNull
  public static HolderSeachSuggestionCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this view hierarchy from the given LayoutInflater and, if
   * attachToParent is set, attach it to the given view parent.
   */
  @NonNull
  public static HolderSeachSuggestionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_seach_suggestion_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSeachSuggestionCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view under this ID must be a NoviRecyclerView; a different recycler type with this ID
      // fails at this assignment.
      id = R.id.couponSelectionsRecycler;
      NoviRecyclerView couponSelectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectionsRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new HolderSeachSuggestionCouponBinding((ConstraintLayout) rootView,
          couponSelectionsRecycler);
    }
    // Only a failed recycler lookup reaches here, naming that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
