/*
 * Binds the views of one game row layout into final fields, using the same inflate-then-bind flow
 * as the other holders and the same rule of failing on the first missing id. bind checks fifteen
 * ids below the root in a fixed order. mainLayout is not looked up but is taken as the root
 * itself, so it and getRoot return the same object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

/**
 * Like the other holders, it is only built through bind, so every field is set once and is
 * non-null.
 */
public final class HolderDropdownGameBinderBinding implements ViewBinding {
  /**
   * Same object as mainLayout; both come from the single root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView flashBets;

  /**
   * A Guideline is a ConstraintLayout helper that does not draw, but it is still required here:
   * bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageGameStream;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView liveIndicator;

  /**
   * Not found by id; bind casts the root and stores it here, so changing this field's type means
   * changing that cast too.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView teamFlagAway;

  @NonNull
  public final ImageView teamFlagHome;

  @NonNull
  public final ImageView tennisCourtSurface;

  @NonNull
  public final TextView textAwayCard;

  @NonNull
  public final TextView textAwayScore;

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

  /**
   * Private; the only caller is bind, which has null-checked every view it passes.
   */
  private HolderDropdownGameBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView flashBets, @NonNull Guideline guideline,
      @NonNull ImageView imageGameStream, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull ImageView liveIndicator, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView teamFlagAway, @NonNull ImageView teamFlagHome,
      @NonNull ImageView tennisCourtSurface, @NonNull TextView textAwayCard,
      @NonNull TextView textAwayScore, @NonNull GameTimeTextViewBinders textGameStatus,
      @NonNull TextView textHomeCard, @NonNull TextView textHomeScore,
      @NonNull TextView textTeamAway, @NonNull TextView textTeamHome) {
    this.rootView = rootView;
    this.flashBets = flashBets;
    this.guideline = guideline;
    this.imageGameStream = imageGameStream;
    this.linearLayoutCompat = linearLayoutCompat;
    this.liveIndicator = liveIndicator;
    this.mainLayout = mainLayout;
    this.teamFlagAway = teamFlagAway;
    this.teamFlagHome = teamFlagHome;
    this.tennisCourtSurface = tennisCourtSurface;
    this.textAwayCard = textAwayCard;
    this.textAwayScore = textAwayScore;
    this.textGameStatus = textGameStatus;
    this.textHomeCard = textHomeCard;
    this.textHomeScore = textHomeScore;
    this.textTeamAway = textTeamAway;
    this.textTeamHome = textTeamHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root, which is also the value held in mainLayout.
    return rootView;
  }

  @NonNull
  public static HolderDropdownGameBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the detached root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownGameBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout's own root; when
    // attachToParent is true, a non-null parent is needed for the addView below.
    View root = inflater.inflate(R.layout.holder_dropdown_game_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropdownGameBinderBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that returned null, and the code after the block
    // reports it.
    int id;
    // Every failed lookup jumps out of this block; the return inside is reached only after all
    // fifteen lookups succeed.
    missingId: {
      id = R.id.flashBets;
      ImageView flashBets = ViewBindings.findChildViewById(rootView, id);
      if (flashBets == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      id = R.id.liveIndicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups and does not change id, so a root of the
      // wrong class throws a ClassCastException here and the later lookups never run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, keeping the fixed order that decides which missing id
      // gets reported first.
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

      id = R.id.tennisCourtSurface;
      ImageView tennisCourtSurface = ViewBindings.findChildViewById(rootView, id);
      if (tennisCourtSurface == null) {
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

      // Bound as the custom view class, so a view of another class under this id gives a
      // ClassCastException instead of the missing-id error.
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

      // This second cast of the same root cannot fail, because the earlier cast into mainLayout
      // already succeeded.
      return new HolderDropdownGameBinderBinding((ConstraintLayout) rootView, flashBets, guideline,
          imageGameStream, linearLayoutCompat, liveIndicator, mainLayout, teamFlagAway,
          teamFlagHome, tennisCourtSurface, textAwayCard, textAwayScore, textGameStatus,
          textHomeCard, textHomeScore, textTeamAway, textTeamHome);
    }
    // Resolves the failing id to its package:id/entry name for the message; for example, a missing
    // liveIndicator is reported as a name ending in :id/liveIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
