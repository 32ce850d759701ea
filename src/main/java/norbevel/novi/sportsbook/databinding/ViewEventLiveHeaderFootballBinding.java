/*
 * Binds the views of the football live-event header layout into typed, non-null fields so callers
 * reach each child without their own lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind finds each required child by id in a fixed order and wraps the three
 * included sub-layouts (the two details areas, the tooltip and the top header) in their own
 * binding classes. It then passes everything to the private constructor. The result holds view
 * references only, and each successful call returns a new instance. If a required child is absent,
 * bind throws with that child's resource name instead of returning a partial binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * Each public field is final and set once by the private constructor, so an instance always points
 * at the same child views; a freshly inflated layout needs a new binding.
 */
public final class ViewEventLiveHeaderFootballBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a View: its own fields reach the children of the included details layout
   * found under R.id.awayDetailsInfo. homeDetailsInfo below works the same way for the home side.
   */
  @NonNull
  public final ViewEventLiveDetailsInfoBinding awayDetailsInfo;

  @NonNull
  public final FrameLayout awayDetailsInfoContainer;

  @NonNull
  public final Barrier barierBottomTooltip;

  @NonNull
  public final ViewEventLiveDetailsInfoBinding homeDetailsInfo;

  @NonNull
  public final FrameLayout homeDetailsInfoContainer;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final ImageView imageSpecialStatsAway;

  @NonNull
  public final ImageView imageSpecialStatsHome;

  /**
   * Typed as NoviRecyclerView, so bind assigns the looked-up view to that subtype; a view of
   * another class under this id fails with ClassCastException at that assignment.
   */
  @NonNull
  public final NoviRecyclerView recyclerPenalties;

  @NonNull
  public final TextView redCardsAway;

  @NonNull
  public final TextView redCardsHome;

  @NonNull
  public final TextView textHalfTimeScore;

  @NonNull
  public final FrameLayout textHalfTimeScoreContainer;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Like the details fields, tooltipLayout and viewEventLiveHeaderTop are nested bindings, built
   * by calling their own bind on the included root view.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderFootballBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEventLiveDetailsInfoBinding awayDetailsInfo,
      @NonNull FrameLayout awayDetailsInfoContainer, @NonNull Barrier barierBottomTooltip,
      @NonNull ViewEventLiveDetailsInfoBinding homeDetailsInfo,
      @NonNull FrameLayout homeDetailsInfoContainer, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ImageView imageSpecialStatsAway,
      @NonNull ImageView imageSpecialStatsHome, @NonNull NoviRecyclerView recyclerPenalties,
      @NonNull TextView redCardsAway, @NonNull TextView redCardsHome,
      @NonNull TextView textHalfTimeScore, @NonNull FrameLayout textHalfTimeScoreContainer,
      @NonNull GameTimeTextViewBinders timeGame, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameHome, @NonNull TextView txtScoreGame,
      @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayDetailsInfo = awayDetailsInfo;
    this.awayDetailsInfoContainer = awayDetailsInfoContainer;
    this.barierBottomTooltip = barierBottomTooltip;
    this.homeDetailsInfo = homeDetailsInfo;
    this.homeDetailsInfoContainer = homeDetailsInfoContainer;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.imageSpecialStatsAway = imageSpecialStatsAway;
    this.imageSpecialStatsHome = imageSpecialStatsHome;
    this.recyclerPenalties = recyclerPenalties;
    this.redCardsAway = redCardsAway;
    this.redCardsHome = redCardsHome;
    this.textHalfTimeScore = textHalfTimeScore;
    this.textHalfTimeScoreContainer = textHalfTimeScoreContainer;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtScoreGame = txtScoreGame;
    this.verticalGuideline = verticalGuideline;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's root element are not turned into
   * LayoutParams and the view stays detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ViewEventLiveHeaderFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given. The parent still supplies LayoutParams for the
    // root, and the inflater returns the inflated root rather than the parent, which is what bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_event_live_header_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate. Lookups use
   * ViewBindings.findChildViewById, which searches the descendants of rootView, and rootView
   * itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ViewEventLiveHeaderFootballBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so at any break it names the view that was just
    // missing. For example, if awayDetailsInfo and awayDetailsInfoContainer are found but
    // barierBottomTooltip is not, the break leaves id as R.id.barierBottomTooltip, the exception
    // below names that view, and the later lookups never run.
    missingId: {
      id = R.id.awayDetailsInfo;
      View awayDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (awayDetailsInfo == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before later views here are checked, so
      // any exception it throws for its own children propagates out before the remaining lookups.
      ViewEventLiveDetailsInfoBinding binding_awayDetailsInfo = ViewEventLiveDetailsInfoBinding.bind(awayDetailsInfo);

      id = R.id.awayDetailsInfoContainer;
      FrameLayout awayDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayDetailsInfoContainer == null) {
        break missingId;
      }

      // A Barrier is a ConstraintLayout helper but still a View in the tree, so it is found and
      // required like the others.
      id = R.id.barierBottomTooltip;
      Barrier barierBottomTooltip = ViewBindings.findChildViewById(rootView, id);
      if (barierBottomTooltip == null) {
        break missingId;
      }

      id = R.id.homeDetailsInfo;
      View homeDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsInfo == null) {
        break missingId;
      }
      ViewEventLiveDetailsInfoBinding binding_homeDetailsInfo = ViewEventLiveDetailsInfoBinding.bind(homeDetailsInfo);

      id = R.id.homeDetailsInfoContainer;
      FrameLayout homeDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsInfoContainer == null) {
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

      id = R.id.imageSpecialStatsAway;
      ImageView imageSpecialStatsAway = ViewBindings.findChildViewById(rootView, id);
      if (imageSpecialStatsAway == null) {
        break missingId;
      }

      id = R.id.imageSpecialStatsHome;
      ImageView imageSpecialStatsHome = ViewBindings.findChildViewById(rootView, id);
      if (imageSpecialStatsHome == null) {
        break missingId;
      }

      id = R.id.recyclerPenalties;
      NoviRecyclerView recyclerPenalties = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPenalties == null) {
        break missingId;
      }

      id = R.id.redCardsAway;
      TextView redCardsAway = ViewBindings.findChildViewById(rootView, id);
      if (redCardsAway == null) {
        break missingId;
      }

      id = R.id.redCardsHome;
      TextView redCardsHome = ViewBindings.findChildViewById(rootView, id);
      if (redCardsHome == null) {
        break missingId;
      }

      id = R.id.textHalfTimeScore;
      TextView textHalfTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (textHalfTimeScore == null) {
        break missingId;
      }

      id = R.id.textHalfTimeScoreContainer;
      FrameLayout textHalfTimeScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (textHalfTimeScoreContainer == null) {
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
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      // The resource ids of the two team name views are snake_case while their fields are
      // camelCase, so renaming either id in XML means updating the R.id reference here.
      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // Reached only when every lookup succeeded. rootView is cast only now, so a root that is not
      // a ConstraintLayout throws ClassCastException here rather than producing a binding.
      return new ViewEventLiveHeaderFootballBinding((ConstraintLayout) rootView,
          binding_awayDetailsInfo, awayDetailsInfoContainer, barierBottomTooltip,
          binding_homeDetailsInfo, homeDetailsInfoContainer, imageBadgeAway, imageBadgeHome,
          imageSpecialStatsAway, imageSpecialStatsHome, recyclerPenalties, redCardsAway, redCardsHome,
          textHalfTimeScore, textHalfTimeScoreContainer, timeGame, binding_tooltipLayout, txtGameAway,
          txtGameHome, txtScoreGame, verticalGuideline, binding_viewEventLiveHeaderTop);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message reads
    // like ...:id/timeGame instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull contract of bind and of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
