/*
 * Coordinates the verification screen. It keeps whether the address and the OTP have passed and
 * turns address and OTP states into enabled or disabled button states. It also relays submit,
 * loading and retry signals between parts of the screen through LiveData. The plain channels are
 * reassigned by their observe methods, while the SingleLiveEvent channels stay the same object and
 * are detached with the stop methods. submitVerificationOTP combines both flags to decide whether
 * verification is complete.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

class VerificationViewModel(
    application: VelbetecApplication
) : BaseViewModel(application) {

    /**
     * Set through setIsAddressOk and postUpdateOtpState; both must be true for
     * submitVerificationOTP to post completion. onCleared resets only addressOk.
     */
    private var addressOk = false
    private var isOTPOk = false

    private var verificationCompleted = MutableLiveData<Boolean>()
    private var buttonStateMutable = MutableLiveData<ButtonStateVerification>()
    private var manuallyAddressComplete = MutableLiveData<Pair<Boolean, Boolean>>()
    private var submitVerificationData = MutableLiveData<Boolean>()
    private var submitOTPVerificationData = MutableLiveData<Boolean>()
    private val showVerificationLoadingData = SingleLiveEvent<Pair<Boolean, Boolean?>>()
    private val retrySaveVerificationData = SingleLiveEvent<Unit>()

    val isAddressOk: Boolean
        get() = addressOk

    /**
     * True enables the button and false disables it, through the same mapping as
     * postUpdateButtonState.
     */
    fun setIsAddressOk(it: Boolean) {
        addressOk = it
        postUpdateButtonState(if (it) VerificationAddressState.STATE_ENABLE else VerificationAddressState.STATE_DISABLED)
    }

    fun postShouldUpdateAddressManually(shouldUpdateAddress: Pair<Boolean, Boolean>) {
        manuallyAddressComplete.postValue(shouldUpdateAddress)
    }

    /**
     * INIT disables the button and ERROR enables it again. COMPLETED marks the OTP as passed and
     * posts completion straight away, without reading addressOk.
     */
    fun postUpdateOtpState(state: VerificationOTPState) {
        when (state) {
            VerificationOTPState.STATE_INIT -> postButtonState(ButtonStateVerification.STATE_DISABLED)
            VerificationOTPState.STATE_COMPLETED -> {
                isOTPOk = true
                verificationCompleted.postValue(true)
            }
            VerificationOTPState.STATE_ERROR -> postButtonState(ButtonStateVerification.STATE_ENABLED)
        }
    }

    fun postUpdateButtonState(state: VerificationAddressState) {
        when (state) {
            VerificationAddressState.STATE_ENABLE -> postButtonState(ButtonStateVerification.STATE_ENABLED)
            VerificationAddressState.STATE_DISABLED -> postButtonState(ButtonStateVerification.STATE_DISABLED)
        }
    }

    private fun postButtonState(buttonState: ButtonStateVerification) {
        buttonStateMutable.postValue(buttonState)
    }

    // Each observe call swaps in a fresh LiveData, so values posted earlier are not delivered
    fun observeEnableButtonState(lifecycleOwner: LifecycleOwner, observer: Observer<ButtonStateVerification>) {
        buttonStateMutable = MutableLiveData()
        buttonStateMutable.observe(lifecycleOwner, observer)
    }

    fun observeUpdateAddressManual(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean, Boolean>>) {
        manuallyAddressComplete = MutableLiveData()
        manuallyAddressComplete.observe(lifecycleOwner, observer)
    }

    fun observeSubmitAddressVerificationData(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        submitVerificationData = MutableLiveData()
        submitVerificationData.observe(lifecycleOwner, observer)
    }

    fun observeSubmitOTPVerificationData(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        submitOTPVerificationData = MutableLiveData()
        submitOTPVerificationData.observe(lifecycleOwner, observer)
    }

    fun observeShowVerificationLoadingData(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<Boolean, Boolean?>>) {
        showVerificationLoadingData.observe(lifecycleOwner, observer)
    }

    fun postVerificationLoading(data: Pair<Boolean, Boolean?>) {
        showVerificationLoadingData.postValue(data)
    }

    /**
     * Removes only this owner's observers; the event object stays and can be observed again.
     */
    fun stopVerificationLoadingObservation(owner: LifecycleOwner) {
        showVerificationLoadingData.removeObservers(owner)
    }

    fun observeRetrySaveVerificationData(lifecycleOwner: LifecycleOwner, observer: Observer<Unit>) {
        retrySaveVerificationData.observe(lifecycleOwner, observer)
    }

    fun postRetrySaveVerificationData() {
        retrySaveVerificationData.postValue(Unit)
    }

    fun stopRetrySaveVerificationObservation(owner: LifecycleOwner) {
        retrySaveVerificationData.removeObservers(owner)
    }

    fun observeVerificationCompleted(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        verificationCompleted = MutableLiveData()
        verificationCompleted.observe(lifecycleOwner, observer)
    }

    /**
     * Posts true to whoever observes observeSubmitAddressVerificationData; no flag changes here.
     */
    fun submitAddressVerification() {
        submitVerificationData.postValue(true)
    }

    /**
     * Three cases, checked in order: both flags true posts completion; otherwise shouldSubmit
     * false re-enables the button; otherwise true asks the OTP observer to submit. Example:
     * addressOk true, isOTPOk false and shouldSubmit true post true to submitOTPVerificationData.
     */
    fun submitVerificationOTP(shouldSubmit: Boolean) {
        if (isOTPOk && isAddressOk) {
            verificationCompleted.postValue(true)
        } else if (!shouldSubmit) {
            postButtonState(ButtonStateVerification.STATE_ENABLED)
        } else {
            submitOTPVerificationData.postValue(shouldSubmit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        addressOk = false
    }
}
