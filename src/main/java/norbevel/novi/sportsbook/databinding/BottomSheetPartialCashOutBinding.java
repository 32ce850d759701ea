/*
 * Binds the partial cash-out bottom sheet: inflate builds R.layout.bottom_sheet_partial_cash_out,
 * and bind finds a guideline and a NoviRecyclerView under its ConstraintLayout root. The root is
 * stored twice, as rootView and as partialCashoutFragment. bind throws a NullPointerException
 * naming the first required id it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class BottomSheetPartialCashOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gd110;

  /**
   * Always the same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout partialCashoutFragment;

  @NonNull
  public final NoviRecyclerView partialCashoutRecycler;

  private BottomSheetPartialCashOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gd110, @NonNull ConstraintLayout partialCashoutFragment,
      @NonNull NoviRecyclerView partialCashoutRecycler) {
    this.rootView = rootView;
    this.gd110 = gd110;
    this.partialCashoutFragment = partialCashoutFragment;
    this.partialCashoutRecycler = partialCashoutRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPartialCashOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPartialCashOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here; attaching, if requested, happens next through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_partial_cash_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPartialCashOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gd_110;
      Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
      if (gd110 == null) {
        break missingId;
      }

      // No lookup and no id change: id still holds R.id.gd_110 here, which is harmless since this
      // step cannot break.
      ConstraintLayout partialCashoutFragment = (ConstraintLayout) rootView;

      id = R.id.partialCashoutRecycler;
      NoviRecyclerView partialCashoutRecycler = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutRecycler == null) {
        break missingId;
      }

      // Both the root argument and partialCashoutFragment are the same cast of rootView.
      return new BottomSheetPartialCashOutBinding((ConstraintLayout) rootView, gd110,
          partialCashoutFragment, partialCashoutRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
