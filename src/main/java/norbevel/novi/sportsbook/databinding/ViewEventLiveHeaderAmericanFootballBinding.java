/*
 * Holds typed references to the views of the American football live header: badge and occupancy
 * images, competitor, down, to-go and score texts, a score-details RecyclerView and a game-time
 * view. inflate always inflates detached and hands the root to bind. bind resolves each view in
 * field order and throws a NullPointerException naming the first one it cannot find. Two entries,
 * tooltipLayout and viewEventLiveHeaderTop, are stored as nested bindings built from the views
 * found, and mainCnt is the root itself. The instance is constructed only after every lookup
 * succeeds.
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

public final class ViewEventLiveHeaderAmericanFootballBinding implements ViewBinding {
  /**
   * Same object as mainCnt, since bind passes the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayAmericanFootballBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeAmericanFootballBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Never looked up by id. bind assigns the root here, so mainCnt and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * A binding object wrapping the view found under tooltipLayout, not the view itself. Callers
   * reach its children through this binding's own fields.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtBallon;

  @NonNull
  public final TextView txtBallonValue;

  @NonNull
  public final TextView txtCompetitorAwayAmericanFootball;

  @NonNull
  public final TextView txtCompetitorHomeAmericanFootball;

  @NonNull
  public final TextView txtDown;

  @NonNull
  public final TextView txtDownValue;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final TextView txtTogo;

  @NonNull
  public final TextView txtTogoValue;

  /**
   * Like tooltipLayout, this holds the binding built from the found view rather than the view.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderAmericanFootballBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayAmericanFootballBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeAmericanFootballBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtBallon,
      @NonNull TextView txtBallonValue, @NonNull TextView txtCompetitorAwayAmericanFootball,
      @NonNull TextView txtCompetitorHomeAmericanFootball, @NonNull TextView txtDown,
      @NonNull TextView txtDownValue, @NonNull TextView txtScoreGame, @NonNull TextView txtTogo,
      @NonNull TextView txtTogoValue, @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayAmericanFootballBallOccupancy = awayAmericanFootballBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeAmericanFootballBallOccupancy = homeAmericanFootballBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtBallon = txtBallon;
    this.txtBallonValue = txtBallonValue;
    this.txtCompetitorAwayAmericanFootball = txtCompetitorAwayAmericanFootball;
    this.txtCompetitorHomeAmericanFootball = txtCompetitorHomeAmericanFootball;
    this.txtDown = txtDown;
    this.txtDownValue = txtDownValue;
    this.txtScoreGame = txtScoreGame;
    this.txtTogo = txtTogo;
    this.txtTogoValue = txtTogoValue;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderAmericanFootballBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderAmericanFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the returned view is the inflated root even when a
    // parent is given. The parent only contributes layout params here.
    View root = inflater.inflate(R.layout.view_event_live_header_american_football, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderAmericanFootballBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break jumps past the constructor call with id still holding the failing lookup's id, which
    // the code after the block turns into the error message.
    missingId: {
      id = R.id.awayAmericanFootballBallOccupancy;
      // Each lookup assigns to the declared view type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      ImageView awayAmericanFootballBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayAmericanFootballBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeAmericanFootballBallOccupancy;
      ImageView homeAmericanFootballBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeAmericanFootballBallOccupancy == null) {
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

      // No null check is needed because the root is used directly. The cast comes after the first
      // five lookups: a non-ConstraintLayout root with imageBadgeAway missing reports the missing
      // view, while the same root with all five present throws ClassCastException here.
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
      // Found as a plain View because the field stores the binding built from it, not the view's
      // own type.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // The nested layout is bound right after its null check and before the remaining lookups
      // run. Any failure inside TooltipLayoutBinding.bind therefore surfaces before later ids such
      // as txtBallon are checked.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtBallon;
      TextView txtBallon = ViewBindings.findChildViewById(rootView, id);
      if (txtBallon == null) {
        break missingId;
      }

      id = R.id.txtBallonValue;
      TextView txtBallonValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBallonValue == null) {
        break missingId;
      }

      id = R.id.txtCompetitorAwayAmericanFootball;
      TextView txtCompetitorAwayAmericanFootball = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayAmericanFootball == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeAmericanFootball;
      TextView txtCompetitorHomeAmericanFootball = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeAmericanFootball == null) {
        break missingId;
      }

      id = R.id.txtDown;
      TextView txtDown = ViewBindings.findChildViewById(rootView, id);
      if (txtDown == null) {
        break missingId;
      }

      id = R.id.txtDownValue;
      TextView txtDownValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDownValue == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.txtTogo;
      TextView txtTogo = ViewBindings.findChildViewById(rootView, id);
      if (txtTogo == null) {
        break missingId;
      }

      id = R.id.txtTogoValue;
      TextView txtTogoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTogoValue == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // Last lookup. The nested header binding is built only once every other required view has
      // been found.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // rootView and mainCnt receive the same object, once cast here and once cast earlier. The
      // two nested bindings are passed in place of their raw views.
      return new ViewEventLiveHeaderAmericanFootballBinding((ConstraintLayout) rootView,
          awayAmericanFootballBallOccupancy, guidelineScore, homeAmericanFootballBallOccupancy,
          imageBadgeAway, imageBadgeHome, mainCnt, scoreDetailsRecyclerView, timeGame,
          binding_tooltipLayout, txtBallon, txtBallonValue, txtCompetitorAwayAmericanFootball,
          txtCompetitorHomeAmericanFootball, txtDown, txtDownValue, txtScoreGame, txtTogo,
          txtTogoValue, binding_viewEventLiveHeaderTop);
    }
    // Converts the failing id to its resource name so the exception names, for example, the
    // txtDownValue entry instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
