/*
 * Binds the casino_providers_bottomsheet_holder layout, a ConstraintLayout root with a
 * MaterialCardView and an ImageView. bind looks up the ImageView first and then the card, and
 * returns a binding only when both exist. Otherwise it throws NullPointerException naming the id
 * it failed on.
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

public final class CasinoProvidersBottomsheetHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final MaterialCardView providersImageOne;

  private CasinoProvidersBottomsheetHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageOne, @NonNull MaterialCardView providersImageOne) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.providersImageOne = providersImageOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CasinoProvidersBottomsheetHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CasinoProvidersBottomsheetHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=true with a null parent fails at addView with NullPointerException, so
    // callers that attach must pass a parent.
    View root = inflater.inflate(R.layout.casino_providers_bottomsheet_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CasinoProvidersBottomsheetHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.providersImageOne;
      MaterialCardView providersImageOne = ViewBindings.findChildViewById(rootView, id);
      if (providersImageOne == null) {
        break missingId;
      }

      // The root is cast rather than looked up: it is never searched by id, and a root of another
      // class throws ClassCastException.
      return new CasinoProvidersBottomsheetHolderBinding((ConstraintLayout) rootView, imageOne,
          providersImageOne);
    }
    // Example: if imageOne is present but providersImageOne is not, id was last set to
    // R.id.providersImageOne, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
