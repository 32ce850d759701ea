/*
 * Holds typed references to the views of the view_game_light_redesign layout, so callers do not
 * repeat id lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * finds each of nineteen child views by id and builds an instance only if every one is present;
 * its final fields then never change. The root must be a ConstraintLayout because bind casts it,
 * and the first missing child stops binding with a NullPointerException that names its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewContainer;
import norbevel.novi.sportsbook.ui.views.RibbonView;

/**
 * Implementing ViewBinding lets code that accepts any binding reach this layout's root through
 * getRoot alone.
 */
public final class ViewGameLightRedesignBinding implements ViewBinding {
  /**
   * The view that bind received, kept under its ConstraintLayout type; it is private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout extraElements;

  @NonNull
  public final ConstraintLayout extraInfo;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final ConstraintLayout imageWrapper;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView imgKeroGames;

  @NonNull
  public final TextView league;

  @NonNull
  public final LinearLayout leagueFlag;

  @NonNull
  public final ImageView liveImg;

  @NonNull
  public final NoviRecyclerView oddsRecycler;

  /**
   * Looked up beneath the root rather than on it, so this is a different view from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final VelbetecOddViewContainer staticOddsView;

  @NonNull
  public final ImageView tennisCourtSurface;

  @NonNull
  public final TextView textViewGoLive;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  /**
   * Typed as GameTimeTextView, so the view under txt_game_status must be that class or a subclass;
   * another class fails with a ClassCastException inside bind.
   */
  @NonNull
  public final GameTimeTextView txtGameStatus;

  /**
   * Private, so instances come only from bind after every lookup has returned a non-null view;
   * each argument is stored unchanged in its field.
   */
  private ViewGameLightRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout extraElements,
      @NonNull ConstraintLayout extraInfo, @NonNull ImageView flag,
      @NonNull RibbonView gameRibbon, @NonNull ConstraintLayout imageWrapper,
      @NonNull ImageView imgGameStream, @NonNull ImageView imgKeroGames, @NonNull TextView league,
      @NonNull LinearLayout leagueFlag, @NonNull ImageView liveImg,
      @NonNull NoviRecyclerView oddsRecycler, @NonNull ConstraintLayout parentLayout,
      @NonNull VelbetecOddViewContainer staticOddsView, @NonNull ImageView tennisCourtSurface,
      @NonNull TextView textViewGoLive, @NonNull TextView txtGameAway, @NonNull TextView txtGameHome,
      @NonNull GameTimeTextView txtGameStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.extraElements = extraElements;
    this.extraInfo = extraInfo;
    this.flag = flag;
    this.gameRibbon = gameRibbon;
    this.imageWrapper = imageWrapper;
    this.imgGameStream = imgGameStream;
    this.imgKeroGames = imgKeroGames;
    this.league = league;
    this.leagueFlag = leagueFlag;
    this.liveImg = liveImg;
    this.oddsRecycler = oddsRecycler;
    this.parentLayout = parentLayout;
    this.staticOddsView = staticOddsView;
    this.tennisCourtSurface = tennisCourtSurface;
    this.textViewGoLive = textViewGoLive;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtGameStatus = txtGameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind was given, so layout changes made through it affect
    // the displayed hierarchy.
    return rootView;
  }

  @NonNull
  public static ViewGameLightRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that this call returns the layout's own root rather than parent,
    // which LayoutInflater returns when attaching; parent still supplies the root's layout params.
    // If attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.view_game_light_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the bound views are the same instances that are now inside
    // parent.
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order and only the first missing one is reported; if both clLive
   * and league were absent, the error would name clLive.
   */
  @NonNull
  public static ViewGameLightRedesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break, id still holds the id that failed.
    missingId: {
      id = R.id.clLive;
      // findChildViewById searches the root's descendants, not the root itself. Its result is cast
      // to the declared type, so a view of the wrong class under this id throws ClassCastException
      // instead of being reported as missing.
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.extraElements;
      ConstraintLayout extraElements = ViewBindings.findChildViewById(rootView, id);
      if (extraElements == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      ConstraintLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.imageWrapper;
      ConstraintLayout imageWrapper = ViewBindings.findChildViewById(rootView, id);
      if (imageWrapper == null) {
        break missingId;
      }

      // Snake_case ids such as img_game_stream map to camelCase fields such as imgGameStream, so
      // the field name is not the resource name.
      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.imgKeroGames;
      ImageView imgKeroGames = ViewBindings.findChildViewById(rootView, id);
      if (imgKeroGames == null) {
        break missingId;
      }

      id = R.id.league;
      TextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.leagueFlag;
      LinearLayout leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.oddsRecycler;
      NoviRecyclerView oddsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (oddsRecycler == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.staticOddsView;
      VelbetecOddViewContainer staticOddsView = ViewBindings.findChildViewById(rootView, id);
      if (staticOddsView == null) {
        break missingId;
      }

      id = R.id.tennisCourtSurface;
      ImageView tennisCourtSurface = ViewBindings.findChildViewById(rootView, id);
      if (tennisCourtSurface == null) {
        break missingId;
      }

      id = R.id.textViewGoLive;
      TextView textViewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoLive == null) {
        break missingId;
      }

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

      id = R.id.txt_game_status;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, for example a FrameLayout passed by mistake.
      return new ViewGameLightRedesignBinding((ConstraintLayout) rootView, clLive, extraElements,
          extraInfo, flag, gameRibbon, imageWrapper, imgGameStream, imgKeroGames, league, leagueFlag,
          liveImg, oddsRecycler, parentLayout, staticOddsView, tennisCourtSurface, textViewGoLive,
          txtGameAway, txtGameHome, txtGameStatus);
    }
    // getResourceName returns the full package:type/name form, so a missing clLive gives a message
    // ending in id/clLive, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
