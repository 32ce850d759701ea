/*
 * Gives typed access to every required view in the fragment_player_statistics layout, so callers
 * never search by id themselves. inflate builds the tree from that layout, adds it to a parent on
 * request and hands the root to bind. bind finds each child by id, wraps the four component views
 * in HolderTeamStatisticsLeagueComponentBinding objects and passes everything to the private
 * constructor. A single absent id makes bind throw instead of returning, so an object of this
 * class always has all its fields set. The root view also serves as mainView, which is the one
 * field not found by id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.CircleImageView;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * One instance exists per inflated or bound tree. Fields are public and final and are written only
 * once, by the constructor, so replacing a view means binding again.
 */
public final class FragmentPlayerStatisticsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout. getRoot exposes it, and it is the same
   * object as mainView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView competitionImage;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialCardView expandCollapseContainer;

  @NonNull
  public final ImageView expandCollapseImageView;

  @NonNull
  public final NoviRecyclerView filterRecyclerView;

  /**
   * A nested binding, not a view: it wraps the view under R.id.firstComponent. The same class
   * serves the second, third and fourth component fields.
   */
  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding firstComponent;

  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding fourthComponent;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final TextView jerseyNumber;

  @NonNull
  public final NoviRecyclerView mainRecyclerView;

  /**
   * Not looked up by id. bind stores the root view here, so this field and getRoot() return one
   * object.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final NoviRecyclerView marketTabsRecyclerView;

  @NonNull
  public final TextView playerAge;

  @NonNull
  public final TextView playerEntries;

  @NonNull
  public final LinearLayout playerInvolvementContainer;

  @NonNull
  public final ImageView playerJerseyImage;

  @NonNull
  public final CircleImageView playerLeagueTeamImage;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final CircleImageView playerNationalTeamImage;

  @NonNull
  public final FrameLayout playerNationalTeamImageContainer;

  @NonNull
  public final ConstraintLayout playerPageHeader;

  @NonNull
  public final TextView playerPosition;

  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding secondComponent;

  /**
   * Bound from R.id.statistics_Layout, whose underscore and capital differ from the field name, so
   * search the layout for that id rather than this name.
   */
  @NonNull
  public final LinearLayout statisticsLayout;

  @NonNull
  public final ImageView swapImage;

  @NonNull
  public final View swapImageContainer;

  @NonNull
  public final HolderTeamStatisticsLeagueComponentBinding thirdComponent;

  @NonNull
  public final TextView timeActive;

  @NonNull
  public final View whiteDummyView;

  @NonNull
  public final View whiteSpacer;

  /**
   * Private so that bind is the only way in, which ensures every argument has already been found.
   * Parameter order matches field order and the argument list in bind.
   */
  private FragmentPlayerStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView competitionImage, @NonNull TextView competitionName, @NonNull View divider,
      @NonNull MaterialCardView expandCollapseContainer, @NonNull ImageView expandCollapseImageView,
      @NonNull NoviRecyclerView filterRecyclerView,
      @NonNull HolderTeamStatisticsLeagueComponentBinding firstComponent,
      @NonNull HolderTeamStatisticsLeagueComponentBinding fourthComponent,
      @NonNull AppBarLayout idAppbar, @NonNull TextView jerseyNumber,
      @NonNull NoviRecyclerView mainRecyclerView, @NonNull ConstraintLayout mainView,
      @NonNull NoviRecyclerView marketTabsRecyclerView, @NonNull TextView playerAge,
      @NonNull TextView playerEntries, @NonNull LinearLayout playerInvolvementContainer,
      @NonNull ImageView playerJerseyImage, @NonNull CircleImageView playerLeagueTeamImage,
      @NonNull TextView playerName, @NonNull CircleImageView playerNationalTeamImage,
      @NonNull FrameLayout playerNationalTeamImageContainer,
      @NonNull ConstraintLayout playerPageHeader, @NonNull TextView playerPosition,
      @NonNull HolderTeamStatisticsLeagueComponentBinding secondComponent,
      @NonNull LinearLayout statisticsLayout, @NonNull ImageView swapImage,
      @NonNull View swapImageContainer,
      @NonNull HolderTeamStatisticsLeagueComponentBinding thirdComponent,
      @NonNull TextView timeActive, @NonNull View whiteDummyView, @NonNull View whiteSpacer) {
    this.rootView = rootView;
    this.competitionImage = competitionImage;
    this.competitionName = competitionName;
    this.divider = divider;
    this.expandCollapseContainer = expandCollapseContainer;
    this.expandCollapseImageView = expandCollapseImageView;
    this.filterRecyclerView = filterRecyclerView;
    this.firstComponent = firstComponent;
    this.fourthComponent = fourthComponent;
    this.idAppbar = idAppbar;
    this.jerseyNumber = jerseyNumber;
    this.mainRecyclerView = mainRecyclerView;
    this.mainView = mainView;
    this.marketTabsRecyclerView = marketTabsRecyclerView;
    this.playerAge = playerAge;
    this.playerEntries = playerEntries;
    this.playerInvolvementContainer = playerInvolvementContainer;
    this.playerJerseyImage = playerJerseyImage;
    this.playerLeagueTeamImage = playerLeagueTeamImage;
    this.playerName = playerName;
    this.playerNationalTeamImage = playerNationalTeamImage;
    this.playerNationalTeamImageContainer = playerNationalTeamImageContainer;
    this.playerPageHeader = playerPageHeader;
    this.playerPosition = playerPosition;
    this.secondComponent = secondComponent;
    this.statisticsLayout = statisticsLayout;
    this.swapImage = swapImage;
    this.swapImageContainer = swapImageContainer;
    this.thirdComponent = thirdComponent;
    this.timeActive = timeActive;
    this.whiteDummyView = whiteDummyView;
    this.whiteSpacer = whiteSpacer;
  }

  /**
   * Returns the view passed to bind. On the inflate paths that is the freshly inflated layout
   * root, not the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination where a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root; with true the inflater
    // would return parent, and bind would then search the wrong view. Parent is still passed so
    // the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_player_statistics, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly. The view is added before bind runs, so a missing id throws with the root already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, alphabetical by field name, and stop at the first failure. A
   * layout missing several views therefore reports just one per attempt. Returns only when all
   * required views exist.
   */
  @NonNull
  public static FragmentPlayerStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Labeled block: the success path returns from inside it, so the code after the block runs
    // only when a break was taken.
    missingId: {
      id = R.id.competitionImage;
      // findChildViewById is generic and infers ImageView from the assignment. A view of another
      // class under this id therefore fails with ClassCastException here instead of returning
      // null.
      ImageView competitionImage = ViewBindings.findChildViewById(rootView, id);
      if (competitionImage == null) {
        break missingId;
      }

      id = R.id.competitionName;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandCollapseContainer;
      MaterialCardView expandCollapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseContainer == null) {
        break missingId;
      }

      id = R.id.expandCollapseImageView;
      ImageView expandCollapseImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseImageView == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      NoviRecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.firstComponent;
      View firstComponent = ViewBindings.findChildViewById(rootView, id);
      if (firstComponent == null) {
        break missingId;
      }
      // The found view is handed to the component binding's own bind, which maps the children of
      // that included layout. Each of the four components is bound the moment its view is found.
      HolderTeamStatisticsLeagueComponentBinding binding_firstComponent = HolderTeamStatisticsLeagueComponentBinding.bind(firstComponent);

      id = R.id.fourthComponent;
      View fourthComponent = ViewBindings.findChildViewById(rootView, id);
      if (fourthComponent == null) {
        break missingId;
      }
      // Because order follows field names, fourthComponent is bound before secondComponent and
      // thirdComponent.
      HolderTeamStatisticsLeagueComponentBinding binding_fourthComponent = HolderTeamStatisticsLeagueComponentBinding.bind(fourthComponent);

      // The resource id is id_appbar while the field is idAppbar.
      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.jerseyNumber;
      TextView jerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (jerseyNumber == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      NoviRecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      // mainView is the root itself, cast to ConstraintLayout, with no lookup and no null check. A
      // root of another class throws ClassCastException here rather than the missing-view error.
      ConstraintLayout mainView = (ConstraintLayout) rootView;

      id = R.id.marketTabsRecyclerView;
      NoviRecyclerView marketTabsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketTabsRecyclerView == null) {
        break missingId;
      }

      id = R.id.playerAge;
      TextView playerAge = ViewBindings.findChildViewById(rootView, id);
      if (playerAge == null) {
        break missingId;
      }

      id = R.id.playerEntries;
      TextView playerEntries = ViewBindings.findChildViewById(rootView, id);
      if (playerEntries == null) {
        break missingId;
      }

      id = R.id.playerInvolvementContainer;
      LinearLayout playerInvolvementContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerInvolvementContainer == null) {
        break missingId;
      }

      id = R.id.playerJerseyImage;
      ImageView playerJerseyImage = ViewBindings.findChildViewById(rootView, id);
      if (playerJerseyImage == null) {
        break missingId;
      }

      id = R.id.playerLeagueTeamImage;
      CircleImageView playerLeagueTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (playerLeagueTeamImage == null) {
        break missingId;
      }

      id = R.id.playerName;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.playerNationalTeamImage;
      CircleImageView playerNationalTeamImage = ViewBindings.findChildViewById(rootView, id);
      if (playerNationalTeamImage == null) {
        break missingId;
      }

      id = R.id.playerNationalTeamImageContainer;
      FrameLayout playerNationalTeamImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerNationalTeamImageContainer == null) {
        break missingId;
      }

      id = R.id.playerPageHeader;
      ConstraintLayout playerPageHeader = ViewBindings.findChildViewById(rootView, id);
      if (playerPageHeader == null) {
        break missingId;
      }

      id = R.id.playerPosition;
      TextView playerPosition = ViewBindings.findChildViewById(rootView, id);
      if (playerPosition == null) {
        break missingId;
      }

      id = R.id.secondComponent;
      View secondComponent = ViewBindings.findChildViewById(rootView, id);
      if (secondComponent == null) {
        break missingId;
      }
      HolderTeamStatisticsLeagueComponentBinding binding_secondComponent = HolderTeamStatisticsLeagueComponentBinding.bind(secondComponent);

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

      id = R.id.swapImageContainer;
      View swapImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (swapImageContainer == null) {
        break missingId;
      }

      id = R.id.thirdComponent;
      View thirdComponent = ViewBindings.findChildViewById(rootView, id);
      if (thirdComponent == null) {
        break missingId;
      }
      HolderTeamStatisticsLeagueComponentBinding binding_thirdComponent = HolderTeamStatisticsLeagueComponentBinding.bind(thirdComponent);

      id = R.id.timeActive;
      TextView timeActive = ViewBindings.findChildViewById(rootView, id);
      if (timeActive == null) {
        break missingId;
      }

      id = R.id.whiteDummyView;
      View whiteDummyView = ViewBindings.findChildViewById(rootView, id);
      if (whiteDummyView == null) {
        break missingId;
      }

      id = R.id.whiteSpacer;
      View whiteSpacer = ViewBindings.findChildViewById(rootView, id);
      if (whiteSpacer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for rootView, which is
      // why rootView and mainView are the same object.
      return new FragmentPlayerStatisticsBinding((ConstraintLayout) rootView, competitionImage,
          competitionName, divider, expandCollapseContainer, expandCollapseImageView,
          filterRecyclerView, binding_firstComponent, binding_fourthComponent, idAppbar, jerseyNumber,
          mainRecyclerView, mainView, marketTabsRecyclerView, playerAge, playerEntries,
          playerInvolvementContainer, playerJerseyImage, playerLeagueTeamImage, playerName,
          playerNationalTeamImage, playerNationalTeamImageContainer, playerPageHeader, playerPosition,
          binding_secondComponent, statisticsLayout, swapImage, swapImageContainer, binding_thirdComponent,
          timeActive, whiteDummyView, whiteSpacer);
    }
    // getResourceName turns the integer id into its full package:type/entry name. If only
    // competitionName were absent, id would still hold R.id.competitionName and the name would end
    // in id/competitionName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
