/*
 * Wraps an inflated live-event header layout for cricket and keeps direct references to its child
 * views, so callers need not repeat id lookups. Both inflate overloads produce the root view and
 * pass it to bind. Bind resolves every required child, wraps the included top header in its own
 * binding, and builds the instance through the private constructor. The references are fixed at
 * construction, so an instance stays tied to the one view tree it was bound from.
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
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null once bind returns.
 */
public final class ViewEventLiveHeaderCricketBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. Bind stores the same object in mainCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayCricketBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeCricketBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot always refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  @NonNull
  public final TextView txtCompetitorAwayCricket;

  @NonNull
  public final TextView txtCompetitorHomeCricket;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Holds a nested binding rather than a view. Bind finds the included view by id and wraps it
   * with ViewEventLiveHeaderTopBinding.bind, so the top header's children are reached through this
   * object.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderCricketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayCricketBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeCricketBallOccupancy, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull ConstraintLayout mainCnt, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TextView txtCompetitorAwayCricket, @NonNull TextView txtCompetitorHomeCricket,
      @NonNull TextView txtScoreGame, @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayCricketBallOccupancy = awayCricketBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeCricketBallOccupancy = homeCricketBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.info1 = info1;
    this.info2 = info2;
    this.mainCnt = mainCnt;
    this.timeGame = timeGame;
    this.txtCompetitorAwayCricket = txtCompetitorAwayCricket;
    this.txtCompetitorHomeCricket = txtCompetitorHomeCricket;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderCricketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when attaching. The inflater uses parent only to build
    // layout params, and addView below does the attaching. A true attachToParent therefore needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.view_event_live_header_cricket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderCricketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so on a break id still names the view that was not
    // found. For example, if awayCricketBallOccupancy is present but guidelineScore is not, the
    // block exits with id equal to R.id.guidelineScore, and the message below names that view.
    missingId: {
      id = R.id.awayCricketBallOccupancy;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id. The assignment also casts the result, so a view of another type under this id
      // fails with ClassCastException rather than a break.
      ImageView awayCricketBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayCricketBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeCricketBallOccupancy;
      ImageView homeCricketBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeCricketBallOccupancy == null) {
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

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      // The root doubles as mainCnt, so no search is made and id is not updated. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.txtCompetitorAwayCricket;
      TextView txtCompetitorAwayCricket = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayCricket == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeCricket;
      TextView txtCompetitorHomeCricket = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeCricket == null) {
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
      // Reached only once the include was found. The view is handed to the nested binding's bind
      // before the object is built.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // Every lookup above succeeded, so all fourteen constructor arguments are non-null.
      return new ViewEventLiveHeaderCricketBinding((ConstraintLayout) rootView,
          awayCricketBallOccupancy, guidelineScore, homeCricketBallOccupancy, imageBadgeAway,
          imageBadgeHome, info1, info2, mainCnt, timeGame, txtCompetitorAwayCricket,
          txtCompetitorHomeCricket, txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so the message names the entry instead of a bare number.
    String missingId =
        rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, matching the non-null promise of the
    // field that could not be filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
