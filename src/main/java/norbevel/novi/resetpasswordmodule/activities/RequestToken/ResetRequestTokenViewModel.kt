/*
 * Drives a screen that requests a password reset token from an email and a phone number. Pipeline
 * taps and text streams feed validation of both inputs, and the submit button is enabled only
 * while both are valid. On submit, a token controller sends the request. Server replies come back
 * through handleSuccess and handleError, which write submitState and error fields on the shared
 * ResetRequestTokenViewFactoryModel. A cooldown reply can start a once-per-second countdown on
 * TimerManager, and resetState clears it. Inputs have no effect until startObserverWithLifeCycle
 * has been called with the view's lifecycle owner.
 */
package norbevel.novi.resetpasswordmodule.activities.RequestToken

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.resetpasswordmodule.activities.models.EmailInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ErrorCodes
import norbevel.novi.resetpasswordmodule.activities.models.PhoneInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel
import norbevel.novi.resetpasswordmodule.activities.models.TextFieldValidationState
import norbevel.novi.shared_module.utils.TimerManager
import norbevel.novi.utils.tryMapUntilFirstSuccess
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.userAccount.GeneratePasswordResetTokenController
import novi.norbevel.library.account.controllers.userAccount.ResetPasswordTokenFieldController
import novi.norbevel.library.account.models.RegistrationErrorFields
import novi.norbevel.library.account.models.ResetPasswordTokenModel
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetGenericResponse
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDate
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Every handler reads and writes the single resetRequestTokenViewFactoryModel held here, so the
 * screen's whole state lives in that one object.
 */
