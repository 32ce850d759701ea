/*
 * Wraps one inflated copy of the register_fragment_step_four layout, giving typed, final
 * references to its email and phone verification views, the internal error views and the verify
 * button. Callers either call an inflate overload, which inflates the layout and hands the new
 * root to bind, or call bind directly on a view tree already inflated from that layout. bind looks
 * up every required id beneath the root in a fixed order. The first id it cannot find ends the
 * lookups with a NullPointerException naming that resource; only when all are found does it call
 * the private constructor, which stores each view once. An instance keeps no state but these view
 * references, so each bind call builds a new binding over the same views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LoadingButton;
import norbevel.novi.sportsbook.ui.views.RegisterOtpEditText;
import norbevel.novi.sportsbook.ui.views.RegisterOtpEmailEditText;
import norbevel.novi.sportsbook.ui.views.RegisterUserPinView;
import norbevel.novi.sportsbook.ui.views.RegistrationVerificationLoadingView;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root through getRoot;
 * every other member belongs to this layout alone.
 */
public final class RegisterFragmentStepFourBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; unlike every other field it is not found by
   * id, and only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Many fields come in Email and Phone pairs of the same view type, so code that updates one
   * channel usually has a matching field for the other. bind requires every one of these ids
   * whether or not a screen ever shows the view, since lookup by id ignores visibility.
   */
  @NonNull
  public final ImageView bottomMessageIconEmail;

  @NonNull
  public final ImageView bottomMessageIconPhone;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeIconPhone;

  @NonNull
  public final LinearLayout closeVerification;

  @NonNull
  public final TextView codeSendTextEmail;

  @NonNull
  public final TextView codeSendTextPhone;

  @NonNull
  public final LinearLayout codeSentLayoutEmail;

  @NonNull
  public final LinearLayout codeSentLayoutPhone;

  /**
   * The phone counterpart of constraintLayoutEmailData is named with Mobile rather than Phone, so
   * a search for Phone fields will not find it.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutEmailData;

  @NonNull
  public final ConstraintLayout constraintLayoutMobileData;

  @NonNull
  public final TextView contactSupportTextView;

  /**
   * Enabled and Disabled icon variants are separate ImageView fields, each with its own id that
   * bind requires.
   */
  @NonNull
  public final ImageView editEmailIcon;

  @NonNull
  public final ImageView editEmailIconDisabled;

  @NonNull
  public final ImageView editPhoneIcon;

  @NonNull
  public final ImageView editPhoneIconDisabled;

  @NonNull
  public final ImageView emailCloseIcon;

  @NonNull
  public final ImageView emailEditApplyIconLayout;

  @NonNull
  public final ConstraintLayout emailEditCloseLayout;

  @NonNull
  public final ConstraintLayout emailEditIconLayout;

  @NonNull
  public final ConstraintLayout emailEditLayout;

  /**
   * Typed as RegisterOtpEmailEditText, a different class from phoneEditText's RegisterOtpEditText,
   * so code written against one field cannot simply be reused for the other.
   */
  @NonNull
  public final RegisterOtpEmailEditText emailEditText;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout emailShowLayout;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView emailVerificationTextView;

  @NonNull
  public final ImageView imageInternal;

  /**
   * Grouped with imageInternal and textInternalError by name; bind checks all three ids, so these
   * views must be present in the layout even if they are never shown.
   */
  @NonNull
  public final ConstraintLayout internalError;

  @NonNull
  public final TextView noTextEmail;

  @NonNull
  public final TextView noTextPhone;

  @NonNull
  public final ImageView phoneEditApplyIconLayout;

  @NonNull
  public final ConstraintLayout phoneEditCloseLayout;

  @NonNull
  public final ConstraintLayout phoneEditIconLayout;

  @NonNull
  public final ConstraintLayout phoneEditLayout;

  @NonNull
  public final RegisterOtpEditText phoneEditText;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout phoneShowLayout;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final TextView phoneVerificationTextView;

  /**
   * pinViewEmail and pinViewPhone share the RegisterUserPinView type, so one helper taking that
   * type can serve both.
   */
  @NonNull
  public final RegisterUserPinView pinViewEmail;

  @NonNull
  public final RegisterUserPinView pinViewPhone;

  @NonNull
  public final ProgressBar progressLoaderEmail;

  @NonNull
  public final ProgressBar progressLoaderPhone;

  @NonNull
  public final TextView progressTextEmail;

  @NonNull
  public final TextView progressTextPhone;

  @NonNull
  public final LinearLayout rareMessageLayoutEmail;

  @NonNull
  public final LinearLayout rareMessageLayoutPhone;

  @NonNull
  public final LinearLayout resendButtonsLayoutEmail;

  @NonNull
  public final LinearLayout resendButtonsLayoutPhone;

  @NonNull
  public final ImageView resendProgressIconEmail;

  @NonNull
  public final ImageView resendProgressIconPhone;

  @NonNull
  public final LinearLayout resendProgressLayoutEmail;

  @NonNull
  public final LinearLayout resendProgressLayoutPhone;

  @NonNull
  public final LinearLayout resendQuestionLayoutEmail;

  @NonNull
  public final LinearLayout resendQuestionLayoutPhone;

  @NonNull
  public final TextView resendTextEmail;

  @NonNull
  public final TextView resendTextPhone;

  /**
   * A ScrollView found by id below the root, not the root itself: getRoot returns the
   * ConstraintLayout, so code that needs the ScrollView must use this field.
   */
  @NonNull
  public final ScrollView stepFourRootLayout;

  @NonNull
  public final TextView textInternalError;

  @NonNull
  public final TextView understandOKEmail;

  @NonNull
  public final TextView understandOKPhone;

  @NonNull
  public final TextView verificationCodeExplainEmail;

  @NonNull
  public final TextView verificationDynamicMessageEmail;

  @NonNull
  public final TextView verificationDynamicMessagePhone;

  @NonNull
  public final TextView verificationExplainTextView;

  /**
   * Has its own custom type, RegistrationVerificationLoadingView, distinct from the LoadingButton
   * held in verify.
   */
  @NonNull
  public final RegistrationVerificationLoadingView verificationLoadingView;

  @NonNull
  public final LoadingButton verify;

  @NonNull
  public final TextView yesTextEmail;

  @NonNull
  public final TextView yesTextPhone;

  /**
   * Private so that instances come only from bind, after every view has been found; it checks
   * nothing itself. The parameter order must match bind's argument list exactly: many parameters
   * share a type, such as the many ImageView and TextView ones, so swapping two of them still
   * compiles but stores each view in the other's field.
   */
  private RegisterFragmentStepFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomMessageIconEmail, @NonNull ImageView bottomMessageIconPhone,
      @NonNull ImageView closeButton, @NonNull ImageView closeIconPhone,
      @NonNull LinearLayout closeVerification, @NonNull TextView codeSendTextEmail,
      @NonNull TextView codeSendTextPhone, @NonNull LinearLayout codeSentLayoutEmail,
      @NonNull LinearLayout codeSentLayoutPhone,
      @NonNull ConstraintLayout constraintLayoutEmailData,
      @NonNull ConstraintLayout constraintLayoutMobileData,
      @NonNull TextView contactSupportTextView, @NonNull ImageView editEmailIcon,
      @NonNull ImageView editEmailIconDisabled, @NonNull ImageView editPhoneIcon,
      @NonNull ImageView editPhoneIconDisabled, @NonNull ImageView emailCloseIcon,
      @NonNull ImageView emailEditApplyIconLayout, @NonNull ConstraintLayout emailEditCloseLayout,
      @NonNull ConstraintLayout emailEditIconLayout, @NonNull ConstraintLayout emailEditLayout,
      @NonNull RegisterOtpEmailEditText emailEditText, @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout emailShowLayout, @NonNull TextView emailTextView,
      @NonNull TextView emailVerificationTextView, @NonNull ImageView imageInternal,
      @NonNull ConstraintLayout internalError, @NonNull TextView noTextEmail,
      @NonNull TextView noTextPhone, @NonNull ImageView phoneEditApplyIconLayout,
      @NonNull ConstraintLayout phoneEditCloseLayout,
      @NonNull ConstraintLayout phoneEditIconLayout, @NonNull ConstraintLayout phoneEditLayout,
      @NonNull RegisterOtpEditText phoneEditText, @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout phoneShowLayout, @NonNull TextView phoneTextView,
      @NonNull TextView phoneVerificationTextView, @NonNull RegisterUserPinView pinViewEmail,
      @NonNull RegisterUserPinView pinViewPhone, @NonNull ProgressBar progressLoaderEmail,
      @NonNull ProgressBar progressLoaderPhone, @NonNull TextView progressTextEmail,
      @NonNull TextView progressTextPhone, @NonNull LinearLayout rareMessageLayoutEmail,
      @NonNull LinearLayout rareMessageLayoutPhone,
      @NonNull LinearLayout resendButtonsLayoutEmail,
      @NonNull LinearLayout resendButtonsLayoutPhone, @NonNull ImageView resendProgressIconEmail,
      @NonNull ImageView resendProgressIconPhone,
      @NonNull LinearLayout resendProgressLayoutEmail,
      @NonNull LinearLayout resendProgressLayoutPhone,
      @NonNull LinearLayout resendQuestionLayoutEmail,
      @NonNull LinearLayout resendQuestionLayoutPhone, @NonNull TextView resendTextEmail,
      @NonNull TextView resendTextPhone, @NonNull ScrollView stepFourRootLayout,
      @NonNull TextView textInternalError, @NonNull TextView understandOKEmail,
      @NonNull TextView understandOKPhone, @NonNull TextView verificationCodeExplainEmail,
      @NonNull TextView verificationDynamicMessageEmail,
      @NonNull TextView verificationDynamicMessagePhone,
      @NonNull TextView verificationExplainTextView,
      @NonNull RegistrationVerificationLoadingView verificationLoadingView,
      @NonNull LoadingButton verify, @NonNull TextView yesTextEmail,
      @NonNull TextView yesTextPhone) {
    // Plain assignments with no null checks; the non-null contract of every field rests on bind
    // having broken out before reaching the constructor whenever a lookup returned null.
    this.rootView = rootView;
    this.bottomMessageIconEmail = bottomMessageIconEmail;
    this.bottomMessageIconPhone = bottomMessageIconPhone;
    this.closeButton = closeButton;
    this.closeIconPhone = closeIconPhone;
    this.closeVerification = closeVerification;
    this.codeSendTextEmail = codeSendTextEmail;
    this.codeSendTextPhone = codeSendTextPhone;
    this.codeSentLayoutEmail = codeSentLayoutEmail;
    this.codeSentLayoutPhone = codeSentLayoutPhone;
    this.constraintLayoutEmailData = constraintLayoutEmailData;
    this.constraintLayoutMobileData = constraintLayoutMobileData;
    this.contactSupportTextView = contactSupportTextView;
    this.editEmailIcon = editEmailIcon;
    this.editEmailIconDisabled = editEmailIconDisabled;
    this.editPhoneIcon = editPhoneIcon;
    this.editPhoneIconDisabled = editPhoneIconDisabled;
    this.emailCloseIcon = emailCloseIcon;
    this.emailEditApplyIconLayout = emailEditApplyIconLayout;
    this.emailEditCloseLayout = emailEditCloseLayout;
    this.emailEditIconLayout = emailEditIconLayout;
    this.emailEditLayout = emailEditLayout;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.emailShowLayout = emailShowLayout;
    this.emailTextView = emailTextView;
    this.emailVerificationTextView = emailVerificationTextView;
    this.imageInternal = imageInternal;
    this.internalError = internalError;
    this.noTextEmail = noTextEmail;
    this.noTextPhone = noTextPhone;
    this.phoneEditApplyIconLayout = phoneEditApplyIconLayout;
    this.phoneEditCloseLayout = phoneEditCloseLayout;
    this.phoneEditIconLayout = phoneEditIconLayout;
    this.phoneEditLayout = phoneEditLayout;
    this.phoneEditText = phoneEditText;
    this.phoneLayout = phoneLayout;
    this.phoneShowLayout = phoneShowLayout;
    this.phoneTextView = phoneTextView;
    this.phoneVerificationTextView = phoneVerificationTextView;
    this.pinViewEmail = pinViewEmail;
    this.pinViewPhone = pinViewPhone;
    this.progressLoaderEmail = progressLoaderEmail;
    this.progressLoaderPhone = progressLoaderPhone;
    this.progressTextEmail = progressTextEmail;
    this.progressTextPhone = progressTextPhone;
    this.rareMessageLayoutEmail = rareMessageLayoutEmail;
    this.rareMessageLayoutPhone = rareMessageLayoutPhone;
    this.resendButtonsLayoutEmail = resendButtonsLayoutEmail;
    this.resendButtonsLayoutPhone = resendButtonsLayoutPhone;
    this.resendProgressIconEmail = resendProgressIconEmail;
    this.resendProgressIconPhone = resendProgressIconPhone;
    this.resendProgressLayoutEmail = resendProgressLayoutEmail;
    this.resendProgressLayoutPhone = resendProgressLayoutPhone;
    this.resendQuestionLayoutEmail = resendQuestionLayoutEmail;
    this.resendQuestionLayoutPhone = resendQuestionLayoutPhone;
    this.resendTextEmail = resendTextEmail;
    this.resendTextPhone = resendTextPhone;
    this.stepFourRootLayout = stepFourRootLayout;
    this.textInternalError = textInternalError;
    this.understandOKEmail = understandOKEmail;
    this.understandOKPhone = understandOKPhone;
    this.verificationCodeExplainEmail = verificationCodeExplainEmail;
    this.verificationDynamicMessageEmail = verificationDynamicMessageEmail;
    this.verificationDynamicMessagePhone = verificationDynamicMessagePhone;
    this.verificationExplainTextView = verificationExplainTextView;
    this.verificationLoadingView = verificationLoadingView;
    this.verify = verify;
    this.yesTextEmail = yesTextEmail;
    this.yesTextPhone = yesTextPhone;
  }

  /**
   * Returns the same object on every call: the view bind received, so after inflate it is the
   * freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater ignores the
   * layout_ attributes on the root element, so the caller must supply layout params when it later
   * adds the root to a container.
   */
  @NonNull
  public static RegisterFragmentStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to build layout params for the root even when attachToParent is false; passing
   * true requires a non-null parent, because the root is then added through parent.addView.
   */
  @NonNull
  public static RegisterFragmentStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value returned is the layout root itself
    // rather than parent; bind needs that root, which it later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.register_fragment_step_four, parent, false);
    // Attaching here, before bind runs, means that if bind throws for an absent id the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they share bind's lookups and its exception for an
    // absent id.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants carry every id looked up
   * below. A root of another class passes all lookups but fails the cast at the constructor call
   * with ClassCastException. Lookups follow the alphabetical order of the field names, so when
   * several ids are absent only the first in that order is reported.
   */
  @NonNull
  public static RegisterFragmentStepFourBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // break missingId jumps past the return to the error code after the block. The block always
    // ends in return when no lookup fails, so the code after it runs only on a break.
    missingId: {
      // id is assigned before each lookup, not after, so at a break it still holds the id that
      // just failed. Example: if bottomMessageIconEmail and bottomMessageIconPhone are found but
      // closeButton is not, id equals R.id.closeButton when the block is left.
      id = R.id.bottomMessageIconEmail;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id. The result is cast to the local's declared type, so a view of another class under this
      // id throws ClassCastException instead of breaking out.
      ImageView bottomMessageIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageIconEmail == null) {
        break missingId;
      }

      id = R.id.bottomMessageIconPhone;
      ImageView bottomMessageIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageIconPhone == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeIconPhone;
      ImageView closeIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (closeIconPhone == null) {
        break missingId;
      }

      // closeVerification is held as a LinearLayout, so the layout must declare a LinearLayout or
      // a subclass under this id.
      id = R.id.closeVerification;
      LinearLayout closeVerification = ViewBindings.findChildViewById(rootView, id);
      if (closeVerification == null) {
        break missingId;
      }

      id = R.id.codeSendTextEmail;
      TextView codeSendTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (codeSendTextEmail == null) {
        break missingId;
      }

      id = R.id.codeSendTextPhone;
      TextView codeSendTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (codeSendTextPhone == null) {
        break missingId;
      }

      id = R.id.codeSentLayoutEmail;
      LinearLayout codeSentLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (codeSentLayoutEmail == null) {
        break missingId;
      }

      id = R.id.codeSentLayoutPhone;
      LinearLayout codeSentLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (codeSentLayoutPhone == null) {
        break missingId;
      }

      id = R.id.constraintLayoutEmailData;
      ConstraintLayout constraintLayoutEmailData = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEmailData == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMobileData;
      ConstraintLayout constraintLayoutMobileData = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMobileData == null) {
        break missingId;
      }

      id = R.id.contactSupportTextView;
      TextView contactSupportTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportTextView == null) {
        break missingId;
      }

      id = R.id.editEmailIcon;
      ImageView editEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (editEmailIcon == null) {
        break missingId;
      }

      id = R.id.editEmailIconDisabled;
      ImageView editEmailIconDisabled = ViewBindings.findChildViewById(rootView, id);
      if (editEmailIconDisabled == null) {
        break missingId;
      }

      id = R.id.editPhoneIcon;
      ImageView editPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneIcon == null) {
        break missingId;
      }

      // Each lookup starts again from rootView and does not depend on earlier ones, so these ids
      // need not be nested in one another; they only have to sit somewhere beneath the root.
      id = R.id.editPhoneIconDisabled;
      ImageView editPhoneIconDisabled = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneIconDisabled == null) {
        break missingId;
      }

      id = R.id.emailCloseIcon;
      ImageView emailCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailCloseIcon == null) {
        break missingId;
      }

      id = R.id.emailEditApplyIconLayout;
      ImageView emailEditApplyIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditApplyIconLayout == null) {
        break missingId;
      }

      id = R.id.emailEditCloseLayout;
      ConstraintLayout emailEditCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditCloseLayout == null) {
        break missingId;
      }

      id = R.id.emailEditIconLayout;
      ConstraintLayout emailEditIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditIconLayout == null) {
        break missingId;
      }

      id = R.id.emailEditLayout;
      ConstraintLayout emailEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailEditLayout == null) {
        break missingId;
      }

      // Custom view types such as RegisterOtpEmailEditText are checked the same way: the layout
      // element must be that class or a subclass, or the cast fails.
      id = R.id.emailEditText;
      RegisterOtpEmailEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.emailShowLayout;
      LinearLayout emailShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailShowLayout == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.emailVerificationTextView;
      TextView emailVerificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailVerificationTextView == null) {
        break missingId;
      }

      id = R.id.imageInternal;
      ImageView imageInternal = ViewBindings.findChildViewById(rootView, id);
      if (imageInternal == null) {
        break missingId;
      }

      // internalError is a container, yet like every other view here it is found from rootView
      // rather than from a parent looked up earlier.
      id = R.id.internalError;
      ConstraintLayout internalError = ViewBindings.findChildViewById(rootView, id);
      if (internalError == null) {
        break missingId;
      }

      id = R.id.noTextEmail;
      TextView noTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (noTextEmail == null) {
        break missingId;
      }

      id = R.id.noTextPhone;
      TextView noTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (noTextPhone == null) {
        break missingId;
      }

      id = R.id.phoneEditApplyIconLayout;
      ImageView phoneEditApplyIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditApplyIconLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditCloseLayout;
      ConstraintLayout phoneEditCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditCloseLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditIconLayout;
      ConstraintLayout phoneEditIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditIconLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditLayout;
      ConstraintLayout phoneEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      RegisterOtpEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.phoneShowLayout;
      LinearLayout phoneShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneShowLayout == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.phoneVerificationTextView;
      TextView phoneVerificationTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneVerificationTextView == null) {
        break missingId;
      }

      // pinViewEmail and pinViewPhone use the same class, so swapping their ids in the layout
      // would pass every check yet bind each field to the other channel's view.
      id = R.id.pinViewEmail;
      RegisterUserPinView pinViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (pinViewEmail == null) {
        break missingId;
      }

      id = R.id.pinViewPhone;
      RegisterUserPinView pinViewPhone = ViewBindings.findChildViewById(rootView, id);
      if (pinViewPhone == null) {
        break missingId;
      }

      // Only the class is checked, so a ProgressBar of any style under this id satisfies the cast.
      id = R.id.progressLoaderEmail;
      ProgressBar progressLoaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (progressLoaderEmail == null) {
        break missingId;
      }

      id = R.id.progressLoaderPhone;
      ProgressBar progressLoaderPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressLoaderPhone == null) {
        break missingId;
      }

      id = R.id.progressTextEmail;
      TextView progressTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (progressTextEmail == null) {
        break missingId;
      }

      id = R.id.progressTextPhone;
      TextView progressTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (progressTextPhone == null) {
        break missingId;
      }

      id = R.id.rareMessageLayoutEmail;
      LinearLayout rareMessageLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (rareMessageLayoutEmail == null) {
        break missingId;
      }

      id = R.id.rareMessageLayoutPhone;
      LinearLayout rareMessageLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (rareMessageLayoutPhone == null) {
        break missingId;
      }

      id = R.id.resendButtonsLayoutEmail;
      LinearLayout resendButtonsLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendButtonsLayoutEmail == null) {
        break missingId;
      }

      id = R.id.resendButtonsLayoutPhone;
      LinearLayout resendButtonsLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (resendButtonsLayoutPhone == null) {
        break missingId;
      }

      id = R.id.resendProgressIconEmail;
      ImageView resendProgressIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendProgressIconEmail == null) {
        break missingId;
      }

      id = R.id.resendProgressIconPhone;
      ImageView resendProgressIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (resendProgressIconPhone == null) {
        break missingId;
      }

      id = R.id.resendProgressLayoutEmail;
      LinearLayout resendProgressLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendProgressLayoutEmail == null) {
        break missingId;
      }

      id = R.id.resendProgressLayoutPhone;
      LinearLayout resendProgressLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (resendProgressLayoutPhone == null) {
        break missingId;
      }

      id = R.id.resendQuestionLayoutEmail;
      LinearLayout resendQuestionLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendQuestionLayoutEmail == null) {
        break missingId;
      }

      id = R.id.resendQuestionLayoutPhone;
      LinearLayout resendQuestionLayoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (resendQuestionLayoutPhone == null) {
        break missingId;
      }

      id = R.id.resendTextEmail;
      TextView resendTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendTextEmail == null) {
        break missingId;
      }

      id = R.id.resendTextPhone;
      TextView resendTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (resendTextPhone == null) {
        break missingId;
      }

      // stepFourRootLayout is looked up as a descendant rather than taken from rootView, so the
      // layout's outer element and this ScrollView are separate views.
      id = R.id.stepFourRootLayout;
      ScrollView stepFourRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepFourRootLayout == null) {
        break missingId;
      }

      id = R.id.textInternalError;
      TextView textInternalError = ViewBindings.findChildViewById(rootView, id);
      if (textInternalError == null) {
        break missingId;
      }

      id = R.id.understandOKEmail;
      TextView understandOKEmail = ViewBindings.findChildViewById(rootView, id);
      if (understandOKEmail == null) {
        break missingId;
      }

      id = R.id.understandOKPhone;
      TextView understandOKPhone = ViewBindings.findChildViewById(rootView, id);
      if (understandOKPhone == null) {
        break missingId;
      }

      id = R.id.verificationCodeExplainEmail;
      TextView verificationCodeExplainEmail = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeExplainEmail == null) {
        break missingId;
      }

      id = R.id.verificationDynamicMessageEmail;
      TextView verificationDynamicMessageEmail = ViewBindings.findChildViewById(rootView, id);
      if (verificationDynamicMessageEmail == null) {
        break missingId;
      }

      id = R.id.verificationDynamicMessagePhone;
      TextView verificationDynamicMessagePhone = ViewBindings.findChildViewById(rootView, id);
      if (verificationDynamicMessagePhone == null) {
        break missingId;
      }

      id = R.id.verificationExplainTextView;
      TextView verificationExplainTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationExplainTextView == null) {
        break missingId;
      }

      id = R.id.verificationLoadingView;
      RegistrationVerificationLoadingView verificationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (verificationLoadingView == null) {
        break missingId;
      }

      // Like the other custom views, the element under verify must be a LoadingButton or a
      // subclass for the cast to succeed.
      id = R.id.verify;
      LoadingButton verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.yesTextEmail;
      TextView yesTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (yesTextEmail == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null, which is what the constructor's
      // non-null fields rely on.
      id = R.id.yesTextPhone;
      TextView yesTextPhone = ViewBindings.findChildViewById(rootView, id);
      if (yesTextPhone == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups, so a root of the wrong
      // class is detected only once every id has been found.
      return new RegisterFragmentStepFourBinding((ConstraintLayout) rootView, bottomMessageIconEmail,
          bottomMessageIconPhone, closeButton, closeIconPhone, closeVerification, codeSendTextEmail,
          codeSendTextPhone, codeSentLayoutEmail, codeSentLayoutPhone,
          constraintLayoutEmailData, constraintLayoutMobileData, contactSupportTextView,
          editEmailIcon, editEmailIconDisabled, editPhoneIcon, editPhoneIconDisabled,
          emailCloseIcon, emailEditApplyIconLayout, emailEditCloseLayout, emailEditIconLayout,
          emailEditLayout, emailEditText, emailLayout, emailShowLayout, emailTextView,
          emailVerificationTextView, imageInternal, internalError, noTextEmail, noTextPhone,
          phoneEditApplyIconLayout, phoneEditCloseLayout, phoneEditIconLayout, phoneEditLayout,
          phoneEditText, phoneLayout, phoneShowLayout, phoneTextView, phoneVerificationTextView,
          pinViewEmail, pinViewPhone, progressLoaderEmail, progressLoaderPhone, progressTextEmail,
          progressTextPhone, rareMessageLayoutEmail, rareMessageLayoutPhone,
          resendButtonsLayoutEmail, resendButtonsLayoutPhone, resendProgressIconEmail,
          resendProgressIconPhone, resendProgressLayoutEmail, resendProgressLayoutPhone,
          resendQuestionLayoutEmail, resendQuestionLayoutPhone, resendTextEmail, resendTextPhone,
          stepFourRootLayout, textInternalError, understandOKEmail, understandOKPhone,
          verificationCodeExplainEmail, verificationDynamicMessageEmail,
          verificationDynamicMessagePhone, verificationExplainTextView, verificationLoadingView,
          verify, yesTextEmail, yesTextPhone);
    }
    // Runs only after a break. getResourceName turns the integer id into its full name in
    // package:type/entry form, so the closeButton example above yields a message ending in the
    // app's package name followed by :id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports a required view that is absent and propagates to whichever
    // inflate overload or direct bind caller started the lookups; no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
