/*
 * Binds the betslip_bet_builder_team_caption_holder_static layout, a card holding game name, sport
 * icon, profit and odds-change views, to one object with a public final field per view. Both
 * inflate overloads pass the new root to bind, which finds each required child by id and throws on
 * the first one missing, so a returned binding has no empty field. parentContainer is the root
 * card itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class BetslipBetBuilderTeamCaptionHolderStaticBinding implements ViewBinding {
  /**
   * Root card; private and returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final LinearLayout layoutOddChange;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final TextView messageOddChange;

  /**
   * Same object as rootView, exposed under the layout's id for the root rather than found as a
   * child.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final ImageView sportIcon;

  private BetslipBetBuilderTeamCaptionHolderStaticBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView betSlipProfit, @NonNull TextView betSlipProfitLabel,
      @NonNull TextView gameName, @NonNull LinearLayout layoutOddChange,
      @NonNull LinearLayout layoutReturns, @NonNull TextView messageOddChange,
      @NonNull MaterialCardView parentContainer, @NonNull ImageView sportIcon) {
    this.rootView = rootView;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.gameName = gameName;
    this.layoutOddChange = layoutOddChange;
    this.layoutReturns = layoutReturns;
    this.messageOddChange = messageOddChange;
    this.parentContainer = parentContainer;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBetBuilderTeamCaptionHolderStaticBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBetBuilderTeamCaptionHolderStaticBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.betslip_bet_builder_team_caption_holder_static, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBetBuilderTeamCaptionHolderStaticBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view in this order.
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

      id = R.id.gameName;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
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

      // Taken by casting the root, so it needs no id check; a root that is not a MaterialCardView
      // throws ClassCastException.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views.
      return new BetslipBetBuilderTeamCaptionHolderStaticBinding((MaterialCardView) rootView,
          betSlipProfit, betSlipProfitLabel, gameName, layoutOddChange, layoutReturns,
          messageOddChange, parentContainer, sportIcon);
    }
    // If only layoutReturns is absent, the four lookups before it pass, id is R.id.layoutReturns,
    // and the message ends with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
