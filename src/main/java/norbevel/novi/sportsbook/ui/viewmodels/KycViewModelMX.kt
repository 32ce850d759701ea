/*
 * Drives a two-step identity check screen: step one sends tax ID, CURP, job title and nationality,
 * step two a postal address, and each accepted step leads to a document scan configuration.
 * observe subscribes to the KYC detail, card, step and scan controllers and starts the detail and
 * card fetches. Each detail response recomputes both step states and renders items built by the
 * data factory. validate records field input and marks steps Validated, and buttonClicked picks a
 * submit or scan action by button and step state. Scan configurations go to streamConfiguration,
 * and the verification reply from updateIxrerexVerification refetches the details.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.KycDataFactoryMX
import norbevel.novi.sportsbook.models.account_menu.kyc.KycButtonsBinderModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycErrorFieldsStepOne
import norbevel.novi.sportsbook.models.account_menu.kyc.KycErrorFieldsStepTwo
import norbevel.novi.sportsbook.models.account_menu.kyc.RegisterFieldsKycStepOne
import norbevel.novi.sportsbook.models.account_menu.kyc.RegisterFieldsKycStepTwo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.controllers.GetIxrerexIDController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexCardController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexDocumentController
import novi.norbevel.library.account.controllers.ixrerex.PostIxrerexVerificationController
import novi.norbevel.library.account.controllers.userAccount.kyc.KYCCardController
import novi.norbevel.library.account.controllers.userAccount.kyc.KYCController
import novi.norbevel.library.account.controllers.userAccount.kyc.KYCControllerStepOne
import novi.norbevel.library.account.controllers.userAccount.kyc.KYCControllerStepTwo
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.MultipleRequestIxrerexVerificationPath
import novi.norbevel.library.account.models.RegisterFieldModel
import novi.norbevel.library.account.models.kyc.KycCardsResponse
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KycViewModelMX(app: VelbetecApplication) : BaseViewModel(app), KoinComponent {

    /**
     * Supplies parsing, state checks, nationality resolution and error mapping; injected lazily
     * through Koin.
     */
    private val dataFactory: KycDataFactoryMX by inject()

    /**
     * Latest field text and validity flags stored by validate; step one values feed the submit
     * requests, and nationalityValue is passed into every render.
     */
    private var registerFieldsKycStepOne = RegisterFieldsKycStepOne()
    private var registerFieldsKycStepTwo = RegisterFieldsKycStepTwo()
    /**
     * Filled by the data factory when a step submission fails, and handed to every render so the
     * field errors show.
     */
    private var kycResponseErrorStepOne = KycErrorFieldsStepOne()
    private var kycResponseErrorStepTwo = KycErrorFieldsStepTwo()
    /**
     * Last KYC details from kycController; while null, postData and updateViewState render
     * nothing.
     */
    private var kycResponse: LCCPDetailsResponse? = null
    /**
     * Card list from kycCardController, only cached for renders; it may still be null when details
     * arrive outside the dispatch group.
     */
    private var cashedDataForCards: KycCardsResponse? = null
    /**
     * Null until a configuration arrives; updateIxrerexVerification then sends 0 instead.
     */
    private var transactionId: Long? = null

    private val kycControllerStepOne by lazy { KYCControllerStepOne() }
    private val kycControllerStepTwo by lazy { KYCControllerStepTwo() }
    private val kycController by lazy { KYCController() }
    private val kycCardController by lazy { KYCCardController() }

    private val getIxrerexIdController by lazy { GetIxrerexIDController() }
    private val getIxrerexDocumentController by lazy { IxrerexDocumentController() }
    private val getIxrerexCardController by lazy { IxrerexCardController() }
    private val postIxrerexVerificationController by lazy { PostIxrerexVerificationController() }

    /**
     * Only the configuration handlers write it; screens read it through observeConfiguration.
     */
    private val streamConfiguration = MutableLiveData<IxrerexConfiguration>()
    var path: MultipleRequestIxrerexVerificationPath? = null

    /**
     * Recomputed from the field flags on every validate call and not set anywhere else.
     */
    private var enabledStepOne = false
    private var enabledStepTwo = false

    /**
     * Local step states: replaced from server data by updateStates, set to Validated by validate
     * and to Error by a failed submission; buttonClicked and both render paths read them.
     */
    private var stateStepOne: StateOfTheView = StateOfTheView.Empty
    private var stateStepTwo: StateOfTheView = StateOfTheView.Empty

    /**
     * Written by each configuration handler; null when the result carries no ixrerexResult.
     */
    var sdkToken: String? = null
        private set
    var accessToken: String? = null
        private set

    /**
     * Id of the card last passed to cardAction with a status other than OK or PENDING.
     */
    var cardId: Int? = null
        private set

    /**
     * Cards already OK or PENDING are ignored; any other status stores the id and requests a card
     * scan configuration, with the status converted to an Int by DocumentStatus.setStatus.
     */
    val cardAction: (Pair<Int?, DocumentStatus>) -> Unit = {
        if (it.second != DocumentStatus.OK && it.second != DocumentStatus.PENDING) {
            cardId = it.first
            getCardConfiguration(it.first, DocumentStatus.setStatus(it.second))
        }
    }

    /**
     * Kind of document the latest configuration request was for: CARD, ID or ADDRESS. It is set
     * before the request starts and stays UNKNOWN until the first one.
     */
    var documentType = KycDataFactoryMX.DocumentType.UNKNOWN
        private set

    val dataCenter = "EU"

    /**
     * Per-step display state; buttonClicked acts only on Validated, PreFilledNotCurp and
     * PreFilled, so clicks in the other states do nothing.
     */
    enum class StateOfTheView {
        Empty,
        PreFilledNotCurp,
        Validated,
        Error,
        PreFilled,
        Pending,
        Verified
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<ViewState>) {
        super.observe(owner, observer)

        // Card data is only cached here; rendering happens from the details handler or the group
        // notify.
        dispatchGroupDisposable(kycCardController.response) { cashedDataForCards = it }
        dispatchGroupDisposable(kycController.response) {
            kycResponse = it
            // While a dispatch group is active, rendering is left to its notify callback;
            // afterwards each details response renders at once.
            if (dispatchGroup == null) updateViewState()
        }

        // Clears the group before rendering, so later detail responses take the direct path above.
        dispatchGroup?.notify { dispatchGroup = null; updateViewState() }

        kycController.fetchData()
        // Cards are fetched only here; fetchData refetches details alone, so the cached cards stay
        // as they were.
        kycCardController.fetchData()

        // Each stream is keyed by its hash code so a new subscription replaces the previous one
        disposables[kycControllerStepOne.response.hashCode().toString()]?.dispose()
        disposables[kycControllerStepOne.response.hashCode().toString()] = kycControllerStepOne.response.subscribe {
            // Only success == false counts as a rejected submission; true or null goes on to the
            // ID scan configuration.
            if (it.success == false) {
                // Error details are written into the shared step-one error holder before the Error
                // state is rendered.
                dataFactory.manageFirstStepErrors(it, kycResponseErrorStepOne)
                stateStepOne = StateOfTheView.Error
                postData()
            } else getIdConfiguration()
        }
        disposables[kycControllerStepTwo.response.hashCode().toString()]?.dispose()
        disposables[kycControllerStepTwo.response.hashCode().toString()] =
            kycControllerStepTwo.response.subscribe {
                // A null response or any success value other than false starts the address
                // document configuration.
                if (it?.success == false) {
                    dataFactory.manageSecondStepErrors(it, kycResponseErrorStepTwo)
                    stateStepTwo = StateOfTheView.Error
                    postData()
                } else {
                    getDocumentsConfiguration()
                }
            }

        disposables[getIxrerexIdController.response.hashCode().toString()]?.dispose()
        disposables[getIxrerexIdController.response.hashCode().toString()] =
            getIxrerexIdController.response.subscribe {
                // All configuration subscribers store the transaction id, SDK token and access
                // token before or around posting, so updateIxrerexVerification reuses the id from
                // the most recent configuration.
                transactionId = it.ixrerexResult?.transactionId
                sdkToken = it.ixrerexResult?.sdkToken
                streamConfiguration.postValue(it)
                accessToken = it.accessToken
            }

        // getDocumentsConfiguration attaches an identical handler under the same key, replacing
        // this one.
        disposables[getIxrerexDocumentController.response.hashCode().toString()]?.dispose()
        disposables[getIxrerexDocumentController.response.hashCode().toString()] =
            getIxrerexDocumentController.response.subscribe {
                transactionId = it.ixrerexResult?.transactionId
                sdkToken = it.ixrerexResult?.sdkToken
                streamConfiguration.postValue(it)
                accessToken = it.accessToken
            }

        disposables[postIxrerexVerificationController.response.hashCode().toString()]?.dispose()
        disposables[postIxrerexVerificationController.response.hashCode().toString()] =
            postIxrerexVerificationController.response.subscribe {
                // A posted verification result refetches the details, so both step states are
                // recomputed from the server.
                fetchData()
            }
    }

    /**
     * Refetches only the KYC details; the result reaches the view through the details handler in
     * observe.
     */
    override fun fetchData() {
        kycController.fetchData()
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamConfiguration.removeObservers(owner)
        // LiveData hands its latest value to new observers, so clearing it keeps a later screen
        // from receiving the previous scan configuration.
        streamConfiguration.postValue(null)
    }

    /**
     * Renders the local states as they are, unlike updateViewState, which first resets them from
     * server data. It runs on the IO dispatcher and does nothing while no details are cached.
     */
    override fun postData() {
        viewModelScope.launch(Dispatchers.IO) {
            kycResponse?.let {
                val response = dataFactory.parseResponse(
                    it,
                    cashedDataForCards,
                    stateStepOne,
                    stateStepTwo,
                    kycResponseErrorStepOne,
                    kycResponseErrorStepTwo,
                    registerFieldsKycStepOne.nationalityValue
                )
                viewState = ViewState.Loaded(response)
            }
        }
    }

    /**
     * The accessToken and cardId parameters shadow the properties of the same name; the values
     * passed in are the ones sent.
     */
    fun updateIxrerexVerification(
        requestPath: MultipleRequestIxrerexVerificationPath,
        accountId: String,
        transactionStatus: String,
        scanReference: String,
        accessToken: String?,
        errorCode: String?,
        cardId: Int?
    ) {
        // Uses the transaction id from the latest configuration, or 0 when none has arrived.
        postIxrerexVerificationController.initRequest(
            requestPath,
            accountId,
            transactionStatus,
            transactionId ?: 0L,
            scanReference,
            accessToken,
            errorCode,
            cardId
        )

        postIxrerexVerificationController.fetchData()
    }

    fun observeConfiguration(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<IxrerexConfiguration>
    ) {
        // The observer receives each configuration posted by the ID, document and card handlers
        // until stopObservation removes it.
        streamConfiguration.observe(lifecycleOwner, observer)
    }

    /**
     * The rule list is rebuilt on every click, so the CURP action captures the current
     * kycResponse. Each entry pairs a test on button name and step state with an action. The
     * tested states differ, so for example ButtonStepOne with stateStepOne PreFilled runs only the
     * ID scan configuration.
     */
    fun buttonClicked(): (Pair<KycDataFactoryMX.ButtonSyName, KycButtonsBinderModel.KycButtonState>) -> Unit =
        {
            listOf(
                { p: KycDataFactoryMX.ButtonSyName -> p == KycDataFactoryMX.ButtonSyName.ButtonStepOne && (stateStepOne == StateOfTheView.Validated) } to stepOneButtonActions(),
                { p: KycDataFactoryMX.ButtonSyName -> p == KycDataFactoryMX.ButtonSyName.ButtonStepOne && stateStepOne == StateOfTheView.PreFilledNotCurp } to stepOneButtonActionsForCurp(
                    kycResponse
                ),
                { p: KycDataFactoryMX.ButtonSyName -> p == KycDataFactoryMX.ButtonSyName.ButtonStepTwo && stateStepTwo == StateOfTheView.Validated } to stepTwoButtonActions(),
                { p: KycDataFactoryMX.ButtonSyName -> p == KycDataFactoryMX.ButtonSyName.ButtonStepOne && stateStepOne == StateOfTheView.PreFilled } to stepOneButtonActionsWithPrefilledValues(),
                { p: KycDataFactoryMX.ButtonSyName -> p == KycDataFactoryMX.ButtonSyName.ButtonStepTwo && stateStepTwo == StateOfTheView.PreFilled } to stepTwoButtonActionsWithPrefilledValues()
            ).forEach { (condition, action) ->
                if (condition(it.first)) action(it.first)
            }
        }

    /**
     * Each sysname equal to a FieldSyName value stores its flag and text; for step two fields a
     * null text is stored as an empty string.
     */
    fun validate(success: Boolean, text: String?, sysname: String?) {
        when {
            (sysname == FieldSyName.TaxId.value) -> {
                registerFieldsKycStepOne.rfc = success
                registerFieldsKycStepOne.rfcValue = text
            }
            (sysname == FieldSyName.Curp.value) -> {
                registerFieldsKycStepOne.curp = success
                registerFieldsKycStepOne.curpValue = text
            }
            (sysname == FieldSyName.JobTitle.value) -> {
                registerFieldsKycStepOne.jobTitle = success
                registerFieldsKycStepOne.jobTitleValue = text
            }
            (sysname == FieldSyName.ZipCode.value) -> {
                registerFieldsKycStepTwo.postalCode = success
                registerFieldsKycStepTwo.postalCodeValue = text.orEmpty()
            }
            (sysname == FieldSyName.City.value) -> {
                registerFieldsKycStepTwo.city = success
                registerFieldsKycStepTwo.cityValue = text.orEmpty()
            }
            (sysname == FieldSyName.StreetName.value) -> {
                registerFieldsKycStepTwo.streetName = success
                registerFieldsKycStepTwo.streetNameValue = text.orEmpty()
            }
            (sysname == FieldSyName.StreetNumber.value) -> {
                registerFieldsKycStepTwo.number = success
                registerFieldsKycStepTwo.numberValue = text.orEmpty()
            }
            (sysname == FieldSyName.District.value) -> {
                registerFieldsKycStepTwo.additionalInfoNeighborhood = success
                registerFieldsKycStepTwo.additionalInfoNeighborhoodValue = text.orEmpty()
            }
            (sysname == FieldSyName.Municipality.value) -> {
                registerFieldsKycStepTwo.additionalInfoMunicipality = success
                registerFieldsKycStepTwo.additionalInfoMunicipalityValue = text.orEmpty()
            }
        }
        // Step one needs only tax ID and job title; the CURP flag is stored but not checked here.
        this.enabledStepOne = registerFieldsKycStepOne.rfc && registerFieldsKycStepOne.jobTitle
        this.enabledStepTwo =
            registerFieldsKycStepTwo.postalCode && registerFieldsKycStepTwo.city && registerFieldsKycStepTwo.streetName
                    && registerFieldsKycStepTwo.number && registerFieldsKycStepTwo.additionalInfoNeighborhood
                    && registerFieldsKycStepTwo.additionalInfoMunicipality

        // Valid tax ID and job title with an incomplete address give (true, false): step one
        // becomes Validated and postData runs once. Both true validate both steps and still post
        // once. (false, false) posts nothing and leaves earlier Validated states in place.
        listOf(
            { p: Pair<Boolean, Boolean> -> p.first } to updateToValidateStepOne(),
            { p: Pair<Boolean, Boolean> -> p.second } to updateToValidateStepTwo(),
            { p: Pair<Boolean, Boolean> -> p.first || p.second } to goToPostData()
        ).forEach { (condition, action) -> if (condition(Pair(enabledStepOne, enabledStepTwo))) action(Pair(enabledStepOne, enabledStepTwo)) }
    }

    /**
     * Returns a callback that stores the chosen nationality and re-renders so the selection shows.
     */
    fun updateNationalityValue(): (String) -> Unit = {
        registerFieldsKycStepOne.nationalityValue = it
        postData()
    }

    private fun getCardConfiguration(cardId: Int?, cardStatus: Int) {
        // Set before the request starts, so it reads CARD while the card configuration is pending.
        documentType = KycDataFactoryMX.DocumentType.CARD
        // Subscribes afresh on each call, disposing the previous card handler stored under the
        // same key.
        disposables[getIxrerexCardController.response.hashCode().toString()]?.dispose()
        disposables[getIxrerexCardController.response.hashCode().toString()] =
            getIxrerexCardController.response.subscribe {
                transactionId = it.ixrerexResult?.transactionId
                sdkToken = it.ixrerexResult?.sdkToken
                streamConfiguration.postValue(it)
                accessToken = it.accessToken
            }
        // A null card id is passed on as null rather than as a string.
        getIxrerexCardController.initRequest(cardId?.toString(), cardStatus)
        getIxrerexCardController.fetchData()
    }

    /**
     * Follow-up for step one, reached after a successful submission or a click while the step is
     * PreFilled.
     */
    private fun getIdConfiguration() {
        documentType = KycDataFactoryMX.DocumentType.ID
        getIxrerexIdController.fetchData()
    }

    private fun getDocumentsConfiguration() {
        documentType = KycDataFactoryMX.DocumentType.ADDRESS
        disposables[getIxrerexDocumentController.response.hashCode().toString()]?.dispose()
        disposables[getIxrerexDocumentController.response.hashCode().toString()] =
            getIxrerexDocumentController.response.subscribe {
                transactionId = it.ixrerexResult?.transactionId
                sdkToken = it.ixrerexResult?.sdkToken
                streamConfiguration.postValue(it)
                accessToken = it.accessToken
            }
        // The request arguments are fixed; only the handler is replaced on each call.
        getIxrerexDocumentController.initRequest("address","CUSTOM", "address")
        getIxrerexDocumentController.fetchData()
    }

    /**
     * Returns the action; the assignment runs only when validate invokes it.
     */
    private fun updateToValidateStepOne() : (Pair<Boolean, Boolean>) -> Unit = {
        stateStepOne = StateOfTheView.Validated
    }

    private fun updateToValidateStepTwo() : (Pair<Boolean, Boolean>) -> Unit = {
        stateStepTwo = StateOfTheView.Validated
    }

    /**
     * Ignores the pair and only re-renders.
     */
    private fun goToPostData() : (Pair<Boolean, Boolean>) -> Unit = {
        postData()
    }

    /**
     * Nationality is resolved by the data factory from the user's choice and the server's
     * nationality field.
     */
    private fun stepOneButtonActions(): (KycDataFactoryMX.ButtonSyName) -> Unit = {
        val p = Pair(registerFieldsKycStepOne.nationalityValue, kycResponse?.fields?.nationalityId)
        kycControllerStepOne.initRequest(
            registerFieldsKycStepOne.rfcValue,
            registerFieldsKycStepOne.curpValue,
            dataFactory.getNationalityValue()(p),
            registerFieldsKycStepOne.jobTitleValue
        )
        kycControllerStepOne.fetchData()
    }

    /**
     * Only the CURP comes from user input; tax ID and job title are server prefill values.
     * Nationality falls back from prefill to the user's choice to the first selected option.
     */
    private fun stepOneButtonActionsForCurp(kycResponse: LCCPDetailsResponse?): (KycDataFactoryMX.ButtonSyName) -> Unit =
        {
            kycControllerStepOne.initRequest(
                kycResponse?.fields?.taxId?.preFillValue,
                registerFieldsKycStepOne.curpValue,
                kycResponse?.fields?.nationalityId?.preFillValue
                    ?: registerFieldsKycStepOne.nationalityValue
                    ?: getFirstNationality(kycResponse?.fields?.nationalityId),
                kycResponse?.fields?.jobTitle?.preFillValue
            )
            kycControllerStepOne.fetchData()
        }

    /**
     * Returns the first option marked selected, or null when there are no options or none is
     * selected.
     */
    private fun getFirstNationality(registerFieldModel: RegisterFieldModel?): String? {
        return registerFieldModel?.options?.firstOrNull { it.isSelected }?.value
    }

    /**
     * Sends the six address values last stored by validate.
     */
    private fun stepTwoButtonActions(): (KycDataFactoryMX.ButtonSyName) -> Unit = {
        kycControllerStepTwo.initRequest(
            registerFieldsKycStepTwo.postalCodeValue,
            registerFieldsKycStepTwo.cityValue,
            registerFieldsKycStepTwo.streetNameValue,
            registerFieldsKycStepTwo.numberValue,
            registerFieldsKycStepTwo.additionalInfoNeighborhoodValue,
            registerFieldsKycStepTwo.additionalInfoMunicipalityValue
        )
        kycControllerStepTwo.fetchData()
    }

    /**
     * Prefilled steps skip submission and go straight to the scan configuration.
     */
    private fun stepOneButtonActionsWithPrefilledValues(): (KycDataFactoryMX.ButtonSyName) -> Unit =
        { getIdConfiguration() }

    private fun stepTwoButtonActionsWithPrefilledValues(): (KycDataFactoryMX.ButtonSyName) -> Unit =
        { getDocumentsConfiguration() }

    /**
     * Runs for each details response outside the dispatch group and once at notify. It replaces
     * both step states from server data before rendering, so local Validated or Error states do
     * not survive.
     */
    private fun updateViewState() {
        kycResponse?.let { response ->
            updateStates(response)
            val items = dataFactory.parseResponse(
                response,
                cashedDataForCards,
                stateStepOne,
                stateStepTwo,
                kycResponseErrorStepOne,
                kycResponseErrorStepTwo,
                registerFieldsKycStepOne.nationalityValue
            )
            viewState = ViewState.Loaded(items)
        }
    }

    /**
     * Step one's state comes from tax ID, CURP and the ID document status, step two's from zip
     * code and the address document status; job title and the other address fields do not enter.
     */
    private fun updateStates(data: LCCPDetailsResponse) {
        stateStepOne = dataFactory.checkState(
            data.fields?.taxId,
            data.fields?.curp,
            data.documentsVerification.idVerificationStatus()
        )
        stateStepTwo = dataFactory.checkState(
            data.fields?.zipCode,
            data.documentsVerification.addressVerificationStatus()
        )
    }

    // Sys Name to compare it with actual taxId, curp, jobTitle etc.. fields
    enum class FieldSyName(val value: String) {
        /**
         * Each value equals its constant name, and validate compares the incoming sysname against
         * these strings. An unmatched sysname stores nothing but still recomputes the flags and
         * may re-render.
         */
        TaxId("TaxId"),
        Curp("Curp"),
        JobTitle("JobTitle"),
        ZipCode("ZipCode"),
        City("City"),
        StreetName("StreetName"),
        StreetNumber("StreetNumber"),
        District("District"),
        Municipality("Municipality")
    }
}
