/*
 * Holds direct references to the twenty child views of the
 * holder_dropdown_live_game_default_binder layout, whose root is a ConstraintLayout, so callers
 * use fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up
 * every required id under the root and passes the found views to the private constructor. If a
 * lookup fails, bind stops there and throws with that id's resource name. Every field is final and
 * set once, and getRoot hands back the root so it can be attached or given to a list holder.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private, and bind rejects any missing
 * view, so every field of a built binding is non-null.
 */
public final class HolderDropdownLiveGameDefaultBinderBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot; it is the same view that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  @NonNull
  public final ConstraintLayout binderContainer;

  @NonNull
  public final ConstraintLayout cardWrapper;

  @NonNull
  public final MaterialCardView eventCardView;

  @NonNull
  public final ImageView flashBets;

  @NonNull
  public final ImageView imageGameStream;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView teamFlagAway;

  @NonNull
  public final ImageView teamFlagHome;

  @NonNull
  public final TextView textAwayCard;

  @NonNull
  public final TextView textAwayScore;

  /**
   * This field uses the app's own GameTimeTextViewBinders type. The generic lookup in bind is
   * assigned to that type, so a plain TextView at this id would fail there with
   * ClassCastException.
   */
  @NonNull
  public final GameTimeTextViewBinders textGameStatus;

  @NonNull
  public final TextView textHomeCard;

  @NonNull
  public final TextView textHomeScore;

  @NonNull
  public final TextView textTeamAway;

  @NonNull
  public final TextView textTeamHome;

  @NonNull
  public final LinearLayoutCompat textTeamScoresWrapper;

  @NonNull
  public final View viewCurrentMatchIndicator;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type, such as
   * the ImageViews and TextViews, so swapping two of them would still compile but would wire the
   * wrong views.
   */
  private HolderDropdownLiveGameDefaultBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull ConstraintLayout binderContainer,
      @NonNull ConstraintLayout cardWrapper, @NonNull MaterialCardView eventCardView,
      @NonNull ImageView flashBets, @NonNull ImageView imageGameStream,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageView teamFlagAway,
      @NonNull ImageView teamFlagHome, @NonNull TextView textAwayCard,
      @NonNull TextView textAwayScore, @NonNull GameTimeTextViewBinders textGameStatus,
      @NonNull TextView textHomeCard, @NonNull TextView textHomeScore,
      @NonNull TextView textTeamAway, @NonNull TextView textTeamHome,
      @NonNull LinearLayoutCompat textTeamScoresWrapper, @NonNull View viewCurrentMatchIndicator,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.binderContainer = binderContainer;
    this.cardWrapper = cardWrapper;
    this.eventCardView = eventCardView;
    this.flashBets = flashBets;
    this.imageGameStream = imageGameStream;
    this.linearLayoutCompat = linearLayoutCompat;
    this.teamFlagAway = teamFlagAway;
    this.teamFlagHome = teamFlagHome;
    this.textAwayCard = textAwayCard;
    this.textAwayScore = textAwayScore;
    this.textGameStatus = textGameStatus;
    this.textHomeCard = textHomeCard;
    this.textHomeScore = textHomeScore;
    this.textTeamAway = textTeamAway;
    this.textTeamHome = textTeamHome;
    this.textTeamScoresWrapper = textTeamScoresWrapper;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  /**
   * This returns the stored root without any lookup, so repeated calls return the same view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static HolderDropdownLiveGameDefaultBinderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout params from it, even when
   * attachToParent is false and the root stays detached.
   */
  @NonNull
  public static HolderDropdownLiveGameDefaultBinderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. With true, the inflater would return parent rather than the
    // layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.holder_dropdown_live_game_default_binder, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This works on any view already inflated from this layout, for example one a recycler holder
   * keeps. rootView must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static HolderDropdownLiveGameDefaultBinderBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    // Checks run in field order, so when several ids are absent the error names only the first; if
    // both ballOccLayout and binderContainer were missing, ballOccLayout is reported.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById searches rootView's children and their descendants but not rootView
      // itself, and it yields null when rootView is not a ViewGroup.
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.binderContainer;
      ConstraintLayout binderContainer = ViewBindings.findChildViewById(rootView, id);
      if (binderContainer == null) {
        break missingId;
      }

      id = R.id.cardWrapper;
      ConstraintLayout cardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.eventCardView;
      MaterialCardView eventCardView = ViewBindings.findChildViewById(rootView, id);
      if (eventCardView == null) {
        break missingId;
      }

      id = R.id.flashBets;
      ImageView flashBets = ViewBindings.findChildViewById(rootView, id);
      if (flashBets == null) {
        break missingId;
      }

      id = R.id.imageGameStream;
      ImageView imageGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imageGameStream == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.teamFlagAway;
      ImageView teamFlagAway = ViewBindings.findChildViewById(rootView, id);
      if (teamFlagAway == null) {
        break missingId;
      }

      id = R.id.teamFlagHome;
      ImageView teamFlagHome = ViewBindings.findChildViewById(rootView, id);
      if (teamFlagHome == null) {
        break missingId;
      }

      id = R.id.textAwayCard;
      TextView textAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (textAwayCard == null) {
        break missingId;
      }

      id = R.id.textAwayScore;
      TextView textAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (textAwayScore == null) {
        break missingId;
      }

      id = R.id.textGameStatus;
      GameTimeTextViewBinders textGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (textGameStatus == null) {
        break missingId;
      }

      id = R.id.textHomeCard;
      TextView textHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (textHomeCard == null) {
        break missingId;
      }

      id = R.id.textHomeScore;
      TextView textHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (textHomeScore == null) {
        break missingId;
      }

      id = R.id.textTeamAway;
      TextView textTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (textTeamAway == null) {
        break missingId;
      }

      id = R.id.textTeamHome;
      TextView textTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (textTeamHome == null) {
        break missingId;
      }

      id = R.id.textTeamScoresWrapper;
      LinearLayoutCompat textTeamScoresWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textTeamScoresWrapper == null) {
        break missingId;
      }

      id = R.id.viewCurrentMatchIndicator;
      View viewCurrentMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMatchIndicator == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyAway;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyHome;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups succeeded. The cast throws ClassCastException
      // if the layout's root is some other type.
      return new HolderDropdownLiveGameDefaultBinderBinding((ConstraintLayout) rootView,
          ballOccLayout, binderContainer, cardWrapper, eventCardView, flashBets, imageGameStream,
          linearLayoutCompat, teamFlagAway, teamFlagHome, textAwayCard, textAwayScore,
          textGameStatus, textHomeCard, textHomeScore, textTeamAway, textTeamHome,
          textTeamScoresWrapper, viewCurrentMatchIndicator, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome);
    }
    // id still holds the lookup that failed, so getResourceName gives its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
