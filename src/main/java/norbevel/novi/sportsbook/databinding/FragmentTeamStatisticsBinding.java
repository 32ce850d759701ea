/*
 * Holds typed references to the views of the team statistics layout so a screen can use them
 * without repeated id lookups. Either inflate overload builds the view tree from the layout
 * resource and hands its root to bind. bind resolves each required child by id, wraps the four
 * league component includes in their own bindings, and passes everything to the private
 * constructor. The resulting object never changes: every field is final and set once, and mainView
 * and getRoot return the same root view. If any required view is absent, binding stops with a
 * NullPointerException naming that view's resource.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private; once built, no
 * view field is null.
 */
public final class FragmentTeamStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to
   * ConstraintLayout, so the layout's top element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final ImageView competitionImage;

  @NonNull
  public final TextView competitionName;

  /**
   * firstComponent through fourthComponent are nested bindings for included layouts. Their inner
   * views are reached through them, as firstComponent.someView, not directly on this object.
   */
  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding firstComponent;

  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding fourthComponent;

  @NonNull
  public final TextView gamesNumber;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final NoviRecyclerView innerMarketsRecyclerView;

  @NonNull
  public final ImageView mainImageLogo;

  @NonNull
  public final TextView mainNameText;

  /**
   * Same instance as rootView: bind assigns the cast root here instead of searching for a child
   * view.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final NoviRecyclerView marketsRecyclerView;

  @NonNull
  public final NoviRecyclerView previousMatchesResultsRecyclerView;

  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final ImageView resultsLayoutImage;

  @NonNull
  public final TextView resultsLayoutText;

  @NonNull
  public final FrameLayout rootHintFrame;

  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding secondComponent;

  @NonNull
  public final NoviRecyclerView specialCompetitionRecyclerView;

  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final ImageView swapImage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View swapLayout;

  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding thirdComponent;

  /**
   * Called only from bind, after every lookup has succeeded, so all arguments are non-null.
   */
  private FragmentTeamStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomGuide, @NonNull ImageView competitionImage,
      @NonNull TextView competitionName, @NonNull HolderTeamStatisticsLeagueComponentBinding firstComponent,
      @NonNull HolderTeamStatisticsLeagueComponentBinding fourthComponent,
      @NonNull TextView gamesNumber, @NonNull AppBarLayout idAppbar,
      @NonNull NoviRecyclerView innerMarketsRecyclerView, @NonNull ImageView mainImageLogo,
      @NonNull TextView mainNameText, @NonNull ConstraintLayout mainView,
      @NonNull NoviRecyclerView marketsRecyclerView,
      @NonNull NoviRecyclerView previousMatchesResultsRecyclerView,
      @NonNull LinearLayout resultsLayout, @NonNull ImageView resultsLayoutImage,
      @NonNull TextView resultsLayoutText, @NonNull FrameLayout rootHintFrame,
      @NonNull HolderTeamStatisticsLeagueComponentBinding secondComponent,
      @NonNull NoviRecyclerView specialCompetitionRecyclerView,
      @NonNull LinearLayout statisticsLayout, @NonNull ImageView swapImage,
      @NonNull View swapLayout,
      @NonNull HolderTeamStatisticsLeagueComponentBinding thirdComponent) {
    this.rootView = rootView;
    this.bottomGuide = bottomGuide;
    this.competitionImage = competitionImage;
    this.competitionName = competitionName;
    this.firstComponent = firstComponent;
    this.fourthComponent = fourthComponent;
    this.gamesNumber = gamesNumber;
    this.idAppbar = idAppbar;
    this.innerMarketsRecyclerView = innerMarketsRecyclerView;
    this.mainImageLogo = mainImageLogo;
    this.mainNameText = mainNameText;
    this.mainView = mainView;
    this.marketsRecyclerView = marketsRecyclerView;
    this.previousMatchesResultsRecyclerView = previousMatchesResultsRecyclerView;
    this.resultsLayout = resultsLayout;
    this.resultsLayoutImage = resultsLayoutImage;
    this.resultsLayoutText = resultsLayoutText;
    this.rootHintFrame = rootHintFrame;
    this.secondComponent = secondComponent;
    this.specialCompetitionRecyclerView = specialCompetitionRecyclerView;
    this.statisticsLayout = statisticsLayout;
    this.swapImage = swapImage;
    this.swapLayout = swapLayout;
    this.thirdComponent = thirdComponent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout attributes of the root are not resolved against any container, and
   * the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent. A parent,
    // when given, only supplies layout params here; attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_team_statistics, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStatisticsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so when a break fires, id still names the view
    // that was not found. Lookups run in the listed order, so if several views are absent, only
    // the first one is reported.
    missingId: {
      id = R.id.bottomGuide;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.competitionImage;
      ImageView competitionImage = ViewBindings.findChildViewById(rootView, id);
      if (competitionImage == null) {
        break missingId;
      }

      id = R.id.competitionName;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.firstComponent;
      // The include is found as a plain View and then bound by
      // HolderTeamStatisticsLeagueComponentBinding.bind. That call can throw for its own missing
      // views before the rest of this method runs.
      View firstComponent = ViewBindings.findChildViewById(rootView, id);
      if (firstComponent == null) {
        break missingId;
      }
      HolderTeamStatisticsLeagueComponentBinding binding_firstComponent = HolderTeamStatisticsLeagueComponentBinding.bind(firstComponent);

      id = R.id.fourthComponent;
      View fourthComponent = ViewBindings.findChildViewById(rootView, id);
      if (fourthComponent == null) {
        break missingId;
      }
      HolderTeamStatisticsLeagueComponentBinding binding_fourthComponent = HolderTeamStatisticsLeagueComponentBinding.bind(fourthComponent);

      id = R.id.gamesNumber;
      TextView gamesNumber = ViewBindings.findChildViewById(rootView, id);
      if (gamesNumber == null) {
        break missingId;
      }

      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.innerMarketsRecyclerView;
      NoviRecyclerView innerMarketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (innerMarketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainImageLogo;
      ImageView mainImageLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainImageLogo == null) {
        break missingId;
      }

      id = R.id.mainNameText;
      TextView mainNameText = ViewBindings.findChildViewById(rootView, id);
      if (mainNameText == null) {
        break missingId;
      }

      // No lookup and no id update happen here. The root view is reused as mainView, so a root of
      // the wrong type fails with ClassCastException rather than the missing-view error.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.marketsRecyclerView;
      NoviRecyclerView marketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.previousMatchesResultsRecyclerView;
      NoviRecyclerView previousMatchesResultsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (previousMatchesResultsRecyclerView == null) {
        break missingId;
      }

      id = R.id.resultsLayout;
      LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = R.id.resultsLayoutImage;
      ImageView resultsLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayoutImage == null) {
        break missingId;
      }

      id = R.id.resultsLayoutText;
      TextView resultsLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayoutText == null) {
        break missingId;
      }

      id = R.id.rootHintFrame;
      FrameLayout rootHintFrame = ViewBindings.findChildViewById(rootView, id);
      if (rootHintFrame == null) {
        break missingId;
      }

      id = R.id.secondComponent;
      View secondComponent = ViewBindings.findChildViewById(rootView, id);
      if (secondComponent == null) {
        break missingId;
      }
      HolderTeamStatisticsLeagueComponentBinding binding_secondComponent = HolderTeamStatisticsLeagueComponentBinding.bind(secondComponent);

      id = R.id.specialCompetitionRecyclerView;
      NoviRecyclerView specialCompetitionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specialCompetitionRecyclerView == null) {
        break missingId;
      }

      id = R.id.statistics_Layout;
      LinearLayout statisticsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statisticsLayout == null) {
        break missingId;
      }

      id = R.id.swapImage;
      ImageView swapImage = ViewBindings.findChildViewById(rootView, id);
      if (swapImage == null) {
        break missingId;
      }

      id = R.id.swapLayout;
      View swapLayout = ViewBindings.findChildViewById(rootView, id);
      if (swapLayout == null) {
        break missingId;
      }

      id = R.id.thirdComponent;
      View thirdComponent = ViewBindings.findChildViewById(rootView, id);
      if (thirdComponent == null) {
        break missingId;
      }
      HolderTeamStatisticsLeagueComponentBinding binding_thirdComponent = HolderTeamStatisticsLeagueComponentBinding.bind(thirdComponent);

      // The root is cast to ConstraintLayout a second time for rootView, so mainView and rootView
      // end up as the same object.
      return new FragmentTeamStatisticsBinding((ConstraintLayout) rootView, bottomGuide,
          competitionImage, competitionName, binding_firstComponent, binding_fourthComponent,
          gamesNumber, idAppbar, innerMarketsRecyclerView, mainImageLogo, mainNameText, mainView,
          marketsRecyclerView, previousMatchesResultsRecyclerView, resultsLayout, resultsLayoutImage,
          resultsLayoutText, rootHintFrame, binding_secondComponent, specialCompetitionRecyclerView,
          statisticsLayout, swapImage, swapLayout, binding_thirdComponent);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/name
    // string; for example, an absent swapImage gives a message ending in id/swapImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
