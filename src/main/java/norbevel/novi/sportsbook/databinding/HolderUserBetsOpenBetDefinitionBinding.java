/*
 * Gives typed, direct access to the child views of the open-bet definition card. An instance is
 * reached only through inflate or bind. Inflate builds the view tree from the layout resource and
 * hands its root to bind. Bind finds every required child by ID, wraps the current-odd subtree in
 * its own binding, and passes all the references to the private constructor. If any child is
 * absent, bind throws a NullPointerException naming that ID instead of returning, so a returned
 * object has every field set. The root must be a MaterialCardView, and getRoot and rootCardView
 * both expose it.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultImagesView;

import com.google.android.material.card.MaterialCardView;

/**
 * Every field is final and assigned once by the private constructor, so a binding never changes
 * which views it points at; to reach a different view tree, call bind or inflate again.
 */
public final class HolderUserBetsOpenBetDefinitionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as the public rootCardView
   * field.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final TextView betPrice;

  @NonNull
  public final TextView betPriceText;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  @NonNull
  public final TextView betType;

  /**
   * A project view type: the lookup in bind casts to it, so the layout must place this class or a
   * subclass at this ID or binding fails with a ClassCastException.
   */
  @NonNull
  public final ClosedBetsResultImagesView closedBetsImages;

  @NonNull
  public final ConstraintLayout competitorsCnt;

  @NonNull
  public final ConstraintLayout constraintTitle;

  /**
   * Holds a nested binding object rather than a view; bind builds it from the child found under
   * R.id.currentOddContainer, so its children are reached through this object.
   */
  @NonNull
  public final HolderCompareBetsCurrentOddBinding currentOddContainer;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final ImageView imgGameLive;

  @NonNull
  public final ImageView imgOpenBetsDefField;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final ConstraintLayout itemViewContainer;

  @NonNull
  public final LinearLayout layoutBetValue;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final LinearLayoutCompat openBetFieldBtn;

  @NonNull
  public final TextView openBetScoreInfo;

  @NonNull
  public final LinearLayoutCompat pinCheckBox;

  @NonNull
  public final ConstraintLayout pricesContainer;

  /**
   * Not a child lookup: bind sets it by casting the root itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  /**
   * Only the view reference is stored; nothing here sets an adapter or layout manager, so the
   * caller must supply them before the list shows anything.
   */
  @NonNull
  public final RecyclerView scoreView;

  @NonNull
  public final ConstraintLayout scoreViewWrapper;

  @NonNull
  public final ImageView selectionCheckBox;

  @NonNull
  public final FrameLayout selectionLayout;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView teamAway;

  @NonNull
  public final TextView teamHome;

  @NonNull
  public final LinearLayoutCompat teams;

  /**
   * A project view type, found by the same generic cast as the platform widgets, so the layout
   * must declare this exact class or a subclass at R.id.time.
   */
  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView titleBet;

  @NonNull
  public final ConstraintLayout titleStatus;

  /**
   * Only bind calls this. Many parameters share a type, for example nine TextViews, so swapping
   * two arguments still compiles and silently binds the wrong views; keep the order in bind's call
   * matched to this list.
   */
  private HolderUserBetsOpenBetDefinitionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull TextView atPlacementText, @NonNull TextView betOdd,
      @NonNull TextView betPrice, @NonNull TextView betPriceText, @NonNull TextView betSlipProfit,
      @NonNull TextView betSlipProfitLabel, @NonNull TextView betType,
      @NonNull ClosedBetsResultImagesView closedBetsImages,
      @NonNull ConstraintLayout competitorsCnt, @NonNull ConstraintLayout constraintTitle,
      @NonNull HolderCompareBetsCurrentOddBinding currentOddContainer, @NonNull ImageView freeBet,
      @NonNull LinearLayout imgBanker, @NonNull TextView imgBankerText,
      @NonNull ImageView imgGameLive, @NonNull ImageView imgOpenBetsDefField,
      @NonNull TextView isSuspended, @NonNull ConstraintLayout itemViewContainer,
      @NonNull LinearLayout layoutBetValue, @NonNull ConstraintLayout layoutLive,
      @NonNull LinearLayout layoutReturns, @NonNull LinearLayoutCompat openBetFieldBtn,
      @NonNull TextView openBetScoreInfo, @NonNull LinearLayoutCompat pinCheckBox,
      @NonNull ConstraintLayout pricesContainer, @NonNull MaterialCardView rootCardView,
      @NonNull RecyclerView scoreView, @NonNull ConstraintLayout scoreViewWrapper,
      @NonNull ImageView selectionCheckBox, @NonNull FrameLayout selectionLayout,
      @NonNull ImageView sportImageView, @NonNull ImageView statusImage, @NonNull TextView teamAway,
      @NonNull TextView teamHome, @NonNull LinearLayoutCompat teams,
      @NonNull GameTimeTextViewBinders time, @NonNull TextView titleBet,
      @NonNull ConstraintLayout titleStatus) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.atPlacementText = atPlacementText;
    this.betOdd = betOdd;
    this.betPrice = betPrice;
    this.betPriceText = betPriceText;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.betType = betType;
    this.closedBetsImages = closedBetsImages;
    this.competitorsCnt = competitorsCnt;
    this.constraintTitle = constraintTitle;
    this.currentOddContainer = currentOddContainer;
    this.freeBet = freeBet;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.imgGameLive = imgGameLive;
    this.imgOpenBetsDefField = imgOpenBetsDefField;
    this.isSuspended = isSuspended;
    this.itemViewContainer = itemViewContainer;
    this.layoutBetValue = layoutBetValue;
    this.layoutLive = layoutLive;
    this.layoutReturns = layoutReturns;
    this.openBetFieldBtn = openBetFieldBtn;
    this.openBetScoreInfo = openBetScoreInfo;
    this.pinCheckBox = pinCheckBox;
    this.pricesContainer = pricesContainer;
    this.rootCardView = rootCardView;
    this.scoreView = scoreView;
    this.scoreViewWrapper = scoreViewWrapper;
    this.selectionCheckBox = selectionCheckBox;
    this.selectionLayout = selectionLayout;
    this.sportImageView = sportImageView;
    this.statusImage = statusImage;
    this.teamAway = teamAway;
    this.teamHome = teamHome;
    this.teams = teams;
    this.time = time;
    this.titleBet = titleBet;
    this.titleStatus = titleStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card root for both inflate and bind results; that card is what a caller adds to
    // or measures in its parent.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static HolderUserBetsOpenBetDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used during inflation to create the root's layout params;
   * attachment is done separately below.
   */
  @NonNull
  public static HolderUserBetsOpenBetDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, because LayoutInflater then returns the
    // layout's own root instead of the parent, and bind needs that root to be the card.
    View root = inflater.inflate(R.layout.holder_user_bets_open_bet_definition, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root has already been added to the parent by this point, so if bind throws for a missing
    // child, the view stays attached.
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenBetDefinitionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // The block's only normal exit is the return at its end; execution reaches the code after the
    // block only through a break taken when a lookup returns null.
    missingId: {
      // Each ID is stored before its lookup so that, at a break, id names the view that failed.
      // Lookups run in this fixed order and stop at the first miss: if both arrow and betOdd were
      // absent, only arrow would be reported.
      id = R.id.arrow;
      // findChildViewById is generic, so the target type is inferred from the assignment; a view
      // of a different type at this ID throws ClassCastException here instead of taking the
      // missing-ID path.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      id = R.id.betPrice;
      TextView betPrice = ViewBindings.findChildViewById(rootView, id);
      if (betPrice == null) {
        break missingId;
      }

      id = R.id.betPriceText;
      TextView betPriceText = ViewBindings.findChildViewById(rootView, id);
      if (betPriceText == null) {
        break missingId;
      }

      id = R.id.betSlipProfit;
      TextView betSlipProfit = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfit == null) {
        break missingId;
      }

      id = R.id.betSlipProfitLabel;
      TextView betSlipProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfitLabel == null) {
        break missingId;
      }

      id = R.id.betType;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.closedBetsImages;
      // Same inferred cast as the other lookups, here to the project view type.
      ClosedBetsResultImagesView closedBetsImages = ViewBindings.findChildViewById(rootView, id);
      if (closedBetsImages == null) {
        break missingId;
      }

      id = R.id.competitorsCnt;
      ConstraintLayout competitorsCnt = ViewBindings.findChildViewById(rootView, id);
      if (competitorsCnt == null) {
        break missingId;
      }

      id = R.id.constraintTitle;
      ConstraintLayout constraintTitle = ViewBindings.findChildViewById(rootView, id);
      if (constraintTitle == null) {
        break missingId;
      }

      id = R.id.currentOddContainer;
      // Looked up as a plain View because its binding class, not this one, takes the subtree root
      // apart.
      View currentOddContainer = ViewBindings.findChildViewById(rootView, id);
      if (currentOddContainer == null) {
        break missingId;
      }
      // The nested bind runs straight away, before freeBet and all later IDs are checked, so
      // whatever that call does with the subtree's own children happens before those lookups.
      HolderCompareBetsCurrentOddBinding binding_currentOddContainer = HolderCompareBetsCurrentOddBinding.bind(currentOddContainer);

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.imgBanker;
      LinearLayout imgBanker = ViewBindings.findChildViewById(rootView, id);
      if (imgBanker == null) {
        break missingId;
      }

      id = R.id.imgBankerText;
      TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
      if (imgBankerText == null) {
        break missingId;
      }

      id = R.id.imgGameLive;
      ImageView imgGameLive = ViewBindings.findChildViewById(rootView, id);
      if (imgGameLive == null) {
        break missingId;
      }

      id = R.id.imgOpenBetsDefField;
      ImageView imgOpenBetsDefField = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenBetsDefField == null) {
        break missingId;
      }

      id = R.id.isSuspended;
      TextView isSuspended = ViewBindings.findChildViewById(rootView, id);
      if (isSuspended == null) {
        break missingId;
      }

      id = R.id.itemViewContainer;
      ConstraintLayout itemViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewContainer == null) {
        break missingId;
      }

      id = R.id.layoutBetValue;
      LinearLayout layoutBetValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetValue == null) {
        break missingId;
      }

      id = R.id.layoutLive;
      ConstraintLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layoutReturns;
      LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturns == null) {
        break missingId;
      }

      id = R.id.openBetFieldBtn;
      LinearLayoutCompat openBetFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBetFieldBtn == null) {
        break missingId;
      }

      id = R.id.openBetScoreInfo;
      TextView openBetScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (openBetScoreInfo == null) {
        break missingId;
      }

      id = R.id.pinCheckBox;
      LinearLayoutCompat pinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinCheckBox == null) {
        break missingId;
      }

      id = R.id.pricesContainer;
      ConstraintLayout pricesContainer = ViewBindings.findChildViewById(rootView, id);
      if (pricesContainer == null) {
        break missingId;
      }

      // No lookup and no id change here: the root itself is cast. A root that is not a
      // MaterialCardView throws ClassCastException rather than the missing-ID exception.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.scoreView;
      // Inferred as RecyclerView, so the layout must place a RecyclerView or a subclass at
      // R.id.scoreView.
      RecyclerView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.scoreViewWrapper;
      ConstraintLayout scoreViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scoreViewWrapper == null) {
        break missingId;
      }

      id = R.id.selectionCheckBox;
      ImageView selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      FrameLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.teamAway;
      TextView teamAway = ViewBindings.findChildViewById(rootView, id);
      if (teamAway == null) {
        break missingId;
      }

      id = R.id.teamHome;
      TextView teamHome = ViewBindings.findChildViewById(rootView, id);
      if (teamHome == null) {
        break missingId;
      }

      id = R.id.teams;
      LinearLayoutCompat teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.time;
      // Inferred cast to the project view type, so a plain TextView declared at R.id.time would
      // fail here with ClassCastException.
      GameTimeTextViewBinders time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      ConstraintLayout titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      // The root is cast a second time, which yields the same object already held in rootCardView.
      // The current-odd argument is the nested binding, not the view found for it.
      return new HolderUserBetsOpenBetDefinitionBinding((MaterialCardView) rootView, arrow,
          atPlacementText, betOdd, betPrice, betPriceText, betSlipProfit, betSlipProfitLabel,
          betType, closedBetsImages, competitorsCnt, constraintTitle, binding_currentOddContainer,
          freeBet, imgBanker, imgBankerText, imgGameLive, imgOpenBetsDefField, isSuspended,
          itemViewContainer, layoutBetValue, layoutLive, layoutReturns, openBetFieldBtn,
          openBetScoreInfo, pinCheckBox, pricesContainer, rootCardView, scoreView, scoreViewWrapper,
          selectionCheckBox, selectionLayout, sportImageView, statusImage, teamAway, teamHome,
          teams, time, titleBet, titleStatus);
    }
    // id still holds the last ID assigned before the break. getResourceName returns a name of the
    // form package:id/entry, so a missing betOdd gives a message ending in id/betOdd.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with that name in its message, not as a
    // Resources or binding-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
