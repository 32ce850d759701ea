/*
 * Drives a bottom sheet for choosing a document authority country and entering identity document
 * details. fetchData loads verification document data, caches it and derives the selected country.
 * User input callbacks write into validationMap or the selection fields, then call postData, which
 * rebuilds the loaded view state from the cache and posts whether the submit button is enabled.
 * confirmDetails builds the submit request from the cached response and validationMap, then
 * reports the outcome through responseSuccess and buttonState.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.CountrySelectionBottomSheetDataFactory
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory.DateEnum
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory.Sysnames.DocumentNumber
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory.Sysnames.DocumentNumberId
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory.Sysnames.DocumentNumberPassPort
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory.Sysnames.DocumentType
import norbevel.novi.sportsbook.data_factories.SelectedCountryInfo
import norbevel.novi.sportsbook.data_factories.fetchDate
import norbevel.novi.sportsbook.fragments.registration.models.RegisterValidationFields
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.CountryRegisteredSubmitVerificationDocumentController
import novi.norbevel.library.account.controllers.CountryRegisteredVerificationDocumentController
import novi.norbevel.library.account.models.CountryRegisteredVerificationDocumentResponse
import novi.norbevel.library.account.models.RegexValidation
import novi.norbevel.library.account.models.RegisterOptionModel
import java.util.regex.Pattern

class CountrySelectionBottomSheetViewModel(
    application: VelbetecApplication,
    internal val dataFactory: CountrySelectionBottomSheetDataFactory
) : BaseViewModel(application) {
    /**
    Apis
     */
    private val countryRegisteredVerificationDocument by lazy { CountryRegisteredVerificationDocumentController() }
    private val countryRegisteredSubmitVerificationDocument by lazy { CountryRegisteredSubmitVerificationDocumentController() }

    /**
    Properties
     */
    internal var responseCashedData: CountryRegisteredVerificationDocumentResponse? = null
    internal var selectedCountry: SelectedCountryInfo? = null
    /**
     * Replaced by a new instance on every observeUserResponse call, so a value posted before that
     * call is not delivered to the new observer.
     */
    private var responseSuccess = MutableLiveData<Pair<Boolean, String?>>()
    private var documentExpirationDate: String? = null
    private var buttonState = SingleLiveEvent<Boolean>()
    private var sysnameOptionModelDocument: RegisterOptionModel? = null

    /**
    Overrides
     */
    override fun fetchData() {
        super.fetchData()
        viewModelScope.launch {
            // The response handler is registered before the request is initialised and fetched, so
            // it is already in place when fetchData produces a result.
            disposable(countryRegisteredVerificationDocument.response) {
                // A failed result yields null here, so nothing is cached and the view state stays
                // as it was.
                it.getOrNull()?.let { response ->
                    responseCashedData = response
                    selectedCountry =
                        dataFactory.filterSelectedCountry().invoke(response.documentAuthorityCountryCode)
                    postData()
                }
            }
            countryRegisteredVerificationDocument.initRequest()
            countryRegisteredVerificationDocument.fetchData()
        }
    }

    /**
     * Also detaches this owner from both screen-specific streams, so a stopped owner no longer
     * receives result or button events.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        responseSuccess.removeObservers(owner)
        buttonState.removeObservers(owner)
    }

    /**
     * Does nothing until a response has been cached. The returns inside apply exit postData
     * itself. For example, two valid entries give size 2, which is less than 3, so the button is
     * disabled. Three entries with one invalid also disable it.
     */
    override fun postData() {
        responseCashedData?.let { responseInfo ->
            val parsedList = dataFactory.parseResponse(
                responseInfo,
                selectedCountry,
                validationMap,
                sysnameOptionModelDocument
            )
            viewState = ViewState.Loaded(parsedList)
            // The button is enabled only when at least three fields are filled in and all of them are valid
            validationMap.apply {
                if (isEmpty() || this.size < 3) {
                    buttonState.postValue(false)
                    return
                } else {
                    this.forEach {
                        if (it.value.isValidated.not()) {
                            buttonState.postValue(false)
                            return
                        }
                    }
                    buttonState.postValue(true)
                }
            }
        }
    }

    /**
     *  Functions
     * */
    internal val validationMap = hashMapOf<String, RegisterValidationFields>()

    fun selectCountry(selectedCountrySysname: String) {
        // When selectedCountry is still null, it stays null and only the rebuild runs.
        selectedCountry = selectedCountry?.copy(selectedCountrySysname = selectedCountrySysname)
        postData()
    }

    /**
     * The Triple's first value is used as the validation key and its third as the date text. The
     * whole Triple is passed to the data factory's expiration check. The date is kept for the
     * submit request.
     */
    fun validateDocExpirationDate(): (Triple<String, Boolean, String>) -> Unit = {
        val sysname = it.first
        val date = it.third
        validationMap[sysname] = RegisterValidationFields(
            dataFactory.performDocExpRegexValidation().invoke(
                it
            ), date
        )
        postData()
        documentExpirationDate = date
    }

    /**
     * Returns true when any pattern failed. An empty map gives false.
     */
    private fun hasErrorValidation(): (HashMap<String, Boolean>) -> Boolean =
        {
            it.containsValue(false)
        }

    /**
     * Stores the field's text with its validity under its sysname and returns the per-key results.
     * For example, keys A and B where only B fails give {A=true, B=false}, so the field is stored
     * as invalid and the result is false.
     */
    fun validateOptions(): (Triple<String, String, List<RegexValidation>?>) -> Pair<Boolean, HashMap<String, Boolean>> =
        {
            val sysName = it.first
            val text = it.second
            val regex = it.third
            val validation = validate(text, regex)
            val hasError = hasErrorValidation().invoke(validation)
            validationMap[sysName] = RegisterValidationFields(hasError.not(), text)
            postData()

            hasError.not() to validation
        }

    /**
     * A null regex list returns an empty map, and so does an empty list, so the field then counts
     * as valid. matches() requires the whole text to match. A malformed pattern makes
     * Pattern.compile throw.
     */
    private fun validate(text: String, regex: List<RegexValidation>?): HashMap<String, Boolean> {
        val validationMap = hashMapOf<String, Boolean>().apply {
            regex?.forEach { regexValidation ->
                val pattern = regexValidation.value
                val isValid =
                    Pattern.compile(pattern).matcher(text).matches()
                this[regexValidation.key] = isValid
            } ?: return hashMapOf()
        }
        return validationMap
    }

    fun confirmDetails() {
        // On success, true is posted with no message. If the factory handles the field errors, the
        // button is disabled and the sheet is rebuilt. Otherwise the first field error's message
        // is posted. A failed result posts false with no message.
        disposable(countryRegisteredSubmitVerificationDocument.response) {
            it.getOrNull()?.let { response ->
                if (response.success == true) {
                    responseSuccess.postValue(true to null)
                } else if (dataFactory.handleUserErrors().invoke(response.errors?.fields)) {
                    buttonState.postValue(false)
                    postData()
                } else {
                    val errorMessage = response.errors?.fields?.firstOrNull()?.message
                    responseSuccess.postValue(false to errorMessage)
                }
            } ?: responseSuccess.postValue(false to null)
        }
        // The id is the DocumentType entry's text parsed as an Int, or null if it is missing or
        // not numeric. A prefilled document value takes precedence over the entered numbers. Those
        // are checked in the order DocumentNumber, DocumentNumberId, then DocumentNumberPassPort.
        countryRegisteredSubmitVerificationDocument.initRequest(
            id = validationMap[DocumentType.value]?.value?.toIntOrNull(),
            value =
            responseCashedData?.documentValue?.preFillValue ?: (validationMap[DocumentNumber.value]?.value
                ?: (validationMap[DocumentNumberId.value]?.value
                    ?: (validationMap[DocumentNumberPassPort.value]?.value))),
            auhtorityCountryCode = selectedCountry?.selectedCountrySysname,
            documentExpirationDate = Triple(
                documentExpirationDate.fetchDate(DateEnum.Day),
                documentExpirationDate.fetchDate(DateEnum.Month),
                documentExpirationDate.fetchDate(DateEnum.Year)
            )
        )
        countryRegisteredSubmitVerificationDocument.fetchData()
    }

    /**
     * Discards the returned validity and only refreshes the sheet.
     */
    fun documentItemUpdate(): (Triple<String, String, List<RegexValidation>?>) -> Unit = {
        validateOptions().invoke(it)
        postData()
    }

    /**
     * Only a selection for the DocumentType sysname replaces the stored option model. Any
     * selection clears every validation entry except the two listed keys. Entered document numbers
     * must therefore be validated again before the button can be enabled.
     */
    fun optionModelSelected(): (Pair<String, RegisterOptionModel>) -> Unit = {
        sysnameOptionModelDocument = run {
            if (it.first == DocumentType.value) it.second else sysnameOptionModelDocument
        }
        val notResetSysNames =
            setOf("DocumentExpirationDate", "DocumentType")
        val filteredMap = validationMap.filterKeys {
            it in notResetSysNames
        }.toMap()
        validationMap.clear()
        validationMap.putAll(filteredMap)
        postData()
    }

    /**
     * Creates a fresh LiveData before observing, which drops any earlier observers of the previous
     * instance.
     */
    fun observeUserResponse(owner: LifecycleOwner, observer: Observer<Pair<Boolean, String?>>) {
        responseSuccess = MutableLiveData()
        responseSuccess.observe(owner, observer)
    }

    fun observeButtonState(owner: LifecycleOwner, observer: Observer<Boolean>) {
        buttonState.observe(owner, observer)
    }
}
