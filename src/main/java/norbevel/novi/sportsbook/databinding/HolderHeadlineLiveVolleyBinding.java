/*
 * Binds the holder_headline_live_volley layout to typed view references. inflate builds the view
 * tree from that layout and hands it to bind, which looks up 22 required child views by id under a
 * CardView root and passes them to the private constructor. Every public field is final and set
 * once, so a binding object either holds all 22 views or is never created. When a lookup comes
 * back null, bind stops at that view and throws a NullPointerException naming its resource id, so
 * a caller gets a complete binding or an exception, never a partial one.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;
import norbevel.novi.sportsbook.ui.views.RibbonView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Callers read the public fields directly.
 */
public final class HolderHeadlineLiveVolleyBinding implements ViewBinding {
  /**
   * This is the CardView that bind received and cast. getRoot returns this same object, and every
   * other field was found beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  /**
   * The two Guideline fields are ConstraintLayout helpers that position other views and draw
   * nothing, yet bind still treats them as required.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView hasStreamIndicator;

  @NonNull
  public final TextView headlineLiveAway;

  @NonNull
  public final ImageView headlineLiveBgImg;

  @NonNull
  public final TextView headlineLiveHome;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd1;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd2;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOddX;

  @NonNull
  public final LinearLayout headlineLiveOddsCnt;

  @NonNull
  public final GameTimeTextViewBinders headlineLiveTime;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final LinearLayoutCompat scoreLayoutExtra;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtGameHomeScoreExtra;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  @NonNull
  public final RibbonView zeroOddsIndicator;

  private HolderHeadlineLiveVolleyBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView hasStreamIndicator,
      @NonNull TextView headlineLiveAway, @NonNull ImageView headlineLiveBgImg,
      @NonNull TextView headlineLiveHome, @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2, @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull LinearLayout headlineLiveOddsCnt,
      @NonNull GameTimeTextViewBinders headlineLiveTime, @NonNull ImageView liveIndicator,
      @NonNull LinearLayoutCompat scoreLayout, @NonNull LinearLayoutCompat scoreLayoutExtra,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameAwayScoreExtra,
      @NonNull TextView txtGameHomeScore, @NonNull TextView txtGameHomeScoreExtra,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome,
      @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.hasStreamIndicator = hasStreamIndicator;
    this.headlineLiveAway = headlineLiveAway;
    this.headlineLiveBgImg = headlineLiveBgImg;
    this.headlineLiveHome = headlineLiveHome;
    this.headlineLiveOdd1 = headlineLiveOdd1;
    this.headlineLiveOdd2 = headlineLiveOdd2;
    this.headlineLiveOddX = headlineLiveOddX;
    this.headlineLiveOddsCnt = headlineLiveOddsCnt;
    this.headlineLiveTime = headlineLiveTime;
    this.liveIndicator = liveIndicator;
    this.scoreLayout = scoreLayout;
    this.scoreLayoutExtra = scoreLayoutExtra;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  /**
   * Returns the root so the caller can place this item in a view hierarchy; it is the same
   * CardView instance on every call.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is left unattached.
   */
  @NonNull
  public static HolderHeadlineLiveVolleyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlineLiveVolleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout_
    // attributes. Attaching is always false here and is done by hand below, because inflating with
    // attach set to true would return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.holder_headline_live_volley, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a required view is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one inflated elsewhere. It returns a
   * new binding on each call, so binding the same view twice yields two objects over the same
   * child views.
   */
  @NonNull
  public static HolderHeadlineLiveVolleyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so at any break id already names the view that
      // failed. The lookups run in field order, so when several views are missing only the first
      // in this order is reported.
      id = R.id.ballOccLayout;
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hasStreamIndicator;
      ImageView hasStreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hasStreamIndicator == null) {
        break missingId;
      }

      id = R.id.headlineLiveAway;
      TextView headlineLiveAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAway == null) {
        break missingId;
      }

      id = R.id.headlineLiveBgImg;
      ImageView headlineLiveBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveBgImg == null) {
        break missingId;
      }

      id = R.id.headlineLiveHome;
      TextView headlineLiveHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveHome == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd1;
      VelbetecOddViewBinders headlineLiveOdd1 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd1 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd2;
      VelbetecOddViewBinders headlineLiveOdd2 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd2 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddX;
      VelbetecOddViewBinders headlineLiveOddX = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddX == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddsCnt;
      LinearLayout headlineLiveOddsCnt = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddsCnt == null) {
        break missingId;
      }

      id = R.id.headlineLiveTime;
      GameTimeTextViewBinders headlineLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveTime == null) {
        break missingId;
      }

      id = R.id.liveIndicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayoutCompat scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayoutExtra;
      LinearLayoutCompat scoreLayoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutExtra == null) {
        break missingId;
      }

      // The field txtGameAwayScore maps to the snake_case id txt_game_away_score, as do the next
      // three score views and view_game_ball_occupancy_away, so searching the layout for the field
      // name will not find these ids.
      id = R.id.txt_game_away_score;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score_extra;
      TextView txtGameAwayScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreExtra == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score_extra;
      TextView txtGameHomeScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreExtra == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_away;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      // The home ball occupancy id is camelCase, unlike the snake_case away id in the step before
      // it, so the two cannot be found with one search pattern.
      id = R.id.viewGameBallOccupancyHome;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. Any other view that happens to contain all
      // 22 ids gets past every lookup and then fails here with ClassCastException.
      return new HolderHeadlineLiveVolleyBinding((CardView) rootView, ballOccLayout, guideline,
          guideline2, hasStreamIndicator, headlineLiveAway, headlineLiveBgImg, headlineLiveHome,
          headlineLiveOdd1, headlineLiveOdd2, headlineLiveOddX, headlineLiveOddsCnt,
          headlineLiveTime, liveIndicator, scoreLayout, scoreLayoutExtra, txtGameAwayScore,
          txtGameAwayScoreExtra, txtGameHomeScore, txtGameHomeScoreExtra, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome, zeroOddsIndicator);
    }
    // Reached only through a break. Example: if ballOccLayout and guideline are found but
    // guideline2 is not, id still holds R.id.guideline2, getResourceName turns it into a full name
    // of the form package:id/guideline2, and the message ends with that name; an id unknown to
    // these resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
