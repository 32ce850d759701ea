/*
 * Binds market_header_caption_holder: a ConstraintLayout root holding two TextViews, two
 * ImageViews and a LinearLayoutCompat, each stored as a public final field. The two inflate
 * overloads create the tree from the resource and hand its root to bind. bind resolves the five
 * children by ID in field order and only then calls the private constructor. If an ID resolves to
 * null, bind throws a NullPointerException naming it and returns no binding, so a returned
 * instance always has every field set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class MarketHeaderCaptionHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTitle;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final ImageView competitorFlag;

  /**
   * LinearLayoutCompat comes from AppCompat, not the platform LinearLayout; the view under
   * R.id.moreContainer must match that class.
   */
  @NonNull
  public final LinearLayoutCompat moreContainer;

  @NonNull
  public final TextView moreTextView;

  /**
   * Receives views that bind has already checked; nothing here checks them again.
   */
  private MarketHeaderCaptionHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTitle, @NonNull ImageView categoryIcon,
      @NonNull ImageView competitorFlag, @NonNull LinearLayoutCompat moreContainer,
      @NonNull TextView moreTextView) {
    this.rootView = rootView;
    this.captionTitle = captionTitle;
    this.categoryIcon = categoryIcon;
    this.competitorFlag = competitorFlag;
    this.moreContainer = moreContainer;
    this.moreTextView = moreTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketHeaderCaptionHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketHeaderCaptionHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView below attaches it only when asked, and in that case it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.market_header_caption_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketHeaderCaptionHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups stop at the first failure. With both categoryIcon and moreTextView absent, for
      // example, id stays at R.id.categoryIcon and only that name is reported.
      id = R.id.captionTitle;
      TextView captionTitle = ViewBindings.findChildViewById(rootView, id);
      if (captionTitle == null) {
        break missingId;
      }

      id = R.id.categoryIcon;
      ImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.competitorFlag;
      ImageView competitorFlag = ViewBindings.findChildViewById(rootView, id);
      if (competitorFlag == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      LinearLayoutCompat moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new MarketHeaderCaptionHolderBinding((ConstraintLayout) rootView, captionTitle,
          categoryIcon, competitorFlag, moreContainer, moreTextView);
    }
    // The message is built from the resource name of the single ID whose lookup broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
