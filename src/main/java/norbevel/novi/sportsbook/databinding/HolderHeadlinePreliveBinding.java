/*
 * Binds the holder_headline_prelive layout in the same way. inflate builds the tree and hands it
 * to bind, which looks up 13 required child views under a CardView root. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first one missing.
 * Compared with the live volley binding, it has no ball occupancy, score or live indicator views,
 * and it adds tennisCourtSurface.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;
import norbevel.novi.sportsbook.ui.views.RibbonView;

/**
 * Created only by bind, since the constructor is private; every public field is final and non-null
 * once an instance exists.
 */
public final class HolderHeadlinePreliveBinding implements ViewBinding {
  /**
   * This is the same CardView that bind cast and that getRoot hands back; all other fields were
   * found beneath it.
   */
  @NonNull
  private final CardView rootView;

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
  public final ImageView tennisCourtSurface;

  @NonNull
  public final RibbonView zeroOddsIndicator;

  private HolderHeadlinePreliveBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView hasStreamIndicator,
      @NonNull TextView headlineLiveAway, @NonNull ImageView headlineLiveBgImg,
      @NonNull TextView headlineLiveHome, @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2, @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull LinearLayout headlineLiveOddsCnt,
      @NonNull GameTimeTextViewBinders headlineLiveTime, @NonNull ImageView tennisCourtSurface,
      @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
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
    this.tennisCourtSurface = tennisCourtSurface;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlinePreliveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params and leaves the view
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlinePreliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Doing so would return the parent instead of
    // the root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.holder_headline_prelive, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException here. A later
    // failure in bind leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any means and returns a new binding on each call
   * over the same child views.
   */
  @NonNull
  public static HolderHeadlinePreliveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it naming the failed view. Because
      // the lookups run in field order, only the first missing view in this order is reported when
      // several are absent.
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

      // This view is required like the others, so a layout variant without tennisCourtSurface
      // fails here even if every other view is present.
      id = R.id.tennisCourtSurface;
      ImageView tennisCourtSurface = ViewBindings.findChildViewById(rootView, id);
      if (tennisCourtSurface == null) {
        break missingId;
      }

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a CardView, even after all 13 lookups
      // succeed.
      return new HolderHeadlinePreliveBinding((CardView) rootView, guideline, guideline2,
          hasStreamIndicator, headlineLiveAway, headlineLiveBgImg, headlineLiveHome,
          headlineLiveOdd1, headlineLiveOdd2, headlineLiveOddX, headlineLiveOddsCnt,
          headlineLiveTime, tennisCourtSurface, zeroOddsIndicator);
    }
    // Example: with every view up to headlineLiveTime found but tennisCourtSurface missing, id
    // holds R.id.tennisCourtSurface, and the exception message ends with its full resource name,
    // of the form package:id/tennisCourtSurface.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
