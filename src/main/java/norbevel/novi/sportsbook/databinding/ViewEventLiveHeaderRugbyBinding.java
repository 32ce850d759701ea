/*
 * Gives typed, final references to the views of the rugby live-header layout, so callers reach
 * them without their own ID lookups. An instance comes from an inflate method, which inflates the
 * layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated. bind finds each required child by ID and wraps the two included sub-layouts in their
 * own binding objects. It calls the private constructor only when all of them are present, and
 * otherwise throws a NullPointerException naming the first missing ID.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

/**
 * All fields are final and set once by the constructor, so each instance stays tied to the one
 * view tree it was bound to.
 */
public final class ViewEventLiveHeaderRugbyBinding implements ViewBinding {
  /**
   * Layout root; bind casts the given view to ConstraintLayout only after every lookup succeeds,
   * so a root of another class fails there with a ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final TextView textHalfTimeScore;

  @NonNull
  public final FrameLayout textHalfTimeScoreContainer;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Not a view but the binding of an included layout, built by TooltipLayoutBinding.bind on the
   * child found under R.id.tooltipLayout; that layout's own views are reached through this object.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Nested binding built the same way from the child found under R.id.viewEventLiveHeaderTop.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private, so the only path to an instance is bind after all lookups pass; it stores its
   * arguments without further checks.
   */
  private ViewEventLiveHeaderRugbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageBadgeAway, @NonNull ImageView imageBadgeHome,
      @NonNull TextView textHalfTimeScore, @NonNull FrameLayout textHalfTimeScoreContainer,
      @NonNull GameTimeTextViewBinders timeGame, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameHome, @NonNull TextView txtScoreGame,
      @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.textHalfTimeScore = textHalfTimeScore;
    this.textHalfTimeScoreContainer = textHalfTimeScoreContainer;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtScoreGame = txtScoreGame;
    this.verticalGuideline = verticalGuideline;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderRugbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderRugbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach: the parent only supplies layout params, and
    // attaching is done by addView below. With attachToParent true and a null parent, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_event_live_header_rugby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always gets the layout root, whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderRugbyBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Every lookup sets id before searching, so after a break id names the view that was null.
    // Example: if imageBadgeAway is found but imageBadgeHome is not, the block exits with id equal
    // to R.id.imageBadgeHome, and the later lookups never run.
    missingId: {
      id = R.id.imageBadgeAway;
      ImageView imageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeAway == null) {
        break missingId;
      }

      id = R.id.imageBadgeHome;
      ImageView imageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHome == null) {
        break missingId;
      }

      id = R.id.textHalfTimeScore;
      TextView textHalfTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (textHalfTimeScore == null) {
        break missingId;
      }

      id = R.id.textHalfTimeScoreContainer;
      FrameLayout textHalfTimeScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (textHalfTimeScoreContainer == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here, so a view missing inside the
      // included layout throws from TooltipLayoutBinding first.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // Reached only when all eleven lookups returned non-null.
      return new ViewEventLiveHeaderRugbyBinding((ConstraintLayout) rootView, imageBadgeAway,
          imageBadgeHome, textHalfTimeScore, textHalfTimeScoreContainer, timeGame,
          binding_tooltipLayout, txtGameAway, txtGameHome, txtScoreGame, verticalGuideline,
          binding_viewEventLiveHeaderTop);
    }
    // Runs only after a break; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
