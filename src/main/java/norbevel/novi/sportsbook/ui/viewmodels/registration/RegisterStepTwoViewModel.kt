/*
 * Drives the second registration screen: it keeps the user's field values, validation results and
 * dropdown selections, rebuilds the screen state from them, and submits the form. Server-supplied
 * field structure arrives through getRegisterStructure, and user input arrives through the
 * pipeline flows and LiveData wired up in startObserverWithLifeCycle. Every change ends in
 * postView, which asks the data factory to merge the server structure, validationMap and the
 * selected options into view items and publishes a Loaded state. Submitting builds a request from
 * validationMap, sends it through the controller, and either signals success on
 * secondStepValidation or folds server errors back into validationMap before reposting.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepTwoPipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepTwoViewItem
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.managers.GA4StageName
import norbevel.novi.sportsbook.models.registration.RegisterFieldsSecondStep
import norbevel.novi.sportsbook.models.registration.RegisterStepTwoResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.register.RegisterStepTwoController
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.registration.RegisterStepTwoRequestData
import java.util.HashMap
import java.util.regex.Pattern

/**
 * [RegisterStepTwoViewModel] The ViewModel of the second registration step, which provides a [RegistrationStepTwoViewItem].
 *
 * @param app Application to pass as a single member to access the global state of the application.
 * @param pipeLines Contains all the UI related callbacks.
 * @param dataFactory Used to get the transformed data items so later they can be used in the frame of the [RegistrationStepTwoViewItem].
 */
