/*
 * Binds kyc_common_holder, whose ConstraintLayout root holds one RegisterTextInputLayout. With a
 * single child, bind does one lookup and throws at once when it is absent, so there is no labeled
 * block or saved id.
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

public final class KycCommonHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegisterTextInputLayout commonTextInputLayout;

  private KycCommonHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputLayout commonTextInputLayout) {
    this.rootView = rootView;
    this.commonTextInputLayout = commonTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KycCommonHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static KycCommonHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kyc_common_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycCommonHolderBinding bind(@NonNull View rootView) {
    int id = R.id.commonTextInputLayout;
    RegisterTextInputLayout commonTextInputLayout = ViewBindings.findChildViewById(rootView, id);
    if (commonTextInputLayout == null) {
      // The message ends with the resource name of commonTextInputLayout as getResourceName gives
      // it, in package:id/entry form.
      throw new NullPointerException("Missing required view with ID: ".concat(
      rootView.getResources().getResourceName(id)));
    }

    // The root is cast after the lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when the child exists.
    return new KycCommonHolderBinding((ConstraintLayout) rootView, commonTextInputLayout);
  }
}
