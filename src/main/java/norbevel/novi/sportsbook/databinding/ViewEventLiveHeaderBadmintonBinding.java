/*
 * Provides typed references to the badminton live header's views: two badge images, two occupancy
 * images, competitor and score texts, a score-details RecyclerView, a game-time view and a
 * guideline. Both inflate overloads produce a detached root and pass it to bind. bind looks up
 * each required view in field order and stops at the first absent one with a NullPointerException
 * naming its id. tooltipLayout and viewEventLiveHeaderTop are kept as nested bindings, and mainCnt
 * is simply the root.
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

public final class ViewEventLiveHeaderBadmintonBinding implements ViewBinding {
  /**
   * Shared with mainCnt, since both are filled from the single root given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayBadmintonBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeBadmintonBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Filled by casting the root rather than by an id lookup, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Holds the binding created from the found tooltip view. Its child views are reached through
   * that binding.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayBadminton;

  @NonNull
  public final TextView txtCompetitorHomeBadminton;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Nested binding for the top header section, created from the view found under this id.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderBadmintonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayBadmintonBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeBadmintonBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtCompetitorAwayBadminton,
      @NonNull TextView txtCompetitorHomeBadminton, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayBadmintonBallOccupancy = awayBadmintonBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeBadmintonBallOccupancy = homeBadmintonBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayBadminton = txtCompetitorAwayBadminton;
    this.txtCompetitorHomeBadminton = txtCompetitorHomeBadminton;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderBadmintonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderBadmintonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the bound view is always the inflated root. Attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.view_event_live_header_badminton, parent, false);
    if (attachToParent) {
      // Only executed when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderBadmintonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, break leaves the block with id set to that lookup's id. The code after
    // the block uses it to name the missing view. Example: with homeBadmintonBallOccupancy absent,
    // the two lookups before it succeed and the error names that view.
    missingId: {
      id = R.id.awayBadmintonBallOccupancy;
      ImageView awayBadmintonBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayBadmintonBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeBadmintonBallOccupancy;
      ImageView homeBadmintonBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeBadmintonBallOccupancy == null) {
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

      // Cast placed after the first five checks. A wrong root type therefore throws
      // ClassCastException here only when those five views were all found.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsRecyclerView;
      RecyclerView scoreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      // Assigned to its declared custom type, so a different view class under this id raises
      // ClassCastException, not the missing-view error.
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      // Looked up as a plain View, since only the binding built from it is stored.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // Built immediately after its own check, so problems inside the nested bind appear before
      // txtCompetitorAwayBadminton and later ids are examined.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayBadminton;
      TextView txtCompetitorAwayBadminton = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayBadminton == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeBadminton;
      TextView txtCompetitorHomeBadminton = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeBadminton == null) {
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
      // Built last, after every other required view has been confirmed present.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // The root is passed twice, as rootView and as mainCnt, and the two nested bindings replace
      // their raw views.
      return new ViewEventLiveHeaderBadmintonBinding((ConstraintLayout) rootView,
          awayBadmintonBallOccupancy, guidelineScore, homeBadmintonBallOccupancy, imageBadgeAway,
          imageBadgeHome, mainCnt, scoreDetailsRecyclerView, timeGame, binding_tooltipLayout,
          txtCompetitorAwayBadminton, txtCompetitorHomeBadminton, txtScoreGame,
          binding_viewEventLiveHeaderTop);
    }
    // Maps the failing numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
