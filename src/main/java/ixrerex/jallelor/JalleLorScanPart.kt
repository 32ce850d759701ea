/*
 * Driven first by start and then by the liveness SDK's listener callbacks. start checks the
 * session token, attaches this part to a relay as both listener kinds, opens the session and
 * reports SCAN_VIEW; the first progress callback reports PROCESSING. Success and failure both
 * store the verdict (the face only on success) and launch runFaceScanLivenessTask on mainScope.
 * Error and cancel release the session and report an error. onResultReady completes the part, and
 * release drops both references, so a second call finds nothing to end.
 */
package ixrerex.jallelor

import android.graphics.Bitmap
import com.ixrerex.core.Controller
import com.ixrerex.core.data.image.ImageState
import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.core.error.Error
import com.ixrerex.core.models.FaceScanPartModel
import com.ixrerex.core.models.JallelorTokenModel
import com.ixrerex.core.models.JallelorValidateModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.scanpart.ScanPart
import com.ixrerex.jallelor.scanpart.JallelorError
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorCallbackLauncher
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.start
import kotlinx.coroutines.launch

/**
 * The face part of a credential taken with the liveness session SDK: it opens the session screen
 * with the session token the settings gave, and once the session server has judged the face it
 * stores the face picture and the verdict in the part and lets the credential finish.
 */
class JalleLorScanPart(
    controller: Controller,
    credential: IxrerexCredential,
    scanPartModel: FaceScanPartModel,
    scanPartInterface: IxrerexScanPartInterface,
) : ScanPart(controller, credential, scanPartModel, scanPartInterface),
    JalleLorCallbackLauncher.Listener, JalleLorCallbackLauncher.UIListener {

    override val isCancelable: Boolean = true

    /**
     * Read anew from the data manager on every access.
     */
    val settingsModel: SettingsModel?
        get() = controller.dataManager[SettingsModel::class.java]

    /** The face the session server saw, once the session has ended. */
    var bitmap: Bitmap? = null
        private set

    /** The session server's verdict, once the session has ended. */
    var jallelorValidateModel: JallelorValidateModel? = null
        private set

    private var relay: JalleLorEventRelay? = null
    private var session: JalleLorSession? = null

    override fun start() {
        super.start()
        // PREPARE goes out before the token check, so it is sent even when start ends in an error.
        sendScanStep(IxrerexScanStep.PREPARE)
        val token = controller.dataManager[JallelorTokenModel::class.java]
        // With no token the part reports AUTHORIZATION_FAILED and opens no session.
        if (token.isEmpty()) {
            scanPartInterface.onError(Error(ErrorCase.AUTHORIZATION_FAILED, 20, 0).toIxrerexError())
            return
        }
        relay = JalleLorEventRelay().also { it.attachDelegates(this, this) }
        session = JalleLor.start(controller.context, token.token, token.url)
        // The token is flagged used once a session has been opened with it.
        token.used = true
        sendScanStep(IxrerexScanStep.SCAN_VIEW)
    }

    override fun onConnecting() {}

    override fun onConnected() {}

    override fun onProcessing(p: Double, s: String?) {
        // Progress may be reported many times; the step is sent only while the part model's step
        // is not already PROCESSING.
        if (scanPartModel.scanStep != IxrerexScanStep.PROCESSING) sendScanStep(IxrerexScanStep.PROCESSING)
    }

    override fun onSuccess(result: JalleLor.SuccessResult) = finishWith(result.resultJson, result.faceImage)

    override fun onFailure(result: JalleLor.FailureResult) = finishWith(result.resultJson, null)

    /**
     * A failure is handled like a success except that no face is kept; the session is not released
     * here but in onResultReady.
     */
    private fun finishWith(resultJson: String, face: Bitmap?) {
        jallelorValidateModel = JallelorValidateModel.fromString(resultJson)
        bitmap = face
        mainScope.launch { runFaceScanLivenessTask() }
    }

    override fun onError(exception: JalleLorException) {
        // Error and cancel end the session before reporting, and neither marks the part complete.
        release()
        scanPartInterface.onError(JallelorError.fromJallelorException(exception).toError().toIxrerexError())
    }

    override fun onCanceled(canceler: JalleLor.Canceler) {
        release()
        scanPartInterface.onError(Error(ErrorCase.CANCELLED_BY_USER, 20, 0).toIxrerexError())
    }

    override fun onNotStarted() {}

    override fun onStarted() {}

    override fun onEnded() {}

    /** The face and the verdict are in the part model: the part is complete. */
    fun onResultReady() {
        // Image state and completion are set first, then the end is reported for this credential,
        // then the session is let go.
        scanPartModel.imageState = ImageState.CAPTURED
        setComplete(true)
        reportingModel.scanPartEnded(scanPartModel.credentialPart, credential.data.credentialId)
        release()
    }

    /** Ends a session that still runs and stops hearing from it. */
    fun release() {
        // Only a session whose state is not final is cancelled; both references are dropped either
        // way, so a second call does nothing.
        session?.takeIf { !it.state.isFinal }?.cancel()
        session = null
        relay = null
    }

    override fun cancel() {
        // The session is released before the base class runs its own cancel or destroy steps.
        release()
        super.cancel()
    }

    override fun destroy() {
        release()
        super.destroy()
    }
}
