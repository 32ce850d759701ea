/*
 * Drives the address step of registration: it loads the server's address fields, checks each typed
 * value against that field's regex rules, looks up address suggestions as the user types, and
 * submits the four address values. Field edits arrive through the pipelines' flows and LiveData
 * and are checked into validationMap, keyed by field sysname. Every change ends in postData, which
 * rebuilds the view item through the data factory and sets the next button. Each of the three
 * controllers has its response subscribed into disposables before its fetch starts.
 * startObserverWithLifeCycle wires the inputs, and getAddress must have stored the server fields
 * before autocomplete picks and submission can map values to field names.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.data_factories.AddressVerificationDataFactory
import norbevel.novi.sportsbook.fragments.registration.models.AddressVerificationViewItem
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import norbevel.novi.sportsbook.fragments.registration.pipelines.AddressVerificationPipeLines
import norbevel.novi.sportsbook.models.registration.AddressRegister
import com.google.gson.JsonObject
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.register.AddressRequestController
import novi.norbevel.library.account.controllers.register.ReverseGeolocationController
import novi.norbevel.library.account.controllers.register.SubmitAddressController
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.RegisterFieldsModel

/**
 * Field names used as keys and in requests come from serverRegistrationData, so most steps depend
 * on getAddress having run first.
 */
