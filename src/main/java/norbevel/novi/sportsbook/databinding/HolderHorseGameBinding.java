/*
 * Inflates the holder_horse_game layout, or wraps an inflated one, and exposes nine of its
 * descendant views as final fields. Two are Guidelines, and one is a plain View. Both inflate
 * overloads end in bind, which looks up every id and constructs the binding only when all nine are
 * present. Otherwise it throws a NullPointerException naming the first missing id. getRoot returns
 * the outer FrameLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHorseGameBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, so a root of another class fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final ImageView horseArrow;

  @NonNull
  public final ConstraintLayout horseGameCnt;

  @NonNull
  public final TextView horseGameConditions;

  @NonNull
  public final TextView horseGameDistance;

  @NonNull
  public final TextView horseGamePrize;

  @NonNull
  public final TextView horseGameTime;

  /**
   * Typed as plain View, so any view class at this id is accepted and no class-specific methods
   * are exposed.
   */
  @NonNull
  public final View viewCurrentMatchIndicator;

  /**
   * Private; bind is the only caller and passes references already checked for null.
   */
  private HolderHorseGameBinding(@NonNull FrameLayout rootView, @NonNull Guideline guidelineFirst,
      @NonNull Guideline guidelineSecond, @NonNull ImageView horseArrow,
      @NonNull ConstraintLayout horseGameCnt, @NonNull TextView horseGameConditions,
      @NonNull TextView horseGameDistance, @NonNull TextView horseGamePrize,
      @NonNull TextView horseGameTime, @NonNull View viewCurrentMatchIndicator) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.horseArrow = horseArrow;
    this.horseGameCnt = horseGameCnt;
    this.horseGameConditions = horseGameConditions;
    this.horseGameDistance = horseGameDistance;
    this.horseGamePrize = horseGamePrize;
    this.horseGameTime = horseGameTime;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which bind expects, rather than
    // the parent.
    View root = inflater.inflate(R.layout.holder_horse_game, parent, false);
    // Attaching is manual, so a true attachToParent requires a non-null parent or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, e.g. with horse_arrow and horse_game_prize both missing, the
   * message names horse_arrow because it is checked third.
   */
  @NonNull
  public static HolderHorseGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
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

      id = R.id.horse_arrow;
      ImageView horseArrow = ViewBindings.findChildViewById(rootView, id);
      if (horseArrow == null) {
        break missingId;
      }

      id = R.id.horse_game_cnt;
      ConstraintLayout horseGameCnt = ViewBindings.findChildViewById(rootView, id);
      if (horseGameCnt == null) {
        break missingId;
      }

      id = R.id.horse_game_conditions;
      TextView horseGameConditions = ViewBindings.findChildViewById(rootView, id);
      if (horseGameConditions == null) {
        break missingId;
      }

      id = R.id.horse_game_distance;
      TextView horseGameDistance = ViewBindings.findChildViewById(rootView, id);
      if (horseGameDistance == null) {
        break missingId;
      }

      id = R.id.horse_game_prize;
      TextView horseGamePrize = ViewBindings.findChildViewById(rootView, id);
      if (horseGamePrize == null) {
        break missingId;
      }

      id = R.id.horse_game_time;
      TextView horseGameTime = ViewBindings.findChildViewById(rootView, id);
      if (horseGameTime == null) {
        break missingId;
      }

      id = R.id.viewCurrentMatchIndicator;
      View viewCurrentMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMatchIndicator == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new HolderHorseGameBinding((FrameLayout) rootView, guidelineFirst, guidelineSecond,
          horseArrow, horseGameCnt, horseGameConditions, horseGameDistance, horseGamePrize,
          horseGameTime, viewCurrentMatchIndicator);
    }
    // id keeps the value of the failed step, and getResourceName expands it into the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
