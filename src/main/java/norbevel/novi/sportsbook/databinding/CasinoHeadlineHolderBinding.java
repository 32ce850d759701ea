/*
 * Binds the casino_headline_holder layout, whose root is a FrameLayout holding a card and a
 * headline image. The inflate methods hand off to bind, which looks up the two children by id and
 * throws naming the first one missing. The root itself fills a third field, so only two lookups
 * can fail.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Instances come only from bind through the private constructor.
 */
public final class CasinoHeadlineHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView imageHeadline;

  /**
   * The same object as the root, exposed under a public name; bind assigns it by casting rather
   * than by lookup.
   */
  @NonNull
  public final FrameLayout rootGameFrameLayout;

  private CasinoHeadlineHolderBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView imageHeadline,
      @NonNull FrameLayout rootGameFrameLayout) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.imageHeadline = imageHeadline;
    this.rootGameFrameLayout = rootGameFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoHeadlineHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoHeadlineHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.casino_headline_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoHeadlineHolderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.imageHeadline;
      ImageView imageHeadline = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadline == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root that is not a FrameLayout throws ClassCastException
      // here, even when both children exist.
      FrameLayout rootGameFrameLayout = (FrameLayout) rootView;

      return new CasinoHeadlineHolderBinding((FrameLayout) rootView, cardViewContainer,
          imageHeadline, rootGameFrameLayout);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
