/*
 * Binds the betslip_bet_holder_static layout, whose root is a MaterialCardView, to typed fields.
 * inflate creates the tree and passes its root to bind, which resolves each required child in a
 * fixed order. bind stops at the first missing id and throws a NullPointerException naming it.
 * Unlike the bet holder binding, itemViewContainer is found by lookup here; rootCardView is the
 * cast root and duplicates rootView.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds no input fields, keyboards or delete controls, only TextView, ImageView, plain View and
 * container references.
 */
public final class BetslipBetHolderStaticBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final TextView betGame;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final TextView betType;

  @NonNull
  public final ConstraintLayout competitorsCnt;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final ConstraintLayout itemViewContainer;

  @NonNull
  public final FrameLayout nonCombinedLayout;

  /**
   * Typed as plain View, so any widget class may carry this id without a cast failure.
   */
  @NonNull
  public final View nonCombinedView;

  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final FrameLayout suspendedLayout;

  @NonNull
  public final TextView titleBet;

  /**
   * Private, so only bind constructs it. Several TextView parameters sit side by side, so their
   * order must match the call in bind.
   */
  private BetslipBetHolderStaticBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView atPlacementText, @NonNull TextView betGame, @NonNull TextView betOdd,
      @NonNull TextView betType, @NonNull ConstraintLayout competitorsCnt,
      @NonNull TextView isSuspended, @NonNull ConstraintLayout itemViewContainer,
      @NonNull FrameLayout nonCombinedLayout, @NonNull View nonCombinedView,
      @NonNull MaterialCardView rootCardView, @NonNull ImageView sportImageView,
      @NonNull FrameLayout suspendedLayout, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.betGame = betGame;
    this.betOdd = betOdd;
    this.betType = betType;
    this.competitorsCnt = competitorsCnt;
    this.isSuspended = isSuspended;
    this.itemViewContainer = itemViewContainer;
    this.nonCombinedLayout = nonCombinedLayout;
    this.nonCombinedView = nonCombinedView;
    this.rootCardView = rootCardView;
    this.sportImageView = sportImageView;
    this.suspendedLayout = suspendedLayout;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBetHolderStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView. The root is inflated against parent
   * but not attached by the inflater, so the returned root is the card itself.
   */
  @NonNull
  public static BetslipBetHolderStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.betslip_bet_holder_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a MaterialCardView; any other root type fails at the rootCardView cast
   * with ClassCastException, once all earlier lookups have passed.
   */
  @NonNull
  public static BetslipBetHolderStaticBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betGame;
      TextView betGame = ViewBindings.findChildViewById(rootView, id);
      if (betGame == null) {
        break missingId;
      }

      id = R.id.betOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      id = R.id.betType;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.competitorsCnt;
      ConstraintLayout competitorsCnt = ViewBindings.findChildViewById(rootView, id);
      if (competitorsCnt == null) {
        break missingId;
      }

      id = R.id.isSuspended;
      TextView isSuspended = ViewBindings.findChildViewById(rootView, id);
      if (isSuspended == null) {
        break missingId;
      }

      // Here itemViewContainer is a child found by id, not the root, so a layout without it fails
      // with the missing-id exception.
      id = R.id.itemViewContainer;
      ConstraintLayout itemViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewContainer == null) {
        break missingId;
      }

      id = R.id.nonCombinedLayout;
      FrameLayout nonCombinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedLayout == null) {
        break missingId;
      }

      id = R.id.nonCombinedView;
      View nonCombinedView = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedView == null) {
        break missingId;
      }

      // Cast without updating id, so a wrong root type never reaches the missing-id message; the
      // lookups before and after it still search below the root.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.suspendedLayout;
      FrameLayout suspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendedLayout == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      return new BetslipBetHolderStaticBinding((MaterialCardView) rootView, atPlacementText, betGame,
          betOdd, betType, competitorsCnt, isSuspended, itemViewContainer, nonCombinedLayout,
          nonCombinedView, rootCardView, sportImageView, suspendedLayout, titleBet);
    }
    // For example, if suspendedLayout is missing after all earlier lookups succeed, id stays at
    // R.id.suspendedLayout and the message ends in :id/suspendedLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
