/*
 * Runs a full-screen dialog in which the user confirms a phone number and/or an email address with
 * one-time codes, using the POKER verification reason for every request. The shared
 * RegisterStepFourViewModel does the network work and timers, while the fragment turns its
 * observed results into section visibility, messages and pin-view bindings. Control flows from
 * initLayout (wired once per view) to the observers added in onResume: the verification model
 * decides which sections to show and sends codes, send results drive resend messages and SMS
 * consent, and submit results mark sections verified or show errors. Final success is signalled by
 * posting STATE_COMPLETED on the shared VerificationViewModel, while close, back and cancel report
 * false through the callback given to showVerification.
 */
package norbevel.novi.sportsbook.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.broadcast_receivers.SmsVerificationReceiver
import norbevel.novi.sportsbook.data_factories.Section
import norbevel.novi.sportsbook.databinding.RegisterFragmentStepFourBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.enums.UserState
import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.ButtonStateVerification
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationOTPState
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import norbevel.novi.sportsbook.utils.delegates.accountverification.AccountVerificationLoadingConformer
import norbevel.novi.sportsbook.utils.delegates.accountverification.AccountVerificationLoadingConformerImpl
import norbevel.novi.sportsbook.utils.extensions.Condition
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.utils.extensions.popIfExists
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.request.register.VerificationReason

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Dialog fragment for the code check; open it through showVerification so the callback, style and
 * back-stack entry are set before it is shown.
 */
class ExternalVerificationFragment : DialogFragment() {

    /**
     * Activity-scoped through Koin's sharedViewModel, so timers, entered pins and fetched models
     * are shared with other fragments of the same host activity.
     */
    private val viewModel: RegisterStepFourViewModel by sharedViewModel()
    /**
     * Carries the OTP state (error or completed) that code outside this dialog reacts to.
     */
    private val viewSharedModel: VerificationViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by sharedViewModel()

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses ?. so delayed coroutines
     * and callbacks that fire without a view do nothing.
     */
    private var binding: RegisterFragmentStepFourBinding? = null

    /**
     * Told whether the user accepted; the shown code only ever passes false (close button, back
     * press, cancel) and clears it in onDismiss so it cannot fire twice.
     */
    private var verificationActionCallBack: ((isAccepted: Boolean) -> Unit)? = null

    /**
     * Built lazily on first use so it gets the already resolved shared view models; it switches
     * between the loading view and the default view and tracks a retry count.
     */
    private val verificationLoadingConformer: AccountVerificationLoadingConformer by lazy {
        AccountVerificationLoadingConformerImpl(viewModel, viewSharedModel)
    }

    /**
     * Inflates with the fragment's own layoutInflater rather than the parameter, then wires all
     * static listeners before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View? {
        binding = RegisterFragmentStepFourBinding.inflate(layoutInflater, container, false)
        initLayout()
        return binding?.root
    }

    /**
     * Drops the binding so the destroyed view hierarchy is not kept alive by the fragment, which
     * can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Observers are added again on every resume; onPause calls stopObservation(this) so repeated
     * pause and resume cycles are not meant to stack duplicate handlers.
     */
    override fun onResume() {
        initObservers()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)

