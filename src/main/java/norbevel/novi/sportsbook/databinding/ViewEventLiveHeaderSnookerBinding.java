/*
 * Gives typed, final references to the views of the snooker live-header layout. An instance comes
 * from an inflate method, which inflates the layout and passes its root to bind, or from bind
 * called on a root that is already inflated. bind fills the fields in a fixed order. Most come
 * from lookups by ID, one is the root itself, and one is a nested binding for the shared top
 * header. If any looked-up child is absent, bind throws a NullPointerException naming the first
 * missing ID.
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
 * All fields are final and set once by the constructor, so an instance stays tied to the tree it
 * was bound to.
 */
public final class ViewEventLiveHeaderSnookerBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout object as mainCnt, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awaySnookerBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeSnookerBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Not looked up: bind assigns the root itself here, so this field can never be the cause of the
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  @NonNull
  public final TextView txtCompetitorAwaySnooker;

  @NonNull
  public final TextView txtCompetitorHomeSnooker;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Binding of an included layout, built by ViewEventLiveHeaderTopBinding.bind from the child
   * found under R.id.viewEventLiveHeaderTop.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private, so instances come only from bind once every lookup has passed; the arguments are
   * stored unchecked.
   */
  private ViewEventLiveHeaderSnookerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awaySnookerBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeSnookerBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TextView txtCompetitorAwaySnooker, @NonNull TextView txtCompetitorHomeSnooker,
      @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awaySnookerBallOccupancy = awaySnookerBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeSnookerBallOccupancy = homeSnookerBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.txtCompetitorAwaySnooker = txtCompetitorAwaySnooker;
    this.txtCompetitorHomeSnooker = txtCompetitorHomeSnooker;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderSnookerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderSnookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView does it below, and it throws a
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_event_live_header_snooker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always gets the new layout root.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderSnookerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it naming the failing view. Example: if
    // awaySnookerBallOccupancy is found but guidelineScore is not, the block exits with id equal
    // to R.id.guidelineScore.
    missingId: {
      id = R.id.awaySnookerBallOccupancy;
      ImageView awaySnookerBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awaySnookerBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeSnookerBallOccupancy;
      ImageView homeSnookerBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeSnookerBallOccupancy == null) {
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

      // The cast runs in the middle of the sequence. A root that is not a ConstraintLayout fails
      // here with a ClassCastException after the five lookups above succeed and before
      // scoreDetailsRecyclerView is searched.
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

      id = R.id.txtCompetitorAwaySnooker;
      TextView txtCompetitorAwaySnooker = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwaySnooker == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeSnooker;
      TextView txtCompetitorHomeSnooker = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeSnooker == null) {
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
      // The nested bind runs before the return, so a view missing inside the top header throws
      // from that binding instead of from here.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // Reached only when all eleven lookups returned non-null; the root is cast again, so
      // rootView and mainCnt hold one object.
      return new ViewEventLiveHeaderSnookerBinding((ConstraintLayout) rootView,
          awaySnookerBallOccupancy, guidelineScore, homeSnookerBallOccupancy, imageBadgeAway,
          imageBadgeHome, mainCnt, scoreDetailsRecyclerView, timeGame, txtCompetitorAwaySnooker,
          txtCompetitorHomeSnooker, txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Runs only after a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
