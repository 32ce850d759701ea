/*
 * Wraps a tooltip row whose ConstraintLayout root also serves as the tooltipInfo container, along
 * with an image child and a text child. The inflate overloads create the view and pass it to bind.
 * bind resolves the two children by id and constructs the holder. A missing child ends in a
 * NullPointerException carrying its resource name.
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

public final class TooltipMatchViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout tooltipInfo;

  @NonNull
  public final ImageView tooltipInfoImg;

  @NonNull
  public final TextView tooltipInfoTxt;

  private TooltipMatchViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tooltipInfo, @NonNull ImageView tooltipInfoImg,
      @NonNull TextView tooltipInfoTxt) {
    this.rootView = rootView;
    this.tooltipInfo = tooltipInfo;
    this.tooltipInfoImg = tooltipInfoImg;
    this.tooltipInfoTxt = tooltipInfoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_match_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipMatchViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tooltipInfo needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before any child is checked.
      ConstraintLayout tooltipInfo = (ConstraintLayout) rootView;

      id = R.id.tooltipInfoImg;
      ImageView tooltipInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoImg == null) {
        break missingId;
      }

      id = R.id.tooltipInfoTxt;
      TextView tooltipInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoTxt == null) {
        break missingId;
      }

      return new TooltipMatchViewBinding((ConstraintLayout) rootView, tooltipInfo, tooltipInfoImg,
          tooltipInfoTxt);
    }
    // Reached only after a break; id then names whichever of tooltipInfoImg or tooltipInfoTxt was
    // not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
