/*
 * Inflates the holder_kyc_addition_address_info layout and binds its single child, a
 * RegisterTextInputPlusLayout, under a ConstraintLayout root. The inflate overloads create the
 * tree and pass it to bind. bind does one id lookup and either returns the binding or throws with
 * the name of that id. The field is typed as the app's own view class, so the layout must declare
 * that class, or a subclass, for this id.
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
import norbevel.novi.sportsbook.ui.views.RegisterTextInputPlusLayout;

public final class HolderKycAdditionAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegisterTextInputPlusLayout neighborhood;

  private HolderKycAdditionAddressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputPlusLayout neighborhood) {
    this.rootView = rootView;
    this.neighborhood = neighborhood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycAdditionAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycAdditionAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only shapes layout params. addView below attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_kyc_addition_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycAdditionAddressInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup, the only id the exception can ever name is R.id.neighborhood.
    missingId: {
      id = R.id.neighborhood;
      RegisterTextInputPlusLayout neighborhood = ViewBindings.findChildViewById(rootView, id);
      if (neighborhood == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new HolderKycAdditionAddressInfoBinding((ConstraintLayout) rootView, neighborhood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
