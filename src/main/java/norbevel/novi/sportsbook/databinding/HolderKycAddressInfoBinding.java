/*
 * Inflates the holder_kyc_address_info layout, or wraps a root that is already inflated, and
 * exposes its one RegisterTextInputPlusLayout as a typed field. Both inflate overloads end in
 * bind. bind looks the input up by ID and throws if it is absent, so a binding exists only when
 * its field is non-null.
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

public final class HolderKycAddressInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegisterTextInputPlusLayout registerInput;

  private HolderKycAddressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputPlusLayout registerInput) {
    this.rootView = rootView;
    this.registerInput = registerInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycAddressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_kyc_address_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycAddressInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.registerInput;
      // id is set before the search so that a failed lookup leaves it holding the ID to report
      // after the break.
      RegisterTextInputPlusLayout registerInput = ViewBindings.findChildViewById(rootView, id);
      if (registerInput == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new HolderKycAddressInfoBinding((ConstraintLayout) rootView, registerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
