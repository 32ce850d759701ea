/*
 * Binds the two views of the fragment_bet_radio_schedule layout, an empty-day text and the
 * schedule list, under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * requires both views and throws an exception naming the first absent one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentBetRadioScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDayScheduleTextView;

  @NonNull
  public final RecyclerView scheduleRecyclerView;

  private FragmentBetRadioScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDayScheduleTextView, @NonNull RecyclerView scheduleRecyclerView) {
    this.rootView = rootView;
    this.emptyDayScheduleTextView = emptyDayScheduleTextView;
    this.scheduleRecyclerView = scheduleRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetRadioScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetRadioScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the root as the returned view. Attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bet_radio_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetRadioScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    // Lookup order is emptyDayScheduleTextView, then scheduleRecyclerView, so when both are
    // missing only the first is reported.
    missingId: {
      id = R.id.emptyDayScheduleTextView;
      TextView emptyDayScheduleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDayScheduleTextView == null) {
        break missingId;
      }

      id = R.id.scheduleRecyclerView;
      RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups; a different root type
      // throws ClassCastException.
      return new FragmentBetRadioScheduleBinding((ConstraintLayout) rootView, emptyDayScheduleTextView, scheduleRecyclerView);
    }
    // Reached only by a break; id still holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
