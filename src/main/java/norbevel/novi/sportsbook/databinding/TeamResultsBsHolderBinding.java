/*
 * Holds direct references to the views of the team_results_bs_holder layout, whose root is a
 * MaterialCardView, so callers can fill in competitor names, statistics, the event date, an icon
 * and four violation cards without repeated lookups. inflate builds the views and hands the root
 * to bind. bind finds each required child by id, wraps the four card children in
 * GameRulesViolationCardBinding objects, and passes everything to the private constructor. The
 * caller gets either a complete binding or a NullPointerException that names the first absent id;
 * a partial binding is never returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class TeamResultsBsHolderBinding implements ViewBinding {
  /**
   * The inflated card itself. It is private and reached only through getRoot, which returns it as
   * a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView awayCompetitorName;

  @NonNull
  public final TextView awayCompetitorStatistic1;

  @NonNull
  public final TextView awayCompetitorStatistic2;

  @NonNull
  public final ConstraintLayout cardsContainer;

  /**
   * The four card fields hold nested bindings rather than views. Each wraps the child view found
   * under its id, so the card's contents are reached through that binding.
   */
  @NonNull
  public final GameRulesViolationCardBinding competitorAwayRedCard;

  @NonNull
  public final GameRulesViolationCardBinding competitorAwayYellowCard;

  @NonNull
  public final GameRulesViolationCardBinding competitorHomeRedCard;

  @NonNull
  public final GameRulesViolationCardBinding competitorHomeYellowCard;

  @NonNull
  public final LinearLayout competitorStatistics1Container;

  @NonNull
  public final LinearLayout competitorStatistics2Container;

  @NonNull
  public final TextView eventDate;

  @NonNull
  public final TextView homeCompetitorName;

  @NonNull
  public final TextView homeCompetitorStatistic1;

  @NonNull
  public final TextView homeCompetitorStatistic2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final LinearLayout teamsContainer;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Each final field is
   * therefore set once, to a non-null value, and never changes.
   */
  private TeamResultsBsHolderBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView awayCompetitorName, @NonNull TextView awayCompetitorStatistic1,
      @NonNull TextView awayCompetitorStatistic2, @NonNull ConstraintLayout cardsContainer,
      @NonNull GameRulesViolationCardBinding competitorAwayRedCard,
      @NonNull GameRulesViolationCardBinding competitorAwayYellowCard,
      @NonNull GameRulesViolationCardBinding competitorHomeRedCard,
      @NonNull GameRulesViolationCardBinding competitorHomeYellowCard,
      @NonNull LinearLayout competitorStatistics1Container,
      @NonNull LinearLayout competitorStatistics2Container, @NonNull TextView eventDate,
      @NonNull TextView homeCompetitorName, @NonNull TextView homeCompetitorStatistic1,
      @NonNull TextView homeCompetitorStatistic2, @NonNull ImageView icon,
      @NonNull TextView iconText, @NonNull LinearLayout teamsContainer) {
    this.rootView = rootView;
    this.awayCompetitorName = awayCompetitorName;
    this.awayCompetitorStatistic1 = awayCompetitorStatistic1;
    this.awayCompetitorStatistic2 = awayCompetitorStatistic2;
    this.cardsContainer = cardsContainer;
    this.competitorAwayRedCard = competitorAwayRedCard;
    this.competitorAwayYellowCard = competitorAwayYellowCard;
    this.competitorHomeRedCard = competitorHomeRedCard;
    this.competitorHomeYellowCard = competitorHomeYellowCard;
    this.competitorStatistics1Container = competitorStatistics1Container;
    this.competitorStatistics2Container = competitorStatistics2Container;
    this.eventDate = eventDate;
    this.homeCompetitorName = homeCompetitorName;
    this.homeCompetitorStatistic1 = homeCompetitorStatistic1;
    this.homeCompetitorStatistic2 = homeCompetitorStatistic2;
    this.icon = icon;
    this.iconText = iconText;
    this.teamsContainer = teamsContainer;
  }

  /**
   * Returns the same MaterialCardView that bind received; this is the view to place into the
   * hierarchy.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static TeamResultsBsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root by hand, so LayoutInflater
   * returns the layout root rather than parent, which is what bind needs. Passing parent still
   * lets the root's layout params be built from it. If attachToParent is true, parent must be
   * non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static TeamResultsBsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.team_results_bs_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seventeen required children in a fixed order and stops at the first one that is
   * absent. For example, if eventDate is missing but everything before it exists, the four card
   * bindings are already built and are dropped, id still holds R.id.eventDate, and that name goes
   * into the exception. The MaterialCardView cast of rootView happens only after all lookups pass,
   * so a wrongly typed root fails with ClassCastException instead.
   */
  @NonNull
  public static TeamResultsBsHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed check breaks out of this labeled block to the error path below. Falling off the
    // end is impossible because the block ends in a return.
    missingId: {
      id = R.id.awayCompetitorName;
      TextView awayCompetitorName = ViewBindings.findChildViewById(rootView, id);
      if (awayCompetitorName == null) {
        break missingId;
      }

      id = R.id.awayCompetitorStatistic1;
      TextView awayCompetitorStatistic1 = ViewBindings.findChildViewById(rootView, id);
      if (awayCompetitorStatistic1 == null) {
        break missingId;
      }

      id = R.id.awayCompetitorStatistic2;
      TextView awayCompetitorStatistic2 = ViewBindings.findChildViewById(rootView, id);
      if (awayCompetitorStatistic2 == null) {
        break missingId;
      }

      id = R.id.cardsContainer;
      ConstraintLayout cardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardsContainer == null) {
        break missingId;
      }

      id = R.id.competitorAwayRedCard;
      View competitorAwayRedCard = ViewBindings.findChildViewById(rootView, id);
      if (competitorAwayRedCard == null) {
        break missingId;
      }
      // The card view is wrapped right after it is found. Any exception from the nested bind
      // leaves this method unchanged.
      GameRulesViolationCardBinding binding_competitorAwayRedCard = GameRulesViolationCardBinding.bind(competitorAwayRedCard);

      id = R.id.competitorAwayYellowCard;
      View competitorAwayYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (competitorAwayYellowCard == null) {
        break missingId;
      }
      GameRulesViolationCardBinding binding_competitorAwayYellowCard = GameRulesViolationCardBinding.bind(competitorAwayYellowCard);

      id = R.id.competitorHomeRedCard;
      View competitorHomeRedCard = ViewBindings.findChildViewById(rootView, id);
      if (competitorHomeRedCard == null) {
        break missingId;
      }
      GameRulesViolationCardBinding binding_competitorHomeRedCard = GameRulesViolationCardBinding.bind(competitorHomeRedCard);

      id = R.id.competitorHomeYellowCard;
      View competitorHomeYellowCard = ViewBindings.findChildViewById(rootView, id);
      if (competitorHomeYellowCard == null) {
        break missingId;
      }
      GameRulesViolationCardBinding binding_competitorHomeYellowCard = GameRulesViolationCardBinding.bind(competitorHomeYellowCard);

      id = R.id.competitorStatistics1Container;
      LinearLayout competitorStatistics1Container = ViewBindings.findChildViewById(rootView, id);
      if (competitorStatistics1Container == null) {
        break missingId;
      }

      id = R.id.competitorStatistics2Container;
      LinearLayout competitorStatistics2Container = ViewBindings.findChildViewById(rootView, id);
      if (competitorStatistics2Container == null) {
        break missingId;
      }

      id = R.id.eventDate;
      TextView eventDate = ViewBindings.findChildViewById(rootView, id);
      if (eventDate == null) {
        break missingId;
      }

      id = R.id.homeCompetitorName;
      TextView homeCompetitorName = ViewBindings.findChildViewById(rootView, id);
      if (homeCompetitorName == null) {
        break missingId;
      }

      id = R.id.homeCompetitorStatistic1;
      TextView homeCompetitorStatistic1 = ViewBindings.findChildViewById(rootView, id);
      if (homeCompetitorStatistic1 == null) {
        break missingId;
      }

      id = R.id.homeCompetitorStatistic2;
      TextView homeCompetitorStatistic2 = ViewBindings.findChildViewById(rootView, id);
      if (homeCompetitorStatistic2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconText;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.teamsContainer;
      LinearLayout teamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsContainer == null) {
        break missingId;
      }

      return new TeamResultsBsHolderBinding((MaterialCardView) rootView, awayCompetitorName,
          awayCompetitorStatistic1, awayCompetitorStatistic2, cardsContainer,
          binding_competitorAwayRedCard, binding_competitorAwayYellowCard,
          binding_competitorHomeRedCard, binding_competitorHomeYellowCard,
          competitorStatistics1Container, competitorStatistics2Container, eventDate,
          homeCompetitorName, homeCompetitorStatistic1, homeCompetitorStatistic2, icon, iconText,
          teamsContainer);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    // getResourceName turns it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