class AddressVerificationViewModel(
    val app: Application,
    pipeLines: AddressVerificationPipeLines,
    private val dataFactory: AddressVerificationDataFactory,
) : BaseViewModel<AddressVerificationPipeLines, AddressVerificationViewItem>(app, pipeLines) {

    /**
     * Each controller is built on first use, so one instance and its response stream are reused
     * across repeated lookups or submits.
     */
    private val reverseGeolocationController by lazy { ReverseGeolocationController() }

    private val addressRequestController by lazy { AddressRequestController() }

    private val submitAddressController by lazy { SubmitAddressController() }

    /**
     * Suggestion list from the last reverse-geolocation reply; null clears the list in the view.
     */
    private var addressesResponse: List<AddressRegister>? = null
    /**
     * Null means no choice yet, true means suggestions were shown, and false means manual entry
     * was picked, which stops further lookups.
     */
    private var showListOfAddress: Boolean? = null
    private var serverRegistrationData: RegisterFieldsModel? = null
    private var loadingAddresses: Boolean = false
    /**
     * Maps a field sysname to its last value and whether it passed every regex rule; postData
     * counts validated entries to enable the button.
     */
    private var validationMap = HashMap<String, RegisterValidationFields>()

    /**
     * First value says whether manual entry was picked; the shown code always posts true as the
     * second.
     */
    private var manuallyEnterAddressData = MutableLiveData<Pair<Boolean, Boolean>>()

    fun observeManualSelectAddress(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Pair<Boolean, Boolean>>
    ) {
        // Each call swaps in a new LiveData, so values posted before the call are not replayed,
        // and observers added earlier stop getting updates; the same holds for the other observe
        // methods below.
        manuallyEnterAddressData = MutableLiveData()
        manuallyEnterAddressData.observe(lifecycleOwner, observer)
    }

    private var chatSupport = MutableLiveData<Boolean>()

    fun observeChatSupport(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        chatSupport = MutableLiveData()
        chatSupport.observe(lifecycleOwner, observer)
    }

    private var verificationButtonState = MutableLiveData<VerificationAddressState>()

    fun observeVerificationButtonState(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<VerificationAddressState>
    ) {
        verificationButtonState = MutableLiveData()
        verificationButtonState.observe(lifecycleOwner, observer)
    }

    private var initOTPVerification = MutableLiveData<Boolean>()

    fun observeInitOTPVerification(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        initOTPVerification = MutableLiveData()
        initOTPVerification.observe(lifecycleOwner, observer)
    }

    private var isAddressOk = MutableLiveData<Boolean>()

    fun observeIsAddressOk(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<Boolean>
    ) {
        isAddressOk = MutableLiveData()
        isAddressOk.observe(lifecycleOwner, observer)
    }

    fun startObserverWithLifeCycle(viewLifecycleOwner: LifecycleOwner) {
        pipelines.customerSupportLink.observe(viewLifecycleOwner) {
            // Any emission counts, whatever link value it carries.
            chatSupport.postValue(true)
        }
        viewModelScope.launch {
            // Each value is checked as it comes, since all fields share this flow and a value
            // followed within 500 ms by another field's would be lost to the debounce.
            pipelines.registrationItemUpdate
                .onEach { validateOptions().invoke(it) }
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    // distinctUntilChanged drops a settled value equal to the previous one, so the
                    // view is not rebuilt for a repeated edit.
                    postData()
                }
        }

        viewModelScope.launch {
            pipelines.registrationItemUpdateAddress
                .debounce(500)
                .distinctUntilChanged()
                .collectLatest {
                    val text = it.second
                    // Text of two characters or fewer clears the suggestions without a lookup, so
                    // "ab" empties the list while "abc" goes on to the request.
                    if (text.isEmpty() || text.length <= 2) {
                        addressesResponse = null
                        postData()
                        return@collectLatest
                    }
                    // After manual entry is picked, typing only updates the field and no lookup is
                    // sent; null or true still allow one.
                    if (showListOfAddress == false) return@collectLatest
                    loadingAddresses = true
                    // Posting with loadingAddresses set lets the view show progress while the
                    // request runs.
                    postData()
                    reverseGeoLocation(text)
                }
        }

        pipelines.addressAutoCompleteUpdate.observe(viewLifecycleOwner) {
            val response = it.second
            // This id marks the entry for typing the address in by hand
            val isManuallySelect = response.id == 100001
            // Posted before the branch, so the view learns the choice whether or not the fields
            // get filled.
            manuallyEnterAddressData.postValue(Pair(isManuallySelect, true))
            loadingAddresses = false
            // Clearing the flag before the branch means a real address pick leaves it null, so
            // later typing can search again.
            showListOfAddress = null
            if (isManuallySelect) {
                showListOfAddress = false
                postData()
                return@observe
            } else {
                // Each part of the chosen address is checked against the matching server field's
                // rules and stored under its sysname, as if typed.
                validateReverseGeoAddress(serverRegistrationData?.address).invoke(response.address)
                validateReverseGeoAddress(serverRegistrationData?.zipCode).invoke(response.postCode)
                validateReverseGeoAddress(serverRegistrationData?.city).invoke(response.city)
                validateReverseGeoAddress(serverRegistrationData?.streetNumber).invoke(response.streetNumber)
                postData()
            }
        }
    }

    /**
     * With no field model, the value is checked against no rules and is stored as valid.
     */
    private fun validateReverseGeoAddress(registerFieldModel: RegisterFieldModel?): (String?) -> Unit = { text ->
        validateOptions().invoke(
            Triple(
                registerFieldModel?.sysname ?: "",
                text ?: "",
                registerFieldModel?.regexValidation ?: emptyList()
            )
        )
    }

    /**
     * matches() needs the whole text to fit each pattern, not just a part; a null rule list gives
     * an empty map, which counts as no error.
     */
    private fun validate(text: String, regex: List<RegexValidation>?): HashMap<String, Boolean> {
        regex ?: return HashMap()
        return HashMap<String, Boolean>().apply {
            regex.forEach {
                val isValidated = Pattern.compile(it.value).matcher(text).matches()
                // Rules with the same key overwrite each other, so only the last one's result is
                // kept.
                this[it.key] = isValidated
            }
        }
    }

    private fun hasErrorValidation(): (HashMap<String, Boolean>) -> Boolean = { map ->
        map.containsValue(false)
    }

    /**
     * The entry is overwritten on every call, so a field's state always reflects its latest value,
     * valid or not; callers here ignore the returned result.
     */
    private fun validateOptions(): (Triple<String, String, List<RegexValidation>?>) -> Boolean = { data ->
        val map = validate(data.second, data.third)
        val errorValidations = hasErrorValidation().invoke(map)
        validationMap[data.first] =
            RegisterValidationFields(!errorValidations, data.second)
        !errorValidations
    }

    override fun postData() {
        // Runs off the main thread, which is why the LiveData updates here use postValue.
        viewModelScope.launch(Dispatchers.IO) {
            handleViewModelState(
                ViewState.Loaded(
                    AddressVerificationViewItem(
                        dataFactory.manageAddressData(
                            serverRegistrationData,
                            validationMap,
                            app,
                            addressesResponse,
                            showListOfAddress,
                            loadingAddresses
                        )
                    )
                )
            )
            // Enabled only once all four address fields are validated
            val isNextButtonEnabled = if (validationMap.isNotEmpty()) {
                // Exactly four validated entries are needed: with address, number, zip and city
                // all valid the count is 4 and the button is enabled, while one invalid field
                // leaves 3 and keeps it disabled.
                validationMap.filterValues { it.isValidated }.size == 4
            } else false
            verificationButtonState.postValue(
                if (isNextButtonEnabled) VerificationAddressState.STATE_ENABLE
                else VerificationAddressState.STATE_DISABLED
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        pipelines.addressAutoCompleteUpdate.removeObservers(owner)
        // Cleared so a new view starts with the button disabled until the fields are checked
        // again.
        validationMap.clear()
    }

    private fun reverseGeoLocation(address: String?) {
        // The old subscription is disposed before a new one is stored under the same key, so
        // repeated lookups keep only one subscriber on the stream.
        disposables[reverseGeolocationController.response.hashCode().toString()]?.dispose()
        disposables[reverseGeolocationController.response.hashCode().toString()] =
            reverseGeolocationController.response.subscribe {
                // A failed reply yields null, which empties the list but still marks suggestions
                // as shown and stops the loading state.
                addressesResponse = it.getOrNull()?.locations
                showListOfAddress = true
                loadingAddresses = false
                postData()
            }
        // The subscription is set up first so no reply is missed; a null address leaves it in
        // place without sending a request.
        address ?: return
        reverseGeolocationController.initRequest(address)
        reverseGeolocationController.fetchData()
    }

    fun postIsAddressOk(isOk: Boolean) {
        isAddressOk.postValue(isOk)
    }

    fun getAddress() {
        disposables[addressRequestController.response.hashCode().toString()]?.dispose()
        disposables[addressRequestController.response.hashCode().toString()] =
            addressRequestController.response.subscribe { it ->
                if (it.getOrNull()?.isAddressOk == true) {
                    // When the server already accepts the address, the view gets an empty item
                    // list and no field data is stored.
                    handleViewModelState(ViewState.Loaded(AddressVerificationViewItem(listOf())))
                    postIsAddressOk(true)
                    return@subscribe
                }
                // Otherwise the server's field definitions are kept for validation keys and the
                // request body, and the form is shown.
                serverRegistrationData = it.getOrNull()?.fields
                postIsAddressOk(false)
                postData()
            }
        addressRequestController.fetchData()
    }

    fun submitAddressVerification() {
        disposables[submitAddressController.response.hashCode().toString()]?.dispose()
        disposables[submitAddressController.response.hashCode().toString()] =
            submitAddressController.response.subscribe { response ->
                response.getOrNull()?.let { content ->
                    if (content.second != null) {
                        initOTPVerification.postValue(false)
                        postData()
                        return@subscribe
                    }
                    content.first?.let {
                        if (it.success == false) {
                            // Server field errors are merged into validationMap by the data
                            // factory, so postData shows them and may disable the button.
                            validationMap = dataFactory.manageFirstStepErrors(it, validationMap)
                            initOTPVerification.postValue(false)
                            postData()
                            return@subscribe
                        }
                    }
                    // Reached when neither failure case applies; a null response does nothing at
                    // all.
                    postIsAddressOk(true)
                    initOTPVerification.postValue(true)
                }
            }
        // Values are looked up by the server's sysnames, so a field with no entry, or no server
        // data, is sent as a JSON null.
        val request = JsonObject().apply {
            addProperty(
                "address",
                validationMap[serverRegistrationData?.address?.sysname]?.value
            )
            addProperty(
                "streetNumber",
                validationMap[serverRegistrationData?.streetNumber?.sysname]?.value
            )
            addProperty(
                "zipCode",
                validationMap[serverRegistrationData?.zipCode?.sysname]?.value
            )
            addProperty(
                "city",
                validationMap[serverRegistrationData?.city?.sysname]?.value
            )
        }
        // The request goes out only after the response subscription above is in place.
        submitAddressController.initRequest(request)
        submitAddressController.fetchData()
    }
}
