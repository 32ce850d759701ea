/*
 * Holds typed references to the views of the holder_event_user_bets_open_bet_definition layout, a
 * MaterialCardView root with twenty-four public view fields. inflate creates the layout and passes
 * its root to bind, and bind may also be called on an existing view. bind performs twenty-three id
 * lookups in alphabetical field order. It takes the remaining field, rootCardView, from the root
 * itself. The first lookup that returns null ends binding with a NullPointerException naming that
 * id, so a returned binding has every field set.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.material.card.MaterialCardView;

/**
 * Instances exist only through bind. The private constructor is called once all lookups have
 * succeeded, so callers never see a partly filled binding.
 */
public final class HolderEventUserBetsOpenBetDefinitionBinding implements ViewBinding {
  /**
   * Same object as rootCardView; getRoot exposes it under the MaterialCardView type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final TextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final LinearLayoutCompat betAmountLayout;

  @NonNull
  public final TextView betTypeCaption;

  /**
   * Shares its id name with the caption2Cnt in the open-bet-builder binding, but here the layout's
   * view is a ConstraintLayout, so the two bindings' fields are not interchangeable.
   */
  @NonNull
  public final ConstraintLayout caption2Cnt;

  @NonNull
  public final ConstraintLayout competitorsCnt;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  /**
   * Declared as LinearLayout because that is the class the lookup result is cast to. Changing the
   * layout's view class without changing this type makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final LinearLayoutCompat layouReturns;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView openBetScoreInfo;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final TextView returnTitle;

  /**
   * Not looked up by id: bind fills it with the root cast to MaterialCardView, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final ImageView statusImageView;

  /**
   * Typed as the app's GameTimeTextViewBinders view, so the view with id time in the layout must
   * be that class for the cast in bind to succeed.
   */
  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView txtOpenBetsDefCaption2;

  @NonNull
  public final TextView txtOpenBetsDefCaption3;

  /**
   * Takes the views in the same alphabetical order that bind finds them. The root is passed twice
   * in effect, once as rootView and once as rootCardView.
   */
  private HolderEventUserBetsOpenBetDefinitionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView atPlacementText, @NonNull TextView betAmmount,
      @NonNull TextView betAmmountTitle, @NonNull LinearLayoutCompat betAmountLayout,
      @NonNull TextView betTypeCaption, @NonNull ConstraintLayout caption2Cnt,
      @NonNull ConstraintLayout competitorsCnt, @NonNull ImageView freeBet,
      @NonNull LinearLayoutCompat fundsInfoContainer, @NonNull LinearLayout imgBanker,
      @NonNull TextView imgBankerText, @NonNull TextView isSuspended,
      @NonNull LinearLayoutCompat layouReturns, @NonNull ConstraintLayout mainCnt,
      @NonNull TextView openBetScoreInfo, @NonNull TextView placementPrice,
      @NonNull TextView returnAmmount, @NonNull TextView returnTitle,
      @NonNull MaterialCardView rootCardView, @NonNull ImageView sportImageView,
      @NonNull ImageView statusImageView, @NonNull GameTimeTextViewBinders time,
      @NonNull TextView txtOpenBetsDefCaption2, @NonNull TextView txtOpenBetsDefCaption3) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betAmountLayout = betAmountLayout;
    this.betTypeCaption = betTypeCaption;
    this.caption2Cnt = caption2Cnt;
    this.competitorsCnt = competitorsCnt;
    this.freeBet = freeBet;
    this.fundsInfoContainer = fundsInfoContainer;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.isSuspended = isSuspended;
    this.layouReturns = layouReturns;
    this.mainCnt = mainCnt;
    this.openBetScoreInfo = openBetScoreInfo;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
    this.rootCardView = rootCardView;
    this.sportImageView = sportImageView;
    this.statusImageView = statusImageView;
    this.time = time;
    this.txtOpenBetsDefCaption2 = txtOpenBetsDefCaption2;
    this.txtOpenBetsDefCaption3 = txtOpenBetsDefCaption3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsOpenBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater. Passing parent only lets the inflater build
    // matching layout params. The explicit addView does the attaching, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_bet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetDefinitionBinding bind(@NonNull View rootView) {
    // Records the id being tried, so after a break the error path can name the view that was
    // missing.
    int id;
    // A labeled block lets each failed lookup jump straight to the single error path after it.
    // Falling through to the return means all lookups succeeded.
    missingId: {
      id = R.id.atPlacementText;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id. The generic result is cast at this assignment, so a wrong declared type
      // throws ClassCastException here.
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betAmmount;
      TextView betAmmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmmount == null) {
        break missingId;
      }

      id = R.id.betAmmountTitle;
      TextView betAmmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (betAmmountTitle == null) {
        break missingId;
      }

      id = R.id.betAmountLayout;
      LinearLayoutCompat betAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (betAmountLayout == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.caption2Cnt;
      ConstraintLayout caption2Cnt = ViewBindings.findChildViewById(rootView, id);
      if (caption2Cnt == null) {
        break missingId;
      }

      id = R.id.competitorsCnt;
      ConstraintLayout competitorsCnt = ViewBindings.findChildViewById(rootView, id);
      if (competitorsCnt == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.fundsInfoContainer;
      LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsInfoContainer == null) {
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

      id = R.id.isSuspended;
      TextView isSuspended = ViewBindings.findChildViewById(rootView, id);
      if (isSuspended == null) {
        break missingId;
      }

      id = R.id.layouReturns;
      LinearLayoutCompat layouReturns = ViewBindings.findChildViewById(rootView, id);
      if (layouReturns == null) {
        break missingId;
      }

      id = R.id.mainCnt;
      ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
      if (mainCnt == null) {
        break missingId;
      }

      id = R.id.openBetScoreInfo;
      TextView openBetScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (openBetScoreInfo == null) {
        break missingId;
      }

      id = R.id.placementPrice;
      TextView placementPrice = ViewBindings.findChildViewById(rootView, id);
      if (placementPrice == null) {
        break missingId;
      }

      id = R.id.returnAmmount;
      TextView returnAmmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmmount == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      // rootCardView comes from casting the root, not from a lookup, so id is left unchanged here.
      // A non-MaterialCardView root throws ClassCastException at this point, after the eighteen
      // lookups before it have already passed.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
        break missingId;
      }

      id = R.id.time;
      GameTimeTextViewBinders time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsDefCaption2;
      TextView txtOpenBetsDefCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption2 == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsDefCaption3;
      TextView txtOpenBetsDefCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; this cast is the same one already done
      // for rootCardView, so it cannot fail here.
      return new HolderEventUserBetsOpenBetDefinitionBinding((MaterialCardView) rootView,
          atPlacementText, betAmmount, betAmmountTitle, betAmountLayout, betTypeCaption,
          caption2Cnt, competitorsCnt, freeBet, fundsInfoContainer, imgBanker, imgBankerText,
          isSuspended, layouReturns, mainCnt, openBetScoreInfo, placementPrice, returnAmmount,
          returnTitle, rootCardView, sportImageView, statusImageView, time, txtOpenBetsDefCaption2,
          txtOpenBetsDefCaption3);
    }
    // Example: if both isSuspended and statusImageView were missing, isSuspended is checked first
    // alphabetically, so id is R.id.isSuspended. The message then ends with its full resource
    // name, and statusImageView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
