/*
 * Drives the first registration screen: it holds the server's form structure, records each field's
 * validation result in validationMap and rebuilds the whole item list through dataFactory on every
 * change in postView. Field edits arrive from the pipelines that startObserverWithLifeCycle wires
 * up; validated text, bonus data and the CPF lookup result are all shared state that each redraw
 * reads. Proceeding runs two requests in order: the single-step register call and, only when it
 * reports success, the create-account call, whose result is told to the screen through a single
 * live event. getRegisterStructure must have been called for the requests to carry any data.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.data_factories.RegisterInitialDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.BonusOfferData
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.models.RegistrationInitialViewItem
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.pipelines.RegistrationPipeLines
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.iovation.mobile.android.FraudForceManager
import io.reactivex.android.schedulers.AndroidSchedulers
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.register.CPFController
import novi.norbevel.library.account.controllers.register.CreateAccountController
import novi.norbevel.library.account.controllers.register.SingleStepRegisterController
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.account.models.registration.CPFResponseModel
import novi.norbevel.library.account.request.register.RegisterSingleStepData

/**
 * View model for the initial registration form, rendering RegistrationInitialViewItem states
 * through the base class and talking to the screen through the shared RegistrationPipeLines.
 */
class RegistrationInitialViewModel(val app: Application, pipeLines: RegistrationPipeLines, private val dataFactory: RegisterInitialDataFactory) :
    BaseViewModel<RegistrationPipeLines, RegistrationInitialViewItem>(
        app,
        pipeLines
    ){

    /**
     * Ten field sysnames, split from one string, handed to the data factory both when building the
     * list and when building the register request.
     */
    val configs = "gender,firstname,lastname,birthdate,email,password,mobile,offer,bonus,tncs".split(",").toSet()

    /**
     * Posts false after any failed create-account answer, and true once an answer without an error
     * or a success flag of false has been handled.
     */
    private val accountCreatedSingleEvent = norbevel.novi.compose_arch_module.utils.SingleLiveEvent<Boolean>()
    fun observeAccountCreation(
        owner: LifecycleOwner,
        observer: Observer<Boolean>
    ) = accountCreatedSingleEvent.observe(owner, observer)

    /**
     * Forwards which terms link was tapped, either passed straight from the pipelines or resolved
     * from a tapped span's sysname.
     */
    private val clickableTerms =
        norbevel.novi.compose_arch_module.utils.SingleLiveEvent<ClickableTerms>()
    fun observeClickableTerms(
        owner: LifecycleOwner,
        observer: Observer<ClickableTerms>
    ) = clickableTerms.observe(owner, observer)

    /**
     * The screen shows loading until the first postView publishes a Loaded state.
     */
    init {
        handleViewModelState(ViewState.Loading())
    }

    /**
     * Null until getRegisterStructure runs; while null, no register request is built and the CPF
     * lookup is sent with an empty country code.
     */
    private var serverRegistrationData: ServerRegisterModel? = null
    private var bonusOfferData: BonusOfferData? = null

    private val singleStepRegisterController by lazy { SingleStepRegisterController() }

    private val createAccountController by lazy { CreateAccountController() }

    /**
     * Stores the form structure and draws the form from it.
     */
    fun getRegisterStructure(it: ServerRegisterModel) {
        serverRegistrationData = it
        postView()
    }

    /**
     * Maps a field sysname to its validity and text. Being a linked map, it keeps insertion order,
     * which decides the field the forced scroll goes to; the data factory may replace it with a
     * new map.
     */
    private var validationMap = linkedMapOf<String, RegisterValidationFields>()

    /**
     * Result of the last CPF lookup; cleared when the lookup request fails or the typed CPF stops
     * matching its rules.
     */
    internal var cpfAdditionalInfo: CPFResponseModel? = null

    /**
     * True from the moment a CPF lookup is sent until its answer is handled, so the list can show
     * the lookup as in progress.
     */
    private var isCPFLoading = false

    private fun postView(
        isLoadingButton: Boolean = false,
        genericErrorMessage: String? = null,
        shouldForceScroll: Boolean = false
    ) {
        // Built on the main thread, where the fields' and the requests' callbacks change
        // validationMap, so a render never reads it while it changes.
        viewModelScope.launch {

            val listItems = dataFactory.manageRegistrationData(
                serverRegistrationData,
                cpfAdditionalInfo,
                bonusOfferData,
                passwordValidation,
                validationMap,
                app,
                configs,
                isCPFLoading
            )
            // The button is enabled only when every required field is validated
            var enableButton = true
            // A required item with no validation field, or one not validated, disables the button.
            // return@forEach only skips to the next item, but nothing sets enableButton back to
            // true, so one such item is enough.
            listItems.forEach {
                if (it.validationField?.isValidated != true && it.isRequired) {
                    enableButton = false
                    return@forEach
                }
            }

            val buttonEnabled = ButtonModel(
                isVerified = enableButton,
                isLoading = isLoadingButton,
                errorMessageSystem = genericErrorMessage
            )

            val viewItem = RegistrationInitialViewItem(listItems, buttonEnabled, enableButton)

            handleViewModelState(ViewState.Loaded(viewItem))

            if (shouldForceScroll) {
                // Picks the first key, in insertion order, whose entry exists and is not
                // validated. Example: email=true, password=false, mobile=false gives password,
                // whose list index becomes the scroll target; a key with no matching list item
                // gives -1 and no scroll.
                val firstEmptyFieldKey = validationMap.keys.firstOrNull {
                    val isValidated = validationMap[it]?.isValidated ?: return@firstOrNull false
                    return@firstOrNull isValidated.not()
                }
                val uiPosition = firstEmptyFieldKey?.let { key ->
                    listItems.indexOfFirst { it.sysname == key }
                } ?: -1

                if (uiPosition != -1) {
                    pipelines.autoScroll.emit(uiPosition)
                }

            }
        }
    }

    /**
     * First step of account creation: subscribes to the controller's answer before building and
     * sending the request, so the handler is in place when the answer comes.
     */
    private fun registerStepOne() {
        val responseSubject = singleStepRegisterController.response
        // Replace any previous subscription to the same subject
        val disposableKey = responseSubject.hashCode().toString()
        disposables[disposableKey]?.dispose()
        disposables[disposableKey] = responseSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext@{
            // A failed result, or an answer with no model (one that did not parse), ends the
            // loading as an error does.
            val response = it.getOrNull() ?: Pair(null, it.exceptionOrNull())
            val error = response.second
            if (error != null || response.first == null) {
                postView(false, error?.message, true)
            } else {
                val model = response.first
                // On a rejected step, CPF address errors are merged in first and the field errors
                // on top of them; an error keyed "genericError" is shown under the button, and the
                // form scrolls to the first invalid field.
                if (model?.success == false) {
                    validationMap =
                        dataFactory.manageCustomErrorCPFAddress(
                            validationMap,
                            cpfAdditionalInfo,
                            model
                        )
                    validationMap = dataFactory.manageFirstStepErrors(model.errors, validationMap)
                    val genericError =
                        model.errors?.fields?.firstOrNull { it.key == "genericError" }
                    postView(false, genericError?.message, true)
                } else if (model?.success == true) {
                    createAccount()
                }
            }
        })

        // The data factory turns the validated fields, bonus data, CPF info and configs into the
        // request; without a form structure, null is passed to initRequest.
        val regStepRequest:RegisterSingleStepData? = serverRegistrationData?.let {
            dataFactory.createRequest(validationMap, bonusOfferData, cpfAdditionalInfo, configs).invoke(it) as RegisterSingleStepData?
        }
        singleStepRegisterController.initRequest(regStepRequest)
        singleStepRegisterController.fetchData()
    }

    /**
     * Second step of account creation, run only after the first step succeeds; unlike the first
     * step, its answer is a plain model and error pair.
     */
    private fun createAccount() {
        val responseSubject = createAccountController.response
        // Replace any previous subscription to the same subject
        val disposableKey = responseSubject.hashCode().toString()
        disposables[disposableKey]?.dispose()
        disposables[disposableKey] = responseSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(onNext@{
            val model = it.first
            val error = it.second
            if (error != null) {
                postView(false, error.message, true)
                accountCreatedSingleEvent.postValue(false)
                return@onNext
            }

            // Any answer with no error and no success flag of false counts as created, so true is
            // posted even when no session came back.
            if (model?.success == false) {
                validationMap = dataFactory.manageFirstStepErrors(model.errors, validationMap)
                val genericError =
                    model.errors?.fields?.firstOrNull { it.key == "genericError" }
                postView(false, genericError?.message, true)
                accountCreatedSingleEvent.postValue(false)
                return@onNext
            } else {
                model?.session?.let {
                    // The stored session type follows the session's authentication flag; the odds
                    // format is saved from it before the session itself is stored.
                    val storageUserModel: GenericUserModel = if (it.isAuthenticated) {
                        UserModel(it)
                    } else {
                        GuestUserModel(it)
                    }
                    NoviAccountStorage.shared.putOddsRepresentation(
                        OddType(storageUserModel.oddType, true)
                    )
                    NoviAccountStorage.shared.userSession = storageUserModel
                }

            }
            accountCreatedSingleEvent.postValue(true)

        })

        // Gets the device fingerprint and reads storage on the IO dispatcher, then sends the
        // request from there. An empty fingerprint is only logged; the request is still sent.
        CoroutineScope(Dispatchers.IO).async {
            val blackBox = getBlackBoxId()
            if (blackBox.isNullOrEmpty()){
                ErrorTracker.send(LogTypes.ERROR, "BLACK_BOX","EmptyBlackBoxId")
            }
            val lastSavedLocation = NoviAccountStorage.shared.lastUserLocation
            val locationInfo = lastSavedLocation?.let { LocationInfos(it.latitude, it.longitude)  }
            val deviceId = NoviAccountStorage.shared.deviceId

            // A missing device id is sent as an empty string, and a missing saved location as
            // null.
            createAccountController.initRequest(blackBox, deviceId?:"", NoviAccountStorage.shared.deviceInfos, locationInfo )
            createAccountController.fetchData()
        }

    }


    /**
     * Per-rule results for the latest debounced password, passed to the data factory so each
     * password rule can be shown as met or not.
     */
    internal var passwordValidation = hashMapOf<String, Boolean>()

    /**
     * Returns a function that checks a field's text against all its rules, stores the overall
     * result and text under the field's sysname, and returns both the overall result and the
     * per-rule map. Example: "abc" against rules requiring eight characters and a digit gives two
     * false entries, so the field is stored as invalid. An empty rule list gives an empty map,
     * which counts as valid.
     */
    internal fun validateOptions(): (Triple<String, String, List<RegexValidation>>) -> Pair<Boolean, HashMap<String, Boolean>> = { triple ->
        val (sysName: String, text: String, regex: List<RegexValidation>) = triple
        val validationItems = validate(text, regex)
        val hasErrorItems = hasErrorValidation().invoke(validationItems)
        validationMap[sysName] = RegisterValidationFields(!hasErrorItems, text)
        Pair(!hasErrorItems, validationItems)
    }

    /**
     * Binds the LiveData observers to the given owner. The flow collectors run in viewModelScope
     * instead, so they live as long as the view model, not the owner.
     */
    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {

        pipelines.clickableTerms.observe(viewLifecycleOwner){
            clickableTerms.postValue(it)
        }

        // Redraws with a scroll to the first invalid field, without sending any request.
        pipelines.registrationProceedVerification.observe(viewLifecycleOwner) {
            postView(shouldForceScroll = true)
        }

        // Shows the button as loading before the first step is sent.
        pipelines.registrationProceed.observe(viewLifecycleOwner) {
            postView(true)
            registerStepOne()
        }

        viewModelScope.launch {
            // Each value is checked as it comes, since all fields share this flow and a value
            // followed within 500 ms by another field's would be lost to the debounce; the form
            // is redrawn 500 ms after the last keystroke, skipping repeated identical values.
            pipelines.registrationItemUpdate
                .onEach { validateOptions().invoke(it) }
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    postView()
                }
        }

        // The factory merges the new bonus input into the previous bonus data, taking into account
        // whether the user is still typing.
        pipelines.registrationItemBonusData.observe(viewLifecycleOwner) {
            val (isTyping, triple) = it
            bonusOfferData = dataFactory.createBonusOfferData(bonusOfferData, isTyping).invoke(triple) as BonusOfferData?
            postView()
        }
        pipelines.registrationItemUpdateGender.observe(viewLifecycleOwner) {
            val (sysName, gender) = it
            // Gender is always stored as validated, with true mapped to "male" and false to
            // "female".
            validationMap[sysName] = RegisterValidationFields(true, if (gender) "male" else "female")
            postView()
        }

        //Password triggered
        viewModelScope.launch {
            // Password edits are debounced before validation, and the per-rule map is kept for the
            // password checklist.
            pipelines.registrationItemUpdatePassword
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    val (_, map) = validateOptions().invoke(it)
                    passwordValidation = map
                    postView()
                }
        }

        // A tapped span is matched first against the server's GDPR sysname, then the server's
        // terms sysname, then the enum's own values; a sysname that matches none of them is
        // ignored.
        pipelines.clickableSysnameSpan.observe(viewLifecycleOwner){ sysName ->
            val privacyPolicySysname = serverRegistrationData?.fields?.hasAggreedOnGdpr?.sysname
            if(sysName == (privacyPolicySysname)){
                clickableTerms.postValue(ClickableTerms.PRIVACY_POLICY)
            } else {
                val termsAndConditionsSysname = serverRegistrationData?.fields?.hasAcceptedTnCs?.sysname
                if( sysName == termsAndConditionsSysname){
                    clickableTerms.postValue(ClickableTerms.TERMS)
                } else if(sysName == ClickableTerms.TERMS.value){
                    clickableTerms.postValue(ClickableTerms.TERMS)
                }else if (sysName == ClickableTerms.PRIVACY_POLICY.value){
                    clickableTerms.postValue(ClickableTerms.PRIVACY_POLICY)
                }
            }
        }

        pipelines.goToLoginEvent.observe(viewLifecycleOwner){
            goToLoginEvent.postValue(it)
        }

        //CPF triggered
        viewModelScope.launch {
            // A CPF that passes its rules triggers a lookup with its text; one that fails clears
            // earlier lookup data and redraws only while the user is typing. Either way, its
            // result is recorded in validationMap.
            pipelines.registrationItemUpdateCPF
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    val tripleData = it.first
                    val isTyping = it.second
                    val (isValid) = validateOptions().invoke(tripleData)
                    if(isValid){
                        retrieveCPF(tripleData.second)
                    } else {
                        cpfAdditionalInfo = null
                        if(isTyping){
                            postView()
                        }
                    }
                }
        }
    }

    private val goToLoginEvent = norbevel.novi.compose_arch_module.utils.SingleLiveEvent<Boolean>()

    fun observeGoToLogin(owner: LifecycleOwner, observer: Observer<Boolean>) =  goToLoginEvent.observe(owner, observer)

    private val cpfRetrieveController by lazy { CPFController() }
    /**
     * Looks up a CPF: subscribes to the answer, marks the lookup as loading and redraws, then
     * sends the CPF with the country code from the first option of the country field.
     */
    internal fun retrieveCPF(value: String) {
        val responseSubject = cpfRetrieveController.response
        // Replace any previous subscription to the same subject
        val disposableKey = responseSubject.hashCode().toString()
        disposables[disposableKey]?.dispose()
        disposables[disposableKey] =
            responseSubject.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // A failed result gives null, which matches none of the checks below, so the final
                // branch only redraws with loading turned off.
                val cpfData = it.getOrNull()
                isCPFLoading = false
                // A failed request drops the lookup data and maps its errors onto the fields.
                if(cpfData?.successRequest == false){
                    cpfAdditionalInfo = null
                    validationMap = dataFactory.manageFirstStepErrors(cpfData.errors, validationMap)
                    postView()
                } else if(cpfData?.success == true && cpfData.successCpfCheck == true){
                    cpfAdditionalInfo = cpfData
                    postView()
                } else if(cpfData?.success == false && cpfData.successCpfCheck == false) {
                    cpfAdditionalInfo = cpfData
                    val fieldSysName = serverRegistrationData?.fields?.tin?.sysname
                    validationMap = dataFactory.manageCPFValidations(validationMap, cpfData, fieldSysName, app)
                    postView()
                } else {
                    postView()
                }
            }
        isCPFLoading = true
        postView()
        // A missing country field or option is sent as an empty string.
        val countryCode = serverRegistrationData?.fields?.countryId?.options?.firstOrNull()?.value
        cpfRetrieveController.initRequest(value, countryCode.orEmpty())
        cpfRetrieveController.fetchData()
    }

    /**
     * Tests the text against each rule with a full match, keyed by rule key; a later rule with the
     * same key overwrites an earlier one. A null rule list gives an empty map.
     */
    private fun validate(text: String, regex: List<RegexValidation>?): HashMap<String, Boolean> {
        if (regex == null) {
            return hashMapOf()
        } else {
            val hMap = hashMapOf<String, Boolean>()
            regex.forEach { item ->
                val regexItem = Pattern.compile(item.value)
                val matcherData = regexItem.matcher(text)
                hMap[item.key] = matcherData.matches()
            }
            return hMap
        }
    }

    /**
     * True when at least one rule did not match.
     */
    private fun hasErrorValidation(): (HashMap<String, Boolean>) -> Boolean = { data ->
        data.containsValue(false)
    }

    /**
     * Runs the FraudForceManager fingerprint call on the IO dispatcher and waits for it, returning
     * null if it produced none.
     */
    private suspend fun getBlackBoxId(): String?{
        var blackBox: String? = null
        CoroutineScope(Dispatchers.IO).async {
            blackBox = FraudForceManager.getInstance().getBlackbox(app)
        }.await()
        return blackBox
    }

}
