/*
 * Binds the bet-history type-filter button layout. A ConstraintLayout root holds a CardView that
 * wraps a text label and a trailing icon. bind looks up the three children in a fixed order and
 * builds the binding only if all three are found. The first one missing stops the search and is
 * named in the thrown exception. inflate simply creates the tree and delegates to bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBetHistoryBsTypeFilterButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterSuffixIcon;

  @NonNull
  public final TextView filterText;

  /**
   * This CardView is a child found by ID, not the root. getRoot returns the ConstraintLayout
   * around it.
   */
  @NonNull
  public final CardView typeFilterButton;

  private HolderBetHistoryBsTypeFilterButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterSuffixIcon, @NonNull TextView filterText,
      @NonNull CardView typeFilterButton) {
    this.rootView = rootView;
    this.filterSuffixIcon = filterSuffixIcon;
    this.filterText = filterText;
    this.typeFilterButton = typeFilterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetHistoryBsTypeFilterButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetHistoryBsTypeFilterButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the branch below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_bet_history_bs_type_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetHistoryBsTypeFilterButtonBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // Order matters for error reporting. If the icon is present but filterText is absent, id has
      // moved on to R.id.filterText, so only filterText is named and typeFilterButton is never
      // checked.
      id = R.id.filterSuffixIcon;
      ImageView filterSuffixIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterSuffixIcon == null) {
        break missingId;
      }

      id = R.id.filterText;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.typeFilterButton;
      CardView typeFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (typeFilterButton == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The unchecked cast fails for a
      // non-ConstraintLayout root.
      return new HolderBetHistoryBsTypeFilterButtonBinding((ConstraintLayout) rootView,
          filterSuffixIcon, filterText, typeFilterButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
