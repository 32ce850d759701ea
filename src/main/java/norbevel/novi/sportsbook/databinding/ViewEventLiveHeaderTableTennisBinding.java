/*
 * Binds the table tennis version of the live event header. It either inflates
 * view_event_live_header_table_tennis or takes a root that is already inflated, then finds each
 * required child by id and keeps it in a final public field for callers to fill with event data.
 * Both inflate overloads end in bind. bind searches the children in a fixed order, wraps the two
 * included layouts in their own binding classes, and throws a NullPointerException naming the
 * first id it cannot find. The root must be a ConstraintLayout, because bind casts it for both
 * rootView and mainCnt.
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

public final class ViewEventLiveHeaderTableTennisBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind stores the same object in mainCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTennisBallOccupancy;

  /**
   * A ConstraintLayout helper that draws nothing; views constrained to it move when its position
   * changes.
   */
  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeTennisBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Not found by id: bind assigns the root itself here, so mainCnt and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Holds the nested binding of the included tooltip layout rather than the include's raw view.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayTableTennis;

  @NonNull
  public final TextView txtCompetitorHomeTableTennis;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Nested binding for the shared top row of league flag, league title and notifications, built by
   * ViewEventLiveHeaderTopBinding.bind.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private ViewEventLiveHeaderTableTennisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTennisBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeTennisBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtCompetitorAwayTableTennis,
      @NonNull TextView txtCompetitorHomeTableTennis, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayTennisBallOccupancy = awayTennisBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeTennisBallOccupancy = homeTennisBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayTableTennis = txtCompetitorAwayTableTennis;
    this.txtCompetitorHomeTableTennis = txtCompetitorHomeTableTennis;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderTableTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderTableTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for that container; the
    // inflater never attaches, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.view_event_live_header_table_tennis, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderTableTennisBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.awayTennisBallOccupancy;
      ImageView awayTennisBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayTennisBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeTennisBallOccupancy;
      ImageView homeTennisBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeTennisBallOccupancy == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-id error.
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
      // Found as a plain View because it is the root of an include; the next line wraps it in
      // TooltipLayoutBinding.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayTableTennis;
      TextView txtCompetitorAwayTableTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayTableTennis == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeTableTennis;
      TextView txtCompetitorHomeTableTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeTableTennis == null) {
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
      // This nested bind throws its own NullPointerException when a child of the top row is
      // missing, naming that inner id, for example league_flag.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderTableTennisBinding((ConstraintLayout) rootView,
          awayTennisBallOccupancy, guidelineScore, homeTennisBallOccupancy, imageBadgeAway,
          imageBadgeHome, mainCnt, scoreDetailsRecyclerView, timeGame, binding_tooltipLayout,
          txtCompetitorAwayTableTennis, txtCompetitorHomeTableTennis, txtScoreGame,
          binding_viewEventLiveHeaderTop);
    }
    // Reached only through a break, with id left at the lookup that failed; getResourceName turns
    // it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
