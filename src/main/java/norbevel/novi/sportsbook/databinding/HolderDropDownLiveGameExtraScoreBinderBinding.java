/*
 * Binds the holder_drop_down_live_game_extra_score_binder layout and exposes nineteen child views
 * of text, image, linear layout, constraint layout, card and plain View types, plus one of the
 * project's GameTimeTextViewBinders type. inflate builds the layout, can attach it to a parent,
 * and passes the root to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all nineteen are found. The fields are final and set once in the private
 * constructor, so each binding holds the views of one inflated tree.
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

public final class HolderDropDownLiveGameExtraScoreBinderBinding implements ViewBinding {
  /**
   * The root of the layout. binderContainer below is a second ConstraintLayout, looked up by its
   * own ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  @NonNull
  public final ConstraintLayout binderContainer;

  @NonNull
  public final MaterialCardView eventCardView;

  @NonNull
  public final ImageView imageGameStream;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView teamFlagAway;

  @NonNull
  public final ImageView teamFlagHome;

  @NonNull
  public final TextView textAwayExtraScore;

  @NonNull
  public final TextView textAwayScore;

  @NonNull
  public final GameTimeTextViewBinders textGameStatus;

  @NonNull
  public final TextView textHomeExtraScore;

  @NonNull
  public final TextView textHomeScore;

  @NonNull
  public final TextView textTeamAway;

  @NonNull
  public final LinearLayoutCompat textTeamExtraScoresWrapper;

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
   * Private, so instances come only from bind after every lookup has succeeded. No null checks are
   * needed here.
   */
  private HolderDropDownLiveGameExtraScoreBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull ConstraintLayout binderContainer,
      @NonNull MaterialCardView eventCardView, @NonNull ImageView imageGameStream,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageView teamFlagAway,
      @NonNull ImageView teamFlagHome, @NonNull TextView textAwayExtraScore,
      @NonNull TextView textAwayScore, @NonNull GameTimeTextViewBinders textGameStatus,
      @NonNull TextView textHomeExtraScore, @NonNull TextView textHomeScore,
      @NonNull TextView textTeamAway, @NonNull LinearLayoutCompat textTeamExtraScoresWrapper,
      @NonNull TextView textTeamHome, @NonNull LinearLayoutCompat textTeamScoresWrapper,
      @NonNull View viewCurrentMatchIndicator, @NonNull ImageView viewGameBallOccupancyAway,
      @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.binderContainer = binderContainer;
    this.eventCardView = eventCardView;
    this.imageGameStream = imageGameStream;
    this.linearLayoutCompat = linearLayoutCompat;
    this.teamFlagAway = teamFlagAway;
    this.teamFlagHome = teamFlagHome;
    this.textAwayExtraScore = textAwayExtraScore;
    this.textAwayScore = textAwayScore;
    this.textGameStatus = textGameStatus;
    this.textHomeExtraScore = textHomeExtraScore;
    this.textHomeScore = textHomeScore;
    this.textTeamAway = textTeamAway;
    this.textTeamExtraScoresWrapper = textTeamExtraScoresWrapper;
    this.textTeamHome = textTeamHome;
    this.textTeamScoresWrapper = textTeamScoresWrapper;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropDownLiveGameExtraScoreBinderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must place getRoot into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropDownLiveGameExtraScoreBinderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets a non-null parent supply layout params while leaving attaching to the addView
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.holder_drop_down_live_game_extra_score_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropDownLiveGameExtraScoreBinderBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id equal to the first absent ID. For
    // example, if every view through textTeamAway is found but textTeamExtraScoresWrapper is not,
    // the exception names textTeamExtraScoresWrapper and the later IDs are never checked.
    missingId: {
      id = R.id.ballOccLayout;
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.binderContainer;
      // Found by its own ID rather than taken from the root, which is only cast at the end.
      ConstraintLayout binderContainer = ViewBindings.findChildViewById(rootView, id);
      if (binderContainer == null) {
        break missingId;
      }

      id = R.id.eventCardView;
      MaterialCardView eventCardView = ViewBindings.findChildViewById(rootView, id);
      if (eventCardView == null) {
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

      id = R.id.textAwayExtraScore;
      TextView textAwayExtraScore = ViewBindings.findChildViewById(rootView, id);
      if (textAwayExtraScore == null) {
        break missingId;
      }

      id = R.id.textAwayScore;
      TextView textAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (textAwayScore == null) {
        break missingId;
      }

      id = R.id.textGameStatus;
      // The generic lookup casts to GameTimeTextViewBinders on assignment, so a view of any other
      // type under this ID throws ClassCastException here rather than returning null.
      GameTimeTextViewBinders textGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (textGameStatus == null) {
        break missingId;
      }

      id = R.id.textHomeExtraScore;
      TextView textHomeExtraScore = ViewBindings.findChildViewById(rootView, id);
      if (textHomeExtraScore == null) {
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

      id = R.id.textTeamExtraScoresWrapper;
      LinearLayoutCompat textTeamExtraScoresWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textTeamExtraScoresWrapper == null) {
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
      // Declared as plain View, so any view type under this ID passes the lookup, and only its
      // presence is checked.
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

      // Reached only when all nineteen lookups succeed. The cast of rootView throws
      // ClassCastException if the root of the layout is not a ConstraintLayout. Arguments must
      // follow the constructor's parameter order: several share a type, such as the four score
      // text views, and swapping two of them would still compile but bind the wrong views.
      return new HolderDropDownLiveGameExtraScoreBinderBinding((ConstraintLayout) rootView,
          ballOccLayout, binderContainer, eventCardView, imageGameStream, linearLayoutCompat,
          teamFlagAway, teamFlagHome, textAwayExtraScore, textAwayScore, textGameStatus,
          textHomeExtraScore, textHomeScore, textTeamAway, textTeamExtraScoresWrapper, textTeamHome,
          textTeamScoresWrapper, viewCurrentMatchIndicator, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome);
    }
    // Runs only after a break. getResourceName turns id into a readable resource name, and a
    // NullPointerException is thrown instead of returning a binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
