/*
 * Binds the four required child views of the holder_compare_bets_current_odd layout to fields
 * under a ConstraintLayout root. inflate creates the root and passes it to bind. bind looks up
 * currentOdd, indicatorDown, indicatorUp and indicatorsContainer in that order, throws with the
 * first missing id, and otherwise builds the instance through the private constructor.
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

public final class HolderCompareBetsCurrentOddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentOdd;

  @NonNull
  public final ImageView indicatorDown;

  @NonNull
  public final ImageView indicatorUp;

  /**
   * Found by id below the root, so it is a different view from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout indicatorsContainer;

  private HolderCompareBetsCurrentOddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentOdd, @NonNull ImageView indicatorDown,
      @NonNull ImageView indicatorUp, @NonNull ConstraintLayout indicatorsContainer) {
    this.rootView = rootView;
    this.currentOdd = currentOdd;
    this.indicatorDown = indicatorDown;
    this.indicatorUp = indicatorUp;
    this.indicatorsContainer = indicatorsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCompareBetsCurrentOddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCompareBetsCurrentOddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done in the next step so the
    // returned root stays the layout's root and not the parent.
    View root = inflater.inflate(R.layout.holder_compare_bets_current_odd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCompareBetsCurrentOddBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.currentOdd;
      TextView currentOdd = ViewBindings.findChildViewById(rootView, id);
      if (currentOdd == null) {
        break missingId;
      }

      id = R.id.indicatorDown;
      ImageView indicatorDown = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDown == null) {
        break missingId;
      }

      id = R.id.indicatorUp;
      ImageView indicatorUp = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUp == null) {
        break missingId;
      }

      id = R.id.indicatorsContainer;
      ConstraintLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every child has been found.
      return new HolderCompareBetsCurrentOddBinding((ConstraintLayout) rootView, currentOdd,
          indicatorDown, indicatorUp, indicatorsContainer);
    }
    // Example: a root missing both indicatorUp and indicatorsContainer gives a message ending in
    // id/indicatorUp, because indicatorUp is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
