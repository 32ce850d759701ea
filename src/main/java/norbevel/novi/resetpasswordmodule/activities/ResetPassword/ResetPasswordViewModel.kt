/*
 * Drives a reset-password screen: fetchData waits for the field controller's response, builds a
 * password input and a submit button on the shared ResetPasswordViewFactoryModel, and publishes
 * them as a Loaded view state. startObserverWithLifeCycle wires the pipeline events: typed text
 * updates the input, a debounced tick re-validates it and toggles the button, and the proceed
 * event runs checkAndSubmit. checkAndSubmit validates, subscribes to the post-new-password
 * controller, then starts the request. The response goes to handleSuccess, which posts a non-empty
 * auto-login token, or to handleError, which shows the first field error. Without a token on the
 * factory model, for example from setToken, checkAndSubmit stops after validating.
 */
package norbevel.novi.resetpasswordmodule.activities.ResetPassword

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.reset_password.R
import norbevel.novi.resetpasswordmodule.activities.models.PasswordInputModel
import norbevel.novi.resetpasswordmodule.activities.models.ResetButtonModel
import norbevel.novi.resetpasswordmodule.activities.models.TextFieldValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.userAccount.ResetPasswordFieldController
import novi.norbevel.library.account.controllers.userAccount.ResetPasswordPostNewPassController
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.ResetPasswordModel
import novi.norbevel.library.account.models.useraccount.RequestPasswordResetPasswordResponse

class ResetPasswordViewModel(app: Application, pipelines: ResetPasswordPipelines): BaseViewModel<ResetPasswordPipelines, ResetPasswordViewFactoryModel>(app, pipelines) {
    internal val resetPasswordFieldController: ResetPasswordFieldController by lazy{ResetPasswordFieldController()}
    internal val resetPasswordPostNewPassController: ResetPasswordPostNewPassController by lazy{ResetPasswordPostNewPassController()}
    internal val resetPasswordFactoryModel: ResetPasswordViewFactoryModel = ResetPasswordViewFactoryModel()
    /**
     * Debounce window in milliseconds, since it is passed to delay, so validation fires 1.5
     * seconds after the last keystroke.
     */
    private val autoCompleteDebounce: Long = 1500
    /**
     * Holds the pending debounce coroutine so the next keystroke can cancel it before it fires.
     */
    private var autoCorrectJob: Job? = null

    val finishTappedSubject = MutableLiveData<Unit>()
    /**
     * Delivers the auto-login token from a successful reset to the view as a single event.
     */
    val autoLoginSingleLiveEvent = SingleLiveEvent<String>()

    override fun fetchData() {
        viewModelScope.launch {
            flow<ResetPasswordViewFactoryModel> {
                // Waits for the next controller response, replacing any earlier subscription on the same subject
                val data = suspendCoroutine<ResetPasswordModel> { cont ->
                    disposables[resetPasswordFieldController.response.hashCode().toString()]?.dispose()
                    // The disposable is keyed by the subject's hash code, so calling fetchData
                    // again disposes the previous subscription instead of stacking a second one.
                    disposables[resetPasswordFieldController.response.hashCode().toString()] =
                        resetPasswordFieldController.response.subscribe {
                            cont.resume(it)
                        }
                }
                val modelizePasswordField = modelizePasswordData()
                val addSubmitButton = addSubmitButton()
                // Chains the two builders: the first sets passwordInputModel, and the second
                // creates the button whose enabled flag reads that new input's validation state.
                val map = Pair(data, resetPasswordFactoryModel).run(modelizePasswordField)
                val result = map.run(addSubmitButton)
                emit(result)
            }.collect {
                handleViewModelState(ViewState.Loaded(it))
            }
        }
        // The request is sent after the collecting coroutine is launched, so the response
        // subscription above is set up to receive it.
        resetPasswordFieldController.fetchData()
    }

    fun setToken(token: String){
        resetPasswordFactoryModel.token = token
    }

