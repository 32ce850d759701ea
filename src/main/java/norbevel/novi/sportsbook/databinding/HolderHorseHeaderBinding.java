/*
 * Gives typed, final references to the child views of the holder_horse_header layout. Both inflate
 * methods create that layout and hand its root to bind, and bind can also be called on its own
 * with a root inflated elsewhere. bind finds eight views by id and throws if any is absent.
 * Otherwise it builds the instance, so every field of a returned binding is non-null and tied to
 * one view tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHorseHeaderBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; bind casts it to ConstraintLayout, so a root
   * of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up and held like the text views, so bind fails if either is absent from
   * the layout.
   */
  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final TextView horseHeaderConditionsLabel;

  @NonNull
  public final TextView horseHeaderDistanceLabel;

  @NonNull
  public final TextView horseHeaderLabel;

  @NonNull
  public final TextView horseHeaderTime;

  @NonNull
  public final TextView horseHeaderTimeLabel;

  @NonNull
  public final TextView separator;

  private HolderHorseHeaderBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull Guideline guidelineFirst, @NonNull Guideline guidelineSecond,
                                   @NonNull TextView horseHeaderConditionsLabel,
                                   @NonNull TextView horseHeaderDistanceLabel,
                                   @NonNull TextView horseHeaderLabel, @NonNull TextView horseHeaderTime,
                                   @NonNull TextView horseHeaderTimeLabel, @NonNull TextView separator) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.horseHeaderConditionsLabel = horseHeaderConditionsLabel;
    this.horseHeaderDistanceLabel = horseHeaderDistanceLabel;
    this.horseHeaderLabel = horseHeaderLabel;
    this.horseHeaderTime = horseHeaderTime;
    this.horseHeaderTimeLabel = horseHeaderTimeLabel;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to turn them into layout
    // parameters, so whoever adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because inflating with attach
    // true would return the parent instead of the layout's root, and bind needs the root; the
    // parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.holder_horse_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id of the first
    // missing view. Lookups run in the order listed, and once one view is missing the later views
    // are not checked.
    missingId: {
      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline_second;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.horse_header_conditions_label;
      TextView horseHeaderConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (horseHeaderConditionsLabel == null) {
        break missingId;
      }

      id = R.id.horse_header_distance_label;
      TextView horseHeaderDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (horseHeaderDistanceLabel == null) {
        break missingId;
      }

      id = R.id.horse_header_label;
      TextView horseHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (horseHeaderLabel == null) {
        break missingId;
      }

      id = R.id.horse_header_time;
      TextView horseHeaderTime = ViewBindings.findChildViewById(rootView, id);
      if (horseHeaderTime == null) {
        break missingId;
      }

      id = R.id.horse_header_time_label;
      TextView horseHeaderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (horseHeaderTimeLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new HolderHorseHeaderBinding((ConstraintLayout) rootView, guidelineFirst,
          guidelineSecond, horseHeaderConditionsLabel, horseHeaderDistanceLabel, horseHeaderLabel,
          horseHeaderTime, horseHeaderTimeLabel, separator);
    }
    // Reached only by a break. If both guidelines exist but horse_header_conditions_label does
    // not, id is R.id.horse_header_conditions_label and the message ends with that id's name in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
