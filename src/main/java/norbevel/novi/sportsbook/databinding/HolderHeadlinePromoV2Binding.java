/*
 * Gives typed access to the views of the holder_headline_promo_v2 layout, whose root is a
 * CardView. Both inflate overloads load the layout and hand its root to bind, which looks up seven
 * child views by id and only then builds an instance through the private constructor. A caller can
 * also call bind directly on a view already inflated from this layout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderHeadlinePromoV2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialCardView dummyNavButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headlinePromoBgImg;

  @NonNull
  public final TextView headlinePromoText;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final TextView textOnImage;

  private HolderHeadlinePromoV2Binding(@NonNull CardView rootView,
      @NonNull MaterialCardView dummyNavButton, @NonNull Guideline guideline,
      @NonNull ImageView headlinePromoBgImg, @NonNull TextView headlinePromoText,
      @NonNull ImageView imageLogo, @NonNull TextView promoTitle, @NonNull TextView textOnImage) {
    this.rootView = rootView;
    this.dummyNavButton = dummyNavButton;
    this.guideline = guideline;
    this.headlinePromoBgImg = headlinePromoBgImg;
    this.headlinePromoText = headlinePromoText;
    this.imageLogo = imageLogo;
    this.promoTitle = promoTitle;
    this.textOnImage = textOnImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlinePromoV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root from a parent, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlinePromoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, while the parent still supplies layout params. The root is then added by hand,
    // and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.holder_headline_promo_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlinePromoV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of the labeled block, skipping the constructor, with id still
    // holding the id that failed. Only the first missing view in this order is reported.
    missingId: {
      id = R.id.dummyNavButton;
      MaterialCardView dummyNavButton = ViewBindings.findChildViewById(rootView, id);
      if (dummyNavButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.headlinePromoBgImg;
      ImageView headlinePromoBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headlinePromoBgImg == null) {
        break missingId;
      }

      id = R.id.headlinePromoText;
      TextView headlinePromoText = ViewBindings.findChildViewById(rootView, id);
      if (headlinePromoText == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.textOnImage;
      TextView textOnImage = ViewBindings.findChildViewById(rootView, id);
      if (textOnImage == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new HolderHeadlinePromoV2Binding((CardView) rootView, dummyNavButton, guideline,
          headlinePromoBgImg, headlinePromoText, imageLogo, promoTitle, textOnImage);
    }
    // getResourceName turns the numeric id into a name of the form package:id/name, so the message
    // points at the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
