/*
 * Binds the horse-race event header layout. It holds location titles, a start-time spinner with
 * its image, labels and values for distance, going, runners and weather, a start countdown pair
 * and a nested header. bind looks up each child by id under the root ConstraintLayout, stops at
 * the first absent one and throws with its resource name. One child is an included layout: its
 * view is found like the others, then passed to ViewEventLiveHeaderTopBinding.bind, and that
 * nested binding is stored in place of the bare view. inflate creates the layout and feeds its
 * root to bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventHorsesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView going;

  @NonNull
  public final TextView goingText;

  @NonNull
  public final ImageView imageGame;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout infoLayoutValues;

  @NonNull
  public final TextView locationSubTitle;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView runners;

  @NonNull
  public final TextView runnersText;

  @NonNull
  public final Spinner spinnerHorsesTimes;

  @NonNull
  public final ImageView spinnerImageSecond;

  @NonNull
  public final ConstraintLayout spinnerTimes;

  @NonNull
  public final TextView startsInPlaceHolder;

  @NonNull
  public final TextView startsInText;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Nested binding for the included header; its own children are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView weatherText;

  /**
   * Private, so an instance exists only once bind has found every child and built the nested
   * header binding.
   */
  private ViewEventHorsesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView distanceText, @NonNull TextView going,
      @NonNull TextView goingText, @NonNull ImageView imageGame,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout infoLayoutValues,
      @NonNull TextView locationSubTitle, @NonNull TextView locationTitle, @NonNull TextView runners,
      @NonNull TextView runnersText, @NonNull Spinner spinnerHorsesTimes,
      @NonNull ImageView spinnerImageSecond, @NonNull ConstraintLayout spinnerTimes,
      @NonNull TextView startsInPlaceHolder, @NonNull TextView startsInText,
      @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop, @NonNull TextView weather,
      @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.distance = distance;
    this.distanceText = distanceText;
    this.going = going;
    this.goingText = goingText;
    this.imageGame = imageGame;
    this.infoLayout = infoLayout;
    this.infoLayoutValues = infoLayoutValues;
    this.locationSubTitle = locationSubTitle;
    this.locationTitle = locationTitle;
    this.runners = runners;
    this.runnersText = runnersText;
    this.spinnerHorsesTimes = spinnerHorsesTimes;
    this.spinnerImageSecond = spinnerImageSecond;
    this.spinnerTimes = spinnerTimes;
    this.startsInPlaceHolder = startsInPlaceHolder;
    this.startsInText = startsInText;
    this.verticalGuideline = verticalGuideline;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
    this.weather = weather;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventHorsesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventHorsesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is this layout's own ConstraintLayout, not the parent. A given
    // parent only informs the root's layout params.
    View root = inflater.inflate(R.layout.view_event_horses_header, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventHorsesHeaderBinding bind(@NonNull View rootView) {
    // Declared outside the block so it still holds the failing id after a break.
    int id;
    // Lookups run in the same order as the constructor's parameters. The first null result breaks
    // out and skips every later lookup.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.going;
      TextView going = ViewBindings.findChildViewById(rootView, id);
      if (going == null) {
        break missingId;
      }

      id = R.id.goingText;
      TextView goingText = ViewBindings.findChildViewById(rootView, id);
      if (goingText == null) {
        break missingId;
      }

      id = R.id.imageGame;
      ImageView imageGame = ViewBindings.findChildViewById(rootView, id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayoutValues;
      ConstraintLayout infoLayoutValues = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutValues == null) {
        break missingId;
      }

      id = R.id.locationSubTitle;
      TextView locationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationSubTitle == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.runners;
      TextView runners = ViewBindings.findChildViewById(rootView, id);
      if (runners == null) {
        break missingId;
      }

      id = R.id.runnersText;
      TextView runnersText = ViewBindings.findChildViewById(rootView, id);
      if (runnersText == null) {
        break missingId;
      }

      id = R.id.spinnerHorsesTimes;
      Spinner spinnerHorsesTimes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHorsesTimes == null) {
        break missingId;
      }

      id = R.id.spinnerImageSecond;
      ImageView spinnerImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageSecond == null) {
        break missingId;
      }

      id = R.id.spinnerTimes;
      ConstraintLayout spinnerTimes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimes == null) {
        break missingId;
      }

      id = R.id.startsInPlaceHolder;
      TextView startsInPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (startsInPlaceHolder == null) {
        break missingId;
      }

      id = R.id.startsInText;
      TextView startsInText = ViewBindings.findChildViewById(rootView, id);
      if (startsInText == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      // Looked up as a plain View; what kind of root it must be is left to the nested bind call
      // below.
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives null. Any
      // exception it throws propagates straight out of this bind and is not turned into the
      // missing-id message below.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // id moves on only here, so a missing weather view is reported by its own name and not by
      // the included header's.
      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new ViewEventHorsesHeaderBinding((ConstraintLayout) rootView, distance, distanceText,
          going, goingText, imageGame, infoLayout, infoLayoutValues, locationSubTitle, locationTitle,
          runners, runnersText, spinnerHorsesTimes, spinnerImageSecond, spinnerTimes,
          startsInPlaceHolder, startsInText, verticalGuideline, binding_viewEventLiveHeaderTop,
          weather, weatherText);
    }
    // Reached only through a break. Example: if spinnerImageSecond is absent, the twelve lookups
    // before it succeed and the thirteenth breaks, so id is R.id.spinnerImageSecond and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
