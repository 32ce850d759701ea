/*
 * Holds one part's state and carries it from capture through upload to the server's decision.
 * Subclasses produce the picture; a file part gets it through consume, which stores the chosen
 * file with the session key and calls upload. upload hands the built parts to the backend manager,
 * and because start registers this object as an ApiBinding for UploadCall, the answer comes to
 * onResult or onError. Steps and updates reach the host on the main thread, and mainScope, owned
 * by the part, is cancelled in destroy.
 */
package com.ixrerex.core.scanpart

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.FileUtil
import com.ixrerex.core.Controller
import com.ixrerex.core.api.calls.UploadCall
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.image.ImageState
import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.core.environment.Environment
import com.ixrerex.core.error.Error
import com.ixrerex.core.handler.CheckHandler
import com.ixrerex.core.interfaces.ConfirmationInterface
import com.ixrerex.core.models.ApiCallDataModel
import com.ixrerex.core.models.ReportingModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.core.network.ApiBinding
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixrerex.sdk.views.IxrerexAnimationView
import ixrerex.core.DocumentUploadCallback
import ixrerex.core.DocumentUploader
import ixrerex.core.RejectInterface
import ixrerex.core.ScanStepRunnable
import ixrerex.core.ScanUpdateNotifier
import ixrerex.core.SessionKeyProvider
import ixrerex.core.UploadPartBuilder
import ixrerex.core.UriConsumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Scans one part of a credential. The steps go out to the scan part interface in this order:
 * PREPARE, then SCAN_VIEW (camera) or ATTACH_FILE (file), IMAGE_TAKEN, PROCESSING while the
 * upload runs, and at last CAN_FINISH, NEXT_PART (another part of the credential follows) or
 * REJECT_VIEW (the server rejected the picture; [reject] takes it again).
 */
