/*
 * Gives typed access to a countdown layout made of four unit blocks, for days, hours, minutes and
 * seconds. Each block has a ConstraintLayout container plus a value TextView and a title TextView,
 * for twelve child views in all. inflate builds the tree from the layout resource and passes it to
 * bind. bind resolves the four containers first and then each value and title pair in unit order.
 * Only when all twelve are present does it call the private constructor, so every field is
 * non-null. The first missing id instead ends bind with a NullPointerException naming it.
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

public final class CasinoTournamentCountdownViewBinding implements ViewBinding {
  /**
   * Root of the countdown view, given out through getRoot. bind casts its argument to
   * ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of four unit containers, for days, hours, minutes and seconds. Each holds the matching
   * value and title text views further down.
   */
  @NonNull
  public final ConstraintLayout timerLayoutDays;

  @NonNull
  public final ConstraintLayout timerLayoutHours;

  @NonNull
  public final ConstraintLayout timerLayoutMin;

  @NonNull
  public final ConstraintLayout timerLayoutSec;

  /**
   * Value and title fields come in pairs per unit: valueX holds the number and valueXTitle its
   * label, for days, hours, minutes and seconds.
   */
  @NonNull
  public final TextView valueDays;

  @NonNull
  public final TextView valueDaysTitle;

  @NonNull
  public final TextView valueHours;

  @NonNull
  public final TextView valueHoursTitle;

  @NonNull
  public final TextView valueMin;

  @NonNull
  public final TextView valueMinTitle;

  @NonNull
  public final TextView valueSec;

  @NonNull
  public final TextView valueSecTitle;

  private CasinoTournamentCountdownViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout timerLayoutDays, @NonNull ConstraintLayout timerLayoutHours,
      @NonNull ConstraintLayout timerLayoutMin, @NonNull ConstraintLayout timerLayoutSec,
      @NonNull TextView valueDays, @NonNull TextView valueDaysTitle, @NonNull TextView valueHours,
      @NonNull TextView valueHoursTitle, @NonNull TextView valueMin,
      @NonNull TextView valueMinTitle, @NonNull TextView valueSec,
      @NonNull TextView valueSecTitle) {
    this.rootView = rootView;
    this.timerLayoutDays = timerLayoutDays;
    this.timerLayoutHours = timerLayoutHours;
    this.timerLayoutMin = timerLayoutMin;
    this.timerLayoutSec = timerLayoutSec;
    this.valueDays = valueDays;
    this.valueDaysTitle = valueDaysTitle;
    this.valueHours = valueHours;
    this.valueHoursTitle = valueHoursTitle;
    this.valueMin = valueMin;
    this.valueMinTitle = valueMinTitle;
    this.valueSec = valueSec;
    this.valueSecTitle = valueSecTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoTournamentCountdownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoTournamentCountdownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only sets layout params. The root is added afterwards,
    // which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.casino_tournament_countdown_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoTournamentCountdownViewBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups in a fixed order: timerLayoutDays, Hours, Min and Sec, then valueDays,
    // valueDaysTitle, valueHours, valueHoursTitle, valueMin, valueMinTitle, valueSec and
    // valueSecTitle. For example, if valueMin and valueSec are both absent, the ninth lookup, for
    // valueMin, breaks first. The eight views found before it are discarded, and the message names
    // valueMin.
    missingId: {
      id = R.id.timerLayoutDays;
      ConstraintLayout timerLayoutDays = ViewBindings.findChildViewById(rootView, id);
      if (timerLayoutDays == null) {
        break missingId;
      }

      id = R.id.timerLayoutHours;
      ConstraintLayout timerLayoutHours = ViewBindings.findChildViewById(rootView, id);
      if (timerLayoutHours == null) {
        break missingId;
      }

      id = R.id.timerLayoutMin;
      ConstraintLayout timerLayoutMin = ViewBindings.findChildViewById(rootView, id);
      if (timerLayoutMin == null) {
        break missingId;
      }

      id = R.id.timerLayoutSec;
      ConstraintLayout timerLayoutSec = ViewBindings.findChildViewById(rootView, id);
      if (timerLayoutSec == null) {
        break missingId;
      }

      id = R.id.valueDays;
      TextView valueDays = ViewBindings.findChildViewById(rootView, id);
      if (valueDays == null) {
        break missingId;
      }

      id = R.id.valueDaysTitle;
      TextView valueDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueDaysTitle == null) {
        break missingId;
      }

      id = R.id.valueHours;
      TextView valueHours = ViewBindings.findChildViewById(rootView, id);
      if (valueHours == null) {
        break missingId;
      }

      id = R.id.valueHoursTitle;
      TextView valueHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueHoursTitle == null) {
        break missingId;
      }

      id = R.id.valueMin;
      TextView valueMin = ViewBindings.findChildViewById(rootView, id);
      if (valueMin == null) {
        break missingId;
      }

      id = R.id.valueMinTitle;
      TextView valueMinTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueMinTitle == null) {
        break missingId;
      }

      id = R.id.valueSec;
      TextView valueSec = ViewBindings.findChildViewById(rootView, id);
      if (valueSec == null) {
        break missingId;
      }

      id = R.id.valueSecTitle;
      TextView valueSecTitle = ViewBindings.findChildViewById(rootView, id);
      if (valueSecTitle == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; it passes the views in the same order as
      // the constructor parameters.
      return new CasinoTournamentCountdownViewBinding((ConstraintLayout) rootView, timerLayoutDays,
          timerLayoutHours, timerLayoutMin, timerLayoutSec, valueDays, valueDaysTitle, valueHours,
          valueHoursTitle, valueMin, valueMinTitle, valueSec, valueSecTitle);
    }
    // Looks up the resource name for the id left by the failed lookup so the exception identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
