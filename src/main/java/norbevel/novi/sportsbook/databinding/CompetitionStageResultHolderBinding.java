/*
 * Binds the views of the competition_stage_result_holder layout to typed final fields, so callers
 * reach them without repeated lookups. Either inflate overload builds the view tree from that
 * layout and hands its root to bind. bind looks up ten child views by id in a fixed order and
 * passes them, with the root, to the private constructor. It fails with a NullPointerException
 * naming the first id it cannot find, so a returned binding has every field set. getRoot returns
 * the ConstraintLayout that bind received.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewStageBinder;

public final class CompetitionStageResultHolderBinding implements ViewBinding {
  /**
   * This is not a looked-up child: it is the object bind received, cast to ConstraintLayout, and
   * callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView competitorFlag;

  @NonNull
  public final TextView competitorName;

  @NonNull
  public final View dummyFormClickView;

  @NonNull
  public final TextView groupItem2;

  @NonNull
  public final VelbetecOddViewStageBinder noviOdd;

  @NonNull
  public final View qualifiedBorder;

  @NonNull
  public final TextView resultRanking;

  @NonNull
  public final NoviRecyclerView statisticsRecyclerView;

  @NonNull
  public final ConstraintLayout statisticsRecyclerViewContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found; the constructor only stores them.
   */
  private CompetitionStageResultHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull ImageView competitorFlag, @NonNull TextView competitorName,
      @NonNull View dummyFormClickView, @NonNull TextView groupItem2,
      @NonNull VelbetecOddViewStageBinder noviOdd, @NonNull View qualifiedBorder,
      @NonNull TextView resultRanking, @NonNull NoviRecyclerView statisticsRecyclerView,
      @NonNull ConstraintLayout statisticsRecyclerViewContainer) {
    this.rootView = rootView;
    this.border = border;
    this.competitorFlag = competitorFlag;
    this.competitorName = competitorName;
    this.dummyFormClickView = dummyFormClickView;
    this.groupItem2 = groupItem2;
    this.noviOdd = noviOdd;
    this.qualifiedBorder = qualifiedBorder;
    this.resultRanking = resultRanking;
    this.statisticsRecyclerView = statisticsRecyclerView;
    this.statisticsRecyclerViewContainer = statisticsRecyclerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionStageResultHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionStageResultHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from that parent without attaching it; attaching happens separately below, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.competition_stage_result_holder, parent, false);
    // attachToParent true needs a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionStageResultHolderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so an early exit from the block knows which view was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the exception below; only the path
    // where all ten views are found reaches the return. Example: if border and competitorFlag are
    // found but competitorName is not, id is R.id.competitorName when control leaves.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.competitorFlag;
      ImageView competitorFlag = ViewBindings.findChildViewById(rootView, id);
      if (competitorFlag == null) {
        break missingId;
      }

      id = R.id.competitorName;
      TextView competitorName = ViewBindings.findChildViewById(rootView, id);
      if (competitorName == null) {
        break missingId;
      }

      id = R.id.dummyFormClickView;
      View dummyFormClickView = ViewBindings.findChildViewById(rootView, id);
      if (dummyFormClickView == null) {
        break missingId;
      }

      id = R.id.groupItem2;
      TextView groupItem2 = ViewBindings.findChildViewById(rootView, id);
      if (groupItem2 == null) {
        break missingId;
      }

      id = R.id.noviOdd;
      VelbetecOddViewStageBinder noviOdd = ViewBindings.findChildViewById(rootView, id);
      if (noviOdd == null) {
        break missingId;
      }

      id = R.id.qualifiedBorder;
      View qualifiedBorder = ViewBindings.findChildViewById(rootView, id);
      if (qualifiedBorder == null) {
        break missingId;
      }

      id = R.id.resultRanking;
      TextView resultRanking = ViewBindings.findChildViewById(rootView, id);
      if (resultRanking == null) {
        break missingId;
      }

      id = R.id.statisticsRecyclerView;
      NoviRecyclerView statisticsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRecyclerView == null) {
        break missingId;
      }

      id = R.id.statisticsRecyclerViewContainer;
      ConstraintLayout statisticsRecyclerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (statisticsRecyclerViewContainer == null) {
        break missingId;
      }

      // The layout root itself must be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CompetitionStageResultHolderBinding((ConstraintLayout) rootView, border,
          competitorFlag, competitorName, dummyFormClickView, groupItem2, noviOdd, qualifiedBorder,
          resultRanking, statisticsRecyclerView, statisticsRecyclerViewContainer);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
