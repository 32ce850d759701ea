/*
 * Wraps an inflated darts live-event header layout and gives typed, final references to its child
 * views. Both inflate overloads end in bind, which walks the required ids in a fixed order. Bind
 * turns the two included layouts into nested bindings and passes everything to the private
 * constructor. If any required id is absent, bind stops at that id and throws instead of returning
 * a partly filled object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

/**
 * Only bind can create an instance. Each field is set once in the constructor and is never
 * reassigned.
 */
public final class ViewEventLiveHeaderDartsBinding implements ViewBinding {
  /**
   * Same object as mainCnt, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayDartOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeDartOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Not found by id: bind stores the root here, so this is the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  /**
   * Unlike mainCnt, this ConstraintLayout is a descendant found by its own id, not the root.
   */
  @NonNull
  public final ConstraintLayout scoreDetailsView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Nested binding built from the included tooltip view. Its children are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayDarts;

  @NonNull
  public final TextView txtCompetitorHomeDarts;

  @NonNull
  public final TextView txtLegs;

  @NonNull
  public final TextView txtLegsPlayer1;

  @NonNull
  public final TextView txtLegsPlayer2;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Nested binding for the included top header, wrapped by ViewEventLiveHeaderTopBinding.bind.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderDartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayDartOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeDartOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull ConstraintLayout scoreDetailsView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayDarts,
      @NonNull TextView txtCompetitorHomeDarts, @NonNull TextView txtLegs,
      @NonNull TextView txtLegsPlayer1, @NonNull TextView txtLegsPlayer2,
      @NonNull TextView txtScoreGame, @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayDartOccupancy = awayDartOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeDartOccupancy = homeDartOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsView = scoreDetailsView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayDarts = txtCompetitorAwayDarts;
    this.txtCompetitorHomeDarts = txtCompetitorHomeDarts;
    this.txtLegs = txtLegs;
    this.txtLegsPlayer1 = txtLegsPlayer1;
    this.txtLegsPlayer2 = txtLegsPlayer2;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderDartsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderDartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params, and the optional addView
    // does the attaching. Passing true for attachToParent with a null parent makes that addView
    // call fail.
    View root = inflater.inflate(R.layout.view_event_live_header_darts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderDartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first absent id ends the block. For example, if the five
    // views before it exist but scoreDetailsView does not, id holds R.id.scoreDetailsView and the
    // exception names it.
    missingId: {
      id = R.id.awayDartOccupancy;
      // findChildViewById looks below rootView and returns null when no descendant has the id. The
      // typed assignment casts the result, so a wrong view type raises ClassCastException instead
      // of breaking.
      ImageView awayDartOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayDartOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeDartOccupancy;
      ImageView homeDartOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeDartOccupancy == null) {
        break missingId;
      }

      id = R.id.imageBadgeAway;
      ImageView imageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeAway == null) {
        break missingId;
      }

      id = R.id.imageBadgeHome;
      ImageView imageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHome == null) {
        break missingId;
      }

      // No lookup here, so id is left at R.id.imageBadgeHome. That is harmless, because the next
      // step overwrites id before any break. The cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsView;
      ConstraintLayout scoreDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // The tooltip binding is created as soon as its include is found, before the remaining
      // lookups. Anything its bind throws therefore surfaces ahead of the checks that follow.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayDarts;
      TextView txtCompetitorAwayDarts = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayDarts == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeDarts;
      TextView txtCompetitorHomeDarts = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeDarts == null) {
        break missingId;
      }

      id = R.id.txtLegs;
      TextView txtLegs = ViewBindings.findChildViewById(rootView, id);
      if (txtLegs == null) {
        break missingId;
      }

      id = R.id.txtLegsPlayer1;
      TextView txtLegsPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLegsPlayer1 == null) {
        break missingId;
      }

      id = R.id.txtLegsPlayer2;
      TextView txtLegsPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLegsPlayer2 == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // The top header is bound last, after every plain view has been found.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // All seventeen constructor arguments are non-null here, because every break path leaves the
      // block before this point.
      return new ViewEventLiveHeaderDartsBinding((ConstraintLayout) rootView, awayDartOccupancy,
          guidelineScore, homeDartOccupancy, imageBadgeAway, imageBadgeHome, mainCnt,
          scoreDetailsView, timeGame, binding_tooltipLayout, txtCompetitorAwayDarts,
          txtCompetitorHomeDarts, txtLegs, txtLegsPlayer1, txtLegsPlayer2, txtScoreGame,
          binding_viewEventLiveHeaderTop);
    }
    // Reached only by a break. getResourceName converts the numeric id into its full resource name
    // for the message.
    String missingId =
        rootView.getResources().getResourceName(id);
    // A NullPointerException signals the failure, since the non-null field for this id could not
    // be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
