/*
 * Wraps the registration_mobile_holder layout, exposing its ConstraintLayout root and a single
 * RegisterTextInputLayoutMobile child. inflate first builds the tree from the layout resource;
 * bind then looks up that child by id and throws, naming it, if it is absent.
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
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayoutMobile;

public final class RegistrationMobileHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child looked up; it is found under the id mobileInputLayout.
   */
  @NonNull
  public final RegisterTextInputLayoutMobile mobileInputLayout;

  private RegistrationMobileHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputLayoutMobile mobileInputLayout) {
    this.rootView = rootView;
    this.mobileInputLayout = mobileInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationMobileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationMobileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.registration_mobile_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationMobileHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // With only one lookup, the labeled block either returns a binding or breaks with id still set
    // to R.id.mobileInputLayout.
    missingId: {
      id = R.id.mobileInputLayout;
      RegisterTextInputLayoutMobile mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      return new RegistrationMobileHolderBinding((ConstraintLayout) rootView, mobileInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
