/*
 * Binds the holder_daily_coupon_hours_filter layout. inflate builds it, can add it to a parent,
 * and passes the root to bind. bind finds the hourFilterText text view and the imageFilter image
 * view by ID and stores them with the ConstraintLayout root. Callers use the public fields for the
 * children and getRoot for the root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderDailyCouponHoursFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hourFilterText;

  @NonNull
  public final ImageView imageFilter;

  private HolderDailyCouponHoursFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hourFilterText, @NonNull ImageView imageFilter) {
    this.rootView = rootView;
    this.hourFilterText = hourFilterText;
    this.imageFilter = imageFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailyCouponHoursFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot into a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailyCouponHoursFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_daily_coupon_hours_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDailyCouponHoursFilterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still set to the ID
    // that was not found. Both views must be present for a binding to be built.
    missingId: {
      id = R.id.hourFilterText;
      TextView hourFilterText = ViewBindings.findChildViewById(rootView, id);
      if (hourFilterText == null) {
        break missingId;
      }

      id = R.id.imageFilter;
      ImageView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a ConstraintLayout.
      return new HolderDailyCouponHoursFilterBinding((ConstraintLayout) rootView, hourFilterText,
          imageFilter);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
