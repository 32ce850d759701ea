/*
 * Drives the KYC screen: it loads verification details and card verification data, turns them into
 * a view model through KycDataFactory, and starts document or card upload sessions through the
 * Ixrerex controllers. fetchData first registers the response handlers and then requests both data
 * sets, and fillModels posts the Loaded state only once both cached responses exist. UI events
 * arrive through the pipelines observed in startObserversWithLifeCycle. A document or card click
 * asks an Ixrerex controller for a session, whose response stores the transaction id, SDK token,
 * configuration and access token in shared fields and signals the observeConfiguration observer.
 * The outcome is then reported through updateIxrerexVerification, whose response triggers a full
 * reload.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.managers.GA4Analytics
import norbevel.novi.sportsbook.managers.GA4EventName
import norbevel.novi.sportsbook.managers.GA4ScreenName
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel
import norbevel.novi.sportsbook.models.enums.SuspensionReason

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.GetIxrerexIDController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexCardController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexDocumentController
import novi.norbevel.library.account.controllers.ixrerex.PostIxrerexVerificationController
import novi.norbevel.library.account.controllers.userAccount.kyc.KYCCardController
import novi.norbevel.library.account.controllers.userAccount.kyc.KYCController
import novi.norbevel.library.account.controllers.userAccount.kyc.KycExtraDataController
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.models.LCCPDetailsResponse
import novi.norbevel.library.account.models.MultipleRequestIxrerexVerificationPath
import novi.norbevel.library.account.models.kyc.KycCardsResponse
import novi.norbevel.library.account.request.userAccount.kyc.KycExtraDataModelRequest

class KycViewModel(
    app: Application,
    pipelines: KycPipelines,
    private val dataFactory: KycDataFactory,
    private val ga4Analytics: GA4Analytics
) : norbevel.novi.compose_arch_module.BaseViewModel<KycPipelines, KycViewFactoryModel>(
    app,
    pipelines
) {

    /**
     * Latest verification details response; together with cashedDataForCards it must be non-null
     * before any view model can be built, because fillModels and updateView return early
     * otherwise.
     */
    private var cashedData: LCCPDetailsResponse? = null
    private var cashedDataForCards: KycCardsResponse? = null
    /**
     * Set by whichever Ixrerex session response arrived last, so the document, ID and card flows
     * overwrite one another's value; updateIxrerexVerification sends 0 when it is still null.
     */
    private var transactionId: Long? = null
    /**
     * Readable from outside so the observer of initIxrerexForFlow can start the SDK session with
     * it; only the response handlers in initDisposables assign it.
     */
    var sdkToken: String? = null
        private set
    private var streamConfiguration: IxrerexConfiguration? = null
    /**
     * Records which document flow was started last; each flow sets it before its controller
     * request goes out.
     */
    private var documentType: KycDataFactory.KycDoc? = null
    var path: MultipleRequestIxrerexVerificationPath? = null
    /**
     * Card id of the last card upload started, kept so it can be handed back to
     * updateIxrerexVerification; null when the clicked card had no id.
     */
    var cardId: Int? = null
        private set
    var accessToken: String? = null
        private set

    private val kycController by lazy { KYCController() }
    private val kycCardController by lazy { KYCCardController() }
    private val kycExtraDataController by lazy { KycExtraDataController() }
    private val getIxrerexIDController by lazy { GetIxrerexIDController() }
    private val ixrerexDocumentController by lazy { IxrerexDocumentController() }
    private val ixrerexCardController by lazy { IxrerexCardController() }
    private val postIxrerexVerificationController by lazy { PostIxrerexVerificationController() }

    /**
     * Carries the document kind whose Ixrerex session is ready; the initDisposables handlers post
     * to it and observeConfiguration exposes it.
     */
    private val initIxrerexForFlow = MutableLiveData<KycDataFactory.KycDoc>()

    private var viewFactoryModel = KycViewFactoryModel()

    /**
     * Reloads everything; the verification and card-flow response handlers also call this, so each
     * call registers the handlers again before refetching.
     */
    override fun fetchData() {
        initDisposables()
    }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        initIxrerexForFlow.removeObservers(owner)
        // Clears the stored value, because LiveData hands its latest value to every new observer
        // and a re-attached screen would otherwise restart the last session.
        initIxrerexForFlow.postValue(null)
        // Destroys every controller, so fetchData has to run again before any request can be made.
        removeObservations()
    }

    override fun postData() {
        // Publishes the current viewFactoryModel, so every change must go into viewFactoryModel
        // before this is called.
        handleViewModelState(norbevel.novi.compose_arch_module.ViewState.Loaded(viewFactoryModel))
    }

    private val gotoSupport = norbevel.novi.compose_arch_module.utils.SingleLiveEvent<Unit>()

    val goToWithdraw = norbevel.novi.compose_arch_module.utils.SingleLiveEvent<Unit>()

    /**
     * Only way to subscribe to the private support event, which fires when the error message below
     * the button is clicked.
     */
    fun observe(owner: LifecycleOwner, observer: Observer<Unit>){
        gotoSupport.observe(owner, observer)
    }


    /**
     * Connects each pipeline event to its handler for the given lifecycle; the header link is
     * forwarded to the caller, and all other events update dataFactory or start flows.
     */
    fun startObserversWithLifeCycle(viewLifecycleOwner: LifecycleOwner, headerLinkClicked: (Unit) -> Unit){


        pipelines.headerLinkClicked.observe(viewLifecycleOwner) {
            headerLinkClicked(Unit)
        }

        pipelines.ixrerexDocClicked.observe(viewLifecycleOwner) {
            // handleDocClicked returns a lambda that is then applied to the clicked pair; the view
            // is refreshed with loading enabled even when no flow matched.
            handleDocClicked()(it)
            updateView(true)
        }

        pipelines.ixrerexCardClicked.observe(viewLifecycleOwner) {
            handleCardClicked()(it)
        }

        pipelines.sysnameOptionModelSelect.observe(viewLifecycleOwner) {
            dataFactory.spinnerSelected()(it)
        }

        pipelines.kycGrItemUpdate.observe(viewLifecycleOwner) {
            // Validation changes dataFactory state, so the view is rebuilt afterwards;
            // onlyUpdateValue below stores values without any rebuild.
            dataFactory.validateOptions(it)
            updateView(false)
        }

        pipelines.checkBoxClicked.observe(viewLifecycleOwner){
            dataFactory.updateCheckBoxState(it)
            updateView(false)
        }

        pipelines.onlyUpdateValue.observe(viewLifecycleOwner) {
            dataFactory.updateValues(it)
        }

        pipelines.errorMessageBelowButtonClicked.observe(viewLifecycleOwner) {
            gotoSupport.postValue(Unit)
        }

        pipelines.kycSuspensionActionClicked.observe(viewLifecycleOwner) {
            // Only the KYCREG suspension type is handled and leads to the withdraw screen; any
            // other value is ignored.
            when (it) {
                SuspensionReason.KYCREG.type -> {
                    goToWithdraw.postValue(Unit)
                }
            }
        }
    }

    /**
     * Rebuilds the model on the IO dispatcher from the cached responses; it does nothing until
     * both have arrived.
     */
    private fun updateView(enabledLoading: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            val data = this@KycViewModel.cashedData ?: return@launch
            val dataCards = this@KycViewModel.cashedDataForCards ?: return@launch
            fillModels(data, dataCards, enabledLoading)
            postData()
        }
    }

    fun updateIxrerexVerification(requestPath: MultipleRequestIxrerexVerificationPath, accountId: String, transactionStatus: String, scanReference: String, accessToken: String?, errorCode: String?, cardId: Int?) {
        // The response of this post is handled in initDisposables and reloads all data.
        postIxrerexVerificationController.initRequest(requestPath, accountId, transactionStatus, transactionId ?: 0, scanReference, accessToken, errorCode, cardId)
        postIxrerexVerificationController.fetchData()
    }

    fun observeConfiguration(lifecycleOwner: LifecycleOwner, observer: Observer<KycDataFactory.KycDoc>) {
        initIxrerexForFlow.observe(lifecycleOwner, observer)
    }

    /**
     * Each condition checks a different document kind, so at most one flow starts per click. The
     * ID flow starts for every status, while address, SOW and other documents start only for
     * UNKNOWN, NotOK or REQUIRED. For example, (AddressVerificationStatus, OK) starts nothing.
     */
    private fun handleDocClicked(): (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Unit = { pair ->
        val isIdAndNeedDocUpload: (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Boolean =  {
            (it.first == KycDataFactory.KycDoc.IdVerificationStatus)
        }

        val isAddressAndNeedDocUpload: (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Boolean = { it.first == KycDataFactory.KycDoc.AddressVerificationStatus && (it.second == DocumentStatus.UNKNOWN || it.second == DocumentStatus.NotOK || it.second == DocumentStatus.REQUIRED) }

        val isSowAndNeedDocUpload: (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Boolean = {
            it.first == KycDataFactory.KycDoc.SowVerificationStatus && (it.second == DocumentStatus.UNKNOWN || it.second == DocumentStatus.NotOK || it.second == DocumentStatus.REQUIRED)
        }

        val isOtherDocAndNeedDocUpload: (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Boolean = {
            it.first == KycDataFactory.KycDoc.OtherDocsVerificationStatus && (it.second == DocumentStatus.UNKNOWN || it.second == DocumentStatus.NotOK || it.second == DocumentStatus.REQUIRED)
        }

        // every flow whose condition matches the clicked document is started
        for ((condition, flow) in mutableListOf(
            isIdAndNeedDocUpload to handleIxrerexIdFlow(),
            isAddressAndNeedDocUpload to handleIxrerexAddressFlow(),
            isSowAndNeedDocUpload to handleIxrerexSowFlow(),
            isOtherDocAndNeedDocUpload to handleIxrerexOtherDocFlow()
        )) {
            if (condition(pair)) flow(pair)
        }
    }

    /**
     * The pair holds an optional card id and a raw status code, which DocumentStatus.getStatus
     * converts; an upload starts only for UNKNOWN, NotOK or REQUIRED.
     */
    private fun handleCardClicked(): (Pair<Int?, Int>) -> Unit = { pair ->
        val canStartUpload: (Pair<Int?, Int>) -> Boolean = {
            DocumentStatus.getStatus(it.second) == DocumentStatus.UNKNOWN ||
                    DocumentStatus.getStatus(it.second) == DocumentStatus.NotOK ||
                    DocumentStatus.getStatus(it.second) == DocumentStatus.REQUIRED
        }

        for ((condition, flow) in mutableListOf(
            canStartUpload to handleIxrerexCard()
        )) {
            if (condition(pair)) flow(pair)
        }
    }

    /**
     * dataFactory.triggerTheCorrectCall chooses between openIxrerex, which requests an ID session
     * directly, and postInfoData, which first submits the extra data request it is given.
     */
    private fun handleIxrerexIdFlow(): (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Unit = { pair ->
        val openIxrerex: (Unit?) -> Unit = {
            documentType = KycDataFactory.KycDoc.IdVerificationStatus
            getIxrerexIDController.fetchData()
        }

        val postInfoData = { it: KycExtraDataModelRequest ->
            disposable(kycExtraDataController.response) {
                // The handler is registered before the request is sent so its response is caught.
                // On success, a document that is PENDING or OK only reloads the data, and any
                // other status goes on to request an ID session.
                if (it.success == true) {
                    when (pair.second) {
                        DocumentStatus.PENDING, DocumentStatus.OK -> {
                            fetchData()
                        }
                        else -> {
                            documentType = KycDataFactory.KycDoc.IdVerificationStatus
                            getIxrerexIDController.fetchData()
                        }
                    }
                } else {
                    // On failure, dataFactory records the returned errors and the view is rebuilt
                    // to show them.
                    dataFactory.handleErrors(it.errors)
                    updateView()
                }
            }


            kycExtraDataController.init(it)
            kycExtraDataController.fetchData()
        }

        dataFactory.triggerTheCorrectCall(openIxrerex, postInfoData, cashedData)

    }

    /**
     * The address, SOW and other-document flows differ only in the document type and the name they
     * pass; all three go through ixrerexDocumentController, whose response handler posts
     * AddressVerificationStatus.
     */
    private fun handleIxrerexAddressFlow(): (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Unit = {
        documentType = KycDataFactory.KycDoc.AddressVerificationStatus
        ixrerexDocumentController.initRequest("address", "CUSTOM", "address")
        ixrerexDocumentController.fetchData()
    }

    private fun handleIxrerexSowFlow(): (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Unit = {
        documentType = KycDataFactory.KycDoc.SowVerificationStatus
        ixrerexDocumentController.initRequest("sow", "CUSTOM", "sow")
        ixrerexDocumentController.fetchData()
    }

    private fun handleIxrerexOtherDocFlow(): (Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Unit = {
        documentType = KycDataFactory.KycDoc.OtherDocsVerificationStatus
        ixrerexDocumentController.initRequest("otherdocs", "CUSTOM", "otherdocs")
        ixrerexDocumentController.fetchData()
    }

    /**
     * The card id is passed as a string, or as null when the card has none, along with the raw
     * status code.
     */
    private fun handleIxrerexCard(): (Pair<Int?, Int>) -> Unit = {
        cardId = it.first
        documentType = KycDataFactory.KycDoc.CardVerificationStatus
        ixrerexCardController.initRequest(it.first?.toString(), it.second)
        ixrerexCardController.fetchData()
    }

    /**
     * Registers the response handlers before the two loads are started at the end, so neither
     * response can arrive unhandled.
     */
    private fun initDisposables() {
        disposable(getIxrerexIDController.response) {
            // The three Ixrerex session handlers differ only in the document kind they post, and
            // each one overwrites the shared session fields.
            transactionId = it.ixrerexResult?.transactionId
            sdkToken = it.ixrerexResult?.sdkToken
            streamConfiguration = it
            initIxrerexForFlow.postValue(KycDataFactory.KycDoc.IdVerificationStatus)
            accessToken = it.accessToken
            updateView()
        }

        disposable(ixrerexDocumentController.response) {
            transactionId = it.ixrerexResult?.transactionId
            sdkToken = it.ixrerexResult?.sdkToken
            streamConfiguration = it
            initIxrerexForFlow.postValue(KycDataFactory.KycDoc.AddressVerificationStatus)
            accessToken = it.accessToken
            updateView()
        }

        disposable(ixrerexCardController.response) {
            transactionId = it.ixrerexResult?.transactionId
            sdkToken = it.ixrerexResult?.sdkToken
            streamConfiguration = it
            initIxrerexForFlow.postValue(KycDataFactory.KycDoc.CardVerificationStatus)
            accessToken = it.accessToken
            updateView()
        }

        // A posted verification result triggers a full reload of the details and the cards.
        disposable(postIxrerexVerificationController.response) {
            fetchData()
        }

        // The card and detail responses only fill their caches; the model is built in the notify
        // block below.
        dispatchGroupDisposable(kycCardController.response) {
            this@KycViewModel.cashedDataForCards = it
        }

        dispatchGroupDisposable(kycController.response) {
            this@KycViewModel.cashedData = it
        }

        // The notify block clears the group and builds the model from both caches; fillModels
        // returns without posting if either cache is still null.
        dispatchGroup?.notify {
            dispatchGroup = null
            fillModels(cashedData, cashedDataForCards)
        }
        kycController.fetchData()
        kycCardController.fetchData()

    }

    private fun removeObservations() {
        kycController.destroy()
        kycCardController.destroy()
        getIxrerexIDController.destroy()
        ixrerexDocumentController.destroy()
        ixrerexCardController.destroy()
        postIxrerexVerificationController.destroy()
    }

    /**
     * Returns early if either response is null; otherwise the factory builds the status message,
     * the Ixrerex item list and the cards model, and the result is posted.
     */
    private fun fillModels(data: LCCPDetailsResponse?, cardsData: KycCardsResponse?, enabledLoading: Boolean = false) {
        val (model, list, model1) = dataFactory.parseResponse(data ?: return, cardsData ?: return, NoviAccountStorage.shared.userSession?.suspensionReason, enabledLoading) {
            // The factory calls this callback, and the success event is tracked only when it
            // passes true.
            if(it == true) ga4Analytics.trackGA4Event(GA4EventName.kyc_verification_success, screenName = GA4ScreenName.Sportsbook)
        }
        // Uses copy so that any other fields of the current model are kept.
        viewFactoryModel = viewFactoryModel.copy(
            kycStatusMessageModel = model,
            ixrerexView = list,
            cardsViewModel = model1
        )
        postData()
    }
}
