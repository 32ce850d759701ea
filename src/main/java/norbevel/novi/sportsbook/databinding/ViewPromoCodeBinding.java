/*
 * Binds the promo code views, which are inflated straight into a caller-supplied parent: inflate
 * attaches the layout to parent and then binds parent itself, so getRoot returns that parent
 * rather than a view of the layout's own. bind requires the promo image and the indicator view to
 * be found beneath the given root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewPromoCodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final View viewHasPromoIndicator;

  private ViewPromoCodeBinding(@NonNull View rootView, @NonNull ImageView imgPromo,
      @NonNull View viewHasPromoIndicator) {
    this.rootView = rootView;
    this.imgPromo = imgPromo;
    this.viewHasPromoIndicator = viewHasPromoIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory here because the layout is attached to it and it becomes the root; null
    // fails at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no separate addView is needed.
    inflater.inflate(R.layout.view_promo_code, parent);
    return bind(parent);
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static ViewPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.viewHasPromoIndicator;
      View viewHasPromoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewHasPromoIndicator == null) {
        break missingId;
      }

      return new ViewPromoCodeBinding(rootView, imgPromo, viewHasPromoIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
