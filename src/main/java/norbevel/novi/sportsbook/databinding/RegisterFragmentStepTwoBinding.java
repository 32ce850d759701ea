/*
 * Collects typed references to the views of register_fragment_step_two, rooted in a ScrollView.
 * These are the name inputs, a date-of-birth button with its labels, a gender radio group and two
 * spinner blocks. inflate builds the tree and passes it to bind, which looks up each required id
 * in a fixed sequence and returns the holder or throws naming the first id not found. The country
 * and currency entries are stored not as views but as nested SpinnerHeadlineBinding objects, made
 * by binding the included layouts found under those ids.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterStepperView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

/**
 * Implements ViewBinding; instances come only from bind, and every field is final.
 */
public final class RegisterFragmentStepTwoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final LinearLayout currencyCountryLayout;

  @NonNull
  public final Button dateOfBirth;

  @NonNull
  public final TextView dateOfBirthErrorTextView;

  @NonNull
  public final TextView dateOfBirthTextView;

  @NonNull
  public final RegistrationFooterView footerView;

  @NonNull
  public final TextView genderTextView;

  /**
   * A ConstraintLayout Guideline is a positioning helper, but bind still requires it to be present
   * like any other view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RegisterTextInputLayout lastNameRegisterInputLayout;

  @NonNull
  public final RegisterTextInputLayout nameRegisterInputLayout;

  @NonNull
  public final CircularProgressButton next;

  @NonNull
  public final RegisterBannerView registerBannerView;

  /**
   * The two radio buttons are exposed individually as well as through registerRadioGroupGender.
   * bind only checks that each id exists under the root, not that the buttons sit inside that
   * group.
   */
  @NonNull
  public final RadioButton registerRadioFemale;

  @NonNull
  public final RadioGroup registerRadioGroupGender;

  @NonNull
  public final RadioButton registerRadioMale;

  @NonNull
  public final View seperatorView;

  /**
   * Holds the nested binding of an included spinner layout, so its inner views are reached through
   * this object's own fields rather than by searching this root again.
   */
  @NonNull
  public final SpinnerHeadlineBinding spinnerCountry;

  @NonNull
  public final SpinnerHeadlineBinding spinnerCurrency;

  @NonNull
  public final RegisterStepperView stepperView;

  /**
   * Only assigns its arguments, so the non-null state of every field rests on the checks in bind.
   */
  private RegisterFragmentStepTwoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout back, @NonNull ConstraintLayout buttons,
      @NonNull LinearLayout currencyCountryLayout, @NonNull Button dateOfBirth,
      @NonNull TextView dateOfBirthErrorTextView, @NonNull TextView dateOfBirthTextView,
      @NonNull RegistrationFooterView footerView, @NonNull TextView genderTextView,
      @NonNull Guideline guideline,
      @NonNull RegisterTextInputLayout lastNameRegisterInputLayout,
      @NonNull RegisterTextInputLayout nameRegisterInputLayout,
      @NonNull CircularProgressButton next, @NonNull RegisterBannerView registerBannerView,
      @NonNull RadioButton registerRadioFemale, @NonNull RadioGroup registerRadioGroupGender,
      @NonNull RadioButton registerRadioMale, @NonNull View seperatorView,
      @NonNull SpinnerHeadlineBinding spinnerCountry,
      @NonNull SpinnerHeadlineBinding spinnerCurrency, @NonNull RegisterStepperView stepperView) {
    this.rootView = rootView;
    this.back = back;
    this.buttons = buttons;
    this.currencyCountryLayout = currencyCountryLayout;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthErrorTextView = dateOfBirthErrorTextView;
    this.dateOfBirthTextView = dateOfBirthTextView;
    this.footerView = footerView;
    this.genderTextView = genderTextView;
    this.guideline = guideline;
    this.lastNameRegisterInputLayout = lastNameRegisterInputLayout;
    this.nameRegisterInputLayout = nameRegisterInputLayout;
    this.next = next;
    this.registerBannerView = registerBannerView;
    this.registerRadioFemale = registerRadioFemale;
    this.registerRadioGroupGender = registerRadioGroupGender;
    this.registerRadioMale = registerRadioMale;
    this.seperatorView = seperatorView;
    this.spinnerCountry = spinnerCountry;
    this.spinnerCurrency = spinnerCurrency;
    this.stepperView = stepperView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_fragment_step_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentStepTwoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the failing id in place. Example: if
    // R.id.guideline is missing, the eight earlier lookups from back through genderTextView
    // succeed, id stays R.id.guideline, and that name goes into the exception.
    missingId: {
      id = R.id.back;
      // The result is cast to the declared type, so a view with this id but the wrong class fails
      // with ClassCastException rather than a null.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.currencyCountryLayout;
      LinearLayout currencyCountryLayout = ViewBindings.findChildViewById(rootView, id);
      if (currencyCountryLayout == null) {
        break missingId;
      }

      id = R.id.dateOfBirth;
      Button dateOfBirth = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirth == null) {
        break missingId;
      }

      id = R.id.dateOfBirthErrorTextView;
      TextView dateOfBirthErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthErrorTextView == null) {
        break missingId;
      }

      id = R.id.dateOfBirthTextView;
      TextView dateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.footerView;
      RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.genderTextView;
      TextView genderTextView = ViewBindings.findChildViewById(rootView, id);
      if (genderTextView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.lastNameRegisterInputLayout;
      RegisterTextInputLayout lastNameRegisterInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameRegisterInputLayout == null) {
        break missingId;
      }

      id = R.id.nameRegisterInputLayout;
      RegisterTextInputLayout nameRegisterInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameRegisterInputLayout == null) {
        break missingId;
      }

      id = R.id.next;
      CircularProgressButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      id = R.id.registerRadioFemale;
      RadioButton registerRadioFemale = ViewBindings.findChildViewById(rootView, id);
      if (registerRadioFemale == null) {
        break missingId;
      }

      id = R.id.registerRadioGroupGender;
      RadioGroup registerRadioGroupGender = ViewBindings.findChildViewById(rootView, id);
      if (registerRadioGroupGender == null) {
        break missingId;
      }

      id = R.id.registerRadioMale;
      RadioButton registerRadioMale = ViewBindings.findChildViewById(rootView, id);
      if (registerRadioMale == null) {
        break missingId;
      }

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      // Typed as plain View so any root class of the included layout is accepted; only its
      // presence is checked before the nested bind.
      View spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }
      // Binding happens at once, before the next lookup. If SpinnerHeadlineBinding.bind throws,
      // the remaining ids such as spinnerCurrency and stepperView are never searched.
      SpinnerHeadlineBinding binding_spinnerCountry = SpinnerHeadlineBinding.bind(spinnerCountry);

      id = R.id.spinnerCurrency;
      View spinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCurrency == null) {
        break missingId;
      }
      // Handing each include root to its own bind call yields two independent nested bindings of
      // the same class, one for currency and one for country.
      SpinnerHeadlineBinding binding_spinnerCurrency = SpinnerHeadlineBinding.bind(spinnerCurrency);

      id = R.id.stepperView;
      RegisterStepperView stepperView = ViewBindings.findChildViewById(rootView, id);
      if (stepperView == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The nested bindings, not the include root
      // views, are what get passed for the two spinner fields.
      return new RegisterFragmentStepTwoBinding((ScrollView) rootView, back, buttons,
          currencyCountryLayout, dateOfBirth, dateOfBirthErrorTextView, dateOfBirthTextView,
          footerView, genderTextView, guideline, lastNameRegisterInputLayout,
          nameRegisterInputLayout, next, registerBannerView, registerRadioFemale,
          registerRadioGroupGender, registerRadioMale, seperatorView, binding_spinnerCountry,
          binding_spinnerCurrency, stepperView);
    }
    // Uses the resources from rootView's context to map the int id back to its entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
