/*
 * Binds the view_game_tooltip layout: inflate builds it, and bind looks up a CardView, a
 * LinearLayout and a TextView, in that order, under a ConstraintLayout root. Only when all three
 * are found does bind build the immutable holder; otherwise the first absent id ends binding with
 * a NullPointerException naming it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewGameTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout tooltipItemCnt;

  @NonNull
  public final TextView tooltipTxtDummy;

  /**
   * Private, so only bind creates instances, and only after all three lookups have succeeded.
   */
  private ViewGameTooltipBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
      @NonNull LinearLayout tooltipItemCnt, @NonNull TextView tooltipTxtDummy) {
    this.rootView = rootView;
    this.card = card;
    this.tooltipItemCnt = tooltipItemCnt;
    this.tooltipTxtDummy = tooltipTxtDummy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the tooltip root; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.view_game_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With three lookups, a layout lacking both card and tooltip_item_cnt reports only card,
    // because it is checked first.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tooltip_item_cnt;
      LinearLayout tooltipItemCnt = ViewBindings.findChildViewById(rootView, id);
      if (tooltipItemCnt == null) {
        break missingId;
      }

      id = R.id.tooltip_txt_dummy;
      TextView tooltipTxtDummy = ViewBindings.findChildViewById(rootView, id);
      if (tooltipTxtDummy == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, after the three children
      // have already been found.
      return new ViewGameTooltipBinding((ConstraintLayout) rootView, card, tooltipItemCnt,
          tooltipTxtDummy);
    }
    // The resource name takes the package:type/name form, so the message ends in something like
    // id/card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
