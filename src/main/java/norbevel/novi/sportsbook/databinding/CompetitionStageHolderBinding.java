/*
 * Binds the competition_stage_holder layout, whose root is a MaterialCardView containing a
 * caption, a NoviRecyclerView, an expand/collapse control and an inner card. The inflate overloads
 * inflate the layout and hand its root to bind. bind looks up eight IDs in a fixed order. It
 * returns a binding holding all of them, or throws with the resource name of the first ID not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Provide static access to views.
 */
public final class CompetitionStageHolderBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView competitionStageCaption;

  @NonNull
  public final LinearLayoutCompat competitionStageCaptionContainer;

  /**
   * This is the app's own RecyclerView type. The view with this ID in the layout must be a
   * NoviRecyclerView for the typed assignment in bind to succeed.
   */
  @NonNull
  public final NoviRecyclerView competitionStageRecyclerView;

  @NonNull
  public final ImageView expandCollapseArrow;

  @NonNull
  public final LinearLayoutCompat expandCollapseContainer;

  /**
   * A second MaterialCardView, separate from the root and found by its own ID.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView innerCardView;

  @NonNull
  public final TextView showMoreLessText;

  /**
   * Private, so instances come only from bind, which passes every looked-up view once.
   */
  private CompetitionStageHolderBinding(
      @NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView competitionStageCaption,
      @NonNull LinearLayoutCompat competitionStageCaptionContainer,
      @NonNull NoviRecyclerView competitionStageRecyclerView,
      @NonNull ImageView expandCollapseArrow,
      @NonNull LinearLayoutCompat expandCollapseContainer,
      @NonNull com.google.android.material.card.MaterialCardView innerCardView,
      @NonNull TextView showMoreLessText) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.competitionStageCaption = competitionStageCaption;
    this.competitionStageCaptionContainer = competitionStageCaptionContainer;
    this.competitionStageRecyclerView = competitionStageRecyclerView;
    this.expandCollapseArrow = expandCollapseArrow;
    this.expandCollapseContainer = expandCollapseContainer;
    this.innerCardView = innerCardView;
    this.showMoreLessText = showMoreLessText;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionStageHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are applied and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionStageHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root itself. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.competition_stage_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws with the root already inside parent.
    return bind(root);
  }

  /**
   * The cast at the end requires rootView to be a MaterialCardView.
   */
  @NonNull
  public static CompetitionStageHolderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the block is left by break it names the view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this order, so with several IDs missing, the earliest one in this list is
      // reported. For example, with both innerCardView and showMoreLessText absent, innerCardView
      // is named.
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.competitionStageCaption;
      TextView competitionStageCaption = ViewBindings.findChildViewById(rootView, id);
      if (competitionStageCaption == null) {
        break missingId;
      }

      id = R.id.competitionStageCaptionContainer;
      LinearLayoutCompat competitionStageCaptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (competitionStageCaptionContainer == null) {
        break missingId;
      }

      id = R.id.competitionStageRecyclerView;
      NoviRecyclerView competitionStageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (competitionStageRecyclerView == null) {
        break missingId;
      }

      id = R.id.expandCollapseArrow;
      ImageView expandCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseArrow == null) {
        break missingId;
      }

      id = R.id.expandCollapseContainer;
      LinearLayoutCompat expandCollapseContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseContainer == null) {
        break missingId;
      }

      id = R.id.innerCardView;
      MaterialCardView innerCardView = ViewBindings.findChildViewById(rootView, id);
      if (innerCardView == null) {
        break missingId;
      }

      id = R.id.showMoreLessText;
      TextView showMoreLessText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLessText == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new CompetitionStageHolderBinding((MaterialCardView) rootView, arrowImageView,
          competitionStageCaption, competitionStageCaptionContainer, competitionStageRecyclerView,
          expandCollapseArrow, expandCollapseContainer, innerCardView, showMoreLessText);
    }
    // The numeric ID is converted to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
