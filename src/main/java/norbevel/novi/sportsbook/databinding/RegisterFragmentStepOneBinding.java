/*
 * Binds the widgets of the register_fragment_step_one layout to typed, final fields. Both inflate
 * methods end in bind, which looks up ten views by id, throws on the first one it cannot find and
 * otherwise builds the instance through the private constructor. The root is exposed twice,
 * through getRoot and through the public scrollview field, and both refer to the same ScrollView
 * object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

/**
 * Eleven public final fields, each set once by the constructor. None can be null in an instance,
 * because bind only constructs after every lookup succeeds.
 */
public final class RegisterFragmentStepOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final RegisterTextInputLayout emailRegisterInputLayout;

  @NonNull
  public final RegistrationFooterView footerView;

  @NonNull
  public final LinearLayout infoLoginView;

  @NonNull
  public final TextView login;

  @NonNull
  public final CircularProgressButton next;

  @NonNull
  public final ImageView noviImageView;

  @NonNull
  public final RegisterTextInputLayout passwordInputLayout;

  @NonNull
  public final RegisterBannerView registerBannerView;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final View seperatorView;

  private RegisterFragmentStepOneBinding(@NonNull ScrollView rootView,
      @NonNull TextView createAccount, @NonNull RegisterTextInputLayout emailRegisterInputLayout,
      @NonNull RegistrationFooterView footerView, @NonNull LinearLayout infoLoginView,
      @NonNull TextView login, @NonNull CircularProgressButton next,
      @NonNull ImageView noviImageView, @NonNull RegisterTextInputLayout passwordInputLayout,
      @NonNull RegisterBannerView registerBannerView, @NonNull ScrollView scrollview,
      @NonNull View seperatorView) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.emailRegisterInputLayout = emailRegisterInputLayout;
    this.footerView = footerView;
    this.infoLoginView = infoLoginView;
    this.login = login;
    this.next = next;
    this.noviImageView = noviImageView;
    this.passwordInputLayout = passwordInputLayout;
    this.registerBannerView = registerBannerView;
    this.scrollview = scrollview;
    this.seperatorView = seperatorView;
  }

  /**
   * Returns the same ScrollView object that the public scrollview field holds.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout's own root, which bind needs to cast to
    // ScrollView, while the parent still supplies layout parameters. With attachToParent true and
    // a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.register_fragment_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so a layout missing several ids reports only the first: with both
   * login and next absent, the message names login.
   */
  @NonNull
  public static RegisterFragmentStepOneBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createAccount;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.emailRegisterInputLayout;
      RegisterTextInputLayout emailRegisterInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailRegisterInputLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.infoLoginView;
      LinearLayout infoLoginView = ViewBindings.findChildViewById(rootView, id);
      if (infoLoginView == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.next;
      CircularProgressButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.noviImageView;
      ImageView noviImageView = ViewBindings.findChildViewById(rootView, id);
      if (noviImageView == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      RegisterTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      // The scrollview field is the root itself, so it needs no lookup and cannot be reported
      // missing. A root that is not a ScrollView fails here with ClassCastException before
      // seperatorView is checked.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and scrollview in the new
      // binding are identical references.
      return new RegisterFragmentStepOneBinding((ScrollView) rootView, createAccount,
          emailRegisterInputLayout, footerView, infoLoginView, login, next, noviImageView,
          passwordInputLayout, registerBannerView, scrollview, seperatorView);
    }
    // Resolved from the root's resources so the message carries the id's name rather than its
    // number; the exception leaves no partial binding behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
