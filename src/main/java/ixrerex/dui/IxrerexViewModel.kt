/*
 * Listens to both the SDK controller and each scan part, turning their callbacks into LiveData.
 * Control runs start, then onInitialized, then startNextCredential, which picks the first
 * incomplete credential. startCredential starts that credential's next part, and the CAN_FINISH
 * step finishes it and loops back until none is left and the controller finishes. The controller,
 * credential list, current credential and scan part reach credentialsUpdate together. Every
 * LiveData is written through value, which Android allows only on the main thread, so the
 * callbacks must arrive there.
 */
package ixrerex.dui

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.ixrerex.commons.log.Log
import com.ixrerex.sdk.IxrerexSDK
import com.ixrerex.sdk.controller.IxrerexController
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.credentials.IxrerexCredentialInfo
import com.ixrerex.sdk.credentials.IxrerexDocumentCredential
import com.ixrerex.sdk.credentials.IxrerexFaceCredential
import com.ixrerex.sdk.credentials.IxrerexIDCredential
import com.ixrerex.sdk.enums.IxrerexDataCenter
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.error.IxrerexError
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.result.IxrerexResult
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import ixrerex.core.UriConsumer

/**
 * Runs one SDK session for the default UI: starts the SDK with the activity's token, takes the
 * workflow's credentials one after the other and turns the steps of their scan parts into the
 * [uiState] the activity navigates by. The result or the error ends it.
 */
class IxrerexViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val token: String,
    private val dataCenter: IxrerexDataCenter,
    val customThemeId: Int,
    application: Application
) : AndroidViewModel(application), IxrerexControllerInterface, IxrerexScanPartInterface {

    val lock = Any()

    /**
     * Starts at START; start() sets LOADING, and the flow below sets DOCUMENT_CAPTURE_METHOD,
     * SCAN_READY, UPLOAD, ID_REJECT or NFC_RETRY.
     */
    val uiState = MutableLiveData(UiState.START)
    val screenState = MutableLiveData(ScreenState.LOADING)
    /**
     * Stores every step received, including those the when below ignores.
     */
    val scanStep = MutableLiveData<IxrerexScanStep>()

    /** Scan hints (hold still, move closer...), each delivered once. */
    internal val scanUpdate = SingleEventLiveData()
    val result = MutableLiveData<IxrerexResult>()
    /**
     * Set only by onError, which changes no other state.
     */
    val error = MutableLiveData<IxrerexError>()

    /** Values the screens share: "currentDocument", "currentRetryData", "currentRejectData". */
    val dataStore = HashMap<String, Any?>()

    /**
     * While null, onInitialized, startNextCredential, startCredential and the CAN_FINISH step
     * return early, and cancel finishes locally.
     */
    var controller: IxrerexController? = null
    /**
     * Entries may be null; startNextCredential passes over them.
     */
    var credentials: List<IxrerexCredential?> = emptyList()
    var currentCredential: IxrerexCredential? = null

    /**
     * While null, attachFile returns false, retry only drops its retry data and onCleared destroys
     * nothing.
     */
    private var scanPart: IxrerexScanPart? = null
    private val credentialsUpdate = CredentialsUpdateAction(this)

    /** Starts the session once; a recreated activity finds it running. */
    fun start() {
        if (controller != null) return
        uiState.value = UiState.LOADING
        // The controller that start() returns is a local here; it is passed on with the
        // credentials and current credential unchanged.
        val controller = IxrerexSDK.create(getApplication(), token, dataCenter).start(this)
        credentialsUpdate(controller, credentials, currentCredential, scanPart)
    }

    fun getCurrentScanPart(): IxrerexScanPart? = scanPart

    fun updateScanPart(scanPart: IxrerexScanPart?) {
        this.scanPart = scanPart
    }

    override fun onInitialized(credentialInfos: List<IxrerexCredentialInfo>, credentials: List<IxrerexCredential>) {
        // The SDK's credentials are passed on with no current credential or part before the first
        // one is picked.
        credentialsUpdate(controller ?: return, credentials, null, null)
        startNextCredential()
    }

    /** Goes on with the first credential that is not complete, or finishes the session. */
    private fun startNextCredential() {
        // List order decides: for [complete face, null, document] the document is picked.
        val next = credentials.firstOrNull { it != null && !it.isComplete }
        if (next == null) {
            uiState.value = UiState.UPLOAD
            // Nothing left to scan: UPLOAD shows while the controller finishes.
            controller?.finish()
            return
        }
        credentialsUpdate(controller ?: return, credentials, next, null)
        when (next) {
            is IxrerexDocumentCredential -> {
                // Documents are not started here, unlike ID and face credentials.
                screenState.value = ScreenState.METHOD_SELECTION
                uiState.value = UiState.DOCUMENT_CAPTURE_METHOD
            }
            is IxrerexIDCredential -> {
                // An unconfigured ID takes its first supported document; with none it stays
                // unconfigured.
                if (!next.isConfigured) next.supportedDocuments.firstOrNull()?.let { next.setConfiguration(it) }
                dataStore["currentDocument"] = next.document
                startCredential()
            }
            is IxrerexFaceCredential -> startCredential()
        }
    }

    /** Starts the scan of the current credential's next part; the credential must be configured. */
    fun startCredential() {
        val credential = currentCredential ?: return
        val part = credential.nextPart ?: return
        // This view model is passed as the part's listener.
        val newScanPart = credential.initScanPart(part, this)
        credentialsUpdate(controller ?: return, credentials, credential, newScanPart)
        // uiState is SCAN_READY before the part can report its first step.
        uiState.value = UiState.SCAN_READY
        newScanPart.start()
    }

    /** Hands the file the user chose to the running scan part; false when it takes none. */
    fun attachFile(uri: Uri): Boolean = (scanPart?.scanPart as? UriConsumer)?.consume(uri) ?: false

    override fun onScanStep(scanStep: IxrerexScanStep, data: Any?) {
        Log.d("IxrerexViewModel", "Scan step $scanStep")
        this.scanStep.value = scanStep
        when (scanStep) {
            IxrerexScanStep.SCAN_VIEW, IxrerexScanStep.ATTACH_FILE, IxrerexScanStep.DIGITAL_IDENTITY_VIEW -> {
                screenState.value = ScreenState.SCAN
                // The guard matters because LiveData notifies observers on every set, even with an
                // equal value.
                if (uiState.value != UiState.SCAN_READY) uiState.value = UiState.SCAN_READY
            }
            IxrerexScanStep.PROCESSING -> uiState.value = UiState.UPLOAD
            IxrerexScanStep.NEXT_PART -> uiState.value = UiState.SCAN_READY
            IxrerexScanStep.REJECT_VIEW -> {
                // Data goes into dataStore before the state changes, so the screen that opens can
                // read it.
                dataStore["currentRejectData"] = data
                screenState.value = ScreenState.REJECT
                uiState.value = UiState.ID_REJECT
            }
            IxrerexScanStep.RETRY -> {
                dataStore["currentRetryData"] = data
                screenState.value = ScreenState.FACE_RETRY
                uiState.value = UiState.NFC_RETRY
            }
            IxrerexScanStep.CAN_FINISH -> {
                // The credential is finished, and the current credential and part are cleared,
                // before the next one is picked.
                currentCredential?.finish()
                credentialsUpdate(controller ?: return, credentials, null, null)
                startNextCredential()
            }
            else -> {}
        }
    }

    override fun onUpdate(scanUpdate: IxrerexScanUpdate, data: Any?) {
        this.scanUpdate.value = scanUpdate to data
    }

    override fun onError(error: IxrerexError) {
        this.error.value = error
    }

    override fun onFinished(result: IxrerexResult) {
        screenState.value = ScreenState.RESULT
        this.result.value = result
    }

    /** Tries the running scan part again for the reason it gave. */
    fun retry(reason: IxrerexRetryReason) {
        // Dropped first, even when no part is running.
        dataStore.remove("currentRetryData")
        val part = scanPart ?: return
        uiState.value = UiState.SCAN_READY
        part.retry(reason)
    }

    /** The user quit: the session ends without a result. */
    fun cancel() {
        // Without a controller, onFinished runs at once with IxrerexResult(null, null, false), so
        // observers still get a result.
        controller?.cancel() ?: onFinished(IxrerexResult(null, null, false))
    }

    override fun onCleared() {
        // Destroys the inner part of the running scan part, if any, before the base class clears
        // up.
        scanPart?.scanPart?.destroy()
        super.onCleared()
    }
}
