/*
 * Wraps the views of the registration layout, whose root is a ViewFlipper, in one object with a
 * typed field for each view the screen uses. Callers get an instance from inflate, which builds
 * the view tree from the layout and passes its root to bind, or from bind alone when they already
 * have a root view. bind looks up each required view by id in a fixed order and stops at the first
 * one it cannot find. It then throws with that id's resource name, so a binding is only ever built
 * when every field can be filled. After construction the fields are final and only point at views
 * inside the tree of getRoot().
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LoadingButton;

import com.google.android.material.textfield.TextInputLayout;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot(). It is the same object
   * as the public registerFlipper field, because bind passes the root cast to ViewFlipper for
   * both.
   */
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Each public field below holds one view found under the root by the layout id that matches its
   * name, for example number_street_cnt for numberStreetCnt. bind fills them in the same order
   * they are declared here.
   */
  @NonNull
  public final LinearLayout numberStreetCnt;

  /**
   * A ConstraintLayout Guideline. It is held like any other view and must exist in the layout, or
   * bind throws.
   */
  @NonNull
  public final Guideline numberStreetGuideline;

  @NonNull
  public final LinearLayout postcodeCityCnt;

  /**
   * Typed as the app's own LoadingButton view. The lookup in bind assigns the found view to this
   * type, so an element with this id of any other class makes bind throw ClassCastException
   * instead of returning.
   */
  @NonNull
  public final LoadingButton registerButton;

  @NonNull
  public final CheckBox registerCheckTerms;

  @NonNull
  public final TextView registerCheckTermsErrorMessage;

  @NonNull
  public final TextView registerCheckTermsText;

  /**
   * The TextInputLayout fields from here through registerContainerUsername are each looked up by
   * their own id. Nothing in this class links a container to the edit text of the same name; that
   * pairing depends only on the layout.
   */
  @NonNull
  public final TextInputLayout registerContainerAddressCity;

  @NonNull
  public final TextInputLayout registerContainerAddressNumber;

  @NonNull
  public final TextInputLayout registerContainerAddressPostcode;

  @NonNull
  public final TextInputLayout registerContainerAddressStreet;

  @NonNull
  public final TextInputLayout registerContainerEmail;

  @NonNull
  public final TextInputLayout registerContainerFirstName;

  @NonNull
  public final TextInputLayout registerContainerLastName;

  @NonNull
  public final TextInputLayout registerContainerPassword;

  @NonNull
  public final TextInputLayout registerContainerPhoneNumber;

  @NonNull
  public final TextInputLayout registerContainerPromoCode;

  @NonNull
  public final TextInputLayout registerContainerRepeatPassword;

  @NonNull
  public final TextInputLayout registerContainerSecurityAnswer;

  @NonNull
  public final TextInputLayout registerContainerUsername;

  /**
   * AppCompatEditText fields, one per text entry id. Callers read and write their text directly
   * through these references; the binding keeps no copy of any value.
   */
  @NonNull
  public final AppCompatEditText registerEdittextAddressCity;

  @NonNull
  public final AppCompatEditText registerEdittextAddressNumber;

  @NonNull
  public final AppCompatEditText registerEdittextAddressPostcode;

  @NonNull
  public final AppCompatEditText registerEdittextAddressStreet;

  @NonNull
  public final AppCompatEditText registerEdittextEmail;

  @NonNull
  public final AppCompatEditText registerEdittextFirstName;

  @NonNull
  public final AppCompatEditText registerEdittextLastName;

  @NonNull
  public final AppCompatEditText registerEdittextPassword;

  @NonNull
  public final AppCompatEditText registerEdittextPhoneNumber;

  @NonNull
  public final AppCompatEditText registerEdittextPromoCode;

  @NonNull
  public final AppCompatEditText registerEdittextRepeatPassword;

  @NonNull
  public final AppCompatEditText registerEdittextSecurityAnswer;

  @NonNull
  public final AppCompatEditText registerEdittextUsername;

  /**
   * Not looked up by id. bind sets it to the root view cast to ViewFlipper, so it and getRoot()
   * return the same instance. Flipping its children changes what the whole bound tree shows.
   */
  @NonNull
  public final ViewFlipper registerFlipper;

  /**
   * The two radio buttons and the group are three separate lookups. Each must be found on its own,
   * even though they are declared together.
   */
  @NonNull
  public final RadioButton registerRadioFemale;

  @NonNull
  public final RadioButton registerRadioMale;

  @NonNull
  public final RadioGroup registerRadiogroupGender;

  @NonNull
  public final ScrollView registerScrollView;

  /**
   * Spinner fields. The binding only holds the widgets; adapters and selections are left to
   * whoever uses the binding.
   */
  @NonNull
  public final Spinner registerSpinnerBirthdateDay;

  @NonNull
  public final Spinner registerSpinnerBirthdateMonth;

  @NonNull
  public final Spinner registerSpinnerBirthdateYear;

  @NonNull
  public final Spinner registerSpinnerCountry;

  /**
   * TextView fields whose names end in ErrorMessage are ordinary required views. bind treats them
   * like any other view, so each must be present in the layout even if a caller keeps it hidden.
   */
  @NonNull
  public final TextView registerSpinnerCountryErrorMessage;

  @NonNull
  public final Spinner registerSpinnerCurrency;

  @NonNull
  public final Spinner registerSpinnerFavouriteTeam;

  @NonNull
  public final Spinner registerSpinnerPhoneCode;

  @NonNull
  public final TextView registerSpinnerPhoneCodeErrorMessage;

  @NonNull
  public final Spinner registerSpinnerSecurityQuestion;

  @NonNull
  public final TextView registerTextBirthdateErrorMessage;

  @NonNull
  public final TextView registerTextFavouriteTeamErrorMessage;

  @NonNull
  public final TextView registerTextGenderErrorMessage;

  @NonNull
  public final TextView registerTextSecurityQuestionErrorMessage;

  @NonNull
  public final TextView registerTxtErrorMessage;

  /**
   * Despite its name, this ConstraintLayout is found by a child lookup, not taken from the root.
   * It is therefore a descendant of the ViewFlipper and not the root itself.
   */
  @NonNull
  public final ConstraintLayout registerViewRoot;

  /**
   * Last field in declaration order and the last lookup in bind. If this view is missing, every
   * earlier lookup has already succeeded.
   */
  @NonNull
  public final CardView warningMessageCnt;

  /**
   * Private, so bind is the only caller. It takes the root followed by the 55 views in the same
   * order as the field declarations and stores each without checking it; the null checks all
   * happen in bind before this is reached.
   */
  private FragmentRegisterBinding(@NonNull ViewFlipper rootView,
      @NonNull LinearLayout numberStreetCnt, @NonNull Guideline numberStreetGuideline,
      @NonNull LinearLayout postcodeCityCnt, @NonNull LoadingButton registerButton,
      @NonNull CheckBox registerCheckTerms, @NonNull TextView registerCheckTermsErrorMessage,
      @NonNull TextView registerCheckTermsText,
      @NonNull TextInputLayout registerContainerAddressCity,
      @NonNull TextInputLayout registerContainerAddressNumber,
      @NonNull TextInputLayout registerContainerAddressPostcode,
      @NonNull TextInputLayout registerContainerAddressStreet,
      @NonNull TextInputLayout registerContainerEmail,
      @NonNull TextInputLayout registerContainerFirstName,
      @NonNull TextInputLayout registerContainerLastName,
      @NonNull TextInputLayout registerContainerPassword,
      @NonNull TextInputLayout registerContainerPhoneNumber,
      @NonNull TextInputLayout registerContainerPromoCode,
      @NonNull TextInputLayout registerContainerRepeatPassword,
      @NonNull TextInputLayout registerContainerSecurityAnswer,
      @NonNull TextInputLayout registerContainerUsername,
      @NonNull AppCompatEditText registerEdittextAddressCity,
      @NonNull AppCompatEditText registerEdittextAddressNumber,
      @NonNull AppCompatEditText registerEdittextAddressPostcode,
      @NonNull AppCompatEditText registerEdittextAddressStreet,
      @NonNull AppCompatEditText registerEdittextEmail,
      @NonNull AppCompatEditText registerEdittextFirstName,
      @NonNull AppCompatEditText registerEdittextLastName,
      @NonNull AppCompatEditText registerEdittextPassword,
      @NonNull AppCompatEditText registerEdittextPhoneNumber,
      @NonNull AppCompatEditText registerEdittextPromoCode,
      @NonNull AppCompatEditText registerEdittextRepeatPassword,
      @NonNull AppCompatEditText registerEdittextSecurityAnswer,
      @NonNull AppCompatEditText registerEdittextUsername, @NonNull ViewFlipper registerFlipper,
      @NonNull RadioButton registerRadioFemale, @NonNull RadioButton registerRadioMale,
      @NonNull RadioGroup registerRadiogroupGender, @NonNull ScrollView registerScrollView,
      @NonNull Spinner registerSpinnerBirthdateDay, @NonNull Spinner registerSpinnerBirthdateMonth,
      @NonNull Spinner registerSpinnerBirthdateYear, @NonNull Spinner registerSpinnerCountry,
      @NonNull TextView registerSpinnerCountryErrorMessage, @NonNull Spinner registerSpinnerCurrency,
      @NonNull Spinner registerSpinnerFavouriteTeam, @NonNull Spinner registerSpinnerPhoneCode,
      @NonNull TextView registerSpinnerPhoneCodeErrorMessage,
      @NonNull Spinner registerSpinnerSecurityQuestion,
      @NonNull TextView registerTextBirthdateErrorMessage,
      @NonNull TextView registerTextFavouriteTeamErrorMessage,
      @NonNull TextView registerTextGenderErrorMessage,
      @NonNull TextView registerTextSecurityQuestionErrorMessage,
      @NonNull TextView registerTxtErrorMessage, @NonNull ConstraintLayout registerViewRoot,
      @NonNull CardView warningMessageCnt) {
    // Plain reference copies, one per field in declaration order. Adding a view to the layout's
    // binding means a new field, a new parameter here, an assignment, and a lookup plus argument
    // in bind, all kept in the same position.
    this.rootView = rootView;
    this.numberStreetCnt = numberStreetCnt;
    this.numberStreetGuideline = numberStreetGuideline;
    this.postcodeCityCnt = postcodeCityCnt;
    this.registerButton = registerButton;
    this.registerCheckTerms = registerCheckTerms;
    this.registerCheckTermsErrorMessage = registerCheckTermsErrorMessage;
    this.registerCheckTermsText = registerCheckTermsText;
    this.registerContainerAddressCity = registerContainerAddressCity;
    this.registerContainerAddressNumber = registerContainerAddressNumber;
    this.registerContainerAddressPostcode = registerContainerAddressPostcode;
    this.registerContainerAddressStreet = registerContainerAddressStreet;
    this.registerContainerEmail = registerContainerEmail;
    this.registerContainerFirstName = registerContainerFirstName;
    this.registerContainerLastName = registerContainerLastName;
    this.registerContainerPassword = registerContainerPassword;
    this.registerContainerPhoneNumber = registerContainerPhoneNumber;
    this.registerContainerPromoCode = registerContainerPromoCode;
    this.registerContainerRepeatPassword = registerContainerRepeatPassword;
    this.registerContainerSecurityAnswer = registerContainerSecurityAnswer;
    this.registerContainerUsername = registerContainerUsername;
    this.registerEdittextAddressCity = registerEdittextAddressCity;
    this.registerEdittextAddressNumber = registerEdittextAddressNumber;
    this.registerEdittextAddressPostcode = registerEdittextAddressPostcode;
    this.registerEdittextAddressStreet = registerEdittextAddressStreet;
    this.registerEdittextEmail = registerEdittextEmail;
    this.registerEdittextFirstName = registerEdittextFirstName;
    this.registerEdittextLastName = registerEdittextLastName;
    this.registerEdittextPassword = registerEdittextPassword;
    this.registerEdittextPhoneNumber = registerEdittextPhoneNumber;
    this.registerEdittextPromoCode = registerEdittextPromoCode;
    this.registerEdittextRepeatPassword = registerEdittextRepeatPassword;
    this.registerEdittextSecurityAnswer = registerEdittextSecurityAnswer;
    this.registerEdittextUsername = registerEdittextUsername;
    this.registerFlipper = registerFlipper;
    this.registerRadioFemale = registerRadioFemale;
    this.registerRadioMale = registerRadioMale;
    this.registerRadiogroupGender = registerRadiogroupGender;
    this.registerScrollView = registerScrollView;
    this.registerSpinnerBirthdateDay = registerSpinnerBirthdateDay;
    this.registerSpinnerBirthdateMonth = registerSpinnerBirthdateMonth;
    this.registerSpinnerBirthdateYear = registerSpinnerBirthdateYear;
    this.registerSpinnerCountry = registerSpinnerCountry;
    this.registerSpinnerCountryErrorMessage = registerSpinnerCountryErrorMessage;
    this.registerSpinnerCurrency = registerSpinnerCurrency;
    this.registerSpinnerFavouriteTeam = registerSpinnerFavouriteTeam;
    this.registerSpinnerPhoneCode = registerSpinnerPhoneCode;
    this.registerSpinnerPhoneCodeErrorMessage = registerSpinnerPhoneCodeErrorMessage;
    this.registerSpinnerSecurityQuestion = registerSpinnerSecurityQuestion;
    this.registerTextBirthdateErrorMessage = registerTextBirthdateErrorMessage;
    this.registerTextFavouriteTeamErrorMessage = registerTextFavouriteTeamErrorMessage;
    this.registerTextGenderErrorMessage = registerTextGenderErrorMessage;
    this.registerTextSecurityQuestionErrorMessage = registerTextSecurityQuestionErrorMessage;
    this.registerTxtErrorMessage = registerTxtErrorMessage;
    this.registerViewRoot = registerViewRoot;
    this.warningMessageCnt = warningMessageCnt;
  }

  /**
   * Implements ViewBinding.getRoot by returning the stored root. The return type is narrowed to
   * ViewFlipper, so callers need no cast.
   */
  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent. It passes a null parent and false, so the
   * returned tree is detached and has no layout params from a parent.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag must stay false here. The three-argument overload calls addView on the
    // parent when the flag is true, which needs a non-null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_register and binds it. If attachToParent is true, parent must be non-null,
   * because it is dereferenced for addView. When parent is given but attachToParent is false, the
   * root is inflated with the parent's layout params but not added.
   */
  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attaching. With false,
    // LayoutInflater returns the layout's own root rather than the parent, which is what bind
    // needs to cast to ViewFlipper.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same result as attachToRoot true. The method
      // still keeps the layout root, not the parent, for bind.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already-inflated root, for example a fragment's view. The root must
   * be a ViewFlipper, or the casts below throw ClassCastException. Any missing required descendant
   * throws NullPointerException naming the first missing id in lookup order.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with the id to report.
    int id;
    // Labeled block: the only normal exit is the return at its end, so falling out of it through
    // any break means a lookup failed. The value of id at that moment identifies which view was
    // missing.
    missingId: {
      // Lookups go through ViewBindings.findChildViewById, which searches below rootView.
      // findChildViewById is generic, so the result is cast to the local's declared type at
      // assignment. A view with the right id but the wrong class throws ClassCastException here
      // instead of being reported as missing.
      id = R.id.number_street_cnt;
      LinearLayout numberStreetCnt = ViewBindings.findChildViewById(rootView, id);
      if (numberStreetCnt == null) {
        break missingId;
      }

      id = R.id.number_street_guideline;
      Guideline numberStreetGuideline = ViewBindings.findChildViewById(rootView, id);
      if (numberStreetGuideline == null) {
        break missingId;
      }

      id = R.id.postcode_city_cnt;
      LinearLayout postcodeCityCnt = ViewBindings.findChildViewById(rootView, id);
      if (postcodeCityCnt == null) {
        break missingId;
      }

      // Example of the failure path: if the layout had no register_button, id would hold
      // R.id.register_button when the break runs. The error after the block would then read
      // "Missing required view with ID: " followed by the resource name ending in
      // id/register_button.
      id = R.id.register_button;
      LoadingButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_check_terms;
      CheckBox registerCheckTerms = ViewBindings.findChildViewById(rootView, id);
      if (registerCheckTerms == null) {
        break missingId;
      }

      id = R.id.register_check_terms_error_message;
      TextView registerCheckTermsErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerCheckTermsErrorMessage == null) {
        break missingId;
      }

      id = R.id.register_check_terms_text;
      TextView registerCheckTermsText = ViewBindings.findChildViewById(rootView, id);
      if (registerCheckTermsText == null) {
        break missingId;
      }

      id = R.id.register_container_address_city;
      // The container lookups from here on follow the same pattern. Only the first missing one is
      // ever reported, so fixing it can reveal the next missing id on the following run.
      TextInputLayout registerContainerAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerAddressCity == null) {
        break missingId;
      }

      id = R.id.register_container_address_number;
      TextInputLayout registerContainerAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerAddressNumber == null) {
        break missingId;
      }

      id = R.id.register_container_address_postcode;
      TextInputLayout registerContainerAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerAddressPostcode == null) {
        break missingId;
      }

      id = R.id.register_container_address_street;
      TextInputLayout registerContainerAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerAddressStreet == null) {
        break missingId;
      }

      id = R.id.register_container_email;
      TextInputLayout registerContainerEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerEmail == null) {
        break missingId;
      }

      id = R.id.register_container_first_name;
      TextInputLayout registerContainerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerFirstName == null) {
        break missingId;
      }

      id = R.id.register_container_last_name;
      TextInputLayout registerContainerLastName = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerLastName == null) {
        break missingId;
      }

      id = R.id.register_container_password;
      TextInputLayout registerContainerPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerPassword == null) {
        break missingId;
      }

      id = R.id.register_container_phone_number;
      TextInputLayout registerContainerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.register_container_promo_code;
      TextInputLayout registerContainerPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerPromoCode == null) {
        break missingId;
      }

      id = R.id.register_container_repeat_password;
      TextInputLayout registerContainerRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerRepeatPassword == null) {
        break missingId;
      }

      id = R.id.register_container_security_answer;
      TextInputLayout registerContainerSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.register_container_username;
      TextInputLayout registerContainerUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerContainerUsername == null) {
        break missingId;
      }

      id = R.id.register_edittext_address_city;
      AppCompatEditText registerEdittextAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextAddressCity == null) {
        break missingId;
      }

      id = R.id.register_edittext_address_number;
      AppCompatEditText registerEdittextAddressNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextAddressNumber == null) {
        break missingId;
      }

      id = R.id.register_edittext_address_postcode;
      AppCompatEditText registerEdittextAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextAddressPostcode == null) {
        break missingId;
      }

      id = R.id.register_edittext_address_street;
      AppCompatEditText registerEdittextAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextAddressStreet == null) {
        break missingId;
      }

      id = R.id.register_edittext_email;
      AppCompatEditText registerEdittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextEmail == null) {
        break missingId;
      }

      id = R.id.register_edittext_first_name;
      AppCompatEditText registerEdittextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextFirstName == null) {
        break missingId;
      }

      id = R.id.register_edittext_last_name;
      AppCompatEditText registerEdittextLastName = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextLastName == null) {
        break missingId;
      }

      id = R.id.register_edittext_password;
      AppCompatEditText registerEdittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextPassword == null) {
        break missingId;
      }

      id = R.id.register_edittext_phone_number;
      AppCompatEditText registerEdittextPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextPhoneNumber == null) {
        break missingId;
      }

      id = R.id.register_edittext_promo_code;
      AppCompatEditText registerEdittextPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextPromoCode == null) {
        break missingId;
      }

      id = R.id.register_edittext_repeat_password;
      AppCompatEditText registerEdittextRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextRepeatPassword == null) {
        break missingId;
      }

      id = R.id.register_edittext_security_answer;
      AppCompatEditText registerEdittextSecurityAnswer = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextSecurityAnswer == null) {
        break missingId;
      }

      id = R.id.register_edittext_username;
      AppCompatEditText registerEdittextUsername = ViewBindings.findChildViewById(rootView, id);
      if (registerEdittextUsername == null) {
        break missingId;
      }

      // The flipper is the root itself, so it is taken by cast and not by id lookup. A child
      // lookup searches below the root and would not match the root's own id.
      ViewFlipper registerFlipper = (ViewFlipper) rootView;

      id = R.id.register_radio_female;
      RadioButton registerRadioFemale = ViewBindings.findChildViewById(rootView, id);
      if (registerRadioFemale == null) {
        break missingId;
      }

      id = R.id.register_radio_male;
      RadioButton registerRadioMale = ViewBindings.findChildViewById(rootView, id);
      if (registerRadioMale == null) {
        break missingId;
      }

      id = R.id.register_radiogroup_gender;
      RadioGroup registerRadiogroupGender = ViewBindings.findChildViewById(rootView, id);
      if (registerRadiogroupGender == null) {
        break missingId;
      }

      // This resource id is written registerScrollView, unlike the underscore style of its
      // neighbours. The field name matches either way, but a rename in the layout must use this
      // exact id.
      id = R.id.registerScrollView;
      ScrollView registerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (registerScrollView == null) {
        break missingId;
      }

      id = R.id.register_spinner_birthdate_day;
      Spinner registerSpinnerBirthdateDay = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerBirthdateDay == null) {
        break missingId;
      }

      id = R.id.register_spinner_birthdate_month;
      Spinner registerSpinnerBirthdateMonth = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerBirthdateMonth == null) {
        break missingId;
      }

      id = R.id.register_spinner_birthdate_year;
      Spinner registerSpinnerBirthdateYear = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerBirthdateYear == null) {
        break missingId;
      }

      id = R.id.register_spinner_country;
      Spinner registerSpinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.register_spinner_country_error_message;
      TextView registerSpinnerCountryErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerCountryErrorMessage == null) {
        break missingId;
      }

      id = R.id.register_spinner_currency;
      Spinner registerSpinnerCurrency = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerCurrency == null) {
        break missingId;
      }

      id = R.id.register_spinner_favourite_team;
      Spinner registerSpinnerFavouriteTeam = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerFavouriteTeam == null) {
        break missingId;
      }

      id = R.id.register_spinner_phone_code;
      Spinner registerSpinnerPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerPhoneCode == null) {
        break missingId;
      }

      id = R.id.register_spinner_phone_code_error_message;
      TextView registerSpinnerPhoneCodeErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerPhoneCodeErrorMessage == null) {
        break missingId;
      }

      id = R.id.register_spinner_security_question;
      Spinner registerSpinnerSecurityQuestion = ViewBindings.findChildViewById(rootView, id);
      if (registerSpinnerSecurityQuestion == null) {
        break missingId;
      }

      id = R.id.register_text_birthdate_error_message;
      TextView registerTextBirthdateErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerTextBirthdateErrorMessage == null) {
        break missingId;
      }

      id = R.id.register_text_favourite_team_error_message;
      TextView registerTextFavouriteTeamErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerTextFavouriteTeamErrorMessage == null) {
        break missingId;
      }

      id = R.id.register_text_gender_error_message;
      TextView registerTextGenderErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerTextGenderErrorMessage == null) {
        break missingId;
      }

      id = R.id.register_text_security_question_error_message;
      TextView registerTextSecurityQuestionErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerTextSecurityQuestionErrorMessage == null) {
        break missingId;
      }

      id = R.id.register_txt_error_message;
      TextView registerTxtErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (registerTxtErrorMessage == null) {
        break missingId;
      }

      // Found among the descendants like every other lookup. This confirms that this
      // ConstraintLayout sits inside the flipper rather than being the root.
      id = R.id.register_view_root;
      ConstraintLayout registerViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (registerViewRoot == null) {
        break missingId;
      }

      // Final lookup. Passing it means every required view was found with the expected type.
      id = R.id.warning_message_cnt;
      CardView warningMessageCnt = ViewBindings.findChildViewById(rootView, id);
      if (warningMessageCnt == null) {
        break missingId;
      }

      // Only reached when no break ran, so every argument is non-null. The root is cast again for
      // the private field, giving the same instance as registerFlipper.
      return new FragmentRegisterBinding((ViewFlipper) rootView, numberStreetCnt,
          numberStreetGuideline, postcodeCityCnt, registerButton, registerCheckTerms,
          registerCheckTermsErrorMessage, registerCheckTermsText, registerContainerAddressCity,
          registerContainerAddressNumber, registerContainerAddressPostcode,
          registerContainerAddressStreet, registerContainerEmail, registerContainerFirstName,
          registerContainerLastName, registerContainerPassword, registerContainerPhoneNumber,
          registerContainerPromoCode, registerContainerRepeatPassword, registerContainerSecurityAnswer,
          registerContainerUsername, registerEdittextAddressCity, registerEdittextAddressNumber,
          registerEdittextAddressPostcode, registerEdittextAddressStreet, registerEdittextEmail,
          registerEdittextFirstName, registerEdittextLastName, registerEdittextPassword,
          registerEdittextPhoneNumber, registerEdittextPromoCode, registerEdittextRepeatPassword,
          registerEdittextSecurityAnswer, registerEdittextUsername, registerFlipper,
          registerRadioFemale, registerRadioMale, registerRadiogroupGender, registerScrollView,
          registerSpinnerBirthdateDay, registerSpinnerBirthdateMonth, registerSpinnerBirthdateYear,
          registerSpinnerCountry, registerSpinnerCountryErrorMessage, registerSpinnerCurrency,
          registerSpinnerFavouriteTeam, registerSpinnerPhoneCode, registerSpinnerPhoneCodeErrorMessage,
          registerSpinnerSecurityQuestion, registerTextBirthdateErrorMessage,
          registerTextFavouriteTeamErrorMessage, registerTextGenderErrorMessage,
          registerTextSecurityQuestionErrorMessage, registerTxtErrorMessage, registerViewRoot,
          warningMessageCnt);
    }
    // Reached only through a break, with id still holding the last id tried. getResourceName turns
    // it into the package:type/entry form for the message. The local named missingId does not
    // clash with the label of the same name, because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown on purpose for a missing view. It stops callers from ever
    // receiving a partly filled binding, which would break the @NonNull guarantee on the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
