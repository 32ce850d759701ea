/*
 * Gives typed access to the bonus item's image container, percentage text and progress indicator.
 * inflate builds the view tree and passes its root to bind, which looks up the three views beneath
 * the root in a fixed order and stores them, with the root, in final fields. A root lacking any of
 * them yields a NullPointerException instead of an instance.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BetslipBonusItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final LinearProgressIndicator pointerView;

  private BetslipBonusItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull TextView percentageText,
      @NonNull LinearProgressIndicator pointerView) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.percentageText = percentageText;
    this.pointerView = pointerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBonusItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBonusItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout parameters for inflation, while attaching
    // is left to the explicit addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.betslip_bonus_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBonusItemHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order decides the report: with percentageText and pointerView both absent, the block stops
      // at percentageText and the message names it.
      id = R.id.imageLayout;
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.percentageText;
      TextView percentageText = ViewBindings.findChildViewById(rootView, id);
      if (percentageText == null) {
        break missingId;
      }

      id = R.id.pointerView;
      LinearProgressIndicator pointerView = ViewBindings.findChildViewById(rootView, id);
      if (pointerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BetslipBonusItemHolderBinding((ConstraintLayout) rootView, imageLayout,
          percentageText, pointerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
