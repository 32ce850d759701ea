/*
 * Drives the first registration step: field edits from the pipelines are checked against their
 * regex rules, the results are kept per field, and each change rebuilds the form list through the
 * data factory and publishes it as a Loaded view state. startObserverWithLifeCycle wires the
 * pipelines to the view's lifecycle, and getRegisterStructure supplies the server field model from
 * which both the rebuilt list and the outgoing request are made. Proceeding shows a loading button
 * and sends the step-one request through the controller. On the response, server errors are merged
 * into the field map, or success is signalled through firstStepValidation.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepOnePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepOneViewItem
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import novi.norbevel.library.account.controllers.register.RegisterStepOneController
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.ServerRegisterModel

const val DEBOUNCHER = 500L

class RegisterStepOneViewModel(
    val app: Application,
    pipeLines: RegistrationStepOnePipeLines,
    private val dataFactory: RegisterStepOneDataFactory
) : BaseViewModel<RegistrationStepOnePipeLines, RegistrationStepOneViewItem>(app, pipeLines) {
    /**
     * Copied into ButtonModel on each postData; set true when proceed fires and back to false when
     * the step-one response arrives.
     */
    private var isLoadingButton = false
    private var postDataJob: Job? = null
    /**
     * Null until getRegisterStructure runs; while null, postData passes null to the factory and
     * registerStepOne sends a null request.
     */
    private var serverRegistrationData: ServerRegisterModel? = null
    private val registerStepOneController: RegisterStepOneController by lazy { RegisterStepOneController() }

    /**
     * Posts true after a successful step-one response and false after an errored one; the screen
     * reads it through observeFirstStepValidation.
     */
    private val firstStepValidation = SingleLiveEvent<Boolean>()
    /**
     * Keyed by field type; each entry holds whether the last text passed all its rules, plus that
     * text. It is read to build both the form and the request, and is replaced by the map
     * manageErrors returns after a server response.
     */
    private var validationMap = hashMapOf<String, RegisterValidationFields>()
    /**
     * Per-rule results of the latest debounced password, keyed by rule key, handed unchanged to
     * the data factory.
     */
    private var passwordValidation = hashMapOf<String, Boolean>()

    private val clickableTerms = SingleLiveEvent<ClickableTerms>()
    private val goToLoginEvent = SingleLiveEvent<Boolean>()

    /**
     * Field names passed to the data factory and to createRequest on every build.
     */
    private val configs =
        "gender,firstname,lastname,birthdate,email,password,mobile,offer,bonus,tncs".split(",")
            .toSet()

    /**
     * The screen stays in a loading state until the first postData publishes a Loaded one.
     */
    init {
        handleViewModelState(ViewState.Loading())
    }

    fun getConfigs(): Set<String> = configs

    /**
     * Takes (field type, text, rules), records the outcome in validationMap under the type, and
     * returns it with the per-rule map. A null or empty rule list yields an empty map, which has
     * no false entry, so the field counts as valid. Example: with two rules where only one
     * matches, the map holds one false, so the field is stored as invalid.
     */
    private fun validateOptions(): (Triple<String, String, List<RegexValidation>?>) -> Pair<Boolean, HashMap<String, Boolean>> =
        { (type, text, list) ->
            val result = validate(text, list)
            val hasValidationError = hasErrorValidation().invoke(result)
            validationMap[type] = RegisterValidationFields(!hasValidationError, text)
            Pair(!hasValidationError, result)
        }

    private fun hasErrorValidation(): (HashMap<String, Boolean>) -> Boolean = {
        it.containsValue(false)
    }

    /**
     * matches() requires the whole text to match, not just part of it; a rule whose key repeats an
     * earlier one overwrites that result.
     */
    private fun validate(text: String, regex: List<RegexValidation>?): HashMap<String, Boolean> {
        regex ?: return hashMapOf()
        val result = hashMapOf<String, Boolean>()
        regex.forEach {
            result[it.key] = Pattern.compile(it.value).matcher(text).matches()
        }
        return result
    }

    /**
     * Stores the server field model and rebuilds the form from it.
     */
    fun getRegisterStructure(registerData: ServerRegisterModel) {
        serverRegistrationData = registerData
        postData()
    }

    /**
     * Forwards the given names to the analytics tracker; no view model state is read or changed.
     */
    fun gA4RegistrationStepOneEventClick(
        screenName: GA4ScreenName,
        ga4Analytics: GA4Analytics,
        stageName: GA4StageName? = null,
        eventName: GA4EventName
    ) {
        ga4Analytics.trackGA4Event(
            eventName = eventName,
            screenName = screenName,
            stageName = stageName
        )
    }

    override fun postData() {
        super.postData()
        val validationSnapshot = HashMap(validationMap)
        val passwordSnapshot = HashMap(passwordValidation)
        // The server model and loading flag are read now as well, so the launched work renders the
        // state of this call even if they change before it runs.
        val serverData = serverRegistrationData
        val loadingButton = isLoadingButton
        postDataJob?.cancel()
        postDataJob = viewModelScope.launch {

            // The data is built on the IO dispatcher from copies of validationMap and
            // passwordValidation taken when postData is called; a newer call cancels this one.
            val registrationData = withContext(Dispatchers.IO) {
                dataFactory.manageRegistrationData(
                    serverData,
                    validationSnapshot,
                    passwordSnapshot,
                    configs
                )
            }
            //Boolean => is all registration data fields are validated
            val data: Boolean = registrationData.all {
                // A field passes if it validated or is not required; an empty list passes too,
                // since all() on no items is true, so the button is then enabled and isVerified is
                // true.
                it.validationField?.isValidated == true || !it.isRequired
            }
            handleViewModelState(
                ViewState.Loaded(
                    RegistrationStepOneViewItem(
                        list = registrationData,
                        buttonModel = ButtonModel(data, loadingButton),
                        isVerified = data
                    )
                )
            )
        }
    }

    fun observeFirstStepValidation(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        firstStepValidation.observe(lifecycleOwner, observer)
    }

    fun observeClickableTerms(lifecycleOwner: LifecycleOwner, observer: Observer<ClickableTerms>) {
        clickableTerms.observe(lifecycleOwner, observer)
    }

    fun observeGoToLogin(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        goToLoginEvent.observe(lifecycleOwner, observer)
    }

    /**
     * Call once per view: each call launches new collectors in viewModelScope, which run until the
     * view model is cleared, and adds LiveData observers tied to the given owner.
     */
    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {

        viewModelScope.launch {
            // Each value is checked as it comes, since all fields share this flow and a value
            // followed within 500 ms by another field's would be lost to the debounce. The 500 ms
            // debounce waits for typing to settle, and distinctUntilChanged drops a triple equal to
            // the last one, so posting only happens on real changes.
            pipelines.registrationItemUpdate
                .onEach { validateOptions().invoke(it) }
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    // collectLatest drops an unfinished handler when a newer value arrives, and
                    // postData also cancels the previous build.
                    postData()
                }
        }
        // Unlike the shared field flow, password values are validated only after the 500 ms
        // debounce, so only the last value typed within that window is checked; its per-rule map
        // replaces passwordValidation before the rebuild.
        viewModelScope.launch {
            pipelines.registrationItemUpdatePassword
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                val result = validateOptions().invoke(it)
                passwordValidation = result.second
                postData()
            }
        }

        // The flag is set before postData so the rebuilt button shows loading, and only then does
        // the request start.
        pipelines.registrationProceed.observe(viewLifecycleOwner, Observer {
            isLoadingButton = true
            postData()
            registerStepOne()
        })


        // Pipeline events are re-posted as single-shot events that the screen reads through
        // observeClickableTerms and observeGoToLogin.
        pipelines.clickableTerms.observe(viewLifecycleOwner, Observer {
            clickableTerms.postValue(it)
        })

        pipelines.goToLoginEvent.observe(viewLifecycleOwner, Observer {
            goToLoginEvent.postValue(it)
        })
    }

    private fun registerStepOne() {
        val response = registerStepOneController.response
        // one subscription per subject, replacing any earlier one
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        // The response is a pair of result and error. An error, or a result without success true,
        // hands result?.errors to manageErrors and keeps the returned map before rebuilding. Only
        // the error path posts false, and only a successful result posts true.
        disposables[key] = response.subscribe {
            isLoadingButton = false
            val result = it.first
            if (it.second != null) {
                validationMap = dataFactory.manageErrors(result?.errors, validationMap)
                firstStepValidation.postValue(false)
                postData()
            } else if (result != null && result.success == true) {
                postData()
                firstStepValidation.postValue(true)
            } else {
                validationMap = dataFactory.manageErrors(result?.errors, validationMap)
                postData()
            }
        }
        // The request is built from the current validationMap and configs; it is null when no
        // server model has been supplied.
        registerStepOneController.initRequest(
            serverRegistrationData?.let {
                dataFactory.createRequest(validationMap, configs).invoke(it)
            }
        )
        // The response handler is already attached when the fetch starts.
        registerStepOneController.fetchData()
    }
}
