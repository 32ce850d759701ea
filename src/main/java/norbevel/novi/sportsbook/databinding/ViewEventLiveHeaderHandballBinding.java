/*
 * Binds the views of the handball live-event header layout into typed, non-null fields. Either
 * inflate overload builds the layout and passes its root to bind. bind finds each required child
 * by id and wraps the two included sub-layouts, tooltipLayout and viewEventLiveHeaderTop, in their
 * own bindings before handing everything to the private constructor. Unlike the football header,
 * the home and away detail areas are only FrameLayout containers, with no nested details binding.
 * A missing child makes bind throw with that child's resource name.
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
 * All fields are final and set once by the private constructor; a newly inflated layout needs a
 * new binding.
 */
public final class ViewEventLiveHeaderHandballBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain FrameLayout containers: this binding gives no typed access to anything placed inside
   * them.
   */
  @NonNull
  public final FrameLayout awayDetailsInfoContainer;

  @NonNull
  public final FrameLayout homeDetailsInfoContainer;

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
   * A nested binding whose fields reach the children of the included tooltip layout;
   * viewEventLiveHeaderTop does the same for the top header part.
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

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderHandballBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout awayDetailsInfoContainer,
      @NonNull FrameLayout homeDetailsInfoContainer, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull TextView textHalfTimeScore,
      @NonNull FrameLayout textHalfTimeScoreContainer, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome, @NonNull TextView txtScoreGame,
      @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayDetailsInfoContainer = awayDetailsInfoContainer;
    this.homeDetailsInfoContainer = homeDetailsInfoContainer;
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

  /**
   * No parent is given, so the root element's layout parameters are not applied and the view is
   * left detached for the caller to add.
   */
  @NonNull
  public static ViewEventLiveHeaderHandballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderHandballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the inflated root rather than
    // the parent. The parent still supplies LayoutParams, and addView below does the attaching.
    View root = inflater.inflate(R.layout.view_event_live_header_handball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderHandballBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break carries the id of the view that was just
    // missing. For example, if textHalfTimeScore is absent, the four lookups before it succeed, id
    // is R.id.textHalfTimeScore at the break, and the exception names it.
    missingId: {
      id = R.id.awayDetailsInfoContainer;
      FrameLayout awayDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayDetailsInfoContainer == null) {
        break missingId;
      }

      id = R.id.homeDetailsInfoContainer;
      FrameLayout homeDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsInfoContainer == null) {
        break missingId;
      }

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
      // Binding the included tooltip right after finding it means any failure inside its bind
      // propagates before txt_game_away and the later views are checked.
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

      // Reached only when all thirteen child lookups succeeded. The ConstraintLayout cast of
      // rootView here throws ClassCastException if the root is another view type.
      return new ViewEventLiveHeaderHandballBinding((ConstraintLayout) rootView,
          awayDetailsInfoContainer, homeDetailsInfoContainer, imageBadgeAway, imageBadgeHome,
          textHalfTimeScore, textHalfTimeScoreContainer, timeGame, binding_tooltipLayout,
          txtGameAway, txtGameHome, txtScoreGame, verticalGuideline, binding_viewEventLiveHeaderTop);
    }
    // Turns the int id into its package:type/entry resource name so the message names the missing
    // view readably. Throwing keeps bind from ever returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
