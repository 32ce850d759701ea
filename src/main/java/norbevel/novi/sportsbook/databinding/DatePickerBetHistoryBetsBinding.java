/*
 * Binds the date_picker_bet_history_bets layout to typed fields. These cover its from and to date
 * containers, titles, values and calendar icons, the container grouping them, and a totals
 * container with cost and returns texts. Both inflate overloads funnel into bind, which resolves
 * each of the twelve child IDs and builds an instance only when all are present. Nothing is cached
 * or changed after construction, and getRoot hands back the ConstraintLayout root given to bind.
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

/**
 * All twelve public fields are children found by ID; none of them aliases the root.
 */
public final class DatePickerBetHistoryBetsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; unlike the public fields it is not looked up by ID but is the view
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout betsTotalsContainer;

  @NonNull
  public final ImageView calendarIconFrom;

  @NonNull
  public final ImageView calendarIconTo;

  @NonNull
  public final ConstraintLayout dateFromContainer;

  @NonNull
  public final TextView dateFromTitle;

  @NonNull
  public final TextView dateFromValue;

  @NonNull
  public final ConstraintLayout dateToContainer;

  @NonNull
  public final TextView dateToTitle;

  @NonNull
  public final TextView dateToValue;

  @NonNull
  public final ConstraintLayout datesContainer;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final TextView totalReturns;

  /**
   * Private so only bind can create an instance, after checking every argument.
   */
  private DatePickerBetHistoryBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout betsTotalsContainer, @NonNull ImageView calendarIconFrom,
      @NonNull ImageView calendarIconTo, @NonNull ConstraintLayout dateFromContainer,
      @NonNull TextView dateFromTitle, @NonNull TextView dateFromValue,
      @NonNull ConstraintLayout dateToContainer, @NonNull TextView dateToTitle,
      @NonNull TextView dateToValue, @NonNull ConstraintLayout datesContainer,
      @NonNull TextView totalCost, @NonNull TextView totalReturns) {
    this.rootView = rootView;
    this.betsTotalsContainer = betsTotalsContainer;
    this.calendarIconFrom = calendarIconFrom;
    this.calendarIconTo = calendarIconTo;
    this.dateFromContainer = dateFromContainer;
    this.dateFromTitle = dateFromTitle;
    this.dateFromValue = dateFromValue;
    this.dateToContainer = dateToContainer;
    this.dateToTitle = dateToTitle;
    this.dateToValue = dateToValue;
    this.datesContainer = datesContainer;
    this.totalCost = totalCost;
    this.totalReturns = totalReturns;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatePickerBetHistoryBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatePickerBetHistoryBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters, while false keeps the returned
    // view as the inflated root. When attachToParent is true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.date_picker_bet_history_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatePickerBetHistoryBetsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      // findChildViewById searches the descendants of the root, not the root itself, so these
      // views may sit at any depth inside the layout.
      id = R.id.betsTotalsContainer;
      ConstraintLayout betsTotalsContainer = ViewBindings.findChildViewById(rootView, id);
      if (betsTotalsContainer == null) {
        break missingId;
      }

      id = R.id.calendarIconFrom;
      ImageView calendarIconFrom = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconFrom == null) {
        break missingId;
      }

      id = R.id.calendarIconTo;
      ImageView calendarIconTo = ViewBindings.findChildViewById(rootView, id);
      if (calendarIconTo == null) {
        break missingId;
      }

      id = R.id.dateFromContainer;
      ConstraintLayout dateFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateFromContainer == null) {
        break missingId;
      }

      id = R.id.dateFromTitle;
      TextView dateFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTitle == null) {
        break missingId;
      }

      id = R.id.dateFromValue;
      TextView dateFromValue = ViewBindings.findChildViewById(rootView, id);
      if (dateFromValue == null) {
        break missingId;
      }

      id = R.id.dateToContainer;
      ConstraintLayout dateToContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateToContainer == null) {
        break missingId;
      }

      id = R.id.dateToTitle;
      TextView dateToTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateToTitle == null) {
        break missingId;
      }

      id = R.id.dateToValue;
      TextView dateToValue = ViewBindings.findChildViewById(rootView, id);
      if (dateToValue == null) {
        break missingId;
      }

      id = R.id.datesContainer;
      ConstraintLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      id = R.id.totalCost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.totalReturns;
      TextView totalReturns = ViewBindings.findChildViewById(rootView, id);
      if (totalReturns == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded, so a root of the wrong type
      // surfaces as ClassCastException instead of the missing-view message.
      return new DatePickerBetHistoryBetsBinding((ConstraintLayout) rootView,
          betsTotalsContainer, calendarIconFrom, calendarIconTo, dateFromContainer, dateFromTitle,
          dateFromValue, dateToContainer, dateToTitle, dateToValue, datesContainer, totalCost,
          totalReturns);
    }
    // id still holds the lookup that failed. For example, if the first eleven children resolve and
    // totalReturns does not, the message ends with the resource name of R.id.totalReturns in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
