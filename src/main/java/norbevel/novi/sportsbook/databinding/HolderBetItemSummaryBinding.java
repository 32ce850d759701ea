/*
 * Binds a bet item summary row, a ConstraintLayout root with two TextViews for the odd and the
 * prediction. inflate builds the view tree and bind validates it. Both text views must be present,
 * or bind throws an exception that names the first ID missing in lookup order. Callers then set
 * text through the public fields.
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

public final class HolderBetItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final TextView betPrediction;

  private HolderBetItemSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView betOdd,
      @NonNull TextView betPrediction) {
    this.rootView = rootView;
    this.betOdd = betOdd;
    this.betPrediction = betPrediction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. The addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_bet_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetItemSummaryBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      // betOdd is checked first. If both views are missing, only R.id.betOdd is reported, because
      // the block exits before id changes.
      id = R.id.betOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      // Reached only once betOdd exists. A failure here reports R.id.betPrediction.
      id = R.id.betPrediction;
      TextView betPrediction = ViewBindings.findChildViewById(rootView, id);
      if (betPrediction == null) {
        break missingId;
      }

      return new HolderBetItemSummaryBinding((ConstraintLayout) rootView, betOdd, betPrediction);
    }
    // id holds the view that failed, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
