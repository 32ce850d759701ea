/*
 * Binds the prize_item_novileague_holder layout, a ConstraintLayout root with sixteen required
 * children: four plain Views, five TextViews, two ImageViews, four MaterialCardViews and a
 * Guideline. inflate builds the tree and passes it to bind. bind looks each child up in a fixed
 * order, stops at the first one missing and throws a NullPointerException naming it. The private
 * constructor then only stores what bind found, so every public field is set once and never null.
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

import com.google.android.material.card.MaterialCardView;

public final class PrizeItemNovileagueHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgViewFornt;

  @NonNull
  public final View bgViewForntSuper;

  @NonNull
  public final TextView firstPrizeText;

  @NonNull
  public final TextView firstPrizeTextMoney;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final ImageView plusIconShadow;

  @NonNull
  public final MaterialCardView prizeFirstLayout;

  @NonNull
  public final MaterialCardView prizeFirstLayoutMoney;

  @NonNull
  public final MaterialCardView prizeSecondLayout;

  @NonNull
  public final MaterialCardView prizeSecondLayoutMoney;

  @NonNull
  public final TextView secondLayoutPrizeMatch;

  @NonNull
  public final TextView secondLayoutPrizeText;

  @NonNull
  public final TextView secondPrizeTextMoney;

  @NonNull
  public final View viewWithColor;

  @NonNull
  public final View viewWithColorSuper;

  /**
   * The arguments must stay in the order used by the call in bind. Several parameters share a type
   * (four Views, five TextViews, four MaterialCardViews), so swapping two of the same type still
   * compiles but binds the wrong views.
   */
  private PrizeItemNovileagueHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgViewFornt, @NonNull View bgViewForntSuper, @NonNull TextView firstPrizeText,
      @NonNull TextView firstPrizeTextMoney, @NonNull Guideline guideline,
      @NonNull ImageView plusIcon, @NonNull ImageView plusIconShadow,
      @NonNull MaterialCardView prizeFirstLayout, @NonNull MaterialCardView prizeFirstLayoutMoney,
      @NonNull MaterialCardView prizeSecondLayout,
      @NonNull MaterialCardView prizeSecondLayoutMoney, @NonNull TextView secondLayoutPrizeMatch,
      @NonNull TextView secondLayoutPrizeText, @NonNull TextView secondPrizeTextMoney,
      @NonNull View viewWithColor, @NonNull View viewWithColorSuper) {
    this.rootView = rootView;
    this.bgViewFornt = bgViewFornt;
    this.bgViewForntSuper = bgViewForntSuper;
    this.firstPrizeText = firstPrizeText;
    this.firstPrizeTextMoney = firstPrizeTextMoney;
    this.guideline = guideline;
    this.plusIcon = plusIcon;
    this.plusIconShadow = plusIconShadow;
    this.prizeFirstLayout = prizeFirstLayout;
    this.prizeFirstLayoutMoney = prizeFirstLayoutMoney;
    this.prizeSecondLayout = prizeSecondLayout;
    this.prizeSecondLayoutMoney = prizeSecondLayoutMoney;
    this.secondLayoutPrizeMatch = secondLayoutPrizeMatch;
    this.secondLayoutPrizeText = secondLayoutPrizeText;
    this.secondPrizeTextMoney = secondPrizeTextMoney;
    this.viewWithColor = viewWithColor;
    this.viewWithColorSuper = viewWithColorSuper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeItemNovileagueHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeItemNovileagueHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here; attachment is done below only when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.prize_item_novileague_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeItemNovileagueHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The sixteen lookups run in field declaration order, each setting id before the search.
    // Example: if plusIcon is absent, the five lookups before it succeed, id stays R.id.plusIcon,
    // the break skips the remaining nine lookups, and the message names plusIcon.
    missingId: {
      id = R.id.bgViewFornt;
      View bgViewFornt = ViewBindings.findChildViewById(rootView, id);
      if (bgViewFornt == null) {
        break missingId;
      }

      id = R.id.bgViewForntSuper;
      View bgViewForntSuper = ViewBindings.findChildViewById(rootView, id);
      if (bgViewForntSuper == null) {
        break missingId;
      }

      id = R.id.firstPrizeText;
      TextView firstPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (firstPrizeText == null) {
        break missingId;
      }

      id = R.id.firstPrizeTextMoney;
      TextView firstPrizeTextMoney = ViewBindings.findChildViewById(rootView, id);
      if (firstPrizeTextMoney == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline cast happens on this assignment, before the null check runs.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.plusIconShadow;
      ImageView plusIconShadow = ViewBindings.findChildViewById(rootView, id);
      if (plusIconShadow == null) {
        break missingId;
      }

      id = R.id.prizeFirstLayout;
      // The four MaterialCardView lookups run back to back; a missing card stops the block before
      // any later card is searched.
      MaterialCardView prizeFirstLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizeFirstLayout == null) {
        break missingId;
      }

      id = R.id.prizeFirstLayoutMoney;
      MaterialCardView prizeFirstLayoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (prizeFirstLayoutMoney == null) {
        break missingId;
      }

      id = R.id.prizeSecondLayout;
      MaterialCardView prizeSecondLayout = ViewBindings.findChildViewById(rootView, id);
      if (prizeSecondLayout == null) {
        break missingId;
      }

      id = R.id.prizeSecondLayoutMoney;
      MaterialCardView prizeSecondLayoutMoney = ViewBindings.findChildViewById(rootView, id);
      if (prizeSecondLayoutMoney == null) {
        break missingId;
      }

      id = R.id.secondLayoutPrizeMatch;
      TextView secondLayoutPrizeMatch = ViewBindings.findChildViewById(rootView, id);
      if (secondLayoutPrizeMatch == null) {
        break missingId;
      }

      id = R.id.secondLayoutPrizeText;
      TextView secondLayoutPrizeText = ViewBindings.findChildViewById(rootView, id);
      if (secondLayoutPrizeText == null) {
        break missingId;
      }

      id = R.id.secondPrizeTextMoney;
      TextView secondPrizeTextMoney = ViewBindings.findChildViewById(rootView, id);
      if (secondPrizeTextMoney == null) {
        break missingId;
      }

      id = R.id.viewWithColor;
      View viewWithColor = ViewBindings.findChildViewById(rootView, id);
      if (viewWithColor == null) {
        break missingId;
      }

      id = R.id.viewWithColorSuper;
      View viewWithColorSuper = ViewBindings.findChildViewById(rootView, id);
      if (viewWithColorSuper == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null, so the constructor never receives
      // a null view.
      return new PrizeItemNovileagueHolderBinding((ConstraintLayout) rootView, bgViewFornt,
          bgViewForntSuper, firstPrizeText, firstPrizeTextMoney, guideline, plusIcon,
          plusIconShadow, prizeFirstLayout, prizeFirstLayoutMoney, prizeSecondLayout,
          prizeSecondLayoutMoney, secondLayoutPrizeMatch, secondLayoutPrizeText,
          secondPrizeTextMoney, viewWithColor, viewWithColorSuper);
    }
    // Reached only through a break; getResourceName converts id to its "package:id/name" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
