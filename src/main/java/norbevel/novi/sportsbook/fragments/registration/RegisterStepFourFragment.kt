/*
 * Runs the registration step where the user confirms a phone number and an email address with
 * one-time codes. It also handles resending codes, SMS auto-fill and editing the number or email.
 * Results arrive through observers that initObservers registers on RegisterStepFourViewModel each
 * time the fragment resumes. User input goes back to the same view model through the pin
 * callbacks, the edit validators and the click listeners. Submission outcomes are also posted as
 * OTP states to the shared VerificationViewModel. All view access goes through the nullable
 * binding, which onCreateView sets and onDestroyView clears.
 */
package norbevel.novi.sportsbook.fragments.registration

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.IntentFilter
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.RegistrationElements
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.broadcast_receivers.SmsVerificationReceiver
import norbevel.novi.sportsbook.data_factories.RegistrationStep
import norbevel.novi.sportsbook.data_factories.Section
import norbevel.novi.sportsbook.databinding.RegisterFragmentStepFourBinding
import norbevel.novi.sportsbook.utils.extensions.pairConditionedCurriedChain
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.models.enums.UserState
import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse
import norbevel.novi.sportsbook.ui.viewmodels.RegisterViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.ButtonStateVerification
import norbevel.novi.sportsbook.ui.viewmodels.registration.RegisterStepFourViewModel
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationOTPState
import norbevel.novi.sportsbook.ui.viewmodels.registration.VerificationViewModel
import norbevel.novi.sportsbook.ui.views.GeneralAlert
import norbevel.novi.sportsbook.utils.delegates.accountverification.AccountVerificationLoadingConformer
import norbevel.novi.sportsbook.utils.delegates.accountverification.AccountVerificationLoadingConformerImpl
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.account.models.VerificationModelData

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RegisterStepFourFragment : BaseFragment<RegisterStepFourViewModel>() {

    /**
     * Every use goes through ?. (or this?. inside apply), so click handlers, observers and the
     * delayed coroutines below do nothing once onDestroyView has cleared this, instead of
     * throwing.
     */
    private var binding: RegisterFragmentStepFourBinding? = null
    override fun getLayoutRes(): Int = R.layout.register_fragment_step_four
    private val ga4Analytics: GA4Analytics by inject()
    /**
     * Koin's sharedViewModel scopes these view models to the hosting activity, so the same
     * instances are shared with the other fragments of that activity and outlive this fragment's
     * view.
     */
    private val viewModelRegister: RegisterViewModel by sharedViewModel()

    override val viewModel: RegisterStepFourViewModel by sharedViewModel()
    private val viewSharedModel: VerificationViewModel by sharedViewModel()
    /**
     * Splitting on commas gives a set of the listed items, here {"verification"}. initLayout,
     * initButtonView's argument and initObservers test it against RegistrationElements values to
     * pick which UI and submit path apply.
     */
    val configs = "verification".split(",").toSet()

    /**
     * Built lazily on first use, from onResumeFromStart or the submit and verification observers,
     * wrapping both shared view models.
     */
    private val verificationLoadingConformer: AccountVerificationLoadingConformer by lazy {
        AccountVerificationLoadingConformerImpl(viewModel, viewSharedModel)
    }


    /**
     * retrieving Sms Code
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val message =
                        data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // Only RESULT_OK carries the SMS; a declined consent returns another code and
                    // is ignored. The pin is the last four characters of the message, so "Your
                    // code is 4821" gives "4821". Null, empty or shorter messages fill nothing.
                    if (!message.isNullOrEmpty() && message.length >= 4) {
                        val pinNumber = message.takeLast(4)
                        binding?.pinViewPhone?.bindData(pinNumber, true)
                    }
                }

            }
        }

    /**
     * Function for retrieving SMS
     */
    val smsVerificationReceiver: SmsVerificationReceiver = SmsVerificationReceiver { intent ->
        try {
            // The consent intent handed over by SmsVerificationReceiver is launched through
            // startForResult, so its answer arrives in the callback above. A missing handler
            // activity is only printed.
            startForResult.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the FragmentManager itself adds the returned root to
        // container.
        binding = RegisterFragmentStepFourBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view hierarchy be freed while the fragment instance
        // lives on, for example on the back stack.
        binding = null
    }

    override fun onResumeFromStart() {
        super.onResumeFromStart()
        viewModel.run {
            // Both 60-second resend timers receive the fragment's lifecycleScope. Then the mobile
            // and email models are refreshed, the button state is republished and the conformer
            // syncs the loading view.
            enable60secsTimerForResendEmail(lifecycleScope)
            enable60secsTimerForResendPhone(lifecycleScope)
            getUpdatedMobileModel()
            getUpdatedEmailModel()
            postButtonState()
            verificationLoadingConformer.handleVerificationLoadingView()
        }

    }

    override fun onResume() {
        // The step is set and observers are attached on every resume, before super.onResume.
        // onPause calls stopObservation with this fragment, the owner given to three of the
        // observe calls; the other five use viewLifecycleOwner.
        viewModelRegister.setRegistrationStep(RegistrationStep.OTP_VERIFICATION)
        initObservers()
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(this)
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // currently registered. That case is caught and printed, so pausing continues either
            // way.
            context?.unregisterReceiver(smsVerificationReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    override fun initLayout(view: View) {
        // Listeners and spans are set up before the button and edit-icon visibility is applied, so
        // the final visibility calls win over any defaults.
        initCallbacks()
        initEmailView()
        initPhoneView()
        initHelpSupportTextClicable()
        // With ADDRESS_VERIFICATION's value in configs the verify button is GONE. Submission then
        // comes only from the shared model's submit event, wired in initObservers.
        initButtonView(if (configs.contains(RegistrationElements.ADDRESS_VERIFICATION.value)) View.GONE else View.VISIBLE)

        // Without EDITABLE_OTP both the active and the disabled edit icons are hidden, leaving no
        // way to open either edit layout.
        if (!configs.contains(RegistrationElements.EDITABLE_OTP.value)) {
            disableEditEmail()
            disableEditPhone()

        }
    }

    private fun initObservers() {
        // Pairs with the hidden verify button from initLayout: the shared VerificationViewModel's
        // submit event is the trigger that calls submitVerificationMData in this mode.
        if (configs.contains(RegistrationElements.ADDRESS_VERIFICATION.value)) {
            viewSharedModel.observeSubmitOTPVerificationData(viewLifecycleOwner) {
                viewModel.submitVerificationMData()
            }
        }
        // STATE_LOADING shows progress but leaves disable as it was. STATE_DISABLED uses the
        // forty-percent color. STATE_ENABLED restores the full color and clears disable.
        viewModel.observeEnableButtonState(viewLifecycleOwner) {
            when (it) {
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

        viewModel.observeRegisterStepFourSubmit(this) {
            // Both pin fields are emptied before any branch, so every result, success or failure,
            // leaves blank pin views.
            binding?.pinViewPhone?.bindData(null)
            binding?.pinViewEmail?.bindData(null)
            when {
                // A null isSuccessFull is handled like a failure that carries no section data: the
                // error state goes to the shared model, retries are reset and the loading view is
                // refreshed.
                it.isSuccessFull == null -> {
                    verificationLoadingConformer.apply {
                        viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_ERROR)
                        resetRetriesCount()
                        handleVerificationLoadingView()
                    }

                }
                // handleSuccessOtpUi marks the flagged sections verified before the delayed jump
                // starts in lifecycleScope.
                it.isSuccessFull == true -> {
                    handleSuccessOtpUi(it)
                    lifecycleScope.launch {
                        jumpToBonusAfterDelay()
                    }
                }
                it.isSuccessFull == false -> {


                    when {
                        // Even on failure, sections flagged visible are first marked verified by
                        // handleSuccessOtpUi. With no field messages, the generic alert also
                        // disables both sections. Otherwise each field message shows for 5 s in
                        // its own section, so mobileMessage "Wrong code" with a null emailMessage
                        // affects only the phone section.
                        it.emailSectionVisibility == true || it.phoneSectionVisibility == true -> {
                            handleSuccessOtpUi(it)
                            when {
                                it.emailMessage == null && it.mobileMessage == null -> {
                                    displayError(it.genericErrorMessage, true)
                                    viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_ERROR)

                                }
                                else -> {
                                    viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_ERROR)
                                    it.mobileMessage?.let { message ->
                                        showMessageForSecondsPhone(
                                            message,
                                            R.drawable.ic_otp_error_message
                                        )
                                    }
                                    it.emailMessage?.let { message ->
                                        showMessageForSecondsEmail(
                                            message,
                                            R.drawable.ic_otp_error_message
                                        )
                                    }
                                }

                            }
                        }
                        else -> {
                            // Failure with neither section flag set takes the same reset path as a
                            // null result.
                            verificationLoadingConformer.apply {
                                viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_ERROR)
                                resetRetriesCount()
                                handleVerificationLoadingView()
                            }
                        }
                    }
                }
            }
        }


        // Each message is handled by section. return@observeSendVerification exits the whole
        // observer lambda, not just the current item. So for [email resend OK, mobile resend OK]
        // only the email entry is processed, and displayError is skipped.
        viewModel.observeSendVerification(this) { messages ->

            messages.forEach {
                when {
                    it.section == Section.EMAILRESEND -> {
                        binding?.resendProgressLayoutEmail?.visibility = View.GONE
                        when {
                            it.isSuccess -> {
                                // Even after an email resend, SMS user consent is started with a
                                // null sender, which lets the next incoming SMS from any sender be
                                // offered. Success of that start is handed to
                                // RegisterSmsReceiverAfterEmailResend. The it inside the listener
                                // is the task result, not the message.
                                context?.let { context ->
                                    SmsRetriever.getClient(context).startSmsUserConsent(null)
                                        .addOnSuccessListener { RegisterSmsReceiverAfterEmailResend(this@RegisterStepFourFragment)(it) }
                                }

                                when {
                                    it.isResend -> {
                                        displayBottomMessageEmail(it.message)
                                        initResendEmailTextClicable()
                                        binding?.codeSentLayoutEmail?.visibility = View.VISIBLE
                                        binding?.rareMessageLayoutEmail?.visibility = View.GONE
                                        return@observeSendVerification
                                    }
                                }

                            }
                            // A failed resend shows the error at the top, hides the code-sent and
                            // resend-question layouts, and removes editing for email before
                            // leaving the lambda.
                            it.isResend -> {
                                displayTopMessageEmail(
                                    it.message,
                                    R.drawable.ic_otp_error_message
                                )
                                binding?.codeSentLayoutEmail?.visibility = View.GONE
                                binding?.resendQuestionLayoutEmail?.visibility = View.GONE
                                disableEditEmail()
                                return@observeSendVerification
                            }
                        }
                    }
                    it.section == Section.MOBILERESEND -> {
                        // Hiding the progress here closes the spinner shown by the Yes handler in
                        // initPhoneView.
                        binding?.resendProgressLayoutPhone?.visibility = View.GONE
                        when {
                            it.isSuccess -> {
                                context?.let { context ->
                                    SmsRetriever.getClient(context).startSmsUserConsent(null)
                                        .addOnSuccessListener { RegisterSmsReceiverAfterPhoneResend(this@RegisterStepFourFragment)(it) }
                                }
                                when {
                                    it.isResend -> {
                                        displayBottomMessagePhone(it.message)
                                        initResendPhoneTextClicable()
                                        binding?.codeSentLayoutPhone?.visibility = View.VISIBLE
                                        binding?.rareMessageLayoutPhone?.visibility = View.GONE
                                        return@observeSendVerification
                                    }
                                }
                            }
                            it.isResend -> {
                                displayTopMessagePhone(
                                    it.message,
                                    R.drawable.ic_otp_error_message
                                )
                                binding?.codeSentLayoutPhone?.visibility = View.GONE
                                binding?.resendQuestionLayoutPhone?.visibility = View.GONE
                                disableEditPhone()
                                return@observeSendVerification
                            }
                        }
                    }

                }

                // Reached by any message not returned from above, such as a success without
                // isResend or another section. A null message shows nothing. When the list holds
                // exactly one message, the alert also disables both sections.
                displayError(it.message, messages.size == 1)
            }
        }

        viewModel.observeVerificationModel(this) {

            when {
                // The conformer leaves loading mode before the branch below decides which sections
                // to show.
                it.success == true -> {
                    verificationLoadingConformer.apply {
                        hideLoadingAndShowDefaultView()
                        resetRetriesCount()
                    }
                    when {
                        // The branches are checked in order: both flags, mobile only, then email
                        // only. Each binds its pin listener and requests sendVerification. For
                        // example, mobileVerification true with emailVerification false shows only
                        // the phone block.
                        it.emailVerification == true && it.mobileVerification == true -> {
                            binding?.constraintLayoutMobileData?.visibility = View.VISIBLE
                            binding?.constraintLayoutEmailData?.visibility = View.VISIBLE
                            binding?.pinViewPhone?.bindListener(userPinViewCallback, true)
                            binding?.pinViewEmail?.bindListener(userEmailViewCallback, false)
                            viewModel.sendVerification()
                        }
                        it.mobileVerification == true -> {
                            binding?.constraintLayoutMobileData?.visibility = View.VISIBLE
                            binding?.constraintLayoutEmailData?.visibility = View.GONE
                            binding?.pinViewPhone?.bindListener(userPinViewCallback, true)
                            viewModel.sendVerification()
                        }
                        it.emailVerification == true -> {
                            binding?.constraintLayoutEmailData?.visibility = View.VISIBLE
                            binding?.constraintLayoutMobileData?.visibility = View.GONE
                            binding?.pinViewEmail?.bindListener(userEmailViewCallback, false)
                            viewModel.sendVerification()
                        }
                        // Reached when neither section needs verification. success is already true
                        // here, so the step completes through jumpToBonus.
                        it.success == true -> {
                            jumpToBonus()
                        }
                        else -> {
                            displayError(it.genericErrorMessage, true)
                            displayTopMessagePhone(it.genericErrorMessage)
                            displayTopMessageEmail(it.genericErrorMessage)

                        }
                    }
                    // The info message goes into the phone section's dynamic text, whichever
                    // branch ran above.
                    if (it.infoMessage != null) {

                        binding?.verificationDynamicMessagePhone?.visibility = View.VISIBLE
                        binding?.verificationDynamicMessagePhone?.text = it.infoMessage
                    }
                }
                else -> {
                    // Any success value other than true, null included, only refreshes the loading
                    // view through the conformer.
                    verificationLoadingConformer.handleVerificationLoadingView()
                }
            }
        }

        viewModel.observeUpdatedMobileData(viewLifecycleOwner) {
            // Only the first phone-code option's caption is used. A null model or field gives null
            // for both values, which are still passed on.
            val phoneCode = it?.fields?.phoneCode?.options?.firstOrNull()?.caption
            val mobileNumber = it?.fields?.mobileNumber?.preFillValue
            updateMobilePhoneTextView(phoneCode, mobileNumber)
            // The edit field gets the field model plus the prefill. validatorPhone then reports
            // each validity change back to the view model.
            binding?.phoneEditText?.bindData(it?.fields?.mobileNumber, mobileNumber)
            binding?.phoneEditText?.bindDataPhoneCode(it?.fields?.phoneCode, phoneCode)
            binding?.phoneEditText?.bindListener(validatorPhone)

        }

        viewModel.observeUpdatedEmailData(viewLifecycleOwner) {
            val email = it?.fields?.email?.preFillValue
            updateMobileEmailTextView(email)
            binding?.emailEditText?.bindData(it?.fields?.email, email)
            binding?.emailEditText?.bindListener(validatorEmail)
        }

        viewModel.observeChangeNumberVerification(viewLifecycleOwner) {
            // On success the info message shows in the phone section for 5 s.
            if (it.success == true) {
                showMessageForSecondsPhone(it.infoMessage)

            } else {
                // On failure the first field error's message is shown in both sections. Both edit
                // fields are rebound to the values the view model still holds, which discards the
                // user's typed change.
                val message = it.errors?.fields?.firstOrNull()?.message
                binding?.phoneEditText?.bindData(
                    viewModel.getPhoneRegisterFieldModel,
                    viewModel.getPhoneNumber
                )
                showMessageForSecondsPhone(message, R.drawable.ic_otp_error_message)
                binding?.emailEditText?.bindData(
                    viewModel.getEmailRegisterFieldModel,
                    viewModel.getEmail
                )
                showMessageForSecondsEmail(message, R.drawable.ic_otp_error_message)
            }
        }

    }

    /**
     * Hides both icons; disableViewOfMobile below instead swaps in the disabled icon.
     */
    private fun disableEditPhone() {
        binding?.editPhoneIcon?.visibility = View.GONE
        binding?.editPhoneIconDisabled?.visibility = View.GONE
    }

    private fun disableEditEmail() {
        binding?.editEmailIcon?.visibility = View.GONE
        binding?.editEmailIconDisabled?.visibility = View.GONE
    }

    /**
     * A verified section is first locked, then labelled with the verified text as its bottom
     * message.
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
     * Locks the email section: the disabled icon replaces the edit icon, the message and
     * resend-question layouts and the pin view are hidden, the email resend timer stops and null
     * is posted as the email pin.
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
     * Phone counterpart of disableViewOfEmail, stopping the phone timer and posting a null SMS
     * pin.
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

    private fun updateMobilePhoneTextView(countryCode: String?, mobileNumber: String?) {
        // A string template prints a null part as the word null, so code "+30" with no number
        // shows "+30 null".
        val fullNumber = "$countryCode $mobileNumber"
        binding?.phoneTextView?.setText(fullNumber)
    }

    private fun updateMobileEmailTextView(email: String?) {
        // toString on a null email yields the text "null".
        binding?.emailTextView?.setText(email.toString())
    }

    private fun displayExtraMessages(it: VerificationModelData) {
        if (it.genericErrorMessage != null) {
            binding?.internalError?.visibility = View.VISIBLE
            binding?.textInternalError?.text = it.genericErrorMessage
        }
    }


    private fun initResendPhoneTextClicable() {
        val resendSpannable = SpannableStringBuilder()
            .append(getString(R.string.did_not_receive_code_br))
            .append(" ")
        val colorSpan = ForegroundColorSpan(
            resources.getColor(R.color.blueLight)
        )
        //add color highlight on last part br
        var startSpan = resendSpannable.length
        val bold = StyleSpan(android.graphics.Typeface.BOLD)
        // startSpan marks where the highlighted link begins. A 20-character prefix plus the space
        // gives startSpan 21, and the bold and color spans cover 21 to the end.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking on the style.
        startSpan = resendSpannable.length
        resendSpannable.append(getString(R.string.resend_code_br))
        resendSpannable.setSpan(
            bold,
            startSpan,
            resendSpannable.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        resendSpannable.setSpan(
            colorSpan,
            startSpan,
            resendSpannable.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Tapping the resend text logs the GA4 resend event before opening the resend
        // confirmation.
        val spannableBuilder = resendSpannable.withClickableSpan(getString(R.string.resend_code_br)) {
            viewModel.gA4RegistrationStepFourEventClick(
                GA4ScreenName.Registration,
                ga4Analytics,
                GA4StageName.registration_pinverification_resend,
                GA4EventName.registration_funnel
            )
            clickForResendCodeLayoutPhone()
        }
        binding.apply {
            this?.resendTextPhone?.text = spannableBuilder
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it the text is
            // styled but not clickable.
            this?.resendTextPhone?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Same layout as the phone version, but the email link logs no GA4 event.
     */
    private fun initResendEmailTextClicable() {
        val resendSpannable = SpannableStringBuilder()
            .append(getString(R.string.did_not_receive_code_email))
            .append(" ")
        val colorSpan = ForegroundColorSpan(
            resources.getColor(R.color.blueLight)
        )
        //add color highlight on last part br
        var startSpan = resendSpannable.length
        val bold = StyleSpan(android.graphics.Typeface.BOLD)
        startSpan = resendSpannable.length
        resendSpannable.append(getString(R.string.resend_code_br))
        resendSpannable.setSpan(
            bold,
            startSpan,
            resendSpannable.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        resendSpannable.setSpan(
            colorSpan,
            startSpan,
            resendSpannable.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val spannableBuilder = resendSpannable.withClickableSpan(getString(R.string.resend_code_br)) {
            clickForResendCodeLayoutEmail()
        }
        binding.apply {
            this?.resendTextEmail?.text = spannableBuilder
            this?.resendTextEmail?.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    /**
     * When getResendStatusPhone is true, the text becomes a warning and the OK button appears,
     * whose handler restores the link. When it is false, a three-part warning with a bold middle
     * part is built and the Yes/No buttons are shown.
     */
    private fun clickForResendCodeLayoutPhone() {
        val status = viewModel.getResendStatusPhone()
        when {
            status -> {
                binding?.resendTextPhone?.text = getString(R.string.warning_for_resend)
                binding?.understandOKPhone?.visibility = View.VISIBLE

            }
            else -> {
                val resendSpannable = SpannableStringBuilder()
                    .append(getString(R.string.warning_otp_part_one))
                    .append(" ")
                val boldu =
                    StyleSpan(android.graphics.Typeface.BOLD)
                // The bold span starts after part one and its space. With a 10-character part one,
                // it runs from 11 to the end of part two, and part three stays plain.
                var startSpan = resendSpannable.length
                resendSpannable.append(getString(R.string.warning_otp_part_two))
                resendSpannable.setSpan(
                    boldu,
                    startSpan,
                    resendSpannable.length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                resendSpannable.append(" ").append(getString(R.string.warning_otp_part_three))
                binding?.resendTextPhone?.text = resendSpannable
                binding?.resendButtonsLayoutPhone?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Email twin of clickForResendCodeLayoutPhone, using the email resend status and email views.
     */
    private fun clickForResendCodeLayoutEmail() {
        val status = viewModel.getResendStatusEmail()
        when {
            status -> {
                binding?.resendTextEmail?.text = getString(R.string.warning_for_resend)
                binding?.understandOKEmail?.visibility = View.VISIBLE
            }
            else -> {
                val resendSpannable = SpannableStringBuilder()
                    .append(getString(R.string.warning_otp_part_one))
                    .append(" ")
                val boldu =
                    StyleSpan(android.graphics.Typeface.BOLD)
                var startSpan = resendSpannable.length
                resendSpannable.append(getString(R.string.warning_otp_part_two))
                resendSpannable.setSpan(
                    boldu,
                    startSpan,
                    resendSpannable.length,
                    SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                resendSpannable.append(" ").append(getString(R.string.warning_otp_part_three))
                binding?.resendTextEmail?.text = resendSpannable
                binding?.resendButtonsLayoutEmail?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Swaps the Yes/No buttons for the progress row. The MOBILERESEND result in
     * observeSendVerification hides that row again.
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
     * callback for user when verification pin is done
     */
    private val userPinViewCallback: (Boolean, String?, Boolean) -> Unit = { isSuccess, pin, _ ->
        if (isSuccess) {
            // The third callback argument is ignored. A valid pin is stored in the view model and
            // any other outcome posts an SMS pin error.
            viewModel.postPinSuccessSms(pin)
        } else {
            viewModel.postPinErrorSms()
        }
    }

    private val userEmailViewCallback: (Boolean, String?, Boolean) -> Unit = { isSuccess, pin, _ ->
        if (isSuccess) {
            // Email counterpart: a valid pin is stored, anything else posts an email pin error.
            viewModel.postPinSuccessEmail(pin)
        } else {
            viewModel.postPinErrorEmail()
        }
    }

    /**
     * A null message returns before anything happens. requireView throws IllegalStateException if
     * no view exists. With disableEditTexts, both sections are locked as well.
     */
    private fun displayError(message: String?, disableEditTexts: Boolean) {
        if (message == null) return
        GeneralAlert(
            context, message = message,
            background = R.color.colorWhite,
            imgResource = R.drawable.ic_registration_warning_ic
        ).show(requireView())

        if (disableEditTexts) {
            disableViewOfEmail()
            disableViewOfMobile()
        }
    }

    /**
     * Shows the phone display block and its message row, falling back to the error icon. The
     * wrong-pin impression event is logged on every call that passes the null check, including
     * info messages.
     */
    private fun displayTopMessagePhone(message: String?, icon: Int? = null) {
        if (message == null) return
        binding?.phoneShowLayout?.visibility = View.VISIBLE
        binding?.rareMessageLayoutPhone?.visibility = View.VISIBLE
        binding?.verificationDynamicMessagePhone?.text = message
        binding?.resendProgressIconPhone?.setBackgroundResource(
            icon ?: R.drawable.ic_otp_error_message
        )
        viewModel.gA4RegistrationStepFourEventClick(
            GA4ScreenName.Registration,
            ga4Analytics,
            GA4StageName.registration_pinverification_wrongpin_impression,
            GA4EventName.registration_funnel
        )
    }

    /**
     * Same as the phone version but logs no analytics event.
     */
    private fun displayTopMessageEmail(message: String?, icon: Int? = null) {
        if (message == null) return
        binding?.emailShowLayout?.visibility = View.VISIBLE
        binding?.rareMessageLayoutEmail?.visibility = View.VISIBLE
        binding?.verificationDynamicMessageEmail?.text = message
        binding?.resendProgressIconEmail?.setBackgroundResource(
            icon ?: R.drawable.ic_otp_error_message
        )
    }

    /**
     * Bottom messages default to the success icon, unlike the top ones.
     */
    private fun displayBottomMessagePhone(message: String?, icon: Int? = null) {
        if (message == null) return
        binding?.codeSendTextPhone?.text = message
        binding?.bottomMessageIconPhone?.setBackgroundResource(icon ?: R.drawable.success_icon)
        binding?.codeSentLayoutPhone?.visibility = View.VISIBLE

    }

    private fun displayBottomMessageEmail(message: String?, icon: Int? = null) {
        if (message == null) return
        binding?.codeSendTextEmail?.text = message
        binding?.bottomMessageIconEmail?.setBackgroundResource(icon ?: R.drawable.success_icon)
        binding?.codeSentLayoutEmail?.visibility = View.VISIBLE
    }

    /**
     * Each validity change toggles apply versus cancel icons and forwards the flag and the phone
     * pair, number with an optional value, to the view model.
     */
    private val validatorPhone: (Boolean, Pair<String, Int?>?) -> Unit = { isOk, phonePair ->
        setIconForApplyOrCancelEditPhoneConformer(isOk)
        viewModel.setNewMobileNumber(isOk, phonePair)
    }
    /**
     * Email validity works like validatorPhone: icons are toggled and the result is handed to
     * setNewEmail.
     */
    private val validatorEmail: (Boolean, String?) -> Unit = { isOk, email ->
        setIconForApplyOrCancelEditEmailConformer(isOk)
        viewModel.setNewEmail(isOk, email)
    }

    private fun showMessageForSecondsPhone(
        message: String?,
        icon: Int? = null,
        delayInMillis: Long = 5000L
    ) {

        // Runs in the fragment's lifecycleScope, so it can outlive the view; the ?. after the
        // delay covers that. A null message shows nothing, but the row is still hidden and
        // resetMessages still runs after 5000 ms. Overlapping calls do not extend each other: one
        // shown at 3 s is hidden at 5 s by the first call.
        lifecycleScope.launch {
            displayTopMessagePhone(message, icon)
            delay(delayInMillis)
            binding?.rareMessageLayoutPhone?.visibility = View.GONE
            viewModel.resetMessages()
        }
    }

    private fun showMessageForSecondsEmail(
        message: String?,
        icon: Int? = null,
        delayInMillis: Long = 5000L
    ) {

        // Email twin of showMessageForSecondsPhone with the same 5000 ms default and the same null
        // handling.
        lifecycleScope.launch {
            displayTopMessageEmail(message, icon)
            delay(delayInMillis)
            binding?.rareMessageLayoutEmail?.visibility = View.GONE
            viewModel.resetMessages()
        }
    }

    private fun firebaseAnalytics() {

        val userViewModel = this.userViewModel
        val isVerifyOnly = userViewModel.userState == UserState.VerifyOnly.userState
    }

    /**
     * The edit and display layouts are mutually exclusive: true shows the editor, false the
     * read-only row.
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
     * A valid value shows the apply icon; an invalid one shows only the close icon.
     */
    private fun setIconForApplyOrCancelEditPhoneConformer(phoneIsOk: Boolean) {
        binding?.phoneEditApplyIconLayout?.visibility = if (phoneIsOk) View.VISIBLE else View.GONE
        binding?.phoneEditCloseLayout?.visibility = if (phoneIsOk) View.GONE else View.VISIBLE
    }

    private fun setIconForApplyOrCancelEditEmailConformer(emailIsOk: Boolean) {
        binding?.emailEditApplyIconLayout?.visibility = if (emailIsOk) View.VISIBLE else View.GONE
        binding?.emailEditCloseLayout?.visibility = if (emailIsOk) View.GONE else View.VISIBLE
    }

    private fun initCallbacks() {
        // Registered with viewLifecycleOwner, so the callback is removed with the view. A back
        // press is always intercepted and routed to userViewModel.logout.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    userViewModel.logout(BackPressedFinish(this@RegisterStepFourFragment))
                }
            }
        )
    }

    private fun initHelpSupportTextClicable() {
        val customSpannable = SpannableStringBuilder()
            .append(getString(R.string.user_issue))
            .append(" ")
        val colorSpan = ForegroundColorSpan(
            resources.getColor(R.color.blueLight)
        )
        //add color highlight on last part br
        var startSpan = customSpannable.length
        val bold = StyleSpan(android.graphics.Typeface.BOLD)
        startSpan = customSpannable.length
        // Same span layout as the resend link: prefix, space, then a bold colored tail.
        customSpannable.append(getString(R.string.contact_customer_support_otp))
        customSpannable.setSpan(
            bold,
            startSpan,
            customSpannable.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        customSpannable.setSpan(
            colorSpan,
            startSpan,
            customSpannable.length,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableBuilder = customSpannable.withClickableSpan(getString(R.string.contact_customer_support_otp)) {

            viewModel.gA4RegistrationStepFourEventClick(
                GA4ScreenName.Registration,
                ga4Analytics,
                GA4StageName.registration_pinverification_customerservice,
                GA4EventName.registration_funnel
            )
            // Opens the chat form only while the fragment is attached to an activity.
            activity?.let(ActivityRouter::gotoChatForm)
        }
        binding?.contactSupportTextView.apply {
            this?.text = spannableBuilder
            this?.movementMethod = LinkMovementMethod.getInstance()
        }

    }

    private fun initPhoneView() {
        binding?.editPhoneIcon?.setOnClickListener {
            editOrShowPhoneLayoutConformer(true)
        }
        // Cancelling rebinds number and phone code from the view model's stored values, dropping
        // unsaved edits.
        binding?.phoneEditCloseLayout?.setSafeOnClickListener {
            editOrShowPhoneLayoutConformer(false)
            binding?.phoneEditText?.bindData(
                viewModel.getPhoneRegisterFieldModel,
                viewModel.getPhoneNumber
            )
            binding?.phoneEditText?.bindDataPhoneCode(
                viewModel.getPhoneCodeRegisterFieldModel,
                viewModel.getPhoneCode
            )
        }
        // Applying sends the edit to the view model; the result comes back through
        // observeChangeNumberVerification.
        binding?.phoneEditApplyIconLayout?.setOnClickListener {
            viewModel.updateMobileData()
            editOrShowPhoneLayoutConformer(false)
        }
        binding?.understandOKPhone?.setOnClickListener {
            initResendPhoneTextClicable()
            binding?.understandOKPhone?.visibility = View.GONE
        }
        // Yes requests a new SMS pin, shows progress, hides the code-sent row and restarts the
        // 60-second phone timer.
        binding?.yesTextPhone?.setOnClickListener {
            viewModel.resendVerificationPinSms()
            initViewForYesButtonPhone()
            binding?.codeSentLayoutPhone?.visibility = View.GONE
            viewModel.enable60secsTimerForResendPhone(lifecycleScope)
        }
        // No closes the choices and restores the resend link.
        binding?.noTextPhone?.setOnClickListener {
            binding?.resendButtonsLayoutPhone?.visibility = View.GONE
            binding?.resendProgressLayoutPhone?.visibility = View.GONE
            initResendPhoneTextClicable()
        }
        // The link is built once here so it is present before any resend interaction.
        initResendPhoneTextClicable()
    }

    private fun initEmailView() {
        binding?.editEmailIcon?.setOnClickListener {
            editOrShowEmailLayoutConformer(true)
        }
        // Mirrors the phone setup for email, without a country code to restore.
        binding?.emailEditCloseLayout?.setSafeOnClickListener {
            editOrShowEmailLayoutConformer(false)
            binding?.emailEditText?.bindData(
                viewModel.getEmailRegisterFieldModel,
                viewModel.getEmail
            )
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
            viewModel.resendVerificationPinEmail()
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

    private fun initButtonView(visibility: Int) {
        binding?.verify?.visibility = visibility
        // A click logs the GA4 next event and then submits the verification data.
        binding?.verify?.loadingClickListener = {
            viewModel.run {
                gA4RegistrationStepFourEventClick(
                    GA4ScreenName.Registration,
                    ga4Analytics,
                    GA4StageName.registration_pinverification_next,
                    GA4EventName.registration_funnel
                )
            }
            viewModel.submitVerificationMData()
        }
    }

    fun jumpToBonus() {
        // No navigation happens here. Completion is signalled only by posting STATE_COMPLETED to
        // the shared VerificationViewModel.
        viewSharedModel.postUpdateOtpState(VerificationOTPState.STATE_COMPLETED)
        firebaseAnalytics()
    }

    private fun handleSuccessOtpUi(otpResponse: RegisterStepFourResponse) {

        // Each pair couples a predicate on the response with an action that marks one section
        // verified: email for emailSectionVisibility, phone for phoneSectionVisibility. The list
        // goes to pairConditionedCurriedChain, and the resulting function is invoked with
        // otpResponse.
        listOf(
            Pair(
                { response: RegisterStepFourResponse -> response.emailSectionVisibility == true },
                { it: RegisterStepFourResponse -> setViewVerifiedEmail() }
            ),
            Pair(
                { response: RegisterStepFourResponse -> response.phoneSectionVisibility == true },
                { it: RegisterStepFourResponse -> setViewVerifiedPhone() }
            )
        )
            .pairConditionedCurriedChain().invoke(otpResponse)
    }

    override fun render(viewState: ViewState) {
    }
}