    /**
     * Detaches the observers registered in startObserverWithLifeCycle for this owner, so a
     * recreated view does not receive duplicate callbacks.
     */
    fun removeObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.finishTapped.removeObservers(viewLifecycleOwner)
        pipelines.emailStreamValidation.removeObservers(viewLifecycleOwner)
        pipelines.phoneNumbeStreamValidation.removeObservers(viewLifecycleOwner)
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.finishTapped.observe(viewLifecycleOwner, Observer {
            finishTappedSubject.postValue(it)
        })
        pipelines.resetProceed.observe(viewLifecycleOwner, Observer {
            checkAndSubmit(resetPasswordFactoryModel)
        })
        pipelines.emailStreamValidation.observe(viewLifecycleOwner, Observer {
            resetPasswordFactoryModel.passwordInputModel?.validateAndUpdateState()
            updateButtonValidation(resetPasswordFactoryModel)
        })
        // collectLatest handles each new text value: it stores the text, clears any shown submit
        // error and restarts the debounce. Only when typing pauses is emailStreamValidation
        // posted, and that triggers the observer above to validate and update the button.
        viewModelScope.launch {
            pipelines.emailStream.collectLatest {
                resetPasswordFactoryModel.passwordInputModel?.updateValue(it)
                resetPasswordFactoryModel.buttonModel?.errorMessage?.value = null
                autoCheckDebounced {
                    // postValue is required because the debounced callback runs on an IO thread,
                    // not the main thread.
                    pipelines.emailStreamValidation.postValue(Unit)
                }
            }
        }
    }

    /**
     * Validation runs before the token check, so the field still shows its error state even when
     * no token is set.
     */
    private fun checkAndSubmit(model: ResetPasswordViewFactoryModel) {
        model.passwordInputModel
            ?.validateAndUpdateState("Password is invalid")
        if (model.token == null) return
        val validateFields = model.passwordInputModel?.validationState?.value == TextFieldValidationState.VALID
        if (!validateFields) updateButtonValidation(model)
        else {
            viewModelScope.launch {
                flow<RequestPasswordResetPasswordResponse> {
                    val data =
                        suspendCoroutine<RequestPasswordResetPasswordResponse> { cont ->
                            disposables[resetPasswordPostNewPassController.response.hashCode()
                                .toString()]?.dispose()
                            disposables[resetPasswordPostNewPassController.response.hashCode()
                                .toString()] =
                                resetPasswordPostNewPassController.response.subscribe {
                                    cont.resume(
                                        it
                                    )
                                }
                        }
                    emit(data)
                }.collect { result ->
                    model.buttonModel?.isLoading?.value = false
                    // Each predicate is paired with its handler. The two predicates are
                    // complementary, so exactly one handler runs per response, and a null success
                    // counts as failure.
                    listOf(
                        { response: RequestPasswordResetPasswordResponse ->
                            response.success == true
                        } to handleSuccess(),
                        { response: RequestPasswordResetPasswordResponse ->
                            response.success != true
                        } to handleError()
                    ).forEach {
                        if (it.first(result)) it.second(result)
                    }
                }
            }
            // The old error is cleared and loading is switched on before the request, so the
            // button reflects an in-flight submission.
            model.buttonModel?.errorMessage?.value = null
            model.buttonModel?.isLoading?.value = true
            val latlong =
                NoviAccountStorage.shared.lastUserLocation?.let { it -> LocationInfos(latitude = it.latitude, longitude = it.longitude) }
            // The request carries the password, the token, the device id (an empty string when
            // none is stored), the device info and the optional location.
            resetPasswordPostNewPassController.initRequest(
                model.passwordInputModel!!.value!!,
                model.token!!,
                NoviAccountStorage.shared.deviceId ?: "",
                NoviAccountStorage.shared.deviceInfos,
                latlong
            )
            // The response is picked up by the subscription made in the coroutine launched above.
            resetPasswordPostNewPassController.fetchData()
        }
    }

    /**
     * The button is enabled only for VALID; a missing input model or validation state leaves it
     * disabled.
     */
    private fun updateButtonValidation(model: ResetPasswordViewFactoryModel) {
        val isValid = model.passwordInputModel?.validationState?.value == TextFieldValidationState.VALID
        model.buttonModel?.isEnable?.value = isValid
    }

    /**
     * Each call cancels the pending job, so only the last call in a burst runs. For example, calls
     * at 0, 500 and 1200 ms produce a single callback at 2700 ms.
     */
    internal fun autoCheckDebounced(callBack: (Unit)-> Unit){
        autoCorrectJob?.cancel()
        this.autoCorrectJob = CoroutineScope(Dispatchers.IO).launch {
            delay(autoCompleteDebounce)
            callBack(Unit)
        }
    }

    /**
     * Returned as a function so it can be chained with run. Each fetch replaces
     * passwordInputModel, and a missing hint or caption becomes an empty string.
     */
    internal fun modelizePasswordData(): (Pair<ResetPasswordModel, ResetPasswordViewFactoryModel>) -> Pair<ResetPasswordModel, ResetPasswordViewFactoryModel>  {
        return { pair ->
            val (model, viewFactoryModel) = pair

            viewFactoryModel.passwordInputModel = PasswordInputModel(
                model.fields?.password?.hintText ?: "",
                model.fields?.password?.caption ?: "",
                regexValidations = model.fields?.password?.regexValidation,
                titleResID = R.string.set_new_password_subtitle_reset_pass,
            )
            Pair(model, viewFactoryModel)
        }
    }

    /**
     * The button's initial enabled state copies the freshly built input's validation state instead
     * of assuming one.
     */
    internal fun addSubmitButton(): (Pair<ResetPasswordModel, ResetPasswordViewFactoryModel>) -> ResetPasswordViewFactoryModel {
        return {
            val validationModel = it.second
            val validate =
                validationModel.passwordInputModel?.validationState?.value == TextFieldValidationState.VALID
            validationModel.buttonModel =
                ResetButtonModel(titleRes = R.string.set_password_button_title_reset_pass, true).apply {
                    isEnable.value = validate
                }
            validationModel
        }
    }

    /**
     * Shows only the first field error's message, falling back to a generic text when the response
     * has no field errors.
     */
    internal fun handleError(): (RequestPasswordResetPasswordResponse) -> Unit {
        return { result ->
            val errorMessage = result.errors?.fields?.firstOrNull()
            resetPasswordFactoryModel.buttonModel?.errorMessage?.value = errorMessage?.message ?: "Something went wrong"
        }
    }

    /**
     * Posts the auto-login token only when it is present and not empty; otherwise a success
     * produces no event.
     */
    internal fun handleSuccess(): (RequestPasswordResetPasswordResponse) -> Unit {
        return { result ->
            result.autoLoginToken?.let {
                if (it.isNotEmpty()) {
                    autoLoginSingleLiveEvent.postValue(result.autoLoginToken)
                }
            }
        }
    }
}
