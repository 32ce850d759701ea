/*
 * Binds the views of the holder_bb_team_captions layout, whose root is a ConstraintLayout, to
 * seventeen public final fields. Both inflate overloads end in bind. bind looks up sixteen
 * children by id in a fixed order and takes itemViewContainer straight from the root, so that
 * field and getRoot return the same object. The private constructor runs only once every lookup
 * has succeeded. A missing child makes bind throw with the name of the first missing id.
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

import com.google.android.material.card.MaterialCardView;

public final class HolderBbTeamCaptionsBinding implements ViewBinding {
  /**
   * Private, and the same object as the public itemViewContainer field. Either reference can be
   * used to change the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  @NonNull
  public final TextView boostValue;

  @NonNull
  public final TextView boostWin;

  @NonNull
  public final TextView extraErrors;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final ConstraintLayout innerContainer;

  /**
   * Holds the root view itself rather than a child. Changes such as visibility or padding made
   * through it apply to the whole inflated item.
   */
  @NonNull
  public final ConstraintLayout itemViewContainer;

  @NonNull
  public final LinearLayout layoutBoost;

  /**
   * A MaterialCardView from the Material Components library. The layout must use that class under
   * this id, or bind's assignment throws a ClassCastException.
   */
  @NonNull
  public final MaterialCardView layoutExtraErrors;

  @NonNull
  public final LinearLayout layoutOddChange;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final TextView messageOddChange;

  @NonNull
  public final FrameLayout nonCombinedLayout;

  /**
   * A plain View, so bind checks only its id.
   */
  @NonNull
  public final View nonCombinedView;

  /**
   * Another MaterialCardView, found among the root's descendants. It is therefore never the root
   * itself.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final ImageView sportIcon;

  /**
   * Private, so instances exist only after bind has checked all sixteen looked-up children for
   * null.
   */
  private HolderBbTeamCaptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betSlipProfit, @NonNull TextView betSlipProfitLabel,
      @NonNull TextView boostValue, @NonNull TextView boostWin, @NonNull TextView extraErrors,
      @NonNull TextView gameName, @NonNull ConstraintLayout innerContainer,
      @NonNull ConstraintLayout itemViewContainer, @NonNull LinearLayout layoutBoost,
      @NonNull MaterialCardView layoutExtraErrors, @NonNull LinearLayout layoutOddChange,
      @NonNull LinearLayout layoutReturns, @NonNull TextView messageOddChange,
      @NonNull FrameLayout nonCombinedLayout, @NonNull View nonCombinedView,
      @NonNull MaterialCardView parentContainer, @NonNull ImageView sportIcon) {
    this.rootView = rootView;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.boostValue = boostValue;
    this.boostWin = boostWin;
    this.extraErrors = extraErrors;
    this.gameName = gameName;
    this.innerContainer = innerContainer;
    this.itemViewContainer = itemViewContainer;
    this.layoutBoost = layoutBoost;
    this.layoutExtraErrors = layoutExtraErrors;
    this.layoutOddChange = layoutOddChange;
    this.layoutReturns = layoutReturns;
    this.messageOddChange = messageOddChange;
    this.nonCombinedLayout = nonCombinedLayout;
    this.nonCombinedView = nonCombinedView;
    this.parentContainer = parentContainer;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attaching. The caller must place the root into a hierarchy.
   */
  @NonNull
  public static HolderBbTeamCaptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static HolderBbTeamCaptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than the parent. The parent only
    // supplies layout params, and addView does the attaching.
    View root = inflater.inflate(R.layout.holder_bb_team_captions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. A missing child throws even though the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the descendants of rootView. For that reason
   * itemViewContainer is taken by casting rootView instead of by lookup. That cast throws a
   * ClassCastException for a non-ConstraintLayout root after the first seven lookups have
   * succeeded. id tracks the lookup in progress, so a break reports the first missing child.
   */
  @NonNull
  public static HolderBbTeamCaptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.boostValue;
      TextView boostValue = ViewBindings.findChildViewById(rootView, id);
      if (boostValue == null) {
        break missingId;
      }

      id = R.id.boostWin;
      TextView boostWin = ViewBindings.findChildViewById(rootView, id);
      if (boostWin == null) {
        break missingId;
      }

      id = R.id.extraErrors;
      TextView extraErrors = ViewBindings.findChildViewById(rootView, id);
      if (extraErrors == null) {
        break missingId;
      }

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.innerContainer;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      // The root view itself is the item view container.
      ConstraintLayout itemViewContainer = (ConstraintLayout) rootView;

      id = R.id.layoutBoost;
      LinearLayout layoutBoost = ViewBindings.findChildViewById(rootView, id);
      if (layoutBoost == null) {
        break missingId;
      }

      id = R.id.layoutExtraErrors;
      MaterialCardView layoutExtraErrors = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraErrors == null) {
        break missingId;
      }

      id = R.id.layoutOddChange;
      LinearLayout layoutOddChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutOddChange == null) {
        break missingId;
      }

      id = R.id.layoutReturns;
      LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturns == null) {
        break missingId;
      }

      id = R.id.messageOddChange;
      TextView messageOddChange = ViewBindings.findChildViewById(rootView, id);
      if (messageOddChange == null) {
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

      id = R.id.parentContainer;
      MaterialCardView parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      // This cast cannot fail. The same cast for itemViewContainer has already succeeded.
      return new HolderBbTeamCaptionsBinding((ConstraintLayout) rootView, betSlipProfit,
          betSlipProfitLabel, boostValue, boostWin, extraErrors, gameName, innerContainer,
          itemViewContainer, layoutBoost, layoutExtraErrors, layoutOddChange, layoutReturns,
          messageOddChange, nonCombinedLayout, nonCombinedView, parentContainer, sportIcon);
    }
    // Reached only by a break. getResourceName turns the failing id into its package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException. No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
