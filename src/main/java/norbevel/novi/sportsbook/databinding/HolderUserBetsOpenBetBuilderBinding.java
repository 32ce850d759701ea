/*
 * Gives typed access to the holder_user_bets_open_bet_builder card: the competitor and score text
 * views, three containers, the icons, the Barrier, the timeGame view and the rcvOpenBetsBetBuilder
 * list. inflate builds the card and hands it to bind. bind resolves seventeen children by id in a
 * fixed order and takes the card itself as parentContainer, then builds an immutable binding. When
 * a lookup returns null, bind stops at that point and throws a NullPointerException naming that
 * id, so later children are never examined.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.material.card.MaterialCardView;

/**
 * The root is a MaterialCardView rather than a ConstraintLayout, so getRoot, rootView and
 * parentContainer all use that card type.
 */
public final class HolderUserBetsOpenBetBuilderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout betBuilderItemsContainer;

  /**
   * This is typed as plain View, so any view class placed under this id satisfies the lookup.
   */
  @NonNull
  public final View betBuilderTouchView;

  @NonNull
  public final TextView firstCompetitor;

  @NonNull
  public final TextView firstCompetitorScore;

  @NonNull
  public final ImageView imgOpenBetsDefField;

  @NonNull
  public final ConstraintLayout liveCompetitorsContainer;

  @NonNull
  public final LinearLayoutCompat openBetFieldBtn;

  /**
   * This refers to the same object as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final TextView preliveCompetitors;

  @NonNull
  public final ConstraintLayout preliveCompetitorsContainer;

  @NonNull
  public final ImageView preliveSportIcon;

  @NonNull
  public final RecyclerView rcvOpenBetsBetBuilder;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views. It is still a View, so it
   * is found and bound like any other child.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final TextView secondCompetitor;

  @NonNull
  public final TextView secondCompetitorScore;

  @NonNull
  public final ImageView sportIcon;

  /**
   * Its type is a class from this app's ui.views package. A child under this id of any other class
   * fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final GameTimeTextViewBinders timeGame;

  private HolderUserBetsOpenBetBuilderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout betBuilderItemsContainer,
      @NonNull View betBuilderTouchView, @NonNull TextView firstCompetitor,
      @NonNull TextView firstCompetitorScore, @NonNull ImageView imgOpenBetsDefField,
      @NonNull ConstraintLayout liveCompetitorsContainer,
      @NonNull LinearLayoutCompat openBetFieldBtn, @NonNull MaterialCardView parentContainer,
      @NonNull TextView preliveCompetitors,
      @NonNull ConstraintLayout preliveCompetitorsContainer, @NonNull ImageView preliveSportIcon,
      @NonNull RecyclerView rcvOpenBetsBetBuilder, @NonNull Barrier scoreBarrier,
      @NonNull TextView secondCompetitor, @NonNull TextView secondCompetitorScore,
      @NonNull ImageView sportIcon, @NonNull GameTimeTextViewBinders timeGame) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.betBuilderItemsContainer = betBuilderItemsContainer;
    this.betBuilderTouchView = betBuilderTouchView;
    this.firstCompetitor = firstCompetitor;
    this.firstCompetitorScore = firstCompetitorScore;
    this.imgOpenBetsDefField = imgOpenBetsDefField;
    this.liveCompetitorsContainer = liveCompetitorsContainer;
    this.openBetFieldBtn = openBetFieldBtn;
    this.parentContainer = parentContainer;
    this.preliveCompetitors = preliveCompetitors;
    this.preliveCompetitorsContainer = preliveCompetitorsContainer;
    this.preliveSportIcon = preliveSportIcon;
    this.rcvOpenBetsBetBuilder = rcvOpenBetsBetBuilder;
    this.scoreBarrier = scoreBarrier;
    this.secondCompetitor = secondCompetitor;
    this.secondCompetitorScore = secondCompetitorScore;
    this.sportIcon = sportIcon;
    this.timeGame = timeGame;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates detached, with no parent and no attaching, leaving the caller to place the
    // card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself is returned. The parent, if any, only lets the
    // card's layout params be created for it.
    View root = inflater.inflate(R.layout.holder_user_bets_open_bet_builder, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent set to true needs a non-null parent or it
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Every lookup inside this block can break out early. Only the final return leaves it on
    // success, so code past the block exists solely to report the missing id.
    missingId: {
      id = R.id.arrow;
      // findChildViewById searches below the root and returns null if no descendant has the id.
      // The assignment then casts the result to the declared type.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.betBuilderItemsContainer;
      ConstraintLayout betBuilderItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderItemsContainer == null) {
        break missingId;
      }

      id = R.id.betBuilderTouchView;
      View betBuilderTouchView = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderTouchView == null) {
        break missingId;
      }

      id = R.id.firstCompetitor;
      TextView firstCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (firstCompetitor == null) {
        break missingId;
      }

      id = R.id.firstCompetitorScore;
      TextView firstCompetitorScore = ViewBindings.findChildViewById(rootView, id);
      if (firstCompetitorScore == null) {
        break missingId;
      }

      id = R.id.imgOpenBetsDefField;
      ImageView imgOpenBetsDefField = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenBetsDefField == null) {
        break missingId;
      }

      id = R.id.liveCompetitorsContainer;
      ConstraintLayout liveCompetitorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCompetitorsContainer == null) {
        break missingId;
      }

      id = R.id.openBetFieldBtn;
      LinearLayoutCompat openBetFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBetFieldBtn == null) {
        break missingId;
      }

      // findChildViewById never looks at the root itself, so parentContainer is taken by casting
      // the root. A root that is not a MaterialCardView throws ClassCastException here, before any
      // later lookup runs.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      id = R.id.preliveCompetitors;
      TextView preliveCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (preliveCompetitors == null) {
        break missingId;
      }

      id = R.id.preliveCompetitorsContainer;
      ConstraintLayout preliveCompetitorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (preliveCompetitorsContainer == null) {
        break missingId;
      }

      id = R.id.preliveSportIcon;
      ImageView preliveSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (preliveSportIcon == null) {
        break missingId;
      }

      id = R.id.rcvOpenBetsBetBuilder;
      RecyclerView rcvOpenBetsBetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (rcvOpenBetsBetBuilder == null) {
        break missingId;
      }

      id = R.id.scoreBarrier;
      // Even though a Barrier draws nothing, a missing scoreBarrier still aborts binding like any
      // other absent child.
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.secondCompetitor;
      TextView secondCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (secondCompetitor == null) {
        break missingId;
      }

      id = R.id.secondCompetitorScore;
      TextView secondCompetitorScore = ViewBindings.findChildViewById(rootView, id);
      if (secondCompetitorScore == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      // The root was already cast successfully for parentContainer, so this repeated cast cannot
      // fail.
      return new HolderUserBetsOpenBetBuilderBinding((MaterialCardView) rootView, arrow,
          betBuilderItemsContainer, betBuilderTouchView, firstCompetitor, firstCompetitorScore,
          imgOpenBetsDefField, liveCompetitorsContainer, openBetFieldBtn, parentContainer,
          preliveCompetitors, preliveCompetitorsContainer, preliveSportIcon, rcvOpenBetsBetBuilder,
          scoreBarrier, secondCompetitor, secondCompetitorScore, sportIcon, timeGame);
    }
    // id holds the last id tried, which is the one that was missing, because each step sets id
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
