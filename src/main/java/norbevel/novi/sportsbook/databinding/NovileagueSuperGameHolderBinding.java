/*
 * Wraps the super-game holder layout: twenty-one directly typed child views plus one included
 * headline section that gets its own nested binding. inflate turns the layout resource into a view
 * tree and passes the root to bind. bind looks up each child in a fixed order, binds the included
 * section through NovileagueHeadlineBinding.bind, and builds the object only when every lookup has
 * succeeded. A missing view ends the process with an exception naming that view. A holder can then
 * use the public fields, such as the two score spinners and the prediction button, without
 * searching the tree again.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class NovileagueSuperGameHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final TextView closedQuestion;

  @NonNull
  public final MaterialCardView containerGame;

  @NonNull
  public final TextView countryGame;

  @NonNull
  public final TextView dateGame;

  @NonNull
  public final ImageView firstSuperLocked;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView gameAnswered;

  @NonNull
  public final ConstraintLayout gameNumber;

  @NonNull
  public final TextView gameNumberTxt;

  @NonNull
  public final ImageView imageView5;

  /**
   * This is a binding object, not a view. Its own fields reach the children of the included
   * headline section, and its root is the view found under layoutHeadlineNovileague.
   */
  @NonNull
  public final NovileagueHeadlineBinding layoutHeadlineNovileague;

  @NonNull
  public final Button predictionBtn;

  @NonNull
  public final ImageView secondSuperLocked;

  @NonNull
  public final ImageView spinnerImageFirst;

  @NonNull
  public final ImageView spinnerImageSecond;

  /**
   * The two score spinners each have a matching wrapper layout and image field. All six are looked
   * up separately, so each must exist in the layout on its own.
   */
  @NonNull
  public final Spinner spinnerInternalNoviLeagueFirstScore;

  @NonNull
  public final Spinner spinnerInternalNoviLeagueSecondScore;

  @NonNull
  public final ConstraintLayout spinnerLayoutNovileagueFirstScore;

  @NonNull
  public final ConstraintLayout spinnerLayoutNovileagueSecondScore;

  @NonNull
  public final TextView teamNameAway;

  @NonNull
  public final TextView teamNameHome;

  private NovileagueSuperGameHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar betSlipProgress, @NonNull TextView closedQuestion,
      @NonNull MaterialCardView containerGame, @NonNull TextView countryGame,
      @NonNull TextView dateGame, @NonNull ImageView firstSuperLocked, @NonNull ImageView flag,
      @NonNull ImageView gameAnswered, @NonNull ConstraintLayout gameNumber,
      @NonNull TextView gameNumberTxt, @NonNull ImageView imageView5,
      @NonNull NovileagueHeadlineBinding layoutHeadlineNovileague, @NonNull Button predictionBtn,
      @NonNull ImageView secondSuperLocked, @NonNull ImageView spinnerImageFirst,
      @NonNull ImageView spinnerImageSecond,
      @NonNull Spinner spinnerInternalNoviLeagueFirstScore,
      @NonNull Spinner spinnerInternalNoviLeagueSecondScore,
      @NonNull ConstraintLayout spinnerLayoutNovileagueFirstScore,
      @NonNull ConstraintLayout spinnerLayoutNovileagueSecondScore, @NonNull TextView teamNameAway,
      @NonNull TextView teamNameHome) {
    this.rootView = rootView;
    this.betSlipProgress = betSlipProgress;
    this.closedQuestion = closedQuestion;
    this.containerGame = containerGame;
    this.countryGame = countryGame;
    this.dateGame = dateGame;
    this.firstSuperLocked = firstSuperLocked;
    this.flag = flag;
    this.gameAnswered = gameAnswered;
    this.gameNumber = gameNumber;
    this.gameNumberTxt = gameNumberTxt;
    this.imageView5 = imageView5;
    this.layoutHeadlineNovileague = layoutHeadlineNovileague;
    this.predictionBtn = predictionBtn;
    this.secondSuperLocked = secondSuperLocked;
    this.spinnerImageFirst = spinnerImageFirst;
    this.spinnerImageSecond = spinnerImageSecond;
    this.spinnerInternalNoviLeagueFirstScore = spinnerInternalNoviLeagueFirstScore;
    this.spinnerInternalNoviLeagueSecondScore = spinnerInternalNoviLeagueSecondScore;
    this.spinnerLayoutNovileagueFirstScore = spinnerLayoutNovileagueFirstScore;
    this.spinnerLayoutNovileagueSecondScore = spinnerLayoutNovileagueSecondScore;
    this.teamNameAway = teamNameAway;
    this.teamNameHome = teamNameHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueSuperGameHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root's layout params come only from the layout file
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueSuperGameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind always gets the layout's own
    // root. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.novileague_super_game_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueSuperGameHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these lookups fixes which id the exception reports. For example, if both flag
      // and teamNameHome are missing, flag comes first and is the one named.
      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.closedQuestion;
      TextView closedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (closedQuestion == null) {
        break missingId;
      }

      id = R.id.containerGame;
      MaterialCardView containerGame = ViewBindings.findChildViewById(rootView, id);
      if (containerGame == null) {
        break missingId;
      }

      id = R.id.countryGame;
      TextView countryGame = ViewBindings.findChildViewById(rootView, id);
      if (countryGame == null) {
        break missingId;
      }

      id = R.id.dateGame;
      TextView dateGame = ViewBindings.findChildViewById(rootView, id);
      if (dateGame == null) {
        break missingId;
      }

      id = R.id.firstSuperLocked;
      ImageView firstSuperLocked = ViewBindings.findChildViewById(rootView, id);
      if (firstSuperLocked == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gameAnswered;
      ImageView gameAnswered = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswered == null) {
        break missingId;
      }

      id = R.id.gameNumber;
      ConstraintLayout gameNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameNumber == null) {
        break missingId;
      }

      id = R.id.gameNumberTxt;
      TextView gameNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (gameNumberTxt == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.layoutHeadlineNovileague;
      // Looked up as a plain View because only the included section's root is needed here. Its
      // children are resolved by the nested bind call below.
      View layoutHeadlineNovileague = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadlineNovileague == null) {
        break missingId;
      }
      // This call sits outside the break chain, so any exception it throws leaves this method
      // directly. It does not reach the handler below, and a later missing view, such as
      // predictionBtn, is then never checked.
      NovileagueHeadlineBinding binding_layoutHeadlineNovileague = NovileagueHeadlineBinding.bind(layoutHeadlineNovileague);

      id = R.id.predictionBtn;
      Button predictionBtn = ViewBindings.findChildViewById(rootView, id);
      if (predictionBtn == null) {
        break missingId;
      }

      id = R.id.secondSuperLocked;
      ImageView secondSuperLocked = ViewBindings.findChildViewById(rootView, id);
      if (secondSuperLocked == null) {
        break missingId;
      }

      id = R.id.spinnerImageFirst;
      ImageView spinnerImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageFirst == null) {
        break missingId;
      }

      id = R.id.spinnerImageSecond;
      ImageView spinnerImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageSecond == null) {
        break missingId;
      }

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
      ConstraintLayout spinnerLayoutNovileagueFirstScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueFirstScore == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutNovileagueSecondScore;
      ConstraintLayout spinnerLayoutNovileagueSecondScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueSecondScore == null) {
        break missingId;
      }

      id = R.id.teamNameAway;
      TextView teamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (teamNameAway == null) {
        break missingId;
      }

      id = R.id.teamNameHome;
      TextView teamNameHome = ViewBindings.findChildViewById(rootView, id);
      if (teamNameHome == null) {
        break missingId;
      }

      // Runs only when every lookup has returned non-null. The root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout, after all lookups have already
      // passed.
      return new NovileagueSuperGameHolderBinding((ConstraintLayout) rootView, betSlipProgress,
          closedQuestion, containerGame, countryGame, dateGame, firstSuperLocked, flag,
          gameAnswered, gameNumber, gameNumberTxt, imageView5, binding_layoutHeadlineNovileague,
          predictionBtn, secondSuperLocked, spinnerImageFirst, spinnerImageSecond,
          spinnerInternalNoviLeagueFirstScore, spinnerInternalNoviLeagueSecondScore,
          spinnerLayoutNovileagueFirstScore, spinnerLayoutNovileagueSecondScore, teamNameAway,
          teamNameHome);
    }
    // id was set just before the lookup that failed, so the message gives that view's full
    // resource name, including package and type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
