/*
 * Gives typed access to two RegisterTextInputLayout children, municipality and neighborhood,
 * inside the ConstraintLayout root of kyc_address_additional_info. inflate builds the view tree
 * and passes its root to bind. bind resolves municipality and then neighborhood, and returns a
 * binding only when both exist; otherwise it throws with the resource name of the first missing
 * id.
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
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;

public final class KycAddressAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RegisterTextInputLayout, so a view of another class under this id fails in bind with
   * a ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final RegisterTextInputLayout municipality;

  @NonNull
  public final RegisterTextInputLayout neighborhood;

  private KycAddressAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputLayout municipality,
      @NonNull RegisterTextInputLayout neighborhood) {
    this.rootView = rootView;
    this.municipality = municipality;
    this.neighborhood = neighborhood;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params built from a container, and it is not attached
   * anywhere.
   */
  @NonNull
  public static KycAddressAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycAddressAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kyc_address_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycAddressAdditionalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.municipality;
      RegisterTextInputLayout municipality = ViewBindings.findChildViewById(rootView, id);
      if (municipality == null) {
        break missingId;
      }

      id = R.id.neighborhood;
      RegisterTextInputLayout neighborhood = ViewBindings.findChildViewById(rootView, id);
      if (neighborhood == null) {
        break missingId;
      }

      // Both fields hold descendants of the same root, and the root is cast only after both
      // lookups succeed.
      return new KycAddressAdditionalInfoBinding((ConstraintLayout) rootView, municipality,
          neighborhood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
