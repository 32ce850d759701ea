/*
 * Binds the casino_providers_search_holder layout, a ConstraintLayout root holding three
 * MaterialCardViews, each paired with an ImageView. inflate builds the tree and passes it to bind.
 * bind fetches the six children in pairs, card before image, and creates the binding only after
 * all six lookups succeed, so every public field is non-null once construction returns.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class CasinoProvidersSearchHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cards and their images are separate fields, and nothing in the binding links a card to its
   * image beyond the shared name prefix.
   */
  @NonNull
  public final MaterialCardView offersCardView;

  @NonNull
  public final ImageView offersImage;

  @NonNull
  public final MaterialCardView providersButtonCardView;

  @NonNull
  public final ImageView providersImage;

  @NonNull
  public final MaterialCardView searchCardView;

  @NonNull
  public final ImageView searchIconView;

  private CasinoProvidersSearchHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView offersCardView, @NonNull ImageView offersImage,
      @NonNull MaterialCardView providersButtonCardView, @NonNull ImageView providersImage,
      @NonNull MaterialCardView searchCardView, @NonNull ImageView searchIconView) {
    this.rootView = rootView;
    this.offersCardView = offersCardView;
    this.offersImage = offersImage;
    this.providersButtonCardView = providersButtonCardView;
    this.providersImage = providersImage;
    this.searchCardView = searchCardView;
    this.searchIconView = searchIconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoProvidersSearchHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoProvidersSearchHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater create layout params of the parent's type for the root;
    // with attachToParent false, the tree stays detached until the addView below.
    View root = inflater.inflate(R.layout.casino_providers_search_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoProvidersSearchHolderBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in a fixed order; the first that returns null breaks out, so later views are
    // not examined and only one id is reported.
    missingId: {
      id = R.id.offersCardView;
      MaterialCardView offersCardView = ViewBindings.findChildViewById(rootView, id);
      if (offersCardView == null) {
        break missingId;
      }

      id = R.id.offersImage;
      ImageView offersImage = ViewBindings.findChildViewById(rootView, id);
      if (offersImage == null) {
        break missingId;
      }

      id = R.id.providersButtonCardView;
      MaterialCardView providersButtonCardView = ViewBindings.findChildViewById(rootView, id);
      if (providersButtonCardView == null) {
        break missingId;
      }

      id = R.id.providersImage;
      ImageView providersImage = ViewBindings.findChildViewById(rootView, id);
      if (providersImage == null) {
        break missingId;
      }

      id = R.id.searchCardView;
      MaterialCardView searchCardView = ViewBindings.findChildViewById(rootView, id);
      if (searchCardView == null) {
        break missingId;
      }

      id = R.id.searchIconView;
      ImageView searchIconView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast assumes a ConstraintLayout
      // root, matching the getRoot return type.
      return new CasinoProvidersSearchHolderBinding((ConstraintLayout) rootView, offersCardView,
          offersImage, providersButtonCardView, providersImage, searchCardView, searchIconView);
    }
    // Example: if offersCardView and offersImage are found but providersButtonCardView is not, id
    // here is R.id.providersButtonCardView, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
