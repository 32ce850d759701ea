/*
 * Holds typed references to the registration_init_holder layout: a TextView createAccount, an
 * ImageView noviImageView and a RegisterBannerView. The inflate overloads build the view tree and
 * defer to bind. bind finds these three children by id, in that order, and constructs the binding
 * only when every one exists.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;

public final class RegistrationInitHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final ImageView noviImageView;

  /**
   * Typed as the custom RegisterBannerView. The generic lookup result is assigned to this type, so
   * a view of another class under this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final RegisterBannerView registerBannerView;

  private RegistrationInitHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAccount, @NonNull ImageView noviImageView,
      @NonNull RegisterBannerView registerBannerView) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.noviImageView = noviImageView;
    this.registerBannerView = registerBannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationInitHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationInitHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_init_holder, parent, false);
    // A null parent with attachToParent true throws here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationInitHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // If noviImageView is absent, the break leaves id at R.id.noviImageView, registerBannerView is
    // never searched, and the message names noviImageView.
    missingId: {
      id = R.id.createAccount;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.noviImageView;
      ImageView noviImageView = ViewBindings.findChildViewById(rootView, id);
      if (noviImageView == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      return new RegistrationInitHolderBinding((ConstraintLayout) rootView, createAccount,
          noviImageView, registerBannerView);
    }
    // Builds the message from the resource name of whichever id was being looked up when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