class RegisterStepTwoViewModel(
    val app: Application,
    pipeLines: RegistrationStepTwoPipeLines,
    private val dataFactory: RegisterStepTwoDataFactory
) : BaseViewModel<RegistrationStepTwoPipeLines, RegistrationStepTwoViewItem>(
    app, pipeLines
) {

    /**
     * The selected option for each dropdown, null until the user picks one; postView passes these
     * values to the data factory so the screen shows the current choices.
     */
    private var sysnameOptionModelCurrencyId: RegisterOptionModel? = null

    private var sysnameOptionModelCountryIssued: RegisterOptionModel? = null

    private var sysnameOptionModelNationality: RegisterOptionModel? = null

    private var sysnameOptionModelDocument: RegisterOptionModel? = null

    private var sysnameOptionPlaceOfBirth: RegisterOptionModel? = null

    private var sysnameOptionState: RegisterOptionModel? = null

    private val registerStepTwoController: RegisterStepTwoController by lazy {
        RegisterStepTwoController()
    }

    private val registerFields: MutableLiveData<RegisterFieldsSecondStep> = MutableLiveData()

    private val secondStepValidation = SingleLiveEvent<Boolean>()

    private var registerResponse: MutableLiveData<RegisterStepTwoResponse> = MutableLiveData()

    /**
     * Runs before the property initializers declared below it, so the screen shows Loading until
     * getRegisterStructure supplies the server structure.
     */
    init {
        //Loading state
        handleViewModelState(ViewState.Loading())
    }

    private var registerStepTwoResponse = RegisterStepTwoResponse()

    /**
     * Keyed by field sysname, each entry holds the field's validity and raw value. Text
     * validation, the gender toggle and server error mapping all write here, and both the view
     * items and the submit request are built from it.
     */
    private var validationMap: HashMap<String, RegisterValidationFields> = HashMap()

    /**
     * STRING_ARRAY is split on commas into a set, so repeated entries collapse; the set goes to
     * both manageRegistrationData and createRequest.
     */
    val configs: Set<String> = STRING_ARRAY.split(",").toSet()


    /**
     * @param isLoadingButton: to state if the button should be loading at init.
     * @param errorMessageSystem: To hold the error message if any from the server or anything that happens locally, and we want to
     *                                    pass it as system error message.
     */
    private fun postView(
        isLoadingButton: Boolean = false, errorMessageSystem: String? = null
    ) {
        super.postData()

        // The view items are built off the main thread; each call launches its own coroutine and
        // publishes its state when done.
        viewModelScope.launch(Dispatchers.IO) {

            val viewItems = dataFactory.manageRegistrationData(
                serverRegistrationData,
                validationMap,
                sysnameOptionModelDocument,
                sysnameOptionModelNationality,
                sysnameOptionModelCountryIssued,
                sysnameOptionPlaceOfBirth,
                sysnameOptionModelCurrencyId,
                sysnameOptionState,
                configs
            )

            // The submit button is enabled only when every required item has passed validation;
            // optional items never block it, and an empty item list gives true.
            val successButtonEnabled: Boolean = viewItems.all {
                it.validationField?.isValidated == true || !it.isRequired
            }

            handleViewModelState(
                ViewState.Loaded(
                    RegistrationStepTwoViewItem(
                        viewItems,
                        ButtonModel(
                            successButtonEnabled,
                            isLoadingButton,
                            errorMessageSystem = errorMessageSystem
                        ),
                        successButtonEnabled
                    )
                )
            )
        }
    }

    /**
     * The Server Data for the registration screen.
     */
    private var serverRegistrationData: ServerRegisterModel? = null


    /**
     * Stores the server structure used by both postView and the request builder, then draws the
     * first Loaded state. Until this runs, serverRegistrationData is null and registerStepTwo
     * sends a null request.
     */
    fun getRegisterStructure(it: ServerRegisterModel) {
        serverRegistrationData = it
        postView()
    }

    /**
     * Takes (sysname, value, rules), runs the rules, and records validity and value in
     * validationMap for that sysname, even when invalid. It returns (isValid, per-rule results).
     */
    private fun validateOptions(): (Triple<String, String, List<RegexValidation>?>) -> Pair<Boolean, HashMap<String,
            Boolean>> =
        { (idSys, value, validation) ->
            val items = validate(value, validation)

            val mapContainsError = hasErrorValidation().invoke(items)
            validationMap[idSys] = RegisterValidationFields(!mapContainsError, value)
            Pair(!mapContainsError, items)
        }

    /**
     * A field counts as invalid if any rule failed; an empty result map has no false values, so a
     * field with no rules is valid.
     */
    private fun hasErrorValidation(): (HashMap<String, Boolean>) -> Boolean = { map ->
        map.containsValue(false)
    }

    /**
     * Each rule must match the whole value, because matches() is used rather than find(). For
     * example, the value "ab" against a rule keyed "len" with pattern ".{3,}" gives {len=false},
     * which marks the field invalid. A later rule with the same key overwrites the earlier one.
     */
    private fun validate(
        value: String, validation: List<RegexValidation>?
    ): HashMap<String, Boolean> {
        if (validation.isNullOrEmpty()) return HashMap()
        val list = HashMap<String, Boolean>()
        validation.forEach {
            list[it.key] = (Pattern.compile(it.value).matcher(value).matches())
        }
        return list
    }

    fun observeSecondStepValidation(owner: LifecycleOwner, observer: Observer<Boolean>) {
        secondStepValidation.observe(owner, observer)
    }

    private val clickableTerms: SingleLiveEvent<ClickableTerms> = SingleLiveEvent()

    @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        viewModelScope.launch {
            // Each value is checked as it comes, since all fields share this flow and a value
            // followed within 500 ms by another field's would be lost to the debounce. The view is
            // posted once input settles for 500 ms, and repeated identical updates are dropped.
            pipelines.registrationItemUpdate.onEach { validateOptions().invoke(it) }.debounce(500)
                .distinctUntilChanged().collectLatest {
                    postView()
                }
        }

        // The key is compared with fixed sysnames and with the sysnames the server gives for
        // nationality and state, so a key that matches several updates each of them. A key that
        // matches none still reposts the view.
        pipelines.sysnameOptionModelSelect.observe(viewLifecycleOwner) {
            val (key, value) = it
            if (key == RegisterStepTwoDataFactory.Sysnames.DocumentType.value) sysnameOptionModelDocument =
                value
            if (key == serverRegistrationData?.fields?.nationalityId?.sysname) sysnameOptionModelNationality =
                value
            if (key == RegisterStepTwoDataFactory.Sysnames.CountryIssue.value)
                sysnameOptionModelCountryIssued = value
            if (key == RegisterStepTwoDataFactory.Sysnames.CurrencyId.value) sysnameOptionModelCurrencyId =
                value
            if (key == RegisterStepTwoDataFactory.Sysnames.CountryId.value) sysnameOptionPlaceOfBirth =
                value
            if (key == serverRegistrationData?.fields?.stateId?.sysname) sysnameOptionState = value
            postView()
        }

        // The view is posted with the button in its loading state before the request goes out;
        // every response branch posts again with the default false, which clears that loading
        // state.
        pipelines.registrationProceed.observe(viewLifecycleOwner) {
            postView(true)
            registerStepTwo()
        }

        // Gender is a boolean toggle stored as MALE when true and FEMALE otherwise. It is always
        // marked valid, because either choice is acceptable.
        pipelines.registrationItemUpdateGender.observe(viewLifecycleOwner) {
            val (key, value) = it
            validationMap[key] = RegisterValidationFields(
                true, if (value) MALE else FEMALE
            )
            postView() // call for updating the UI.
        }

        // Forwards term clicks to this model's own event, so the fragment can observe them through
        // observeClickableTerms.
        pipelines.clickableTerms.observe(viewLifecycleOwner) {
            clickableTerms.postValue(it)
        }
    }

    fun observeClickableTerms(owner: LifecycleOwner, observer: Observer<ClickableTerms>) {
        clickableTerms.observe(owner, observer)
    }

    /**
     * Detaches this owner from the model's own LiveData before the base class does its own
     * cleanup.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        registerFields.removeObservers(owner)
        registerResponse.removeObservers(owner)
        secondStepValidation.removeObservers(owner)
        super.stopObservation(owner)
    }

    private fun registerStepTwo() {
        // The response handler is attached before the request is built and fetched, so a response
        // is never delivered to a controller that has no handler.
        registerStepTwoController.run {
            disposable(response) {
                val (result, error) = it

                // On a transport error, any field errors in the result are merged into
                // validationMap so the affected fields redraw as invalid.
                if (error != null) {
                    validationMap = dataFactory.manageErrors(result?.errors, validationMap)
                    postView()
                    return@disposable
                }

                // On success the view is reposted to clear the button's loading state, and true is
                // sent to secondStepValidation to move the flow forward.
                if (result?.success == true) {
                    postView()
                    secondStepValidation.postValue(true)
                    return@disposable
                }

                // On a failed response, field errors are merged as well, and the field keyed
                // GENERIC_ERROR, if present, supplies the message shown on the button.
                validationMap = dataFactory.manageErrors(result?.errors, validationMap)
                val genericError =
                    result?.errors?.fields?.firstOrNull { fields -> fields.key == GENERIC_ERROR }
                postView(errorMessageSystem = genericError?.message)
            }
        }

        // The request is built from the validated values only when the server structure is known;
        // otherwise initRequest receives null.
        val request: RegisterStepTwoRequestData? = serverRegistrationData?.let {
            dataFactory.createRequest(validationMap, configs).invoke(it)
        }

        registerStepTwoController.initRequest(request)
        registerStepTwoController.fetchData()
    }

    /**
     * Passes the screen, stage and event straight to the analytics tracker; the stage is optional.
     */
    fun gA4RegistrationStepTwoEventClick(
        screenName: GA4ScreenName,
        ga4Analytics: GA4Analytics,
        stageName: GA4StageName? = null,
        eventName: GA4EventName
    ) {
        ga4Analytics.trackGA4Event(
            eventName = eventName,
            stageName = stageName,
            screenName = screenName
        )
    }

    private companion object {
        const val STRING_ARRAY = "null"

        const val GENERIC_ERROR = "genericError"

        const val MALE = "male"

        const val FEMALE = "female"
    }

}
