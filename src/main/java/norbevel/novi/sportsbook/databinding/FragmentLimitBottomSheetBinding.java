/*
 * Binds the limit bottom sheet layout, whose ConstraintLayout root contains a LinearLayout.
 * inflate creates the tree and calls bind, which aliases the root as limitBottomSheet and looks up
 * limitContainer, throwing with its resource name if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentLimitBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed publicly under the root's own id.
   */
  @NonNull
  public final ConstraintLayout limitBottomSheet;

  @NonNull
  public final LinearLayout limitContainer;

  private FragmentLimitBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout limitBottomSheet, @NonNull LinearLayout limitContainer) {
    this.rootView = rootView;
    this.limitBottomSheet = limitBottomSheet;
    this.limitContainer = limitContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches getRoot() where the sheet should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_limit_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before id is assigned: the cast cannot leave the block by break (a wrong root type
      // throws ClassCastException instead), so the exception path runs only after id holds
      // R.id.limitContainer.
      ConstraintLayout limitBottomSheet = (ConstraintLayout) rootView;

      id = R.id.limitContainer;
      LinearLayout limitContainer = ViewBindings.findChildViewById(rootView, id);
      if (limitContainer == null) {
        break missingId;
      }

      return new FragmentLimitBottomSheetBinding((ConstraintLayout) rootView, limitBottomSheet,
          limitContainer);
    }
    // The only id that can be reported is limitContainer, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
