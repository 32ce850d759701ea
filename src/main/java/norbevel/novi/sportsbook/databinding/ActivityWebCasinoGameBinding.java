/*
 * Holds typed references to the views of the activity_web_casino_game layout, whose root must be a
 * DrawerLayout. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up every child by its
 * resource ID in a fixed order and builds an instance only when all of them are present. The first
 * absent ID stops the search and is reported in a NullPointerException. Once built, the instance
 * exposes the found views through final fields and getRoot to whatever code holds it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.navigation.NavigationView;

public final class ActivityWebCasinoGameBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes the cast root for both; it stays private, so
   * getRoot is the way to reach it.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Views whose names differ only by a Second suffix, such as addGame and addGameSecond, are
   * separate objects found under separate IDs, so code that updates one of a pair must update the
   * other explicitly.
   */
  @NonNull
  public final ImageView addGame;

  @NonNull
  public final ImageView addGameSecond;

  @NonNull
  public final LinearLayoutCompat casinoPip;

  @NonNull
  public final LinearLayoutCompat closeGameLayout;

  @NonNull
  public final LinearLayoutCompat closeGameSecondLayout;

  @NonNull
  public final LinearLayoutCompat defaultGame;

  @NonNull
  public final Button demoGameFirst;

  @NonNull
  public final Button demoGameSecond;

  @NonNull
  public final ConstraintLayout demoSwitchFirstGameLayout;

  @NonNull
  public final ConstraintLayout demoSwitchSecondGameLayout;

  /**
   * Not looked up by ID: bind fills it by casting the root itself, so it is the same DrawerLayout
   * that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayoutCompat extraGame;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final LinearLayoutCompat fullScreenLayout;

  @NonNull
  public final ImageView fullScreenSecond;

  @NonNull
  public final LinearLayoutCompat fullScreenSecondLayout;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameNameSecond;

  @NonNull
  public final LinearLayoutCompat gamesContainer;

  @NonNull
  public final ImageView imgFavourites;

  @NonNull
  public final LinearLayoutCompat imgFavouritesLayout;

  @NonNull
  public final LinearLayoutCompat imgFavouritesLayoutSecond;

  @NonNull
  public final ImageView imgFavouritesSecond;

  @NonNull
  public final ConstraintLayout layoutActions;

  @NonNull
  public final ConstraintLayout layoutActionsSecond;

  @NonNull
  public final ConstraintLayout layoutAddGame;

  @NonNull
  public final ConstraintLayout layoutAddGameSecond;

  @NonNull
  public final NavigationView mainAccountNaview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button realGameFirst;

  @NonNull
  public final Button realGameSecond;

  @NonNull
  public final LinearLayoutCompat reloadFirst;

  @NonNull
  public final LinearLayoutCompat reloadSecond;

  /**
   * A nested binding rather than a View: bind finds the included toolbar root and hands it to
   * ViewCommonToolbarCasinoGameBinding.bind, so the toolbar's own children are reached through
   * this object.
   */
  @NonNull
  public final ViewCommonToolbarCasinoGameBinding toolbarHomeScreen;

  @NonNull
  public final FragmentContainerView userMenufragment;

  @NonNull
  public final WebView webview;

  /**
   * Paired by name with webviewSecond; progressBar is the only other ProgressBar field and has no
   * Second-suffixed counterpart.
   */
  @NonNull
  public final ProgressBar webviewProgressbarLoadingSecond;

  @NonNull
  public final WebView webviewSecond;

  /**
   * Only bind calls this private constructor, after it has checked every looked-up argument for
   * null, so each field is non-null for the life of the instance; the argument order must match
   * the call in bind exactly, because many parameters share a type and a swap would still compile.
   */
  private ActivityWebCasinoGameBinding(@NonNull DrawerLayout rootView, @NonNull ImageView addGame,
      @NonNull ImageView addGameSecond, @NonNull LinearLayoutCompat casinoPip,
      @NonNull LinearLayoutCompat closeGameLayout, @NonNull LinearLayoutCompat closeGameSecondLayout,
      @NonNull LinearLayoutCompat defaultGame, @NonNull Button demoGameFirst,
      @NonNull Button demoGameSecond, @NonNull ConstraintLayout demoSwitchFirstGameLayout,
      @NonNull ConstraintLayout demoSwitchSecondGameLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayoutCompat extraGame, @NonNull ImageView fullScreen,
      @NonNull LinearLayoutCompat fullScreenLayout, @NonNull ImageView fullScreenSecond,
      @NonNull LinearLayoutCompat fullScreenSecondLayout, @NonNull TextView gameName,
      @NonNull TextView gameNameSecond, @NonNull LinearLayoutCompat gamesContainer,
      @NonNull ImageView imgFavourites, @NonNull LinearLayoutCompat imgFavouritesLayout,
      @NonNull LinearLayoutCompat imgFavouritesLayoutSecond, @NonNull ImageView imgFavouritesSecond,
      @NonNull ConstraintLayout layoutActions, @NonNull ConstraintLayout layoutActionsSecond,
      @NonNull ConstraintLayout layoutAddGame, @NonNull ConstraintLayout layoutAddGameSecond,
      @NonNull NavigationView mainAccountNaview, @NonNull ProgressBar progressBar,
      @NonNull Button realGameFirst, @NonNull Button realGameSecond,
      @NonNull LinearLayoutCompat reloadFirst, @NonNull LinearLayoutCompat reloadSecond,
      @NonNull ViewCommonToolbarCasinoGameBinding toolbarHomeScreen,
      @NonNull FragmentContainerView userMenufragment, @NonNull WebView webview,
      @NonNull ProgressBar webviewProgressbarLoadingSecond, @NonNull WebView webviewSecond) {
    this.rootView = rootView;
    this.addGame = addGame;
    this.addGameSecond = addGameSecond;
    this.casinoPip = casinoPip;
    this.closeGameLayout = closeGameLayout;
    this.closeGameSecondLayout = closeGameSecondLayout;
    this.defaultGame = defaultGame;
    this.demoGameFirst = demoGameFirst;
    this.demoGameSecond = demoGameSecond;
    this.demoSwitchFirstGameLayout = demoSwitchFirstGameLayout;
    this.demoSwitchSecondGameLayout = demoSwitchSecondGameLayout;
    this.drawerLayout = drawerLayout;
    this.extraGame = extraGame;
    this.fullScreen = fullScreen;
    this.fullScreenLayout = fullScreenLayout;
    this.fullScreenSecond = fullScreenSecond;
    this.fullScreenSecondLayout = fullScreenSecondLayout;
    this.gameName = gameName;
    this.gameNameSecond = gameNameSecond;
    this.gamesContainer = gamesContainer;
    this.imgFavourites = imgFavourites;
    this.imgFavouritesLayout = imgFavouritesLayout;
    this.imgFavouritesLayoutSecond = imgFavouritesLayoutSecond;
    this.imgFavouritesSecond = imgFavouritesSecond;
    this.layoutActions = layoutActions;
    this.layoutActionsSecond = layoutActionsSecond;
    this.layoutAddGame = layoutAddGame;
    this.layoutAddGameSecond = layoutAddGameSecond;
    this.mainAccountNaview = mainAccountNaview;
    this.progressBar = progressBar;
    this.realGameFirst = realGameFirst;
    this.realGameSecond = realGameSecond;
    this.reloadFirst = reloadFirst;
    this.reloadSecond = reloadSecond;
    this.toolbarHomeScreen = toolbarHomeScreen;
    this.userMenufragment = userMenufragment;
    this.webview = webview;
    this.webviewProgressbarLoadingSecond = webviewProgressbarLoadingSecond;
    this.webviewSecond = webviewSecond;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout that was passed as rootView, which bind obtained by casting
    // the view it was given.
    return rootView;
  }

  @NonNull
  public static ActivityWebCasinoGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCasinoGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the parent only supplies
    // layout parameters and root is the inflated layout root rather than the parent; bind needs
    // that root to cast to DrawerLayout, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_web_casino_game, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWebCasinoGameBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; it is set before each lookup because the code
    // after the labeled block reads it to name the missing view.
    int id;
    // Every failed lookup leaves this block with break and skips the return, so reaching the code
    // after the block means exactly one lookup failed and id still names it. Example: if addGame
    // and addGameSecond are found but casinoPip is not, id equals R.id.casinoPip when the break
    // runs, and the exception names that resource.
    missingId: {
      id = R.id.addGame;
      // findChildViewById searches the descendants of rootView, does not match rootView itself,
      // and returns null when nothing carries the ID; the result is typed by assignment, so a view
      // of another class under this ID fails with ClassCastException rather than at the null
      // check.
      ImageView addGame = ViewBindings.findChildViewById(rootView, id);
      if (addGame == null) {
        break missingId;
      }

      id = R.id.addGameSecond;
      ImageView addGameSecond = ViewBindings.findChildViewById(rootView, id);
      if (addGameSecond == null) {
        break missingId;
      }

      id = R.id.casinoPip;
      LinearLayoutCompat casinoPip = ViewBindings.findChildViewById(rootView, id);
      if (casinoPip == null) {
        break missingId;
      }

      id = R.id.closeGameLayout;
      LinearLayoutCompat closeGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeGameLayout == null) {
        break missingId;
      }

      id = R.id.closeGameSecondLayout;
      LinearLayoutCompat closeGameSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeGameSecondLayout == null) {
        break missingId;
      }

      id = R.id.defaultGame;
      LinearLayoutCompat defaultGame = ViewBindings.findChildViewById(rootView, id);
      if (defaultGame == null) {
        break missingId;
      }

      id = R.id.demoGameFirst;
      Button demoGameFirst = ViewBindings.findChildViewById(rootView, id);
      if (demoGameFirst == null) {
        break missingId;
      }

      id = R.id.demoGameSecond;
      Button demoGameSecond = ViewBindings.findChildViewById(rootView, id);
      if (demoGameSecond == null) {
        break missingId;
      }

      id = R.id.demoSwitchFirstGameLayout;
      ConstraintLayout demoSwitchFirstGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoSwitchFirstGameLayout == null) {
        break missingId;
      }

      id = R.id.demoSwitchSecondGameLayout;
      ConstraintLayout demoSwitchSecondGameLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoSwitchSecondGameLayout == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, so it is cast instead; a root that is not a
      // DrawerLayout throws ClassCastException here, not the missing-view exception. id is not
      // updated, which does no harm because this step never breaks.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.extraGame;
      LinearLayoutCompat extraGame = ViewBindings.findChildViewById(rootView, id);
      if (extraGame == null) {
        break missingId;
      }

      id = R.id.fullScreen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.fullScreenLayout;
      LinearLayoutCompat fullScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLayout == null) {
        break missingId;
      }

      id = R.id.fullScreenSecond;
      ImageView fullScreenSecond = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenSecond == null) {
        break missingId;
      }

      id = R.id.fullScreenSecondLayout;
      LinearLayoutCompat fullScreenSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenSecondLayout == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameNameSecond;
      TextView gameNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (gameNameSecond == null) {
        break missingId;
      }

      id = R.id.gamesContainer;
      LinearLayoutCompat gamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (gamesContainer == null) {
        break missingId;
      }

      id = R.id.imgFavourites;
      ImageView imgFavourites = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourites == null) {
        break missingId;
      }

      id = R.id.imgFavouritesLayout;
      LinearLayoutCompat imgFavouritesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgFavouritesLayout == null) {
        break missingId;
      }

      id = R.id.imgFavouritesLayoutSecond;
      LinearLayoutCompat imgFavouritesLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgFavouritesLayoutSecond == null) {
        break missingId;
      }

      id = R.id.imgFavouritesSecond;
      ImageView imgFavouritesSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgFavouritesSecond == null) {
        break missingId;
      }

      id = R.id.layoutActions;
      ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutActions == null) {
        break missingId;
      }

      id = R.id.layoutActionsSecond;
      ConstraintLayout layoutActionsSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionsSecond == null) {
        break missingId;
      }

      id = R.id.layoutAddGame;
      ConstraintLayout layoutAddGame = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGame == null) {
        break missingId;
      }

      id = R.id.layoutAddGameSecond;
      ConstraintLayout layoutAddGameSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGameSecond == null) {
        break missingId;
      }

      id = R.id.mainAccountNaview;
      NavigationView mainAccountNaview = ViewBindings.findChildViewById(rootView, id);
      if (mainAccountNaview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.realGameFirst;
      Button realGameFirst = ViewBindings.findChildViewById(rootView, id);
      if (realGameFirst == null) {
        break missingId;
      }

      id = R.id.realGameSecond;
      Button realGameSecond = ViewBindings.findChildViewById(rootView, id);
      if (realGameSecond == null) {
        break missingId;
      }

      id = R.id.reloadFirst;
      LinearLayoutCompat reloadFirst = ViewBindings.findChildViewById(rootView, id);
      if (reloadFirst == null) {
        break missingId;
      }

      id = R.id.reloadSecond;
      LinearLayoutCompat reloadSecond = ViewBindings.findChildViewById(rootView, id);
      if (reloadSecond == null) {
        break missingId;
      }

      id = R.id.toolbarHomeScreen;
      // Looked up as a plain View because the included layout is wrapped by its own binding below;
      // the null check comes first, so the nested bind is only reached with a found view.
      View toolbarHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHomeScreen == null) {
        break missingId;
      }
      // Exceptions raised by the nested bind propagate out of this method directly rather than
      // through the missing-ID message at the end.
      ViewCommonToolbarCasinoGameBinding binding_toolbarHomeScreen = ViewCommonToolbarCasinoGameBinding.bind(toolbarHomeScreen);

      id = R.id.userMenufragment;
      FragmentContainerView userMenufragment = ViewBindings.findChildViewById(rootView, id);
      if (userMenufragment == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_progressbar_loading_second;
      ProgressBar webviewProgressbarLoadingSecond = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressbarLoadingSecond == null) {
        break missingId;
      }

      id = R.id.webview_second;
      WebView webviewSecond = ViewBindings.findChildViewById(rootView, id);
      if (webviewSecond == null) {
        break missingId;
      }

      // Passes the cast root twice, as rootView and as drawerLayout, and the toolbar as its nested
      // binding rather than the raw view; the argument order follows the constructor's parameter
      // order.
      return new ActivityWebCasinoGameBinding((DrawerLayout) rootView, addGame, addGameSecond,
          casinoPip, closeGameLayout, closeGameSecondLayout, defaultGame, demoGameFirst,
          demoGameSecond, demoSwitchFirstGameLayout, demoSwitchSecondGameLayout, drawerLayout,
          extraGame, fullScreen, fullScreenLayout, fullScreenSecond, fullScreenSecondLayout,
          gameName, gameNameSecond, gamesContainer, imgFavourites, imgFavouritesLayout,
          imgFavouritesLayoutSecond, imgFavouritesSecond, layoutActions, layoutActionsSecond,
          layoutAddGame, layoutAddGameSecond, mainAccountNaview, progressBar, realGameFirst,
          realGameSecond, reloadFirst, reloadSecond, binding_toolbarHomeScreen, userMenufragment,
          webview, webviewProgressbarLoadingSecond, webviewSecond);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated instance or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
