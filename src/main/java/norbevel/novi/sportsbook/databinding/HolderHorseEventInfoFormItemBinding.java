/*
 * Inflates the holder_horse_event_info_form_item layout, or wraps an inflated one, and exposes
 * eleven of its descendant views as final fields. Eight are TextViews and three are Guidelines.
 * Both inflate overloads funnel into bind, which resolves every id and calls the private
 * constructor only when all are found. Callers therefore get either a complete set of non-null
 * references or a NullPointerException naming the missing id. getRoot returns the outer
 * ConstraintLayout.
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

public final class HolderHorseEventInfoFormItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView distanceText;

  /**
   * firstGuideLine, secondGuideLine and thirdGuideLine are invisible ConstraintLayout helpers, and
   * bind still requires each one to exist.
   */
  @NonNull
  public final Guideline firstGuideLine;

  @NonNull
  public final TextView jockeyName;

  @NonNull
  public final TextView jockeyTitle;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView runnersText;

  @NonNull
  public final Guideline secondGuideLine;

  @NonNull
  public final Guideline thirdGuideLine;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so the only source of instances is bind, after every argument has passed its null
   * check.
   */
  private HolderHorseEventInfoFormItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView caption, @NonNull TextView dateText, @NonNull TextView distanceText,
      @NonNull Guideline firstGuideLine, @NonNull TextView jockeyName,
      @NonNull TextView jockeyTitle, @NonNull TextView positionText, @NonNull TextView runnersText,
      @NonNull Guideline secondGuideLine, @NonNull Guideline thirdGuideLine,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.caption = caption;
    this.dateText = dateText;
    this.distanceText = distanceText;
    this.firstGuideLine = firstGuideLine;
    this.jockeyName = jockeyName;
    this.jockeyTitle = jockeyTitle;
    this.positionText = positionText;
    this.runnersText = runnersText;
    this.secondGuideLine = secondGuideLine;
    this.thirdGuideLine = thirdGuideLine;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseEventInfoFormItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseEventInfoFormItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs, even when the caller wants it attached.
    View root = inflater.inflate(R.layout.holder_horse_event_info_form_item, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in declaration order, e.g. if jockeyName and timeText are both absent, the
   * exception names jockeyName because it is checked fifth.
   */
  @NonNull
  public static HolderHorseEventInfoFormItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.firstGuideLine;
      Guideline firstGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideLine == null) {
        break missingId;
      }

      id = R.id.jockeyName;
      TextView jockeyName = ViewBindings.findChildViewById(rootView, id);
      if (jockeyName == null) {
        break missingId;
      }

      id = R.id.jockeyTitle;
      TextView jockeyTitle = ViewBindings.findChildViewById(rootView, id);
      if (jockeyTitle == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.runnersText;
      TextView runnersText = ViewBindings.findChildViewById(rootView, id);
      if (runnersText == null) {
        break missingId;
      }

      id = R.id.secondGuideLine;
      Guideline secondGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideLine == null) {
        break missingId;
      }

      id = R.id.thirdGuideLine;
      Guideline thirdGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideLine == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the cast needs rootView to be a
      // ConstraintLayout.
      return new HolderHorseEventInfoFormItemBinding((ConstraintLayout) rootView, caption, dateText,
          distanceText, firstGuideLine, jockeyName, jockeyTitle, positionText, runnersText,
          secondGuideLine, thirdGuideLine, timeText);
    }
    // getResourceName converts the int id left from the failed step into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
