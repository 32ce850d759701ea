/*
 * Binds the internal_history_novileague_item layout: a LinearLayout root with three guidelines, a
 * result image, and two sets of three text views (opponentFirst and opponentSecond, each with
 * prediction and result variants). inflate builds the row and passes it to bind. bind resolves the
 * ten children in order and throws naming the first absent one. The root is stored twice,
 * privately as rootView and publicly as itemSinglePredictionLinear, so both fields point at the
 * same view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class InternalHistoryNovileagueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineResult;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView imgResult;

  /**
   * Not a child lookup: bind assigns the root itself here, so changes made through this field
   * affect the view getRoot returns.
   */
  @NonNull
  public final LinearLayout itemSinglePredictionLinear;

  @NonNull
  public final TextView opponentFirst;

  @NonNull
  public final TextView opponentFirstPrediction;

  @NonNull
  public final TextView opponentFirstResult;

  @NonNull
  public final TextView opponentSecond;

  @NonNull
  public final TextView opponentSecondPrediction;

  @NonNull
  public final TextView opponentSecondResult;

  /**
   * Takes the root twice, once as rootView and once as itemSinglePredictionLinear; bind passes the
   * same object for both.
   */
  private InternalHistoryNovileagueItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineResult,
      @NonNull Guideline guidelineScore, @NonNull ImageView imgResult,
      @NonNull LinearLayout itemSinglePredictionLinear, @NonNull TextView opponentFirst,
      @NonNull TextView opponentFirstPrediction, @NonNull TextView opponentFirstResult,
      @NonNull TextView opponentSecond, @NonNull TextView opponentSecondPrediction,
      @NonNull TextView opponentSecondResult) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineResult = guidelineResult;
    this.guidelineScore = guidelineScore;
    this.imgResult = imgResult;
    this.itemSinglePredictionLinear = itemSinglePredictionLinear;
    this.opponentFirst = opponentFirst;
    this.opponentFirstPrediction = opponentFirstPrediction;
    this.opponentFirstResult = opponentFirstResult;
    this.opponentSecond = opponentSecond;
    this.opponentSecondPrediction = opponentSecondPrediction;
    this.opponentSecondResult = opponentSecondResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternalHistoryNovileagueItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the row detached and without parent layout params. The
    // three-argument form with a parent gives the root that parent's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternalHistoryNovileagueItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand below, so true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.internal_history_novileague_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternalHistoryNovileagueItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in field order. For example, if only opponentSecondResult is absent, nine lookups
    // succeed, id is left as R.id.opponentSecondResult, and the block exits.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineResult;
      Guideline guidelineResult = ViewBindings.findChildViewById(rootView, id);
      if (guidelineResult == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.imgResult;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      // The root itself, cast rather than searched. A root that is not a LinearLayout throws
      // ClassCastException here, after the four earlier lookups have passed.
      LinearLayout itemSinglePredictionLinear = (LinearLayout) rootView;

      id = R.id.opponentFirst;
      TextView opponentFirst = ViewBindings.findChildViewById(rootView, id);
      if (opponentFirst == null) {
        break missingId;
      }

      id = R.id.opponentFirstPrediction;
      TextView opponentFirstPrediction = ViewBindings.findChildViewById(rootView, id);
      if (opponentFirstPrediction == null) {
        break missingId;
      }

      id = R.id.opponentFirstResult;
      TextView opponentFirstResult = ViewBindings.findChildViewById(rootView, id);
      if (opponentFirstResult == null) {
        break missingId;
      }

      id = R.id.opponentSecond;
      TextView opponentSecond = ViewBindings.findChildViewById(rootView, id);
      if (opponentSecond == null) {
        break missingId;
      }

      id = R.id.opponentSecondPrediction;
      TextView opponentSecondPrediction = ViewBindings.findChildViewById(rootView, id);
      if (opponentSecondPrediction == null) {
        break missingId;
      }

      id = R.id.opponentSecondResult;
      TextView opponentSecondResult = ViewBindings.findChildViewById(rootView, id);
      if (opponentSecondResult == null) {
        break missingId;
      }

      return new InternalHistoryNovileagueItemBinding((LinearLayout) rootView, guideline,
          guidelineResult, guidelineScore, imgResult, itemSinglePredictionLinear, opponentFirst,
          opponentFirstPrediction, opponentFirstResult, opponentSecond, opponentSecondPrediction,
          opponentSecondResult);
    }
    // Reached only through a break, so id holds the id of the absent view and getResourceName can
    // name it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