        // The SMS receiver is registered only after a successful send and a successful consent
        // start, so it is often not registered here; Android throws IllegalArgumentException for
        // that case and it is caught.
        try {
            context?.unregisterReceiver(smsVerificationReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    fun initLayout() {
        initCallbacks()
        initEmailView()
        initPhoneView()
        initHelpSupportTextClicable()
        initButtonView()
        // Splitting the literal "verification" yields a one-element set, so the edit icons are
        // disabled unless EDITABLE_OTP.value is exactly "verification".
        if (!"verification".split(",").toSet().contains(RegistrationElements.EDITABLE_OTP.value)) {
            disableEditEmail()
            disableEditPhone()
        }
        // Starts both 60-second resend timers on lifecycleScope so the resend option is held back
        // right after the dialog opens.
        viewModel.enable60secsTimerForResendEmail(lifecycleScope)
        viewModel.enable60secsTimerForResendPhone(lifecycleScope)
        // Requests fresh mobile and email models, which reach the observeUpdatedMobileData and
        // observeUpdatedEmailData handlers.
        viewModel.getUpdatedMobileModel()
        viewModel.getUpdatedEmailModel()
        viewModel.postButtonState()


        // Shows the loading view until observeVerificationModel reports success and hides it.
        verificationLoadingConformer.handleVerificationLoadingView(VerificationReason.POKER)

        /* close button dialog */
        binding?.closeVerification?.visibility = View.VISIBLE
        // The close button reports false first and then dismisses; onDismiss then clears the
        // callback.
        binding?.closeVerification?.setSafeOnClickListener {
            verificationActionCallBack?.invoke(false)
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initObservers() {
        // Maps the verify button state from the view model onto the loading button: loading keeps
        // the dark colour with a spinner, disabled uses the forty-percent colour, enabled restores
        // full colour and clickability.
        viewModel.observeEnableButtonState(viewLifecycleOwner) {
            when(it) {
                ButtonStateVerification.STATE_LOADING -> {
                    binding?.verify?.isLoading = true
                    binding?.verify?.btnBackgroundColor = R.color.colorPetrolDark
                }

                ButtonStateVerification.STATE_DISABLED -> {
                    binding?.verify?.isLoading = false
                    binding?.verify?.disable = true
                    binding?.verify?.btnBackgroundColor = R.color.colorPetrolDarkFortyPercent
                }

                ButtonStateVerification.STATE_ENABLED -> {
                    binding?.verify?.isLoading = false
                    binding?.verify?.btnBackgroundColor = R.color.colorPetrolDark
                    binding?.verify?.disable = false
                }
            }
        }

        // Handles the result of submitting the entered pins; both pin views are cleared first,
        // whatever the outcome, so the user types fresh codes.
        viewModel.observeRegisterStepFourSubmit(this) {
            binding?.pinViewPhone?.bindData(null)
            binding?.pinViewEmail?.bindData(null)

            // A null success flag is treated as a failed request: the OTP state becomes error,
            // retries reset and the loading view decides what to show again.
            if (it.isSuccessFull == null) {
                verificationLoadingConformer.apply {
                    viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_ERROR)
                    resetRetriesCount()
                    handleVerificationLoadingView(VerificationReason.POKER)
                }
                return@observeRegisterStepFourSubmit
            }

            // On full success the sections with no pending message are marked verified, and the
            // rest of the flow runs in a coroutine on lifecycleScope.
            if (it?.isSuccessFull == true) {

                handleSuccessOtpUi(it)

                lifecycleScope.launch {
                    jumpToBonusAfterDelay()
                }
            } else {
                // Missing visibility flags count as false; when neither section is visible there
                // is nothing left to retry, so the same error path as a null result is used.
                val phone = it.phoneSectionVisibility?:false
                val email = it.emailSectionVisibility?:false

                if (!phone && !email){
                    verificationLoadingConformer.apply {
                        viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_ERROR)
                        resetRetriesCount()
                        handleVerificationLoadingView(VerificationReason.POKER)
                    }
                    return@observeRegisterStepFourSubmit
                }

                // Partial success: a section that is visible and has no message of its own is
                // marked verified even though the overall result failed.
                handleSuccessOtpUi(it)

                // No message for either section means the failure is general, so the generic text
                // is shown in an alert that also closes both sections.
                if(it.emailMessage == null && it.mobileMessage == null) {
                    displayError(it.genericErrorMessage, true)
                    viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_ERROR)
                    return@observeRegisterStepFourSubmit
                }

                // Section messages are shown with the error icon for five seconds each, after
                // which the view model messages are reset.
                it.mobileMessage?.let { message ->
                    showMessageForSecondsPhone(message, R.drawable.ic_otp_error_message)
                }

                it.emailMessage?.let { message ->
                    showMessageForSecondsEmail(message, R.drawable.ic_otp_error_message)
                }
            }
        }

        // Processes send and resend results one by one; each labelled return leaves the whole
        // handler, so entries after the first handled resend are not processed.
        viewModel.observeSendVerification(this, {
            it.forEach { verification ->
                if (verification.section == Section.EMAILRESEND) {
                    binding?.resendProgressLayoutEmail?.visibility = View.GONE
                    if (verification.isSuccess) {
                        // After a successful send the SMS User Consent API is started, and only
                        // once it starts is the receiver registered with the SmsRetriever
                        // permission so only Play services can deliver to it.
                        context?.let { context ->
                            SmsRetriever.getClient(context).startSmsUserConsent(null).addOnSuccessListener {
                                this@ExternalVerificationFragment.context?.registerReceiver(
                                    smsVerificationReceiver,
                                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                                    SmsRetriever.SEND_PERMISSION,
                                    null
                                )
                            }
                        }
                        // A successful resend shows the confirmation below the pin view and
                        // rebuilds the clickable resend text, which the yes button had replaced
                        // with progress.
                        if (verification.isResend) {
                            displayBottomMessageEmail(verification.message)
                            initResendEmailTextClicable()
                            binding?.codeSentLayoutEmail?.visibility = View.VISIBLE
                            binding?.rareMessageLayoutEmail?.visibility = View.GONE
                            return@observeSendVerification
                        }
                    } else if (verification.isResend) {
                        displayTopMessageEmail(verification.message, R.drawable.ic_otp_error_message)
                        binding?.codeSentLayoutEmail?.visibility = View.GONE
                        binding?.resendQuestionLayoutEmail?.visibility = View.GONE
                        disableEditEmail()
                        return@observeSendVerification
                    }
                }

                // Same handling for the mobile resend section as for email above.
                if (verification.section == Section.MOBILERESEND) {
                    binding?.resendProgressLayoutPhone?.visibility = View.GONE
                    if (verification.isSuccess) {

                        context?.let { context ->
                            SmsRetriever.getClient(context).startSmsUserConsent(null).addOnSuccessListener {
                                this@ExternalVerificationFragment.context?.registerReceiver(
                                    smsVerificationReceiver,
                                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                                    SmsRetriever.SEND_PERMISSION,
                                    null
                                )
                            }
                        }
                        if (verification.isResend) {
                            displayBottomMessagePhone(verification.message)
                            initResendPhoneTextClicable()
                            binding?.codeSentLayoutPhone?.visibility = View.VISIBLE
                            binding?.rareMessageLayoutPhone?.visibility = View.GONE
                            return@observeSendVerification
                        }
                    } else if (verification.isResend) {
                        displayTopMessagePhone(verification.message, R.drawable.ic_otp_error_message)
                        binding?.codeSentLayoutPhone?.visibility = View.GONE
                        binding?.resendQuestionLayoutPhone?.visibility = View.GONE
                        disableEditPhone()
                        return@observeSendVerification
                    }
                }

                // Any entry not ended by a return reaches here; displayError ignores a null
                // message and closes both sections only when the list has exactly one entry, e.g.
                // a single failed non-resend email send shows its message and collapses both
                // sections.
                displayError(message = verification.message, it.size == 1)
            }
        })

        // Decides which sections the user must verify; anything other than success keeps or
        // reshows the loading view through the conformer.
        viewModel.observeVerificationModel(this, {
            if (it.success != true) {
                verificationLoadingConformer.handleVerificationLoadingView(VerificationReason.POKER)
                return@observeVerificationModel
            } else verificationLoadingConformer.hideLoadingAndShowDefaultView().run {
                verificationLoadingConformer.resetRetriesCount()
            }

            // When both checks are needed both sections are shown, each pin view gets its
            // callback, and one sendVerification call requests the codes.
            if (it.emailVerification == true && it.mobileVerification == true) {
                binding?.constraintLayoutMobileData?.visibility = View.VISIBLE
                binding?.constraintLayoutEmailData?.visibility = View.VISIBLE
                binding?.pinViewPhone?.bindListener(userPinViewCallback, true)
                binding?.pinViewEmail?.bindListener(userEmailViewCallback, false)

                viewModel.sendVerification(VerificationReason.POKER)
            } else if (it.mobileVerification == true) {
                binding?.constraintLayoutMobileData?.visibility = View.VISIBLE
                binding?.constraintLayoutEmailData?.visibility = View.GONE
                binding?.pinViewPhone?.bindListener(userPinViewCallback, true)

                viewModel.sendVerification(VerificationReason.POKER)
            } else if (it.emailVerification == true) {
                binding?.constraintLayoutEmailData?.visibility = View.VISIBLE
                binding?.constraintLayoutMobileData?.visibility = View.GONE
                binding?.pinViewEmail?.bindListener(userEmailViewCallback, false)

                viewModel.sendVerification(VerificationReason.POKER)
            } else if (it.success == true) {
                jumpToBonus()
            } else {
                displayError(message = it.genericErrorMessage, true)
                displayTopMessagePhone(it.genericErrorMessage)
                displayTopMessageEmail(it.genericErrorMessage)
            }

            // The info message is always written into the phone section's message view, even when
            // only email is shown.
            if (it.infoMessage != null) {
                binding?.verificationDynamicMessagePhone?.visibility = View.VISIBLE
                binding?.verificationDynamicMessagePhone?.text = it.infoMessage
            }
        })

        // The country code comes from the first option's caption and the number from the prefill
        // value; both feed the read-only text and the edit field, whose validator listener drives
        // the apply and close icons.
        viewModel.observeUpdatedMobileData(viewLifecycleOwner, { it ->
            val phoneCode = it?.fields?.phoneCode?.options?.firstOrNull()?.caption
            val mobileNumber = it?.fields?.mobileNumber?.preFillValue
            updateMobilePhoneTextView(phoneCode, mobileNumber)
            binding?.phoneEditText?.bindData(it?.fields?.mobileNumber, mobileNumber)
            binding?.phoneEditText?.bindDataPhoneCode(it?.fields?.phoneCode, phoneCode)
            binding?.phoneEditText?.bindListener(validatorPhone)
        })

        // Fills the read-only email text and the edit field from the prefill value and attaches
        // the email validator.
        viewModel.observeUpdatedEmailData(viewLifecycleOwner, { it ->
            val email = it?.fields?.email?.preFillValue
            updateMobileEmailTextView(email)
            binding?.emailEditText?.bindData(it?.fields?.email, email)
            binding?.emailEditText?.bindListener(validatorEmail)
        })

        // After a number or address change: success shows the info message for five seconds;
        // failure restores both edit fields to the stored values and shows the first field error
        // in both sections.
        viewModel.observeChangeNumberVerification(viewLifecycleOwner) { it ->
            if (it.success == true) {
                showMessageForSecondsPhone(it.infoMessage)
            } else {
                val errorMessage = it.errors?.fields?.firstOrNull()?.message
                binding?.phoneEditText?.bindData(viewModel.getPhoneRegisterFieldModel, viewModel.getPhoneNumber)
                showMessageForSecondsPhone(message = errorMessage, iconResource = R.drawable.ic_otp_error_message)

                binding?.emailEditText?.bindData(viewModel.getEmailRegisterFieldModel, viewModel.getEmail)
                showMessageForSecondsEmail(message = errorMessage, iconResource = R.drawable.ic_otp_error_message)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun disableEditPhone() {
        binding?.editPhoneIcon?.visibility = View.GONE
        binding?.editPhoneIconDisabled?.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun disableEditEmail() {
        binding?.editEmailIcon?.visibility = View.GONE
        binding?.editEmailIconDisabled?.visibility = View.VISIBLE
    }


    /**
     * Shows the verified text in place of the phone pin view after the section is locked.
     */
    private fun setViewVerifiedPhone() {
        disableViewOfMobile()
        displayBottomMessagePhone(getString(R.string.otp_pin_verified))
    }

    private fun setViewVerifiedEmail() {
        disableViewOfEmail()
        displayBottomMessageEmail(getString(R.string.otp_email_verified))
    }

    /**
     * Locks the email section: hides messages, resend prompt and pin view, stops its resend timer
     * and clears the stored email pin with null so it is not resubmitted.
     */
    private fun disableViewOfEmail() {
        binding?.editEmailIcon?.visibility = View.GONE
        binding?.editEmailIconDisabled?.visibility = View.VISIBLE
        binding?.rareMessageLayoutEmail?.visibility = View.GONE
        binding?.rareMessageLayoutEmail?.isEnabled = false
        binding?.resendQuestionLayoutEmail?.visibility = View.GONE
        viewModel.disableTimerForResendScopeEmail()
        binding?.pinViewEmail?.visibility = View.GONE
        viewModel.postPinSuccessEmail(null)

    }

    /**
     * Mobile counterpart of disableViewOfEmail, clearing the stored SMS pin.
     */
    private fun disableViewOfMobile() {
        binding?.editPhoneIcon?.visibility = View.GONE
        binding?.editPhoneIconDisabled?.visibility = View.VISIBLE
        binding?.rareMessageLayoutPhone?.visibility = View.GONE
        binding?.rareMessageLayoutPhone?.isEnabled = false
        binding?.resendQuestionLayoutPhone?.visibility = View.GONE
        viewModel.disableTimerForResendScopePhone()
        binding?.pinViewPhone?.visibility = View.GONE
        viewModel.postPinSuccessSms(null)
    }

    /**
     * Kotlin string templates print a null part as the text null, so both values are expected to
     * be present by the time this runs.
     */
    private fun updateMobilePhoneTextView(countryCode: String?, mobileNumber: String?) {
        binding?.phoneTextView?.text =  "$countryCode $mobileNumber"
    }

    private fun updateMobileEmailTextView(email: String?) {
        binding?.emailTextView?.text = "$email"
    }


    /**
     * Called by the phone pin view; a valid entry stores the code in the view model for
     * submission, anything else posts a pin error. The third argument is not used.
     */
    private val userPinViewCallback: (Boolean, String?, Boolean) -> Unit = { isValid, pinCode, _ ->
        if (isValid) {
            viewModel.postPinSuccessSms(pinCode)
        } else {
            viewModel.postPinErrorSms()
        }
    }

    /**
     * Email counterpart of userPinViewCallback.
     */
    private val userEmailViewCallback: (Boolean, String?, Boolean) -> Unit = { isValid, pinCode, _ ->
        if (isValid) {
            viewModel.postPinSuccessEmail(pinCode)
        } else {
            viewModel.postPinErrorEmail()
        }
    }

    /**
     * Called by the phone edit field on each validation; a valid number shows the apply icon
     * instead of close and is stored as the pending new number.
     */
    private val validatorPhone: (Boolean, Pair<String, Int?>?) -> Unit = { isValid, data ->
        setIconForApplyOrCancelEditPhoneConformer(isValid)
        viewModel.setNewMobileNumber(isValid, data)
    }

    /**
     * Email counterpart of validatorPhone.
     */
    private val validatorEmail: (Boolean, String?) -> Unit = { isValid, data ->
        setIconForApplyOrCancelEditEmailConformer(isValid)
        viewModel.setNewEmail(isValid, data)
    }

    private fun displayExtraMessages(it: VerificationModelData) {
        if (it.genericErrorMessage != null) {
            binding?.internalError?.visibility = View.VISIBLE
            binding?.textInternalError?.text = it.genericErrorMessage
        }
    }

    /**
     * Builds "prompt + space + resend link"; both spans start at the length after the space, so
     * bold and blue cover only the appended resend text. For a 20-character prompt they span
     * offset 21 to the end.
     */
    private fun initResendPhoneTextClicable() {
        val clickableText = SpannableStringBuilder()
            .append(getString(R.string.did_not_receive_code_br), " ")

        val blueForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.blueLight))

        val blue = clickableText.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        val bold = clickableText.length

        clickableText.append(getString(R.string.resend_code_br))

        clickableText.setSpan(boldSpan, bold, clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        clickableText.setSpan(blueForegroundColorSpan, blue, clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val clickClause = getString(R.string.resend_code_br)

        // The same resend string is handed over as the clickable clause, and LinkMovementMethod is
        // needed for the TextView to pass taps to clickable spans.
        val spannableBuilder = clickableText.withClickableSpan(clickClause) { clickForResendCodeLayoutPhone() }
        binding?.resendTextPhone?.text = spannableBuilder
        binding?.resendTextPhone?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Email version of the resend text; only the prompt string and the click target differ.
     */
    private fun initResendEmailTextClicable() {
        val clickableText = SpannableStringBuilder()
            .append(getString(R.string.did_not_receive_code_email), " ")

        val blueForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.blueLight))

        val blue = clickableText.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        val bold = clickableText.length

        clickableText.append(getString(R.string.resend_code_br))

        clickableText.setSpan(boldSpan, bold, clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        clickableText.setSpan(blueForegroundColorSpan, blue, clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val clickClause = getString(R.string.resend_code_br)

        val spannableBuilder = clickableText.withClickableSpan(clickClause) { clickForResendCodeLayoutEmail() }
        binding?.resendTextEmail?.text = spannableBuilder
        binding?.resendTextEmail?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * When the view model reports the resend status as set, a warning with an OK button is shown;
     * otherwise a three-part confirmation with a bold middle part and yes and no buttons replaces
     * the link.
     */
    private fun clickForResendCodeLayoutPhone() {
        if (viewModel.getResendStatusPhone()) {
            binding?.resendTextPhone?.text = getString(R.string.warning_for_resend)
            binding?.understandOKPhone?.visibility = View.VISIBLE
        } else {
            val cautionText = SpannableStringBuilder()
                .append(getString(R.string.warning_otp_part_one), " ")

            // The bold span starts after the first part and its space and ends at the current
            // length, so only the second part is bold.
            val studySpan = StyleSpan(android.graphics.Typeface.BOLD)
            val study = cautionText.length
            cautionText.append(getString(R.string.warning_otp_part_two))
            cautionText.setSpan(studySpan, study, cautionText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            cautionText.append(" ")
                .append(getString(R.string.warning_otp_part_three))

            binding?.resendTextPhone?.text = cautionText
            binding?.resendButtonsLayoutPhone?.visibility = View.VISIBLE
        }
    }

    /**
     * Email counterpart of clickForResendCodeLayoutPhone.
     */
    private fun clickForResendCodeLayoutEmail() {
        if (viewModel.getResendStatusEmail()) {
            binding?.resendTextEmail?.text = getString(R.string.warning_for_resend)
            binding?.understandOKEmail?.visibility = View.VISIBLE
        } else {
            val cautionText = SpannableStringBuilder()
                .append(getString(R.string.warning_otp_part_one), " ")

            val studySpan = StyleSpan(android.graphics.Typeface.BOLD)
            val study = cautionText.length
            cautionText.append(getString(R.string.warning_otp_part_two))
            cautionText.setSpan(studySpan, study, cautionText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            cautionText.append(" ")
                .append(getString(R.string.warning_otp_part_three))

            binding?.resendTextEmail?.text = cautionText
            binding?.resendButtonsLayoutEmail?.visibility = View.VISIBLE
        }
    }

    /**
     * After yes is tapped the yes and no buttons give way to the progress row, which
     * observeSendVerification hides again when the result arrives.
     */
    private fun initViewForYesButtonPhone() {
        binding?.resendButtonsLayoutPhone?.visibility = View.GONE
        binding?.resendProgressLayoutPhone?.visibility = View.VISIBLE
    }

    private fun initViewForYesButtonEmail() {
        binding?.resendButtonsLayoutEmail?.visibility = View.GONE
        binding?.resendProgressLayoutEmail?.visibility = View.VISIBLE
    }

    /**
     * Shows the message in an alert anchored to the fragment's view; with no message, or no view,
     * it returns before touching the sections.
     */
    private fun displayError(message: String?, hideThemAll: Boolean) {
        message ?: return

        GeneralAlert(
            context,
            null,
            message,
            R.color.colorWhite,
            R.drawable.ic_registration_warning_ic
        ).show(view ?: return)

        // Closes both sections so the user cannot enter codes after a fatal error.
        if (hideThemAll) {
            disableViewOfEmail()
            disableViewOfMobile()
        }
    }

    /**
     * Shows a message above the phone pin view; the icon defaults to the error icon and the
     * read-only phone row is forced visible.
     */
    private fun displayTopMessagePhone(message: String?, @DrawableRes iconResource: Int? = null) {
        message ?: return

        binding?.phoneShowLayout?.visibility = View.VISIBLE
        binding?.rareMessageLayoutPhone?.visibility = View.VISIBLE
        binding?.verificationDynamicMessagePhone?.text = message
        binding?.resendProgressIconPhone?.setBackgroundResource(iconResource ?: R.drawable.ic_otp_error_message)
    }

    /**
     * Email counterpart of displayTopMessagePhone.
     */
    private fun displayTopMessageEmail(message: String?, @DrawableRes iconResource: Int? = null) {
        message ?: return

        binding?.emailShowLayout?.visibility = View.VISIBLE
        binding?.rareMessageLayoutEmail?.visibility = View.VISIBLE
        binding?.verificationDynamicMessageEmail?.text = message
        binding?.resendProgressIconEmail?.setBackgroundResource(iconResource ?: R.drawable.ic_otp_error_message)
    }

    /**
     * Shows a message below the phone pin view; the icon defaults to the success icon.
     */
    private fun displayBottomMessagePhone(message: String?, @DrawableRes iconResource: Int? = null) {
        message ?: return

        binding?.codeSendTextPhone?.text = message
        binding?.bottomMessageIconPhone?.setBackgroundResource(iconResource ?: R.drawable.success_icon)
        binding?.codeSentLayoutPhone?.visibility = View.VISIBLE
    }

    private fun displayBottomMessageEmail(message: String?, @DrawableRes iconResource: Int? = null) {
        message ?: return

        binding?.codeSendTextEmail?.text = message
        binding?.bottomMessageIconEmail?.setBackgroundResource(iconResource ?: R.drawable.success_icon)
        binding?.codeSentLayoutEmail?.visibility = View.VISIBLE
    }

    /**
     * Shows a top message and hides it after delayMills (5000 ms by default); it runs on the
     * fragment's lifecycleScope, so if the view is gone by then the null binding makes the hide a
     * no-op, while resetMessages still runs.
     */
    private fun showMessageForSecondsPhone(message: String?, @DrawableRes iconResource: Int? = null, delayMills: Long = 5000L) {
        lifecycleScope.launch {
            displayTopMessagePhone(message, iconResource)
            delay(delayMills)
            binding?.rareMessageLayoutPhone?.visibility = View.GONE
            viewModel.resetMessages()
        }
    }

    /**
     * Email counterpart of showMessageForSecondsPhone.
     */
    private fun showMessageForSecondsEmail(message: String?, @DrawableRes iconResource: Int? = null, delayMills: Long = 5000L) {
        lifecycleScope.launch {
            displayTopMessageEmail(message, iconResource)
            delay(delayMills)
            binding?.rareMessageLayoutEmail?.visibility = View.GONE
            viewModel.resetMessages()
        }
    }

    private fun firebaseAnalytics () {
        val hasUserState = userViewModel.userState == UserState.VerifyOnly.userState
    }

    /**
     * Switches the phone row between edit mode and display mode; exactly one of the two layouts is
     * visible.
     */
    private fun editOrShowPhoneLayoutConformer(isEdit: Boolean) {
        binding?.phoneEditLayout?.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding?.phoneShowLayout?.visibility = if (isEdit) View.GONE else View.VISIBLE

    }
    private fun editOrShowEmailLayoutConformer(isEdit: Boolean) {
        binding?.emailEditLayout?.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding?.emailShowLayout?.visibility = if (isEdit) View.GONE else View.VISIBLE
    }

    /**
     * A valid number shows the apply icon and hides cancel; an invalid one does the reverse, so
     * only one is ever offered.
     */
    private fun setIconForApplyOrCancelEditPhoneConformer(phoneIsOk: Boolean) {
        binding?.phoneEditApplyIconLayout?.visibility = if (phoneIsOk) View.VISIBLE else View.GONE
        binding?.phoneEditCloseLayout?.visibility = if (phoneIsOk) View.GONE else View.VISIBLE
    }

    private fun setIconForApplyOrCancelEditEmailConformer(emailIsOk: Boolean) {
        binding?.emailEditApplyIconLayout?.visibility = if (emailIsOk) View.VISIBLE else View.GONE
        binding?.emailEditCloseLayout?.visibility = if (emailIsOk) View.GONE else View.VISIBLE
    }

    /**
     * Back press reports false and dismisses; bound to the view lifecycle so the callback is
     * removed when the view is destroyed.
     */
    private fun initCallbacks() {
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                verificationActionCallBack?.invoke(false)
                dismiss()
            }
        }
        this.requireActivity().onBackPressedDispatcher.addCallback(this.viewLifecycleOwner, callback)
    }

    /**
     * Same span layout as the resend text, with the support phrase bold, blue and clickable; a tap
     * opens the chat form through ActivityRouter while the fragment is attached.
     */
    private fun initHelpSupportTextClicable() {
        val clickableText = SpannableStringBuilder()
            .append(getString(R.string.user_issue), " ")

        val blueForegroundColorSpan = ForegroundColorSpan(resources.getColor(R.color.blueLight))

        val blue = clickableText.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        val bold = clickableText.length

        clickableText.append(getString(R.string.contact_customer_support_otp))

        clickableText.setSpan(boldSpan, bold, clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        clickableText.setSpan(blueForegroundColorSpan, blue, clickableText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val clickClause = getString(R.string.contact_customer_support_otp)

        val spannableBuilder = clickableText.withClickableSpan(clickClause) { activity?.let { ActivityRouter.gotoChatForm(it) } }
        binding?.contactSupportTextView?.text = spannableBuilder
        binding?.contactSupportTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Wires the phone row: the edit icon opens edit mode, close restores the stored number and
     * code, apply sends the update, and the resend yes, no and OK buttons drive the resend prompt.
     */
    private fun initPhoneView() {
        binding?.editPhoneIcon?.setOnClickListener {
            editOrShowPhoneLayoutConformer(true)
        }

        // Cancel rebinds the field from the view model's stored values, throwing away what was
        // typed.
        binding?.phoneEditCloseLayout?.setSafeOnClickListener {
            editOrShowPhoneLayoutConformer(false)
            binding?.phoneEditText?.bindData(viewModel.getPhoneRegisterFieldModel, viewModel.getPhoneNumber)
            binding?.phoneEditText?.bindDataPhoneCode(viewModel.getPhoneCodeRegisterFieldModel, viewModel.getPhoneCode)
        }

        binding?.phoneEditApplyIconLayout?.setOnClickListener {
            viewModel.updateMobileData()
            editOrShowPhoneLayoutConformer(false)
        }

        binding?.understandOKPhone?.setOnClickListener {
            initResendPhoneTextClicable()
            binding?.understandOKPhone?.visibility = View.GONE
        }

        // Yes requests a new SMS code, shows progress and restarts the 60-second resend timer.
        binding?.yesTextPhone?.setOnClickListener {
            viewModel.resendVerificationPinSms(VerificationReason.POKER)
            initViewForYesButtonPhone()
            binding?.codeSentLayoutPhone?.visibility = View.GONE
            viewModel.enable60secsTimerForResendPhone(lifecycleScope)
        }

        // No hides both the buttons and the progress row and puts the resend link back.
        binding?.noTextPhone?.setOnClickListener {
            binding?.resendButtonsLayoutPhone?.visibility = View.GONE
            binding?.resendProgressLayoutPhone?.visibility = View.GONE
            initResendPhoneTextClicable()
        }
        initResendPhoneTextClicable()
    }

    /**
     * Email counterpart of initPhoneView; the email field has no separate code part to restore.
     */
    private fun initEmailView() {
        binding?.editEmailIcon?.setOnClickListener {
            editOrShowEmailLayoutConformer(true)
        }

        binding?.emailEditCloseLayout?.setSafeOnClickListener {
            editOrShowEmailLayoutConformer(false)
            binding?.emailEditText?.bindData(viewModel.getEmailRegisterFieldModel, viewModel.getEmail)
        }

        binding?.emailEditApplyIconLayout?.setOnClickListener {
            viewModel.updateEmailData()
            editOrShowEmailLayoutConformer(false)
        }

        binding?.understandOKEmail?.setOnClickListener {
            initResendEmailTextClicable()
            binding?.understandOKEmail?.visibility = View.GONE
        }

        binding?.yesTextEmail?.setOnClickListener {
            viewModel.resendVerificationPinEmail(VerificationReason.POKER)
            initViewForYesButtonEmail()
            binding?.codeSentLayoutEmail?.visibility = View.GONE
            viewModel.enable60secsTimerForResendEmail(lifecycleScope)
        }

        binding?.noTextEmail?.setOnClickListener {
            binding?.resendButtonsLayoutEmail?.visibility = View.GONE
            binding?.resendProgressLayoutEmail?.visibility = View.GONE
            initResendEmailTextClicable()
        }
        initResendEmailTextClicable()
    }

    /**
     * The verify button submits both entered pins in one request; the result arrives in
     * observeRegisterStepFourSubmit.
     */
    private fun initButtonView() {
        binding?.verify?.loadingClickListener = {
            viewModel.submitVerificationMData(VerificationReason.POKER)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. When the user approves the consent prompt, the last four
     * characters of the SMS become the phone pin; a message such as "Your code is 4821" yields
     * 4821, and texts shorter than four characters are ignored.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            val content = intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

            content?.let {
                if (it.length >= 4) {
                    binding?.pinViewPhone?.bindData(it.takeLast(4), true)
                }
            }
        }
    }

    /**
     * Gets the consent intent from the SMS broadcast and launches it through startForResult; a
     * missing handler activity is caught so the user can still type the code.
     */
    internal val smsVerificationReceiver = SmsVerificationReceiver {
        try {
            startForResult.launch(it)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Completion is signalled through the shared OTP state rather than the callback.
     */
    internal fun jumpToBonus() {
        viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_COMPLETED)
        firebaseAnalytics()
    }

    /**
     * Pairs each section's check with its verified view: email is marked verified when its section
     * is visible with no email message, phone when its section is visible with no mobile message;
     * the pairs are combined by pairConditionedCurriedChain and applied to the response.
     */
    private fun handleSuccessOtpUi(otpStepTwoResponse: RegisterStepFourResponse) {
        listOf<Pair<Condition<RegisterStepFourResponse>, (RegisterStepFourResponse) -> Unit>>(
            { response: RegisterStepFourResponse -> response.emailSectionVisibility == true && response.emailMessage == null } to { _: RegisterStepFourResponse -> setViewVerifiedEmail() },
            { response: RegisterStepFourResponse -> response.phoneSectionVisibility == true && response.mobileMessage == null } to { _: RegisterStepFourResponse -> setViewVerifiedPhone() }
        ).pairConditionedCurriedChain().invoke(otpStepTwoResponse)
    }

    /**
     * Cancelling runs before onDismiss, so the callback is still set when false is reported.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        verificationActionCallBack?.invoke(false)
    }

    /**
     * Clearing the callback here means no path reports after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.verificationActionCallBack = null
    }

    companion object {
        /**
         * Used both to pop a dialog already shown under this tag and to tag the new one, so at
         * most one copy is meant to be on screen.
         */
        const val VERIFICATION_FRAGMENT_TAG = "LoginDialog"
        const val SMS_CONSENT_REQUEST = 202

        @JvmStatic
        fun showVerification(
            activity: FragmentActivity,
            onVerificationActionCallback: ((verificationResponse: Boolean) -> Unit)?,
        ) : ExternalVerificationFragment {
            // popIfExists returns the transaction used to show the dialog; it is added to the back
            // stack so the back stack removes the dialog with it.
            val ft = activity.supportFragmentManager.popIfExists(VERIFICATION_FRAGMENT_TAG)
            ft.addToBackStack(null)
            val dialogFragment = ExternalVerificationFragment()
            dialogFragment.arguments = Bundle()
            dialogFragment.apply {
                // The callback is stored on the instance, not in the arguments bundle.
                this.verificationActionCallBack = onVerificationActionCallback

                // The style must be set before show, because the dialog is created from it; no
                // frame plus the full-screen theme makes it cover the screen.
                this.setStyle(
                    STYLE_NO_FRAME,
                    R.style.LoginDialogStyleFullScreen
                )
                show(ft, VERIFICATION_FRAGMENT_TAG)
            }
            return dialogFragment
        }
    }
}
