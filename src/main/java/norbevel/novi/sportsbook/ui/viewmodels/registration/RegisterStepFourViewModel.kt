/*
 * Runs one registration verification step: it loads which checks (email, mobile) are required,
 * collects SMS and email PINs, submits them, and lets the user change the phone number or email
 * and send or resend codes. Every request method first subscribes to its controller's response
 * stream, keeps that subscription in disposables, and then starts the request. Results go through
 * dataFactory and are posted to LiveData holders. The screen registers those holders through the
 * observe methods, and the submit button state is recomputed from isLoading and the stored PINs.
 * stopObservation removes the owner's observers and destroys all controllers.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.RegisterStepFourDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.RegisterUpdateFields
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse
import norbevel.novi.sportsbook.models.registration.RegisterSubmitData
import norbevel.novi.sportsbook.models.registration.RegistrationVerification

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import novi.norbevel.library.account.controllers.register.GetUpdateEmailDataController
import novi.norbevel.library.account.controllers.register.GetUpdateMobileDataController
import novi.norbevel.library.account.controllers.register.GetVerificationModelController
import novi.norbevel.library.account.controllers.register.ResendVerificationController
import novi.norbevel.library.account.controllers.register.SendVerificationController
import novi.norbevel.library.account.controllers.register.SubmitVerificationController
import novi.norbevel.library.account.controllers.register.UpdateEmailDataController
import novi.norbevel.library.account.controllers.register.UpdateMobileDataController
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.UpdateEmailModel
import novi.norbevel.library.account.models.UpdateMobileModel
import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.request.register.VerificationReason

class RegisterStepFourViewModel(application: VelbetecApplication, private val dataFactory: RegisterStepFourDataFactory) : BaseViewModel(application) {

    /**
     * Lazy, so each controller is built on first use; stopControllers calls destroy on all eight,
     * which also builds any that were never used.
     */
    private val getVerificationModelController by lazy { GetVerificationModelController() }
    private val submitVerificationModelController by lazy { SubmitVerificationController() }
    private val resendVerificationController by lazy { ResendVerificationController() }
    private val sendVerificationController by lazy { SendVerificationController() }
    private val getUpdateMobileDataController by lazy { GetUpdateMobileDataController() }
    private val getUpdateEmailDataController by lazy { GetUpdateEmailDataController() }
    private val updateMobileDataController by lazy { UpdateMobileDataController() }
    private val updateEmailDataController by lazy { UpdateEmailDataController() }
    /**
     * Holds the section visibility set by getVerificationModel; it is handed to
     * manageSubmitResponse and replaced by its result, so flags set earlier reach the submit
     * result.
     */
    private var responseData: RegisterStepFourResponse = RegisterStepFourResponse()
    /**
     * These holders are var because every observe method replaces its holder with a fresh
     * instance.
     */
    private var registerResponse = MutableLiveData<RegisterStepFourResponse>()
    private var changeNumberVerification = MutableLiveData<VerificationModelData>()
    private var isVerificationSent = MutableLiveData<List<RegistrationVerification>>()
    /**
     * Holds the entered PINs; null means no valid PIN for that channel, and postButtonState reads
     * both codes.
     */
    private var registerSubmitData = RegisterSubmitData()
    private var verificationLiveData = MutableLiveData<VerificationModelData>()
    private var mobilePhoneUpdateData = MutableLiveData<UpdateMobileModel>()
    private var emailUpdateData = MutableLiveData<UpdateEmailModel>()
    private var buttonStateMutable = MutableLiveData<ButtonStateVerification>()
    /**
     * True from the start of a submit until its response arrives; while true the button state is
     * always STATE_LOADING.
     */
    private var isLoading = false
    /**
     * Holds the pending new phone or email and the completed flags set by setNewMobileNumber and
     * setNewEmail; updateMobileData and updateEmailData read them.
     */
    private val registerUpdateFields = RegisterUpdateFields()
    /**
     * Prefilled values from the last update models; setNewMobileNumber and setNewEmail compare
     * input against them to detect a real change.
     */
    private var email: String? = null
    private var phone: String? = null
    private var phoneCode: String? = null
    /**
     * Set by the 60 second timer coroutines and read through getResendStatusPhone and
     * getResendStatusEmail.
     */
    private var isResendRestrictedPhone = false
    private var isResendRestrictedEmail = false
    private var resendScopePhone: Job? = null
    private var resendScopeEmail: Job? = null
    private var phoneRegisterFieldModel: RegisterFieldModel? = null
    private var phoneCodeRegisterFieldModel: RegisterFieldModel? = null
    private var emailRegisterFieldModel: RegisterFieldModel? = null

    /**
     * Stays null until getUpdatedMobileModel or getUpdatedEmailModel has received a response.
     */
    val getPhoneNumber: String?
        get() {
            return phone
        }
    val getEmail: String?
        get() {
            return email
        }
    val getPhoneCode: String?
        get() {
            return phoneCode
        }
    val getEmailRegisterFieldModel: RegisterFieldModel?
        get() {
            return emailRegisterFieldModel
        }
    val getPhoneRegisterFieldModel: RegisterFieldModel?
        get() {
            return phoneRegisterFieldModel
        }
    val getPhoneCodeRegisterFieldModel: RegisterFieldModel?
        get() {
            return phoneCodeRegisterFieldModel
        }

    /**
     * Only the current LiveData instances lose their observers, because holders replaced by the
     * observe methods are no longer referenced here.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        registerResponse.removeObservers(owner)
        isVerificationSent.removeObservers(owner)
        verificationLiveData.removeObservers(owner)
        mobilePhoneUpdateData.removeObservers(owner)
        emailUpdateData.removeObservers(owner)
        changeNumberVerification.removeObservers(owner)
        buttonStateMutable.removeObservers(owner)
        //Destroy Controllers
        stopControllers()
        super.stopObservation(owner)
    }

    fun resetMessages() {
        // Mutates the current value in place without posting, so observers see the cleared
        // messages only when that object is delivered again; with no value yet this does nothing.
        registerResponse.value?.mobileMessage = null
        registerResponse.value?.emailMessage = null
    }

    fun getVerificationModel(verificationReason: VerificationReason? = null) {
        // One subscription per response subject; a previous one is disposed first
        val response = getVerificationModelController.response
        // The key is the response object's hash, which is the same on every call to this
        // controller. A repeated call therefore disposes the old subscription before storing the
        // new one, and results are not posted twice.
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe {
            // A failed result becomes VerificationModelData(success = false), so observers still
            // get a value. The visibility flags are copied into responseData for the later submit.
            dataFactory.handleVerificationData(it.getOrNull() ?: VerificationModelData(success = false)).apply {
                verificationLiveData.postValue(this)
                responseData.emailSectionVisibility = this.emailVerification
                responseData.phoneSectionVisibility = this.mobileVerification
            }
        }
        // The subscription is in place before fetchData starts the request.
        getVerificationModelController.initRequest(verificationReason)
        getVerificationModelController.fetchData()
    }

    fun submitVerificationMData(verificationReason: VerificationReason? = null) {
        // Switches the button to STATE_LOADING at once; the response handler clears the flag and
        // posts again.
        isLoading = true
        postButtonState()
        val response = submitVerificationModelController.response
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe { pair ->
            responseData = dataFactory.manageSubmitResponse(pair, responseData)
            registerResponse.postValue(responseData)
            isLoading = false
            postButtonState()
        }
        // Either code may be null, since the button is enabled as soon as one PIN is set.
        submitVerificationModelController.initRequest(registerSubmitData.smsCode, registerSubmitData.emailCode, verificationReason)
        submitVerificationModelController.fetchData()
    }

    fun getUpdatedMobileModel() {
        val response = getUpdateMobileDataController.response
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe {
            // apply on a nullable result: on failure this is null, so null is posted and phone,
            // phoneCode, both field models and countryCode are all reset to null.
            it.getOrNull().apply {
                mobilePhoneUpdateData.postValue(this)
                phone = this?.fields?.mobileNumber?.preFillValue
                phoneCode = this?.fields?.phoneCode?.preFillValue
                phoneRegisterFieldModel = this?.fields?.mobileNumber
                phoneCodeRegisterFieldModel = this?.fields?.phoneCode
                // The first option's value is the fallback phone code that updateMobileData uses
                // when the user picked none.
                registerUpdateFields.countryCode = this?.fields?.phoneCode?.options?.firstOrNull()?.value
            }
        }
        getUpdateMobileDataController.fetchData()
    }

    fun getUpdatedEmailModel() {
        val response = getUpdateEmailDataController.response
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe {
            // On failure the model is null, so null is posted and email and its field model are
            // cleared.
            it.getOrNull().also { model ->
                emailUpdateData.postValue(model)
                email = model?.fields?.email?.preFillValue
                emailRegisterFieldModel = model?.fields?.email
            }
        }
        getUpdateEmailDataController.fetchData()
    }

    fun updateMobileData() {
        // Does nothing unless setNewMobileNumber marked a successful, different number.
        if (registerUpdateFields.phoneCompleted) {
            val response = updateMobileDataController.response
            disposables[response.hashCode().toString()]?.dispose()
            disposables[response.hashCode().toString()] = response.subscribe {
                it.getOrNull().apply {
                    // On success a new verification is sent and the mobile model is fetched again,
                    // so phone reflects the new number. Otherwise the result, even null, goes to
                    // changeNumberVerification.
                    if (this?.success == true) {
                        sendVerification()
                        getUpdatedMobileModel()
                    } else {
                        changeNumberVerification.postValue(this)
                    }
                }
            }
            // Example: setNewMobileNumber(true, "699123" to null) leaves phoneCode null, so
            // countryCode from the first option is used; if both are null an empty string is sent.
            updateMobileDataController.initRequest((registerUpdateFields.phoneCode ?: registerUpdateFields.countryCode).orEmpty(), registerUpdateFields.mobilePhone.orEmpty())
            updateMobileDataController.fetchData()
        }
    }

    fun updateEmailData() {
        // Does nothing unless setNewEmail marked a successful, different email.
        if (registerUpdateFields.emailCompleted) {
            val response = updateEmailDataController.response
            disposables[response.hashCode().toString()]?.dispose()
            disposables[response.hashCode().toString()] = response.subscribe {
                it.getOrNull().apply {
                    if (this?.success == true) {
                        sendVerification()
                        getUpdatedEmailModel()
                    } else {
                        // Unlike the mobile path, a null result is dropped here rather than
                        // posted.
                        this?.let { data -> changeNumberVerification.postValue(data) }
                    }
                }
            }
            updateEmailDataController.initRequest(registerUpdateFields.email.orEmpty())
            updateEmailDataController.fetchData()
        }
    }

    /**
     * Both resend methods share one controller and therefore one key. An email resend issued while
     * an SMS resend is pending replaces that subscription, but both handlers post to
     * isVerificationSent the same way, so observers still get the result.
     */
    fun resendVerificationPinSms(verificationReason: VerificationReason? = null) {
        val response = resendVerificationController.response
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe {
            dataFactory.handleResendVerificationData(it).also { list ->
                isVerificationSent.postValue(list)
            }
        }
        // The string argument selects the channel; resendVerificationPinEmail passes "email" to
        // the same controller.
        resendVerificationController.initRequest("mobile", verificationReason)
        resendVerificationController.fetchData()
    }

    fun resendVerificationPinEmail(verificationReason: VerificationReason? = null) {
        val response = resendVerificationController.response
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe {
            dataFactory.handleResendVerificationData(it).also { list ->
                isVerificationSent.postValue(list)
            }
        }
        resendVerificationController.initRequest("email", verificationReason)
        resendVerificationController.fetchData()
    }

    /**
     * Also called with no reason after a successful phone or email update; results share
     * isVerificationSent with the resend methods.
     */
    fun sendVerification(verificationReason: VerificationReason? = null) {
        val response = sendVerificationController.response
        disposables[response.hashCode().toString()]?.dispose()
        disposables[response.hashCode().toString()] = response.subscribe {
            dataFactory.handleSendVerificationData(it).also { list ->
                isVerificationSent.postValue(list)
            }
        }
        sendVerificationController.initRequest(verificationReason)
        sendVerificationController.fetchData()
    }

    /**
     * Forwards the arguments in the order eventName, stageName, screenName, which differs from
     * this method's parameter order.
     */
    fun gA4RegistrationStepFourEventClick(screenName: GA4ScreenName, ga4Analytics: GA4Analytics, stageName: GA4StageName? = null, eventName: GA4EventName) {
        ga4Analytics.trackGA4Event(eventName, stageName, screenName)
    }

    fun observeRegisterStepFourSubmit(
        owner: LifecycleOwner,
        observer: Observer<RegisterStepFourResponse>
    ) {
        // Each observe method creates a fresh holder, so a value posted before this call is not
        // replayed and observers on the old holder stop receiving posts. Observe before triggering
        // the matching request.
        registerResponse = MutableLiveData()
        registerResponse.observe(owner, observer)
    }

    fun observeSendVerification(
        owner: LifecycleOwner,
        observer: Observer<List<RegistrationVerification>>
    ) {
        isVerificationSent = MutableLiveData()
        isVerificationSent.observe(owner, observer)
    }

    fun observeChangeNumberVerification(
        owner: LifecycleOwner,
        observer: Observer<VerificationModelData>
    ) {
        changeNumberVerification = MutableLiveData()
        changeNumberVerification.observe(owner, observer)
    }

    fun observeVerificationModel(owner: LifecycleOwner, observer: Observer<VerificationModelData>) {
        verificationLiveData = MutableLiveData()
        verificationLiveData.observe(owner, observer)
    }

    fun observeUpdatedMobileData(owner: LifecycleOwner, observer: Observer<UpdateMobileModel>) {
        mobilePhoneUpdateData = MutableLiveData()
        mobilePhoneUpdateData.observe(owner, observer)
    }

    fun observeUpdatedEmailData(owner: LifecycleOwner, observer: Observer<UpdateEmailModel>) {
        emailUpdateData = MutableLiveData()
        emailUpdateData.observe(owner, observer)
    }

    fun observeEnableButtonState(owner: LifecycleOwner, observer: Observer<ButtonStateVerification>) {
        buttonStateMutable = MutableLiveData()
        buttonStateMutable.observe(owner, observer)
    }

    /**
     * A valid PIN is stored and the error variant clears it; each change recomputes the button
     * state.
     */
    fun postPinSuccessSms(pin: String?) {
        registerSubmitData.smsCode = pin
        postButtonState()
    }

    fun postPinErrorSms() {
        registerSubmitData.smsCode = null
        postButtonState()
    }

    fun postPinSuccessEmail(pin: String?) {
        registerSubmitData.emailCode = pin
        postButtonState()
    }

    fun postPinErrorEmail() {
        registerSubmitData.emailCode = null
        postButtonState()
    }

    /**
     * A null pair returns at once. Example with phone "699123": ("699123", 30) sets phoneCompleted
     * false and stores nothing; ("699999", 30) with success true sets it true and stores phoneCode
     * "30" and mobilePhone "699999".
     */
    fun setNewMobileNumber(success: Boolean, pair: Pair<String, Int?>?) {
        (pair ?: return).apply {
            registerUpdateFields.phoneCompleted = (first != phone && success)
            if (first != phone && success) {
                registerUpdateFields.phoneCode = pair.second?.toString()
                registerUpdateFields.mobilePhone = pair.first
            }
        }
    }

    fun setNewEmail(success: Boolean, email: String?) {
        (email ?: return).apply {
            // this is the new email, and the qualified name is the stored prefilled email.
            registerUpdateFields.emailCompleted = (this != this@RegisterStepFourViewModel.email && success)
            // Unlike the phone path, a different email is stored even when success is false, but
            // emailCompleted stays false, so updateEmailData skips it.
            if (this != this@RegisterStepFourViewModel.email) registerUpdateFields.email = this
        }
    }

    fun enable60secsTimerForResendPhone(lifecycleScope: CoroutineScope) {
        // Cancelling the previous job means a repeated call restarts the full 60 second window.
        resendScopePhone?.cancel()
        resendScopePhone = lifecycleScope.launch {
            isResendRestrictedPhone = true
            // If the job is cancelled during the delay, through disableTimerForResendScopePhone or
            // the scope ending, the next line never runs and the flag stays true.
            delay(60000L)
            isResendRestrictedPhone = false

        }
    }

    fun getResendStatusPhone(): Boolean {
        return isResendRestrictedPhone
    }

    /**
     * Cancels only the job; isResendRestrictedPhone keeps its current value.
     */
    fun disableTimerForResendScopePhone() = resendScopePhone?.cancel()

    fun enable60secsTimerForResendEmail(lifecycleScope: CoroutineScope) {
        // Separate job and flag from the phone timer, so the two channels are restricted
        // independently.
        resendScopeEmail?.cancel()
        resendScopeEmail = lifecycleScope.launch {
            isResendRestrictedEmail = true
            delay(60000L)
            isResendRestrictedEmail = false

        }
    }

    fun getResendStatusEmail(): Boolean {
        return isResendRestrictedEmail
    }

    /**
     * Cancels only the job; isResendRestrictedEmail keeps its current value.
     */
    fun disableTimerForResendScopeEmail() = resendScopeEmail?.cancel()

    /**
     * postValue allows calls from any thread; several posts before the main thread runs deliver
     * only the last.
     */
    fun postButtonState() {
        buttonStateMutable.postValue(
            if (isLoading) ButtonStateVerification.STATE_LOADING else {
                // Example: smsCode "1234" and emailCode null gives STATE_ENABLED; with both null
                // it gives STATE_DISABLED.
                if (registerSubmitData.smsCode != null || registerSubmitData.emailCode != null) {
                    ButtonStateVerification.STATE_ENABLED
                } else {
                    ButtonStateVerification.STATE_DISABLED
                }
            }
        )
    }

    /**
     * Called from stopObservation after observers are removed.
     */
    private fun stopControllers() {
        getVerificationModelController.destroy()
        submitVerificationModelController.destroy()
        resendVerificationController.destroy()
        sendVerificationController.destroy()
        getUpdateMobileDataController.destroy()
        getUpdateEmailDataController.destroy()
        updateMobileDataController.destroy()
        updateEmailDataController.destroy()
    }
}
