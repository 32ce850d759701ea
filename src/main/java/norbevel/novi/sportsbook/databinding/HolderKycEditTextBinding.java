/*
 * Binds holder_kyc_edit_text, a ConstraintLayout root around a single RegisterTextInputLayout. The
 * inflate overloads build the view and pass it to bind. bind either finds the input and returns a
 * binding, or throws with the missing ID's resource name.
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

public final class HolderKycEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegisterTextInputLayout registerInput;

  private HolderKycEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputLayout registerInput) {
    this.rootView = rootView;
    this.registerInput = registerInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. It is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_kyc_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycEditTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.registerInput;
      // The search covers the views beneath rootView. The layout shares the registerInput ID with
      // holder_kyc_address_info, but here it must hold a RegisterTextInputLayout.
      RegisterTextInputLayout registerInput = ViewBindings.findChildViewById(rootView, id);
      if (registerInput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown here.
      return new HolderKycEditTextBinding((ConstraintLayout) rootView, registerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
