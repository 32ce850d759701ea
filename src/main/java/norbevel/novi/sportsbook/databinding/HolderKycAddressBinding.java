/*
 * Inflates the holder_kyc_address layout and binds two RegisterTextInputLayout fields and a title
 * TextView under a ConstraintLayout root. The root is also exposed as addressLayout. inflate
 * creates the tree and hands it to bind, which resolves the three children in order. bind either
 * builds the binding or throws naming the first missing id. Because addressLayout is the root, it
 * and getRoot return the same object, and changes through either affect the whole item.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;

public final class HolderKycAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RegisterTextInputLayout addressInputLayout;

  /**
   * Not a child view; bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout addressLayout;

  @NonNull
  public final RegisterTextInputLayout addressNumber;

  @NonNull
  public final TextView textViewTitle;

  private HolderKycAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull RegisterTextInputLayout addressInputLayout,
      @NonNull ConstraintLayout addressLayout, @NonNull RegisterTextInputLayout addressNumber,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.addressLayout = addressLayout;
    this.addressNumber = addressNumber;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderKycAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderKycAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if given, only provides layout params. Attaching is
    // done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_kyc_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderKycAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Three lookups run in order: addressInputLayout, addressNumber, textViewTitle. The root
    // assignment between them has no id and cannot fail on absence. If addressNumber and
    // textViewTitle are both absent, the message names addressNumber.
    missingId: {
      id = R.id.addressInputLayout;
      RegisterTextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, since the child lookup does not match
      // the root view. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout addressLayout = (ConstraintLayout) rootView;

      id = R.id.addressNumber;
      RegisterTextInputLayout addressNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressNumber == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HolderKycAddressBinding((ConstraintLayout) rootView, addressInputLayout,
          addressLayout, addressNumber, textViewTitle);
    }
    // id still holds the value assigned just before the lookup that returned null; the root
    // assignment never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
