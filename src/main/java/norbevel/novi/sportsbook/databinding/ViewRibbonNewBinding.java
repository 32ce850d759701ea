/*
 * Binds the ribbon layout, a FrameLayout root holding an image, a percent text and a
 * zeroOddsLayout container. Inflating goes through bind, which resolves the three children by id
 * in that order and throws a NullPointerException naming the first one not found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewRibbonNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSuperOdds;

  @NonNull
  public final TextView percent;

  @NonNull
  public final ConstraintLayout zeroOddsLayout;

  private ViewRibbonNewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSuperOdds,
      @NonNull TextView percent, @NonNull ConstraintLayout zeroOddsLayout) {
    this.rootView = rootView;
    this.imgSuperOdds = imgSuperOdds;
    this.percent = percent;
    this.zeroOddsLayout = zeroOddsLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRibbonNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so nothing is attached and no container layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRibbonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced false here; the conditional addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_ribbon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewRibbonNewBinding bind(@NonNull View rootView) {
    int id;
    // If imgSuperOdds and percent exist but zeroOddsLayout does not, the third check breaks with
    // id equal to R.id.zeroOddsLayout, and that name goes into the message.
    missingId: {
      id = R.id.imgSuperOdds;
      ImageView imgSuperOdds = ViewBindings.findChildViewById(rootView, id);
      if (imgSuperOdds == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.zeroOddsLayout;
      ConstraintLayout zeroOddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsLayout == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // FrameLayout, with all children present, throws ClassCastException here.
      return new ViewRibbonNewBinding((FrameLayout) rootView, imgSuperOdds, percent,
          zeroOddsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
