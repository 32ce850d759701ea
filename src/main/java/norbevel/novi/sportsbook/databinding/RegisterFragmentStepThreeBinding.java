/*
 * Holds typed references to the views of the register_fragment_step_three layout, whose root is a
 * ScrollView, so callers reach the address, city, post code, mobile, promo code and offer checkbox
 * widgets without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind fetches each required child by id in a fixed order. It then either constructs the
 * holder or throws an exception naming the first id it did not find. The private constructor only
 * stores references, so every instance comes out of bind with all fields set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterStepperView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayoutMobile;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot. All fields are
 * final, so the set of views is fixed once bind returns.
 */
public final class RegisterFragmentStepThreeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose ScrollView return type lets callers work
   * with the scroll container without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout address;

  @NonNull
  public final RegisterTextInputLayout addressInputLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final RegisterTextInputLayout addressNumber;

  @NonNull
  public final LinearLayout back;

  /**
   * The four offer checkboxes are independent CheckBox fields; nothing in this class ties
   * boxUserOffers to the call, email and SMS boxes or keeps their checked states in step.
   */
  @NonNull
  public final CheckBox boxUserOffers;

  @NonNull
  public final LinearLayoutCompat boxUserOffersLayout;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final CheckBox callOfferCheckBox;

  @NonNull
  public final RegisterTextInputLayout cityInputLayout;

  @NonNull
  public final TextView consentTextView;

  @NonNull
  public final CheckBox emailOfferCheckBox;

  @NonNull
  public final RegistrationFooterView footerView;

  @NonNull
  public final RegisterTextInputLayoutMobile mobileInputLayout;

  @NonNull
  public final CircularProgressButton next;

  @NonNull
  public final RegisterTextInputLayout postCodeInputLayout;

  @NonNull
  public final LinearLayout promoCodeLayout;

  @NonNull
  public final RegisterTextInputLayout promoCodeTextInput;

  @NonNull
  public final RegisterBannerView registerBannerView;

  /**
   * Typed as plain View, so bind only checks that something with this id exists; any view class is
   * accepted.
   */
  @NonNull
  public final View seperatorView;

  @NonNull
  public final View seperatorViewSecond;

  @NonNull
  public final CheckBox smsOfferCheckBox;

  @NonNull
  public final RegisterStepperView stepperView;

  private RegisterFragmentStepThreeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout address, @NonNull RegisterTextInputLayout addressInputLayout,
      @NonNull LinearLayout addressLayout, @NonNull RegisterTextInputLayout addressNumber,
      @NonNull LinearLayout back, @NonNull CheckBox boxUserOffers,
      @NonNull LinearLayoutCompat boxUserOffersLayout, @NonNull ConstraintLayout buttons,
      @NonNull CheckBox callOfferCheckBox, @NonNull RegisterTextInputLayout cityInputLayout,
      @NonNull TextView consentTextView, @NonNull CheckBox emailOfferCheckBox,
      @NonNull RegistrationFooterView footerView,
      @NonNull RegisterTextInputLayoutMobile mobileInputLayout,
      @NonNull CircularProgressButton next,
      @NonNull RegisterTextInputLayout postCodeInputLayout, @NonNull LinearLayout promoCodeLayout,
      @NonNull RegisterTextInputLayout promoCodeTextInput,
      @NonNull RegisterBannerView registerBannerView, @NonNull View seperatorView,
      @NonNull View seperatorViewSecond, @NonNull CheckBox smsOfferCheckBox,
      @NonNull RegisterStepperView stepperView) {
    this.rootView = rootView;
    this.address = address;
    this.addressInputLayout = addressInputLayout;
    this.addressLayout = addressLayout;
    this.addressNumber = addressNumber;
    this.back = back;
    this.boxUserOffers = boxUserOffers;
    this.boxUserOffersLayout = boxUserOffersLayout;
    this.buttons = buttons;
    this.callOfferCheckBox = callOfferCheckBox;
    this.cityInputLayout = cityInputLayout;
    this.consentTextView = consentTextView;
    this.emailOfferCheckBox = emailOfferCheckBox;
    this.footerView = footerView;
    this.mobileInputLayout = mobileInputLayout;
    this.next = next;
    this.postCodeInputLayout = postCodeInputLayout;
    this.promoCodeLayout = promoCodeLayout;
    this.promoCodeTextInput = promoCodeTextInput;
    this.registerBannerView = registerBannerView;
    this.seperatorView = seperatorView;
    this.seperatorViewSecond = seperatorViewSecond;
    this.smsOfferCheckBox = smsOfferCheckBox;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create LayoutParams suited to parent from the
    // root's layout attributes without attaching it. Attaching happens by hand just below, after
    // those params exist.
    View root = inflater.inflate(R.layout.register_fragment_step_three, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if it throws, the inflated tree is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentStepThreeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Each step assigns id before searching, and break missingId skips the return and falls
    // through to the error path. Example: if R.id.cityInputLayout is absent, the nine earlier
    // lookups succeed and id is left as R.id.cityInputLayout. That name is then reported, and
    // later ids are never searched.
    missingId: {
      id = R.id.address;
      // findChildViewById returns its result cast to the variable's type. A view with this id but
      // of another class therefore fails with ClassCastException here instead of reaching the null
      // check.
      LinearLayout address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressInputLayout;
      RegisterTextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.addressNumber;
      RegisterTextInputLayout addressNumber = ViewBindings.findChildViewById(rootView, id);
      if (addressNumber == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.boxUserOffers;
      CheckBox boxUserOffers = ViewBindings.findChildViewById(rootView, id);
      if (boxUserOffers == null) {
        break missingId;
      }

      id = R.id.boxUserOffersLayout;
      LinearLayoutCompat boxUserOffersLayout = ViewBindings.findChildViewById(rootView, id);
      if (boxUserOffersLayout == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.callOfferCheckBox;
      CheckBox callOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (callOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      RegisterTextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.consentTextView;
      TextView consentTextView = ViewBindings.findChildViewById(rootView, id);
      if (consentTextView == null) {
        break missingId;
      }

      id = R.id.emailOfferCheckBox;
      CheckBox emailOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (emailOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.footerView;
      RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.mobileInputLayout;
      RegisterTextInputLayoutMobile mobileInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileInputLayout == null) {
        break missingId;
      }

      id = R.id.next;
      CircularProgressButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.postCodeInputLayout;
      RegisterTextInputLayout postCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (postCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeLayout;
      LinearLayout promoCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      id = R.id.promoCodeTextInput;
      RegisterTextInputLayout promoCodeTextInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTextInput == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.seperatorViewSecond;
      View seperatorViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (seperatorViewSecond == null) {
        break missingId;
      }

      id = R.id.smsOfferCheckBox;
      CheckBox smsOfferCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (smsOfferCheckBox == null) {
        break missingId;
      }

      id = R.id.stepperView;
      RegisterStepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null, so every constructor
      // argument satisfies its @NonNull annotation.
      return new RegisterFragmentStepThreeBinding((ScrollView) rootView, address, addressInputLayout,
          addressLayout, addressNumber, back, boxUserOffers, boxUserOffersLayout, buttons,
          callOfferCheckBox, cityInputLayout, consentTextView, emailOfferCheckBox, footerView,
          mobileInputLayout, next, postCodeInputLayout, promoCodeLayout, promoCodeTextInput,
          registerBannerView, seperatorView, seperatorViewSecond, smsOfferCheckBox, stepperView);
    }
    // getResourceName turns the int id into a name such as norbevel.novi.sportsbook:id/next, so
    // the message shows the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull return type of bind true, so callers
    // never have to null-check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
