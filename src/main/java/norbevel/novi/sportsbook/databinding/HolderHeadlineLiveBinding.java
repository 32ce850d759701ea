/*
 * Binds the holder_headline_live layout, whose CardView root holds nineteen required children: two
 * Guidelines, three ImageViews, six TextViews, two plain Views, three VelbetecOddViewBinders, one
 * LinearLayout, one GameTimeTextViewBinders and one RibbonView. The inflate overloads create the
 * layout and pass its root to bind, which can also take a root inflated elsewhere. bind looks the
 * children up one by one in the order of the constructor's parameters. It builds the binding only
 * when every lookup succeeds; the first missing id ends the work with an exception that names it.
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
 * Holds one reference per required child plus the root. Each field is final and set once in the
 * private constructor, so a binding stays tied to the views it was built from.
 */
public final class HolderHeadlineLiveBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A Guideline is a ConstraintLayout helper that draws nothing, yet it is still a required lookup
   * here, and bind throws if it is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView hasStreamIndicator;

  @NonNull
  public final TextView headlineAwayLiveScore;

  @NonNull
  public final TextView headlineHomeLiveScore;

  @NonNull
  public final TextView headlineLiveAway;

  @NonNull
  public final TextView headlineLiveAwayCard;

  /**
   * Typed as plain View, so the layout may use any view class under this id without breaking the
   * lookup.
   */
  @NonNull
  public final View headlineLiveAwayOccupation;

  @NonNull
  public final ImageView headlineLiveBgImg;

  @NonNull
  public final TextView headlineLiveHome;

  @NonNull
  public final TextView headlineLiveHomeCard;

  @NonNull
  public final View headlineLiveHomeOccupation;

  /**
   * The three odd views share one type and differ only by id, so swapping their ids in the layout
   * would swap which field each refers to without any error.
   */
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
  public final RibbonView zeroOddsIndicator;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private HolderHeadlineLiveBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView hasStreamIndicator,
      @NonNull TextView headlineAwayLiveScore, @NonNull TextView headlineHomeLiveScore,
      @NonNull TextView headlineLiveAway, @NonNull TextView headlineLiveAwayCard,
      @NonNull View headlineLiveAwayOccupation, @NonNull ImageView headlineLiveBgImg,
      @NonNull TextView headlineLiveHome, @NonNull TextView headlineLiveHomeCard,
      @NonNull View headlineLiveHomeOccupation, @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2, @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull LinearLayout headlineLiveOddsCnt,
      @NonNull GameTimeTextViewBinders headlineLiveTime, @NonNull ImageView liveIndicator,
      @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.hasStreamIndicator = hasStreamIndicator;
    this.headlineAwayLiveScore = headlineAwayLiveScore;
    this.headlineHomeLiveScore = headlineHomeLiveScore;
    this.headlineLiveAway = headlineLiveAway;
    this.headlineLiveAwayCard = headlineLiveAwayCard;
    this.headlineLiveAwayOccupation = headlineLiveAwayOccupation;
    this.headlineLiveBgImg = headlineLiveBgImg;
    this.headlineLiveHome = headlineLiveHome;
    this.headlineLiveHomeCard = headlineLiveHomeCard;
    this.headlineLiveHomeOccupation = headlineLiveHomeOccupation;
    this.headlineLiveOdd1 = headlineLiveOdd1;
    this.headlineLiveOdd2 = headlineLiveOdd2;
    this.headlineLiveOddX = headlineLiveOddX;
    this.headlineLiveOddsCnt = headlineLiveOddsCnt;
    this.headlineLiveTime = headlineLiveTime;
    this.liveIndicator = liveIndicator;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlineLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlineLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only so the inflater can build matching layout params.
    // Adding to it is done just below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_headline_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlineLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, then searches the root's descendants, not the root itself.
    // A null result breaks out of this labeled block, leaving id set to the first absent view; for
    // example, if hasStreamIndicator is missing, the two guideline lookups succeed and id equals
    // R.id.hasStreamIndicator at the throw.
    missingId: {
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

      id = R.id.headlineAwayLiveScore;
      TextView headlineAwayLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (headlineAwayLiveScore == null) {
        break missingId;
      }

      id = R.id.headlineHomeLiveScore;
      TextView headlineHomeLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (headlineHomeLiveScore == null) {
        break missingId;
      }

      id = R.id.headlineLiveAway;
      TextView headlineLiveAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAway == null) {
        break missingId;
      }

      id = R.id.headlineLiveAwayCard;
      TextView headlineLiveAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAwayCard == null) {
        break missingId;
      }

      id = R.id.headlineLiveAwayOccupation;
      View headlineLiveAwayOccupation = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAwayOccupation == null) {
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

      id = R.id.headlineLiveHomeCard;
      TextView headlineLiveHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveHomeCard == null) {
        break missingId;
      }

      id = R.id.headlineLiveHomeOccupation;
      View headlineLiveHomeOccupation = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveHomeOccupation == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd1;
      // findChildViewById casts its result to the variable's type without checking, so a view of
      // another class under this id fails here with a ClassCastException rather than the
      // missing-id error.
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

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      // The root is cast to CardView unchecked, so a root of another class fails with a
      // ClassCastException, but only after all nineteen lookups have passed.
      return new HolderHeadlineLiveBinding((CardView) rootView, guideline, guideline2,
          hasStreamIndicator, headlineAwayLiveScore, headlineHomeLiveScore, headlineLiveAway,
          headlineLiveAwayCard, headlineLiveAwayOccupation, headlineLiveBgImg, headlineLiveHome,
          headlineLiveHomeCard, headlineLiveHomeOccupation, headlineLiveOdd1, headlineLiveOdd2,
          headlineLiveOddX, headlineLiveOddsCnt, headlineLiveTime, liveIndicator, zeroOddsIndicator);
    }
    // getResourceName returns the id's full name in package:type/entry form, such as
    // <package>:id/zeroOddsIndicator, and itself throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
