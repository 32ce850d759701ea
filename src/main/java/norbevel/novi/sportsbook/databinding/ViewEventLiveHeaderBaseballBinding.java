/*
 * Holds typed references to the views of the baseball live event header layout, so callers reach
 * them without repeated lookups. Either inflate method builds the view tree from
 * R.layout.view_event_live_header_baseball and passes its root to bind. bind finds each required
 * child by ID, wraps the two included layouts in their own binding objects, then hands everything
 * to the private constructor. If a view is missing, bind throws a NullPointerException naming the
 * first absent ID, so every instance that is returned has all of its fields set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

/**
 * A view binding class for the view_event_live_header_baseball layout file.
 */
public final class ViewEventLiveHeaderBaseballBinding implements ViewBinding {
  /**
   * Same object as mainCnt, because bind casts the one root view for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayBaseballBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeBaseballBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Binding object for the included tooltip layout, built by TooltipLayoutBinding.bind from the
   * view found under R.id.tooltipLayout, not the raw view itself.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayBaseball;

  @NonNull
  public final TextView txtCompetitorHomeBaseball;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Binding for the included top header layout, wrapped the same way as tooltipLayout.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored in its matching
   * final field and never reassigned.
   */
  private ViewEventLiveHeaderBaseballBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayBaseballBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeBaseballBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayBaseball,
      @NonNull TextView txtCompetitorHomeBaseball, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayBaseballBallOccupancy = awayBaseballBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeBaseballBallOccupancy = homeBaseballBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayBaseball = txtCompetitorAwayBaseball;
    this.txtCompetitorHomeBaseball = txtCompetitorHomeBaseball;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot turn the root's layout_ attributes from the XML into
   * layout parameters; pass a parent through the other overload when those matter.
   */
  @NonNull
  public static ViewEventLiveHeaderBaseballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderBaseballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; attaching
    // happens separately below, and attachToParent true requires a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.view_event_live_header_baseball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderBaseballBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails it still holds the ID being searched for, and
    // the code after the block can report it.
    int id;
    // Any break here skips the return and falls through to the error path; normal completion
    // returns from inside the block. Lookups run in field order, so the first missing ID is the
    // one reported. For example, if awayBaseballBallOccupancy is found but guidelineScore is not,
    // the message ends with the resource name of guidelineScore.
    missingId: {
      id = R.id.awayBaseballBallOccupancy;
      ImageView awayBaseballBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayBaseballBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeBaseballBallOccupancy;
      ImageView homeBaseballBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeBaseballBallOccupancy == null) {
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

      // No lookup here: the root itself serves as mainCnt, and the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsRecyclerView;
      RecyclerView scoreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      // Found as a plain View because it is an included layout; its own binding is created only
      // after the null check passes.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayBaseball;
      TextView txtCompetitorAwayBaseball = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayBaseball == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeBaseball;
      TextView txtCompetitorHomeBaseball = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeBaseball == null) {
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
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderBaseballBinding((ConstraintLayout) rootView,
          awayBaseballBallOccupancy, guidelineScore, homeBaseballBallOccupancy, imageBadgeAway,
          imageBadgeHome, mainCnt, scoreDetailsRecyclerView, timeGame, binding_tooltipLayout,
          txtCompetitorAwayBaseball, txtCompetitorHomeBaseball, txtScoreGame,
          binding_viewEventLiveHeaderTop);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
