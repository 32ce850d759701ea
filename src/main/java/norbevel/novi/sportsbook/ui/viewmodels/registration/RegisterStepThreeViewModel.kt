/*
 * Runs the third registration step: it holds the server-provided field structure, per-field
 * validation results, bonus choice and address suggestions, and rebuilds the whole screen from
 * them on every change. getRegisterStructure must run first, because every later step reads
 * serverRegistrationData. startObserverWithLifeCycle then wires the pipelines: text updates are
 * checked against regex rules into validationMap, address typing triggers reverse-geolocation
 * lookups, and proceeding submits the step. A successful submission chains into account creation,
 * which stores the resulting session and fires createAccount. Every state change ends in postView,
 * which asks the data factory for fresh items and posts a Loaded state.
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
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.BonusOfferData
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.pipelines.ClickableTerms
import norbevel.novi.sportsbook.fragments.registration.pipelines.RegistrationStepThreePipeLines
import norbevel.novi.sportsbook.fragments.registration.view_items.ButtonModel
import norbevel.novi.sportsbook.fragments.registration.view_items.RegistrationStepThreeViewItem
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.models.registration.AddressRegister
import norbevel.novi.sportsbook.models.registration.RegisterStepThreeResponse

import com.iovation.mobile.android.FraudForceManager


import java.util.HashMap
import java.util.regex.Pattern

import kotlin.Pair
import kotlin.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.register.CreateAccountController
import novi.norbevel.library.account.controllers.register.RegisterStepThreeController
import novi.norbevel.library.account.controllers.register.ReverseGeolocationController
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.LocationInfos
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.UserModel

class RegisterStepThreeViewModel(val app : Application, pipeLines : RegistrationStepThreePipeLines, private val dataFactory: RegisterStepThreeDataFactory) : BaseViewModel<RegistrationStepThreePipeLines, RegistrationStepThreeViewItem>(app, pipeLines){

    /**
     * The controllers are created lazily on first use, so each one keeps its single response
     * stream for the life of the view model.
     */
    private val registerStepThreeController: RegisterStepThreeController by lazy { RegisterStepThreeController() }
    internal val createAccountController: CreateAccountController by lazy { CreateAccountController() }
    private  val reverseGeolocationController: ReverseGeolocationController by lazy { ReverseGeolocationController() }
    /**
     * One-shot event so a tap on terms or privacy text is delivered once, not replayed when the
     * view re-subscribes.
     */
    private val clickableTerms = SingleLiveEvent<ClickableTerms>()
    internal val createAccount = SingleLiveEvent<Boolean>()
    private var registerResponse = MutableLiveData<RegisterStepThreeResponse>()
    /**
     * Current address suggestions; null clears the list shown under the address field.
     */
    internal var addressesResponse : List<AddressRegister>? = null
    private var bonusOfferData : BonusOfferData? = null

    /**
     * Three states drive address lookups. Null is the default and is reset on each autocomplete
     * update. True means results were shown. False means the last lookup found nothing, and it
     * blocks further lookups until the next autocomplete update resets it.
     */
    internal var showListOfAddress : Boolean? = null
    internal var loadingAddresses : Boolean = false
    /**
     * Keyed by field sysname; each entry holds whether the field passed and the text it was
     * checked with.
     */
    internal var validationMap : HashMap<String, RegisterValidationFields> = hashMapOf()
    internal var serverRegistrationData : ServerRegisterModel? = null

    /**
     * Splitting gives a one-element set holding the four-letter text, not an empty set; the same
     * set goes to every manageRegistrationData call.
     */
    val configs = "null".split(",").toSet()

    /**
     * Runs on the IO dispatcher and reads the shared state without locking. Each call rebuilds the
     * full item list rather than patching it.
     */
    internal fun postView(isLoadingButton : Boolean = false, genericErrorMessage : Int? = null) {
        viewModelScope.launch(Dispatchers.IO) {

            dataFactory.manageRegistrationData(
                serverRegistrationData,
                validationMap,
                bonusOfferData,
                addressesResponse,
                showListOfAddress,
                loadingAddresses,
                configs
            ).let {
                // The button is enabled only when no required item is unvalidated. A required item
                // whose validationField is null counts as unvalidated, because null != true.
                val observable = it.none {  item -> item.validationField?.isValidated != true && item.isRequired }
                val item = RegistrationStepThreeViewItem(it , ButtonModel(isVerified = observable, isLoading = isLoadingButton, errorMessage = genericErrorMessage, title = R.string.open_account), isVerified = observable )
                handleViewModelState(ViewState.Loaded(item))
            }

        }
    }

    /**
     * Must be called before any validation or submission, since sysname lookups and the request
     * body depend on this model.
     */
    fun getRegisterStructure(model: ServerRegisterModel) {
        serverRegistrationData = model
        postView()
    }

    /**
     * Each pattern must match the whole text. Results are keyed by the rule's key, so two rules
     * with the same key keep only the last result. A null rule list yields an empty map, which
     * later counts as valid.
     */
    private fun validate(text : String, regex : List<RegexValidation>?) : HashMap<String,Boolean>{
        regex?.let {
            return hashMapOf<String, Boolean>().apply {
                it.forEach { regexModel -> put(regexModel.key, (Pattern.compile(regexModel.value)).matcher(text).matches()) }
            }
        }

        return hashMapOf()
    }

    private val hasErrorValidation : (HashMap<String, Boolean>) -> Boolean = {
        it.containsValue(false)
    }

    /**
     * Returns a checker taking (sysname, text, rules). For text "ab" with one all-digits rule, the
     * map holds a single false, so the entry is stored as not validated and the checker returns
     * false.
     */
    internal fun validateOptions(): (Triple<String,String,List<RegexValidation>?>) -> Boolean {
        return {
            val hasError = validate( it.second, it.third)
                .let { map -> hasErrorValidation(map) }

            validationMap[it.first] = RegisterValidationFields(!hasError, it.second)

            !hasError
        }

    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {

        viewModelScope.launch {
            // Each value is checked as it comes, since all fields share this flow and a value
            // followed within 500 ms by another field's would be lost to the debounce. The view is
            // posted after 500 ms without updates, and duplicates are dropped.
            pipelines.registrationItemUpdate.onEach { validateOptions()(it) }.debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    postView()
                }
        }

        // Shows the loading button before the request starts; the response handlers call postView
        // again without the loading flag.
        pipelines.registrationProceed.observe(viewLifecycleOwner) {
            postView(true)
           registerStepThree()
        }

        pipelines.registrationItemBonusData.observe(viewLifecycleOwner, {
            // The factory returns a function that is applied to the pair's second value to produce
            // the new bonus state.
            bonusOfferData = dataFactory.createBonusOfferData(bonusOfferData, it.first)(it.second)
            postView()
        })

        // Sysnames from the server's consent fields are checked first; only if neither matches is
        // the text compared with the enum's own values. Anything else is ignored.
        pipelines.clickableSysnameSpan.observe(viewLifecycleOwner, {

            if(it == serverRegistrationData?.fields?.hasAggreedOnGdpr?.sysname)
                 clickableTerms.postValue(ClickableTerms.PRIVACY_POLICY)
            else if (it ==  serverRegistrationData?.fields?.hasAcceptedTnCs?.sysname)
                clickableTerms.postValue(ClickableTerms.TERMS)
            else
                if(it == ClickableTerms.TERMS.value)   clickableTerms.postValue(ClickableTerms.TERMS)
                else if(it == ClickableTerms.PRIVACY_POLICY.value) clickableTerms.postValue(ClickableTerms.PRIVACY_POLICY)

        })


        pipelines.clickableTerms.observe(viewLifecycleOwner, {
            clickableTerms.postValue(it)
        })

        pipelines.registrationItemSimpleTncs.observe(viewLifecycleOwner, {
            // A tap flips an existing checkbox entry, and its stored text is cleared. A field
            // never touched before becomes validated.
            validationMap[it] =  validationMap[it]?.let {
                RegisterValidationFields(!it.isValidated, null)
            } ?: run { RegisterValidationFields(true, null)  }
            postView()
        })

        viewModelScope.launch {
            // Only address text is debounced here; its validation happens through the autocomplete
            // update below, not through validateOptions.
            pipelines.registrationItemUpdateAddress.debounce(500)
                .distinctUntilChanged()
                .collectLatest { triple ->
                   val address = triple.second
                   val  savedAddress = validationMap[serverRegistrationData?.fields?.address?.sysname]?.value

                    when {
                        // Text of two characters or fewer clears the suggestions. For example,
                        // "ab" clears the list, and "abc" can start a lookup.
                        address.isEmpty() || address.count() <= 2 -> {
                            addressesResponse = null
                            postView()
                        }
                        // No lookup when the text equals the value already validated for the
                        // address field, such as right after a suggestion was applied.
                        savedAddress == address -> { }
                        showListOfAddress == false -> {}
                        else -> {
                          loadingAddresses = true
                          postView()
                          reverseGeoLocation(address)
                         }
                    }


                }
        }

        pipelines.addressAutoCompleteUpdate.observe(viewLifecycleOwner, {
            // An id of 100001 is treated as a no-result marker. It sets showListOfAddress to
            // false, which stops the address flow from requesting again.
            val addressNoResult =  it.second.id == 100001
            loadingAddresses = false
            showListOfAddress = null

            if(addressNoResult) {
                showListOfAddress = false
                postView()
                return@observe
            }


            // Each suggestion part is validated into its own field entry. A missing value is
            // checked as empty text, and a field without rules counts as valid.
            validateReverseGeoAddress(serverRegistrationData?.fields?.address)(it.second.address)
            validateReverseGeoAddress(serverRegistrationData?.fields?.zipCode)(it.second.postCode)
            validateReverseGeoAddress(serverRegistrationData?.fields?.city)(it.second.city)
            validateReverseGeoAddress(serverRegistrationData?.fields?.streetNumber)(it.second.streetNumber)

            postView()
        })

    }

    private fun validateReverseGeoAddress(registerFieldModel: RegisterFieldModel?): (String?) -> Unit {
        return {

            validateOptions()(Triple(
                registerFieldModel?.sysname ?: "",
                    it ?: "",
                    registerFieldModel?.regexValidation ?: listOf()
                ))
        }
    }

    internal fun reverseGeoLocation(address : String?){
        // The subscription is made before the request so the result cannot be missed. A null
        // location list still sets showListOfAddress to true, with an empty suggestion list.
        val response = reverseGeolocationController.response
        // replace any previous subscription to the same response stream
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe {
                val address = it.getOrNull()?.locations
                addressesResponse = address
                showListOfAddress = true
                loadingAddresses = false
                postView()

            }
        // With a null address the subscription stays, but no request is sent.
        reverseGeolocationController.initRequest(address ?: return)
        reverseGeolocationController.fetchData()
    }

    private fun registerStepThree() {

        // Handles the account-creation result. An explicit failure maps server errors onto fields.
        // A session is stored as a full user or a guest depending on isAuthenticated, and its odds
        // type is saved as well.
        fun onAccountResponse(response: Pair<RegistrationResponse?, Throwable?>) {

            val body = response.first
            val error = response.second

            if (body?.success == false) {
                validationMap = dataFactory.manageErrors(body?.errors, validationMap)
                postView()
                return
            }

            when(val session = body?.session){
                null -> {}
                else -> {

                    val _userOdds: GenericUserModel = if(session.isAuthenticated)
                        UserModel(session)
                    else
                        GuestUserModel(session)

                    NoviAccountStorage.shared.putOddsRepresentation(
                        OddType(_userOdds.oddType, true)
                    )

                    NoviAccountStorage.shared.userSession = _userOdds
                    createAccount.postValue(true)

                }
            }
            // Runs after a session is stored and also when the body is missing. A throwable turns
            // into the generic error message under the button.
            postView(genericErrorMessage = if(error == null) null else R.string.message_something_went_wrong)


        }

        // A throwable maps any body errors onto fields and stops. A body with success true moves
        // on to account creation. Anything else, including a null body, is treated as a
        // field-error response.
        fun onResponse(response: Pair<RegistrationResponse?, Throwable?>) {

            val body = response.first
            val error = response.second

            if (error != null) {
                validationMap = dataFactory.manageErrors(body?.errors, validationMap)
                postView()
                return
            }

           if(body?.success == true) {

               val accountResponse = createAccountController.response
               val accountKey = accountResponse.hashCode().toString()
               disposables[accountKey]?.dispose()
               // Subscribed before the request is sent, reusing the same hashCode key scheme so
               // repeated submissions replace the old subscription.
               disposables[accountKey] = accountResponse.subscribe { onAccountResponse(it) }

               CoroutineScope(Dispatchers.IO).async {

                   val blackBoxInfo = getBlackBoxId()
                   // An empty device-check id is logged but does not stop account creation.
                   if (blackBoxInfo.isNullOrEmpty())
                       ErrorTracker.send(LogTypes.ERROR, "BLACK_BOX", "EmptyBlackBoxId")

                   val location = NoviAccountStorage.shared.lastUserLocation
                   var locationModel: LocationInfos? = null

                   location?.let {

                       locationModel = LocationInfos(latitude = it.latitude, longitude = it.longitude)

                   }

                   // Location is optional; a missing device id is sent as empty text.
                   createAccountController.initRequest(blackBoxId = blackBoxInfo, deviceId = NoviAccountStorage.shared.deviceId ?: "", deviceInfos = NoviAccountStorage.shared.deviceInfos, locationInfos = locationModel)
                   createAccountController.fetchData()

               }

           }else{
               validationMap = dataFactory.manageErrors(body?.errors, validationMap)
               postView()
           }


        }


        val response = registerStepThreeController.response
        // replace any previous subscription to the same response stream
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe { onResponse(it) }
        // If no structure was loaded, the request is initialised with null.
        registerStepThreeController.initRequest(serverRegistrationData?.let { dataFactory.createRequest(validationMap, bonusOfferData)(it) })
        registerStepThreeController.fetchData()
    }

    /**
     * Suspends until the blackbox string is fetched on the IO dispatcher, then returns it, which
     * may be null.
     */
    suspend fun getBlackBoxId() : String? {
        var blackBoxId: String? = null

        (CoroutineScope(Dispatchers.IO).async {
            blackBoxId = FraudForceManager.getInstance().getBlackbox(app)
        }).await()

        return blackBoxId
    }

    /**
     * Exposes the one-shot events to the fragment without exposing the mutable LiveData.
     */
    fun observeClickableTerms(owner : LifecycleOwner, observer: Observer<ClickableTerms>) = clickableTerms.observe(owner, observer)
    fun observeCreateAccount(owner: LifecycleOwner, observer: Observer<Boolean>) = createAccount.observe(owner, observer)

}
