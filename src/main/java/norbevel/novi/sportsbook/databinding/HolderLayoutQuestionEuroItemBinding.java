/*
 * Wraps an inflated holder_layout_question_euro_item view tree and keeps a final, typed reference
 * to its LinearLayoutCompat root and to each of its 32 named child views. Both inflate overloads
 * inflate the layout and pass the root to bind. Bind looks up every child by id and hands them all
 * to the private constructor, so bind is the only way an instance is built. If any required id is
 * not found under the root, no binding is made and bind throws with that id's resource name. The
 * references are never reassigned, so one instance stays tied to one view tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.CircleImageView;
import norbevel.novi.sportsbook.ui.views.LoadingButton;

/**
 * Every public field is final and marked non-null, so a holder can read any of these views without
 * its own lookup or null check.
 */
public final class HolderLayoutQuestionEuroItemBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, kept private and exposed through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingButton addToBetslipBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button changePredictionBtn;

  @NonNull
  public final TextView disabledPredictions;

  @NonNull
  public final FrameLayout frameSpinnerFirst;

  @NonNull
  public final ImageView frameSpinnerFirstBackgroundImg;

  @NonNull
  public final FrameLayout frameSpinnerSecond;

  @NonNull
  public final ImageView frameSpinnerSecondBackgroundImg;

  /**
   * Guidelines are views in the layout too, so bind requires them to be present like any other
   * child.
   */
  @NonNull
  public final Guideline guideLineHalf;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final CircleImageView leagueImg;

  @NonNull
  public final TextView leagueTitle;

  @NonNull
  public final ImageView noviImg;

  @NonNull
  public final Button predictButton;

  @NonNull
  public final TextView predictMessage;

  @NonNull
  public final ConstraintLayout predictionSuccess;

  @NonNull
  public final TextView questionStandarTextView;

  @NonNull
  public final LinearLayout responseLayout;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final ImageView spinnerImageSecond;

  @NonNull
  public final Spinner spinnerInternalNoviLeagueFirstScore;

  @NonNull
  public final Spinner spinnerInternalNoviLeagueSecondScore;

  @NonNull
  public final RelativeLayout spinnerLayoutNovileagueFirstScore;

  @NonNull
  public final RelativeLayout spinnerLayoutNovileagueSecondScore;

  @NonNull
  public final TextView successMessageBetSlip;

  @NonNull
  public final TextView teamFirstCaption;

  @NonNull
  public final ImageView teamFirstImg;

  @NonNull
  public final TextView teamSecondCaption;

  @NonNull
  public final ImageView teamSecondImg;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only stores the views and does no checks of its own, so the non-null contract depends on bind
   * having found every one first.
   */
  private HolderLayoutQuestionEuroItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoadingButton addToBetslipBtn, @NonNull CardView cardView,
      @NonNull Button changePredictionBtn, @NonNull TextView disabledPredictions,
      @NonNull FrameLayout frameSpinnerFirst, @NonNull ImageView frameSpinnerFirstBackgroundImg,
      @NonNull FrameLayout frameSpinnerSecond, @NonNull ImageView frameSpinnerSecondBackgroundImg,
      @NonNull Guideline guideLineHalf, @NonNull Guideline guideline, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull CircleImageView leagueImg,
      @NonNull TextView leagueTitle, @NonNull ImageView noviImg, @NonNull Button predictButton,
      @NonNull TextView predictMessage, @NonNull ConstraintLayout predictionSuccess,
      @NonNull TextView questionStandarTextView, @NonNull LinearLayout responseLayout,
      @NonNull ImageView spinnerImage, @NonNull ImageView spinnerImageSecond,
      @NonNull Spinner spinnerInternalNoviLeagueFirstScore,
      @NonNull Spinner spinnerInternalNoviLeagueSecondScore,
      @NonNull RelativeLayout spinnerLayoutNovileagueFirstScore,
      @NonNull RelativeLayout spinnerLayoutNovileagueSecondScore,
      @NonNull TextView successMessageBetSlip, @NonNull TextView teamFirstCaption,
      @NonNull ImageView teamFirstImg, @NonNull TextView teamSecondCaption,
      @NonNull ImageView teamSecondImg, @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.addToBetslipBtn = addToBetslipBtn;
    this.cardView = cardView;
    this.changePredictionBtn = changePredictionBtn;
    this.disabledPredictions = disabledPredictions;
    this.frameSpinnerFirst = frameSpinnerFirst;
    this.frameSpinnerFirstBackgroundImg = frameSpinnerFirstBackgroundImg;
    this.frameSpinnerSecond = frameSpinnerSecond;
    this.frameSpinnerSecondBackgroundImg = frameSpinnerSecondBackgroundImg;
    this.guideLineHalf = guideLineHalf;
    this.guideline = guideline;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.leagueImg = leagueImg;
    this.leagueTitle = leagueTitle;
    this.noviImg = noviImg;
    this.predictButton = predictButton;
    this.predictMessage = predictMessage;
    this.predictionSuccess = predictionSuccess;
    this.questionStandarTextView = questionStandarTextView;
    this.responseLayout = responseLayout;
    this.spinnerImage = spinnerImage;
    this.spinnerImageSecond = spinnerImageSecond;
    this.spinnerInternalNoviLeagueFirstScore = spinnerInternalNoviLeagueFirstScore;
    this.spinnerInternalNoviLeagueSecondScore = spinnerInternalNoviLeagueSecondScore;
    this.spinnerLayoutNovileagueFirstScore = spinnerLayoutNovileagueFirstScore;
    this.spinnerLayoutNovileagueSecondScore = spinnerLayoutNovileagueSecondScore;
    this.successMessageBetSlip = successMessageBetSlip;
    this.teamFirstCaption = teamFirstCaption;
    this.teamFirstImg = teamFirstImg;
    this.teamSecondCaption = teamSecondCaption;
    this.teamSecondImg = teamSecondImg;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the root already cast to LinearLayoutCompat, so callers need no cast of their own.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root gets no layout params from a container and is not
   * attached; the caller has to add it somewhere.
   */
  @NonNull
  public static HolderLayoutQuestionEuroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params from the root's layout attributes while
   * still leaving it unattached. When attachToParent is true, parent must be non-null, because
   * addView is then called on it.
   */
  @NonNull
  public static HolderLayoutQuestionEuroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, and that root is what bind needs to cast and search.
    View root = inflater.inflate(R.layout.holder_layout_question_euro_item, parent, false);
    // The root is attached only after inflation, which appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws at this point, and with attachToParent true the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first one that is absent. The lookup does
   * not verify each view's class, so a view of another type with a matching id fails with
   * ClassCastException at its assignment. The root itself must be a LinearLayoutCompat, or the
   * final cast throws.
   */
  @NonNull
  public static HolderLayoutQuestionEuroItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // A break from any check jumps past this block with id still set to the failing id. For
    // example, if cardView is absent, id is R.id.cardView and the addToBetslipBtn already found is
    // discarded.
    missingId: {
      // Each id is stored in id before its lookup, so that the failure path below can name it.
      id = R.id.addToBetslipBtn;
      LoadingButton addToBetslipBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToBetslipBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.changePredictionBtn;
      Button changePredictionBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePredictionBtn == null) {
        break missingId;
      }

      id = R.id.disabledPredictions;
      TextView disabledPredictions = ViewBindings.findChildViewById(rootView, id);
      if (disabledPredictions == null) {
        break missingId;
      }

      id = R.id.frameSpinnerFirst;
      FrameLayout frameSpinnerFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerFirst == null) {
        break missingId;
      }

      id = R.id.frameSpinnerFirstBackgroundImg;
      ImageView frameSpinnerFirstBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerFirstBackgroundImg == null) {
        break missingId;
      }

      id = R.id.frameSpinnerSecond;
      FrameLayout frameSpinnerSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerSecond == null) {
        break missingId;
      }

      id = R.id.frameSpinnerSecondBackgroundImg;
      ImageView frameSpinnerSecondBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerSecondBackgroundImg == null) {
        break missingId;
      }

      id = R.id.guideLineHalf;
      Guideline guideLineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHalf == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.leagueImg;
      CircleImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      id = R.id.leagueTitle;
      TextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      id = R.id.noviImg;
      ImageView noviImg = ViewBindings.findChildViewById(rootView, id);
      if (noviImg == null) {
        break missingId;
      }

      id = R.id.predictButton;
      Button predictButton = ViewBindings.findChildViewById(rootView, id);
      if (predictButton == null) {
        break missingId;
      }

      id = R.id.predictMessage;
      TextView predictMessage = ViewBindings.findChildViewById(rootView, id);
      if (predictMessage == null) {
        break missingId;
      }

      id = R.id.predictionSuccess;
      ConstraintLayout predictionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (predictionSuccess == null) {
        break missingId;
      }

      id = R.id.questionStandarTextView;
      TextView questionStandarTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionStandarTextView == null) {
        break missingId;
      }

      id = R.id.responseLayout;
      LinearLayout responseLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerImageSecond;
      ImageView spinnerImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageSecond == null) {
        break missingId;
      }

      // The two score spinners and their surrounding layouts are looked up separately, and each is
      // required in its own right.
      id = R.id.spinnerInternalNoviLeagueFirstScore;
      Spinner spinnerInternalNoviLeagueFirstScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternalNoviLeagueFirstScore == null) {
        break missingId;
      }

      id = R.id.spinnerInternalNoviLeagueSecondScore;
      Spinner spinnerInternalNoviLeagueSecondScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternalNoviLeagueSecondScore == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutNovileagueFirstScore;
      RelativeLayout spinnerLayoutNovileagueFirstScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueFirstScore == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutNovileagueSecondScore;
      RelativeLayout spinnerLayoutNovileagueSecondScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueSecondScore == null) {
        break missingId;
      }

      id = R.id.successMessageBetSlip;
      TextView successMessageBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (successMessageBetSlip == null) {
        break missingId;
      }

      id = R.id.teamFirstCaption;
      TextView teamFirstCaption = ViewBindings.findChildViewById(rootView, id);
      if (teamFirstCaption == null) {
        break missingId;
      }

      id = R.id.teamFirstImg;
      ImageView teamFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (teamFirstImg == null) {
        break missingId;
      }

      id = R.id.teamSecondCaption;
      TextView teamSecondCaption = ViewBindings.findChildViewById(rootView, id);
      if (teamSecondCaption == null) {
        break missingId;
      }

      id = R.id.teamSecondImg;
      ImageView teamSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (teamSecondImg == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Because the root is cast here, last of all,
      // a missing child is reported before a wrong root type would be.
      return new HolderLayoutQuestionEuroItemBinding((LinearLayoutCompat) rootView, addToBetslipBtn,
          cardView, changePredictionBtn, disabledPredictions, frameSpinnerFirst,
          frameSpinnerFirstBackgroundImg, frameSpinnerSecond, frameSpinnerSecondBackgroundImg,
          guideLineHalf, guideline, imageView4, imageView6, leagueImg, leagueTitle, noviImg,
          predictButton, predictMessage, predictionSuccess, questionStandarTextView, responseLayout,
          spinnerImage, spinnerImageSecond, spinnerInternalNoviLeagueFirstScore,
          spinnerInternalNoviLeagueSecondScore, spinnerLayoutNovileagueFirstScore,
          spinnerLayoutNovileagueSecondScore, successMessageBetSlip, teamFirstCaption, teamFirstImg,
          teamSecondCaption, teamSecondImg, titleLayout);
    }
    // getResourceName returns the package:type/entry form, so a missing cardView produces a
    // message ending in :id/cardView.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; any absent required view ends binding with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
