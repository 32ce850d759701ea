/*
 * Binds the holder_betradio_schedule layout to typed fields. inflate builds the view tree and
 * passes its root to bind, which looks up five required children by ID and stores them with the
 * root in an immutable holder. Callers reach the children through the public final fields and the
 * whole tree through getRoot. A missing ID, or a root that is not a ConstraintLayout, makes bind
 * throw instead of returning a partly filled binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBetradioScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout scheduleLinearLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private HolderBetradioScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull LinearLayout scheduleLinearLayout,
      @NonNull TextView subtitleTextView, @NonNull TextView timeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.scheduleLinearLayout = scheduleLinearLayout;
    this.subtitleTextView = subtitleTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetradioScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetradioScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while inflate still returns
    // the new root. Attaching here would make inflate return the parent, which bind cannot use.
    View root = inflater.inflate(R.layout.holder_betradio_schedule, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetradioScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view and
    // skips the rest.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.scheduleLinearLayout;
      LinearLayout scheduleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinearLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new HolderBetradioScheduleBinding((ConstraintLayout) rootView, guideLine,
          scheduleLinearLayout, subtitleTextView, timeTextView, titleTextView);
    }
    // If subtitleTextView is absent, the first two lookups pass and id holds
    // R.id.subtitleTextView. The message then ends with its name, such as
    // <package>:id/subtitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
