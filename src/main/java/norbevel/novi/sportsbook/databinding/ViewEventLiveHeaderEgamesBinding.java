/*
 * Wraps an inflated egames live-event header layout and exposes typed, final references to its
 * child views. Both inflate overloads end in bind. Bind checks the required ids in a fixed order,
 * wraps the tooltip and top-header includes as nested bindings, and passes the results to the
 * private constructor. An absent id makes bind throw, so a returned instance never holds a null
 * field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ViewEventLiveHeaderEgamesBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object bind stores in mainCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Assigned the root itself rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Nested binding for the included tooltip view. Its children are reached through this object.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final TextView txtTeamAway;

  @NonNull
  public final TextView txtTeamHome;

  /**
   * Nested binding for the included top header, built with ViewEventLiveHeaderTopBinding.bind.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderEgamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineScore, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull GameTimeTextViewBinders timeGame, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtScoreGame, @NonNull TextView txtTeamAway, @NonNull TextView txtTeamHome,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.guidelineScore = guidelineScore;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtScoreGame = txtScoreGame;
    this.txtTeamAway = txtTeamAway;
    this.txtTeamHome = txtTeamHome;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderEgamesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and must be added to a hierarchy by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderEgamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params, and addView below does the
    // attaching. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_event_live_header_egames, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderEgamesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves the unfound id in place. For example,
    // a layout lacking guidelineScore exits on the first check, with id equal to
    // R.id.guidelineScore.
    missingId: {
      id = R.id.guidelineScore;
      // findChildViewById returns null when no descendant of rootView has the id. The typed
      // assignment casts the result, so a wrong view type throws ClassCastException.
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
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

      // No search and no id update. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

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
      // The tooltip binding is built before txtScoreGame and the later views are checked, so
      // anything its bind throws comes first.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.txtTeamAway;
      TextView txtTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAway == null) {
        break missingId;
      }

      id = R.id.txtTeamHome;
      TextView txtTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamHome == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // Every break path leaves the block earlier, so all eleven arguments here are non-null.
      return new ViewEventLiveHeaderEgamesBinding((ConstraintLayout) rootView, guidelineScore,
          imageBadgeAway, imageBadgeHome, mainCnt, timeGame, binding_tooltipLayout, txtScoreGame,
          txtTeamAway, txtTeamHome, binding_viewEventLiveHeaderTop);
    }
    // Reached only through a break. getResourceName turns id into its full resource name for the
    // message.
    String missingId =
        rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException naming that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