abstract class ScanPart(
    val controller: Controller,
    val credential: IxrerexCredential,
    scanPartModel: ScanPartModel,
    val scanPartInterface: IxrerexScanPartInterface
) : UriConsumer, RejectInterface, ConfirmationInterface, ApiBinding {

    /**
     * Reassigned by JVisionScanPart's fallback; the methods here read it on each call.
     */
    var scanPartModel: ScanPartModel = scanPartModel

    open val isCancelable: Boolean = false

    /**
     * Mapped through toScanMode on every read.
     */
    open val scanMode: IxrerexScanMode
        get() = scanPartModel.mode.toScanMode()

    /**
     * Records the part's start and end; reject records a new start.
     */
    val reportingModel = ReportingModel()

    /**
     * A SupervisorJob keeps one failed child from cancelling the others; destroy cancels the scope
     * and every job launched in it.
     */
    val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Posts steps and updates from other threads onto the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Set by setCheckHandler; cleared on reset and confirm, detached on destroy, and used to show
     * a rejected picture.
     */
    protected var attachedCheckHandler: CheckHandler<*>? = null

    open fun getHasFallback(): Boolean = false

    open fun getHelpAnimation(animationView: IxrerexAnimationView) {}

    /**
     * Upload answers for UploadCall reach onResult and onError only while this binding is
     * registered.
     */
    override fun getBindingClasses(): Array<Class<*>> = arrayOf(UploadCall::class.java)

    /** Starts the part; a file part asks for its file (PREPARE, ATTACH_FILE). */
    open fun start() {
        // The binding comes first so no upload answer is missed; JVisionScanPart overrides start
        // and repeats the binding and reporting itself.
        controller.addBinding(this)
        reportingModel.scanPartStarted(scanPartModel.credentialPart, credential.data.credentialId)
        if (scanPartModel.mode == ScanMode.FILE) {
            sendScanStep(IxrerexScanStep.PREPARE)
            sendScanStep(IxrerexScanStep.ATTACH_FILE)
        }
    }

    open fun cancel() {
        // The attempt is cleared before unbinding, so later upload answers no longer reach this
        // part.
        reset()
        controller.removeBinding(this)
    }

    /** Clears what the last attempt left; a file part asks for a file again. */
    open fun retry(reason: IxrerexRetryReason) {
        // The reason is only logged; every reason starts the part over the same way.
        Log.i("ScanPart", "Retry ${reason.code}: ${reason.message}")
        reset()
        if (scanPartModel.mode == ScanMode.FILE) {
            sendScanStep(IxrerexScanStep.PREPARE)
            sendScanStep(IxrerexScanStep.ATTACH_FILE)
        }
    }

    open fun reset() {
        // Subclasses add their own cleanup after calling super.
        scanPartModel.clear()
        attachedCheckHandler?.clear()
    }

    /** Switches to the manual way of scanning, where the part has one. */
    open fun fallback() {}

    open fun destroy() {
        // After the scope is cancelled, coroutines launched in it are cancelled at once, so the
        // part can't be used again.
        controller.removeBinding(this)
        attachedCheckHandler?.detach()
        mainScope.cancel()
    }

    fun setComplete(complete: Boolean) {
        // Only a completed part is reported to the credential; false just updates the model.
        scanPartModel.setComplete(complete)
        if (complete) credential.partCompleted(scanPartModel.credentialPart)
    }

    /** Sends the step at once when called on the main thread, else posts it there. */
    fun sendScanStep(scanStep: IxrerexScanStep, stepData: Any? = null) {
        // The step is stored on the model at once even when sending is posted, so consume sees
        // ATTACH_FILE right away.
        scanPartModel.scanStep = scanStep
        runOnMain(ScanStepRunnable(this, scanStep, stepData))
    }

    fun sendUpdate(scanUpdate: IxrerexScanUpdate, updateData: Any? = null) {
        runOnMain(ScanUpdateNotifier(this, scanUpdate, updateData))
    }

    private fun runOnMain(action: () -> Unit) {
        // Inline on the main thread, which keeps the order of calls made there; from other threads
        // the action is queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) action() else mainHandler.post(action)
    }

    /**
     * Takes the file the user chose for a file part; other parts, or a part not waiting for a
     * file, leave the uri to others.
     */
    override fun consume(uri: Uri): Boolean {
        // Claims the uri only when this is a file part waiting at ATTACH_FILE; false leaves it to
        // another consumer. Once claimed, IMAGE_TAKEN and upload follow only if storing succeeded.
        if (scanPartModel.mode != ScanMode.FILE || scanPartModel.scanStep != IxrerexScanStep.ATTACH_FILE) return false
        mainScope.launch {
            // Reading and writing the file run on IO, off the main thread.
            val stored = withContext(Dispatchers.IO) { storeFile(uri) }
            if (!stored) {
                scanPartInterface.onError(Error(ErrorCase.PROCESS_CANT_BE_COMPLETED, 2, 0).toIxrerexError())
                return@launch
            }
            scanPartModel.imageState = ImageState.CAPTURED
            sendScanStep(IxrerexScanStep.IMAGE_TAKEN)
            upload()
        }
        return true
    }

    /**
     * Copies the chosen content into the data directory, saved with the session key, and points
     * the part's file data at it; any exception, including a stream the resolver doesn't open,
     * gives false. The mime type comes from the resolver, then the uri's extension, then
     * application/octet-stream, and fileType is its upper-cased subtype: image/jpeg gives JPEG,
     * application/pdf gives PDF.
     */
    private fun storeFile(uri: Uri): Boolean = try {
        val resolver = controller.context.contentResolver
        val bytes = resolver.openInputStream(uri)!!.use { it.readBytes() }
        val mimeType = resolver.getType(uri) ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
            MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        ) ?: "application/octet-stream"
        // The file name carries the current time in milliseconds.
        val file = File(Environment.getDataDirectory(controller.context), "tmp_" + System.currentTimeMillis())
        FileUtil.saveToFile(bytes, file, controller.authorizationModel.sessionKey)
        scanPartModel.fileData.apply {
            path = file.absolutePath
            this.mimeType = mimeType
            fileType = mimeType.substringAfter("/").uppercase()
        }
        true
    } catch (e: Exception) {
        Log.e("ScanPart", "Could not read $uri", e)
        false
    }

    /** Uploads the file of the current part; the server's decision comes to [onResult]. */
    protected fun upload() {
        // PROCESSING goes out first. Each part the builder produces is added to the metadata array
        // and passed through DocumentUploadCallback to the uploader, whose callback collects
        // headers and bytes into parts; the whole list then goes to the backend in one call. A
        // failure while building reports an error and uploads nothing.
        sendScanStep(IxrerexScanStep.PROCESSING)
        val parts = mutableListOf<Pair<Array<String>, ByteArray>>()
        // The provider reads the session key each time it is called.
        val uploader = DocumentUploader(controller.dataManager, SessionKeyProvider { controller.authorizationModel.sessionKey })
        uploader.setCallback { headers, bytes, _ -> parts += headers to bytes }
        val metadata = JSONArray()
        val collect = DocumentUploadCallback(uploader)
        try {
            UploadPartBuilder.buildScanPartUpload(scanPartModel, scanPartModel.credentialPart.name) { part, fileData ->
                metadata.put(part)
                collect(part, fileData)
            }
        } catch (e: Exception) {
            Log.e("ScanPart", "Upload could not be built", e)
            scanPartInterface.onError(Error(ErrorCase.PROCESS_CANT_BE_COMPLETED, 3, 0).toIxrerexError())
            return
        }
        controller.backendManager.upload(credential.data.credentialId, scanPartModel.credentialPart, metadata, parts)
    }

    override fun onResult(model: ApiCallDataModel, result: Any?) {
        // Answers for other parts of the credential are ignored, matched by the part name in the
        // call's data.
        if (model.data["credentialPart"] != scanPartModel.credentialPart.name) return
        // A missing or non-JSON result is read as an empty object.
        val automation = AutomationModel.fromJson(result as? JSONObject ?: JSONObject())
        scanPartModel.automationModel = automation
        // A rejection shows the stored picture on the check handler and waits at REJECT_VIEW for
        // reject; any other decision completes the part.
        if (automation.decisionType == AutomationModel.DecisionType.REJECTED) {
            showRejectedImage()
            sendScanStep(IxrerexScanStep.REJECT_VIEW, automation.rejectReason)
        } else {
            // UPLOADED and complete are set before onPartUploaded, so the next step sees a
            // finished part.
            scanPartModel.imageState = ImageState.UPLOADED
            setComplete(true)
            reportingModel.scanPartEnded(scanPartModel.credentialPart, credential.data.credentialId)
            onPartUploaded()
        }
    }

    /** The part is complete; a part of its own sends CAN_FINISH. */
    protected open fun onPartUploaded() {
        sendScanStep(IxrerexScanStep.CAN_FINISH)
    }

    /**
     * Needs a check handler and a stored path; the file is read back with the session key it was
     * saved with and decoded, and a read or decode failure shows nothing.
     */
    private fun showRejectedImage() {
        val handler = attachedCheckHandler ?: return
        val path = scanPartModel.fileData.path.takeIf { it.isNotEmpty() } ?: return
        val bytes = try {
            FileUtil.readFile(path, controller.authorizationModel.sessionKey)
        } catch (e: Exception) {
            return
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.let { handler.addBitmap(scanPartModel.credentialPart, it) }
    }

    override fun onError(model: ApiCallDataModel, throwable: Throwable?) {
        // Every upload failure reaches the host as one network error, and the part's step stays at
        // PROCESSING.
        Log.w("ScanPart", "Upload failed", throwable)
        scanPartInterface.onError(Error(ErrorCase.NETWORK_ERROR, 2, 0).toIxrerexError())
    }

    /** Takes the rejected part again. */
    override fun reject() {
        // Starts the part over after REJECT_VIEW; JVisionScanPart adds restarting the preview and
        // extraction.
        reset()
        reportingModel.scanPartStarted(scanPartModel.credentialPart, credential.data.credentialId)
        sendScanStep(IxrerexScanStep.PREPARE)
        sendScanStep(if (scanPartModel.mode == ScanMode.FILE) IxrerexScanStep.ATTACH_FILE else IxrerexScanStep.SCAN_VIEW)
    }

    /** Accepts a capture that was shown for confirmation and uploads it. */
    override fun confirm() {
        // The check handler's pictures are cleared before the upload starts.
        attachedCheckHandler?.clear()
        upload()
    }

    override fun setCheckHandler(checkHandler: CheckHandler<*>) {
        attachedCheckHandler = checkHandler
    }

}

/**
 * The when covers every ScanMode without an else, so a new mode won't compile until it is mapped
 * here; PDF417 becomes BARCODE and IXREREX_LIVENESS becomes LIVENESS, the rest keep their names.
 */
internal fun ScanMode.toScanMode(): IxrerexScanMode = when (this) {
    ScanMode.PDF417 -> IxrerexScanMode.BARCODE
    ScanMode.DOCFINDER -> IxrerexScanMode.DOCFINDER
    ScanMode.FACE_MANUAL -> IxrerexScanMode.FACE_MANUAL
    ScanMode.FACE_JALLELOR -> IxrerexScanMode.FACE_JALLELOR
    ScanMode.MANUAL -> IxrerexScanMode.MANUAL
    ScanMode.NFC -> IxrerexScanMode.NFC
    ScanMode.FILE -> IxrerexScanMode.FILE
    ScanMode.WEB -> IxrerexScanMode.WEB
    ScanMode.IXREREX_LIVENESS -> IxrerexScanMode.LIVENESS
}
