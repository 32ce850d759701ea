/*
 * Holds typed references to the views of the basketball live event header layout: ball-possession
 * images, foul bonus texts, two NoviRecyclerView lists, a score details RecyclerView, team and
 * score texts, and two included layouts. The inflate overloads build the tree from
 * R.layout.view_event_live_header_basket and send the root to bind. bind searches for each child
 * ID in a fixed order, wraps the included tooltip and top header layouts in their own bindings,
 * and calls the private constructor. A missing child ends bind with a NullPointerException naming
 * that ID, so a returned instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

/**
 * A view binding class for the view_event_live_header_basket layout file.
 */
public final class ViewEventLiveHeaderBasketBinding implements ViewBinding {
  /**
   * Same view object as mainCnt; bind casts the root once for each field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayBallPossession;

  @NonNull
  public final TextView awayFoulsBonus;

  @NonNull
  public final NoviRecyclerView awayFoulsRecycler;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeBallPossession;

  @NonNull
  public final TextView homeFoulsBonus;

  @NonNull
  public final NoviRecyclerView homeFoulsRecycler;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView penaltiesInfoText;

  @NonNull
  public final RecyclerView scoreDetailsInfoRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Wraps the included tooltip view, produced by TooltipLayoutBinding.bind after the view under
   * R.id.tooltipLayout is found.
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
   * Wraps the included top header view, produced by ViewEventLiveHeaderTopBinding.bind.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Only bind calls this constructor; it copies each argument into its final field, so the
   * references cannot change after construction.
   */
  private ViewEventLiveHeaderBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayBallPossession, @NonNull TextView awayFoulsBonus,
      @NonNull NoviRecyclerView awayFoulsRecycler, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeBallPossession, @NonNull TextView homeFoulsBonus,
      @NonNull NoviRecyclerView homeFoulsRecycler, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull TextView penaltiesInfoText,
      @NonNull RecyclerView scoreDetailsInfoRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtScoreGame,
      @NonNull TextView txtTeamAway, @NonNull TextView txtTeamHome,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayBallPossession = awayBallPossession;
    this.awayFoulsBonus = awayFoulsBonus;
    this.awayFoulsRecycler = awayFoulsRecycler;
    this.guidelineScore = guidelineScore;
    this.homeBallPossession = homeBallPossession;
    this.homeFoulsBonus = homeFoulsBonus;
    this.homeFoulsRecycler = homeFoulsRecycler;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.penaltiesInfoText = penaltiesInfoText;
    this.scoreDetailsInfoRecyclerView = scoreDetailsInfoRecyclerView;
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

  /**
   * Passes a null parent and no attachment; with no parent, the root's layout_ attributes in the
   * XML do not become layout parameters.
   */
  @NonNull
  public static ViewEventLiveHeaderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches (attachToRoot false); the parent is used only for layout
    // parameters, and adding to it is done separately below.
    View root = inflater.inflate(R.layout.view_event_live_header_basket, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderBasketBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // Breaking out of this labeled block skips the return and reaches the error code after it.
    // Checks run in the order written, so only the first absent ID is reported. For example, if
    // awayBallPossession is present but awayFoulsBonus is not, the thrown message names
    // awayFoulsBonus and nothing after it is checked.
    missingId: {
      id = R.id.awayBallPossession;
      ImageView awayBallPossession = ViewBindings.findChildViewById(rootView, id);
      if (awayBallPossession == null) {
        break missingId;
      }

      id = R.id.awayFoulsBonus;
      TextView awayFoulsBonus = ViewBindings.findChildViewById(rootView, id);
      if (awayFoulsBonus == null) {
        break missingId;
      }

      id = R.id.awayFoulsRecycler;
      NoviRecyclerView awayFoulsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (awayFoulsRecycler == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeBallPossession;
      ImageView homeBallPossession = ViewBindings.findChildViewById(rootView, id);
      if (homeBallPossession == null) {
        break missingId;
      }

      id = R.id.homeFoulsBonus;
      TextView homeFoulsBonus = ViewBindings.findChildViewById(rootView, id);
      if (homeFoulsBonus == null) {
        break missingId;
      }

      id = R.id.homeFoulsRecycler;
      NoviRecyclerView homeFoulsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeFoulsRecycler == null) {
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

      // Not searched for: the root view itself is the mainCnt container, and the cast throws
      // ClassCastException if the root is some other view type.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.penaltiesInfoText;
      TextView penaltiesInfoText = ViewBindings.findChildViewById(rootView, id);
      if (penaltiesInfoText == null) {
        break missingId;
      }

      id = R.id.scoreDetailsInfoRecyclerView;
      RecyclerView scoreDetailsInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsInfoRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      // Looked up as a plain View because it is an included layout root; the typed binding is made
      // only once the view is known to exist.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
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
      // Same pattern as the tooltip: find the included root, check for null, then bind it with its
      // own binding class.
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // The root is cast to ConstraintLayout again for the rootView field; it is the same object
      // passed as mainCnt.
      return new ViewEventLiveHeaderBasketBinding((ConstraintLayout) rootView, awayBallPossession,
          awayFoulsBonus, awayFoulsRecycler, guidelineScore, homeBallPossession, homeFoulsBonus,
          homeFoulsRecycler, imageBadgeAway, imageBadgeHome, mainCnt, penaltiesInfoText,
          scoreDetailsInfoRecyclerView, timeGame, binding_tooltipLayout, txtScoreGame, txtTeamAway,
          txtTeamHome, binding_viewEventLiveHeaderTop);
    }
    // Converts the failing numeric ID into its package:type/entry resource name, so the exception
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
