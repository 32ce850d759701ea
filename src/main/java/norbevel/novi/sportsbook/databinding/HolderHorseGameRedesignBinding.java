/*
 * Inflates the holder_horse_game_redesign layout, or wraps an inflated one, and exposes four of
 * its descendant views as final fields. Both inflate overloads end in bind, which resolves each id
 * and builds the binding only when all four are found; getRoot returns the outer ConstraintLayout.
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

public final class HolderHorseGameRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterRunners;

  /**
   * Bound from R.id.horseGameTime, a different id from R.id.horse_game_time used by
   * HolderHorseGameBinding, despite the matching field name.
   */
  @NonNull
  public final TextView horseGameTime;

  @NonNull
  public final ImageView streamImage;

  @NonNull
  public final ConstraintLayout timeAndLiveLayout;

  private HolderHorseGameRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterRunners, @NonNull TextView horseGameTime,
      @NonNull ImageView streamImage, @NonNull ConstraintLayout timeAndLiveLayout) {
    this.rootView = rootView;
    this.counterRunners = counterRunners;
    this.horseGameTime = horseGameTime;
    this.streamImage = streamImage;
    this.timeAndLiveLayout = timeAndLiveLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseGameRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseGameRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; requesting attachment needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_horse_game_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks counterRunners, horseGameTime, streamImage, then timeAndLiveLayout, so with several
   * missing, the earliest in that order is reported.
   */
  @NonNull
  public static HolderHorseGameRedesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.counterRunners;
      TextView counterRunners = ViewBindings.findChildViewById(rootView, id);
      if (counterRunners == null) {
        break missingId;
      }

      id = R.id.horseGameTime;
      TextView horseGameTime = ViewBindings.findChildViewById(rootView, id);
      if (horseGameTime == null) {
        break missingId;
      }

      id = R.id.streamImage;
      ImageView streamImage = ViewBindings.findChildViewById(rootView, id);
      if (streamImage == null) {
        break missingId;
      }

      id = R.id.timeAndLiveLayout;
      ConstraintLayout timeAndLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeAndLiveLayout == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout, and it runs only after all four lookups
      // succeed.
      return new HolderHorseGameRedesignBinding((ConstraintLayout) rootView, counterRunners,
          horseGameTime, streamImage, timeAndLiveLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
