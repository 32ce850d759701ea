/*
 * Binds the holder_tooltip layout: a MaterialCardView plus a nested layout found under the id
 * tooltip. The nested layout is wrapped in its own TooltipLayoutBinding rather than kept as a
 * plain View. inflate builds the tree, and bind resolves both children, throwing if either id is
 * absent, before wrapping the nested root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderTooltipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Holds the result of TooltipLayoutBinding.bind on the view with id tooltip.
   */
  @NonNull
  public final TooltipLayoutBinding tooltip;

  private HolderTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TooltipLayoutBinding tooltip) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tooltip = tooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. A true flag attaches the view below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.tooltip;
      // Typed as a plain View because it is only handed to TooltipLayoutBinding.bind.
      View tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      TooltipLayoutBinding binding_tooltip = TooltipLayoutBinding.bind(tooltip);

      return new HolderTooltipBinding((ConstraintLayout) rootView, cardView, binding_tooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