class ResetRequestTokenViewModel(
    app: Application,
    pipelines: ResetRequestTokenPipelines
) : BaseViewModel<ResetRequestTokenPipelines, ResetRequestTokenViewFactoryModel>(app, pipelines) {

    /**
     * Both controllers are built on first access. The field controller is first touched in
     * fetchData, and the request controller only when a valid submit is sent.
     */
    internal val resetPasswordTokenFieldController: ResetPasswordTokenFieldController by lazy {
        ResetPasswordTokenFieldControllerInit()
    }
    internal val resetPasswordRequestTokendController: GeneratePasswordResetTokenController by lazy {
        GeneratePasswordResetTokenControllerInit()
    }
    /**
     * This one instance is the model that validation, submit, error handling and the countdown all
     * update.
     */
    internal val resetRequestTokenViewFactoryModel = ResetRequestTokenViewFactoryModel()

    // auto correct and check debounce
    private val autoCompleteDebounce = 1500L
    /**
     * Holds the pending debounce run so that the next call can cancel it before it fires.
     */
    private var autoCorrectJob: Job? = null

    // counter
    private var timeDisposable: Subscription? = null
    /**
     * Remaining cooldown seconds. It stays null until a
     * TOKEN_GENERATION_FAILED_ATTEMPT_ON_COOLDOWN reply sets it, and ticks are ignored while it is
     * null.
     */
    private var countDown: Int? = null

    /**
     * This is to know which item the user taps
     */
    val finishTappedSubject = MutableLiveData<Unit>()
    /**
     * Set from the finishTapped and contactCS pipelines inside startObserverWithLifeCycle, so the
     * screen can observe taps without touching the pipelines.
     */
    val contactCSTappedSubject = MutableLiveData<Unit>()

    /**
     * launch returns at once, so the field controller's fetch starts without waiting for
     * fetchDataCompFlow to finish.
     */
    override fun fetchData() {
        viewModelScope.launch {
            fetchDataCompFlow(this@ResetRequestTokenViewModel, FetchDataCollector(this@ResetRequestTokenViewModel))
        }
        resetPasswordTokenFieldController.fetchData()
    }

    /**
     * Detaches the owner's observers from the contactCS, finishTapped and both validation
     * pipelines.
     */
    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.contactCS.removeObservers(viewLifecycleOwner)
        pipelines.finishTapped.removeObservers(viewLifecycleOwner)
        pipelines.emailStreamValidation.removeObservers(viewLifecycleOwner)
        pipelines.phoneNumbeStreamValidation.removeObservers(viewLifecycleOwner)
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.finishTapped.observe(viewLifecycleOwner) {
            it.let {
                finishTappedSubject.postValue(it)
            }

        }

        pipelines.contactCS.observe(viewLifecycleOwner) {
            it.let {
                contactCSTappedSubject.postValue(it)
            }
        }


        // Each proceed event runs the full validate-then-submit path in checkAndSubmit on the
        // shared model.
        pipelines.resetProceed.observe(viewLifecycleOwner) {
            it.let {
                checkAndSubmit(resetRequestTokenViewFactoryModel)
            }
        }

        // Each email validation event validates again with the screen's error resource, then
        // recomputes whether the button is enabled.
        pipelines.emailStreamValidation.observe(viewLifecycleOwner) {
            it.let {
                resetRequestTokenViewFactoryModel.emailInputModel?.validateAndUpdateState(
                    defaultErrorResId = norbevel.novi.reset_password.R.string.email_wrong_reset_pass)
                updateButtonValidation(resetRequestTokenViewFactoryModel)
            }
        }

        // Mirrors the email branch for the phone input, with the phone error resource.
        pipelines.phoneNumbeStreamValidation.observe(viewLifecycleOwner) {
            it.let {
                resetRequestTokenViewFactoryModel.phoneInputModel?.validateAndUpdateState(
                    defaultErrorResId = norbevel.novi.reset_password.R.string.phone_number_wrong_reset_pass)
                updateButtonValidation(resetRequestTokenViewFactoryModel)
            }
        }


        // Handle actual validation here
        viewModelScope.launch {
            // collectLatest cancels handling of an earlier value when a newer one arrives. A null
            // text becomes an empty string before handling.
            pipelines.emailStream.collectLatest {
                handleEmailInputChange(it ?: "")
            }
        }

        viewModelScope.launch {
            pipelines.phoneNumberStream.collectLatest {
                handlePhoneInputChange(it ?: "")
            }
        }

    }

    /**
     * Modelize email object from state
     */
    internal fun modelizeEmailData(): (Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>) -> Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel> =
        EmailModelizer

    /**
     * Modelize phone number object from state
     */
    internal fun modelizePhoneData(): (Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>) -> Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel> =
        PhoneModelizer

    /**
     * This is the last mapping step. It drops the state pair and hands only the view model on to
     * the collector.
     */
    internal fun addSubmitButton(): (Pair<ResetPasswordTokenModel, ResetRequestTokenViewFactoryModel>) -> ResetRequestTokenViewFactoryModel =
        AddSubmitButtonMapper

    /**
     * A missing input model counts as invalid, since a null state never equals VALID. Example:
     * email VALID with phone null leaves the button disabled.
     */
    private fun updateButtonValidation(model: ResetRequestTokenViewFactoryModel) {
        val emailValidation =
            model.emailInputModel?.validationState?.value == TextFieldValidationState.VALID
        val phoneValidation =
            model.phoneInputModel?.validationState?.value == TextFieldValidationState.VALID

        model.buttonModel?.isEnable?.value = emailValidation && phoneValidation
    }

    /**
     * Validates both inputs and submits only when both are VALID. If either is not VALID, it
     * recomputes the button instead, which leaves the button disabled.
     */
    private fun checkAndSubmit(model: ResetRequestTokenViewFactoryModel) {
        model.emailInputModel?.validateAndUpdateState(
            defaultError = "Email is invalid"
        )

        model.phoneInputModel?.validateAndUpdateState(
            defaultError = "Phone number is invalid"
        )

        if (model.emailInputModel?.validationState?.value == TextFieldValidationState.VALID) {
            if (model.phoneInputModel?.validationState?.value == TextFieldValidationState.VALID) {

                //call submit
                viewModelScope.launch {
                    // Launched before the controller request below, so the submit flow's collector
                    // is in place for the reply.
                    checkAndSubmitCompFlow(this@ResetRequestTokenViewModel, CheckAndSubmitCollector(model, this@ResetRequestTokenViewModel))
                }

                // make sure to reset any error state tied to the button
                model.buttonModel?.errorMessage?.value = null
                // Clearing errorMessage first means a stale server message does not stay visible
                // during the new request.
                val email = model.emailInputModel?.value
                val phone = model.phoneInputModel?.value
                val phoneIso = model.phoneInputModel?.selectOption?.value

                // The request is sent only when the email, the number and the selected country
                // option all have values. Otherwise nothing is sent and the button does not enter
                // loading.
                if (email != null && phone != null && phoneIso != null) {
                    // set button state to loading
                    model.buttonModel?.isLoading?.value = true
                    // initRequest stores the fields that the following fetchData then sends, so
                    // the two calls must stay in this order.
                    resetPasswordRequestTokendController.initRequest(email,
                        phoneIso,
                        phone)
                    resetPasswordRequestTokendController.fetchData()
                }
            } else updateButtonValidation(model)

        } else updateButtonValidation(model)
    }


    /* runs callBack after the debounce delay, cancelling any pending run */
    internal fun autoCheckDebounced(callBack: (Unit) -> Unit) {
        // Cancelling first means that of several rapid calls, only the last one's callback runs.
        autoCorrectJob?.cancel()
        // The delay and the callback run on the IO dispatcher, so callBack runs off the main
        // thread 1500 ms after the last call.
        autoCorrectJob = CoroutineScope(Dispatchers.IO).launch {
            delay(autoCompleteDebounce)
            callBack.invoke(Unit)
        }
    }

    /**
     * Shows the first error field's message on the button when it has one. Otherwise it falls
     * through to code-based handling in handleExceptions.
     */
    internal fun handleError(): (RequestPasswordResetGenericResponse) -> Unit =
        {
            val errorMessage = it.errors?.fields?.getOrNull(0)
            if (errorMessage?.message == null) {
                // Handle exceptions errors
                handleExceptions(it)
            } else resetRequestTokenViewFactoryModel.buttonModel?.errorMessage?.value =
                errorMessage.message
        }


    /**
     * Success only changes submitState; the screen reacts to that state.
     */
    internal fun handleSuccess(): (RequestPasswordResetGenericResponse) -> Unit =
        {
            resetRequestTokenViewFactoryModel.submitState.value = SubmitStatus.Success
        }

    /**
     * Maps the error fields to ErrorCodes. The first element of the result is taken as the code
     * and the second as an index back into the fields list.
     */
    private fun handleExceptions(data: RequestPasswordResetGenericResponse) {
        try {
            val mapedData = { field: RegistrationErrorFields -> ErrorCodes.valueOf(field.errorCode ?: "") }
            val mapped = data.errors?.fields?.asSequence()?.tryMapUntilFirstSuccess(
                mapedData)
            val code = mapped?.first
            val ind = mapped?.second
            // A null or unlisted code reaches the empty else branch, and the screen state is left
            // unchanged.
            when (code) {
                // A missing index throws here, and the catch below turns that into the generic
                // error resource.
                ErrorCodes.ERROR_TOKEN_GENERATION_FAILED_ATTEMPT_LOCKED -> {
                    ind ?: throw Exception("No date from server")
                    resetRequestTokenViewFactoryModel.submitState.value =
                        SubmitStatus.AttemptsLocked
                }
                ErrorCodes.ACCOUNT_RESTRICTIONS_APPLY -> {
                    resetRequestTokenViewFactoryModel.submitState.value = SubmitStatus.Inactive
                }
                ErrorCodes.CUSTOMER_NOT_FOUND -> {
                    // Unlike the message path in handleError, this sets a string resource id
                    // rather than a text.
                    resetRequestTokenViewFactoryModel.buttonModel?.errorMessageResID?.value =
                        norbevel.novi.reset_password.R.string.customer_not_found_reset_pass
                }
                ErrorCodes.TOKEN_GENERATION_FAILED_ATTEMPT_ON_COOLDOWN -> {
                    ind ?: throw Exception("No date from server")
                    // Reads the first data value of the matched field, parsed as a
                    // responseLongTime date. A null anywhere on this chain gives a null toDate.
                    val toDate = data.errors?.fields?.get(ind)?.data?.firstOrNull()?.value?.toDate(
                        DateFormatType.responseLongTime, true)

                    // Null when no date was parsed, so the banner text is then absent.
                    resetRequestTokenViewFactoryModel.invalidForMore =
                        toDate?.toStringFormat(DateFormatType.bannerTime)

                    resetRequestTokenViewFactoryModel.submitState.value =
                        SubmitStatus.FailedAttempts

                    // handle counter
                    if (toDate == null) return
                    // Whole seconds left until toDate, minus one. Example: toDate 90,500 ms ahead
                    // gives 90,500 / 1000 = 90, then 89. A toDate already past gives zero or a
                    // negative count, so the first tick resets the state.
                    countDown =
                        ((toDate.time - Calendar.getInstance().time.time) / 1000L).toInt() - 1
                    // Shows the starting count right away, before the first tick arrives.
                    resetRequestTokenViewFactoryModel.counter.value = countDown.toString()
                    // Dropping any earlier subscription keeps a single subscriber decrementing
                    // countDown.
                    timeDisposable?.unsubscribe()
                    TimerManager.start()
                    // Ticks are handled on the Android main thread, where the model's values are
                    // updated.
                    timeDisposable = TimerManager.secondTicker
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Each tick lowers the count first and then compares it. Example: a
                            // count of 2 shows 1, and the next tick reaches 0 and calls
                            // resetState.
                            countDown?.let {
                                countDown = it - 1
                                // The state resets once the count reaches 0 or below. Each
                                // tick lowers the count by one and shows the new value until then.
                                if ((countDown ?: 0) <= 0) {
                                    resetState()
                                } else resetRequestTokenViewFactoryModel.counter.value =
                                    countDown.toString()
                            }
                        }, {
                        })
                }
                // Sets the banner time and CoolDown state but starts no countdown, unlike the
                // failed-attempts branch.
                ErrorCodes.TOKEN_GENERATION_ON_COOLDOWN -> {
                    ind ?: throw Exception("No date from server")
                    val toDate = data.errors?.fields?.get(ind)?.data?.firstOrNull()?.value?.toDate(
                        DateFormatType.responseLongTime, true)

                    resetRequestTokenViewFactoryModel.invalidForMore =
                        toDate?.toStringFormat(DateFormatType.bannerTime)

                    resetRequestTokenViewFactoryModel.submitState.value = SubmitStatus.CoolDown
                }
                else -> {
                }
            }

        } catch (e: Exception) {
            // Any exception thrown above, including a missing index, ends here as the generic
            // error resource.
            resetRequestTokenViewFactoryModel.buttonModel?.errorMessageResID?.value =
                norbevel.novi.reset_password.R.string.generic_error_title_reset_pass
        }

    }

    /**
     * Stops the ticker subscription and TimerManager, then clears the submit state, the button
     * error resource and the counter text. countDown keeps its last value.
     */
    private fun resetState() {
        timeDisposable?.unsubscribe()
        TimerManager.stop()
        resetRequestTokenViewFactoryModel.submitState.value = SubmitStatus.None
        resetRequestTokenViewFactoryModel.buttonModel?.errorMessageResID?.value = null
        resetRequestTokenViewFactoryModel.counter.value = null
    }
}
