/*
 * Drives camera scanning of a credential's parts on top of ScanPart's upload and decision flow.
 * start registers for upload answers and calls startExtraction, which picks the extraction plugin
 * for the current part's mode, subscribes this object to the plugin's client and runs the client's
 * init and extraction loop in a background coroutine. CameraScanView passes camera events and
 * frames in through the CameraEventListener methods, and the client's updates come back to
 * onUpdate, which saves pictures, feeds the overlay and sends scan updates. A taken shot stops the
 * preview and uploads; onPartUploaded, reject and fallback restart extraction, and startExtraction
 * always stops the old client first.
 */
package com.ixrerex.core.scanpart

import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.Controller
import com.ixrerex.core.MobileContext
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.image.ImageState
import com.ixrerex.core.enums.ErrorCase
import com.ixrerex.core.error.Error
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.model.SubscriberWithUpdate
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.overlay.Overlay
import com.ixrerex.core.plugins.ExtractionPlugin
import com.ixrerex.core.util.FileDataInterface
import com.ixrerex.core.views.CameraScanView
import com.ixrerex.sdk.credentials.IxrerexCredential
import com.ixrerex.sdk.data.IxrerexTiltState
import com.ixrerex.sdk.enums.IxrerexCameraFacing
import com.ixrerex.sdk.enums.IxrerexFlashState
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.interfaces.IxrerexScanPartInterface
import ixrerex.core.AvailablePlugin
import ixrerex.core.CameraEventListener
import ixrerex.core.ExtractionInitTask
import ixrerex.core.ExtractionLoop
import ixrerex.core.MultiPartScanPart
import ixrerex.core.SaveImageLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Scans the parts of a credential with the camera. The extraction plugin of the part's mode
 * examines the preview frames (or waits for the user to take the picture); each picture is
 * saved, uploaded, and the next part follows until all are done.
 */
open class JVisionScanPart(
    controller: Controller,
    credential: IxrerexCredential,
    scanPartModelList: List<ScanPartModel>,
    scanPartInterface: IxrerexScanPartInterface,
    cameraFacing: IxrerexCameraFacing = IxrerexCameraFacing.BACK
) : MultiPartScanPart(controller, credential, scanPartModelList, scanPartInterface), CameraEventListener, SubscriberWithUpdate {

    /**
     * Fixed at construction; CameraScanView hands it to the camera manager before setup, so the
     * facing can't change for this part.
     */
    val isFrontFacing = cameraFacing == IxrerexCameraFacing.FRONT

    /**
     * Fetched from the data manager on every read and never cached here.
     */
    val settingsModel: SettingsModel
        get() = controller.dataManager.get(SettingsModel::class.java)

    /**
     * Set only by attach and cleared in destroy; while it is null, frames, preview events and
     * picture requests are ignored.
     */
    var scanView: CameraScanView? = null
        private set

    /**
     * Rebuilt whenever the plugin may change (attach, startExtraction); its extraction area limits
     * the region fed to the client, and CameraScanView's draw view paints it.
     */
    var overlay: Overlay? = null
        private set

    /**
     * The client of the current extraction; every startExtraction replaces it and stopExtraction
     * destroys it, so at most one is held at a time.
     */
    private var extractionClient: ExtractionClient? = null
    /**
     * Runs the client's init and loop; cancelled before any new client starts.
     */
    private var extractionJob: Job? = null
    /**
     * The save launched by the last save update; shotTaken waits for it before uploading, and
     * reset cancels it.
     */
    private var pendingSave: Job? = null

    /**
     * Resolved again on every read from the current part's mode, so once fallback sets the mode to
     * MANUAL the manual plugin comes back. Example: DOCFINDER gives the DOCFINDER plugin,
     * FACE_MANUAL its own, and any other mode, such as FILE, gives MANUAL. Null when the registry
     * returns none.
     */
    private val extractionPlugin: ExtractionPlugin?
        get() {
            val plugin = when (scanPartModel.mode) {
                ScanMode.DOCFINDER -> AvailablePlugin.DOCFINDER
                ScanMode.FACE_MANUAL -> AvailablePlugin.FACE_MANUAL
                else -> AvailablePlugin.MANUAL
            }
            return controller.pluginRegistry.getPlugin(plugin)
        }

    /**
     * The binding is added first so upload answers reach onResult; extraction starts between
     * PREPARE and SCAN_VIEW.
     */
    override fun start() {
        controller.addBinding(this)
        reportingModel.scanPartStarted(scanPartModel.credentialPart, credential.data.credentialId)
        sendScanStep(IxrerexScanStep.PREPARE)
        startExtraction()
        sendScanStep(IxrerexScanStep.SCAN_VIEW)
    }

    /**
     * Without a plugin the host gets an error and extraction stays stopped. Otherwise the client
     * is subscribed and configured with the current part before it is stored, and the overlay is
     * rebuilt for the new plugin when a view is attached.
     */
    private fun startExtraction() {
        stopExtraction()
        val plugin = extractionPlugin ?: run {
            scanPartInterface.onError(Error(ErrorCase.PROCESS_CANT_BE_COMPLETED, 4, 0).toIxrerexError())
            return
        }
        val client = plugin.getExtractionClient(controller)
        client.subscribe(this)
        client.configure(controller.dataManager, scanPartModel)
        extractionClient = client
        // The overlay is laid out over the whole view, given as both rectangles; with no view yet,
        // attach creates it and onPreviewAvailable or the view's size change lays it out later.
        scanView?.let {
            overlay = plugin.getOverlay(MobileContext(it.context))
            overlay?.calculate(android.graphics.Rect(0, 0, it.width, it.height), android.graphics.Rect(0, 0, it.width, it.height))
        }
        // Init and the loop run on Default, off the main thread, and setExtraction(true) follows
        // the init call. The job is a child of mainScope, so the scope's cancellation in destroy
        // ends it too.
        extractionJob = mainScope.launch(Dispatchers.Default) {
            if (client.shouldInitAsync) ExtractionInitTask(client).run() else client.init()
            client.setExtraction(true)
            ExtractionLoop(client).run(this)
        }
    }

    /**
     * The job is cancelled before the client is destroyed; with nothing held, both steps do
     * nothing.
     */
    private fun stopExtraction() {
        extractionJob?.cancel()
        extractionJob = null
        extractionClient?.destroy()
        extractionClient = null
    }

    /** The scan view that shows this part's camera. */
    fun attach(scanView: CameraScanView) {
        // Only creates the overlay; its layout comes from onPreviewAvailable or the view's
        // onSizeChanged. CameraScanView calls this before it sets up the camera, so frames find
        // scanView already set.
        this.scanView = scanView
        overlay = extractionPlugin?.getOverlay(MobileContext(scanView.context))
    }

    fun setExtraction(enabled: Boolean) {
        // Does nothing before a client exists.
        extractionClient?.setExtraction(enabled)
    }

    /** Takes the picture when the user presses the shutter. */
    fun takePicture() {
        scanView?.takePicture()
    }

    override fun cameraAvailable() {
        sendUpdate(IxrerexScanUpdate.CAMERA_AVAILABLE)
    }

    override fun cameraError(e: Throwable?) {
        // Every camera error, including a null one, reaches the host as the same error.
        scanPartInterface.onError(Error(ErrorCase.PROCESS_CANT_BE_COMPLETED, 5, 0).toIxrerexError())
    }

    override fun captureFrame(frame: Frame?) {
        // Frames arriving before a client exists are dropped.
        extractionClient?.capture(frame)
    }

    override fun onPreviewAvailable(settings: CameraSettings) {
        val view = scanView ?: return
        // Once the preview is ready the overlay is laid out again over the view's full size.
        overlay?.calculate(android.graphics.Rect(0, 0, view.width, view.height), android.graphics.Rect(0, 0, view.width, view.height))
    }

    override fun feedFrame(frame: Frame) {
        val view = scanView ?: return
        // Each frame goes with the view's camera settings and the overlay's extraction area, or
        // the whole view without an overlay; for a 1080x1920 view that is Rect(0, 0, 1080, 1920).
        extractionClient?.feed(frame, view.cameraSettings, overlay?.extractionArea ?: android.graphics.Rect(0, 0, view.width, view.height))
    }

    /**
     * A physical id part can hold a file per classifier; other parts, or a classifier with no file
     * of its own, use the part's single file.
     */
    private fun fileDataFor(classifier: String): FileDataInterface =
        (scanPartModel as? PhysicalIdScanPartModel)?.imageDataForClassifier(classifier) ?: scanPartModel.fileData

    /**
     * Handles every update the client publishes: the overlay sees each one first, then its state
     * picks the action. Data that isn't an ExtractionUpdateInterface is ignored.
     */
    override fun onUpdate(data: Any?) {
        val update = data as? ExtractionUpdateInterface<*> ?: return
        overlay?.update(update)
        when (update.state) {
            // Both save states store the picture the client produced; without an image result the
            // camera is asked for a picture instead.
            ExtractionUpdateState.saveImage, ExtractionUpdateState.saveHighResolutionImage -> {
                val result = update.data as? ImageExtractionResult
                if (result == null) {
                    takePicture()
                    return
                }
                // The save runs in mainScope and marks the classifier CAPTURED only after the
                // picture is stored; the job is kept so shotTaken can wait for it.
                pendingSave = mainScope.launch {
                    SaveImageLambda(result, this@JVisionScanPart, fileDataFor(result.classifier))(this)
                    scanPartModel.setImageState(result.classifier, ImageState.CAPTURED)
                }
            }
            // Waits for the pending save so the upload starts only after the last picture is
            // stored, then stops the preview before IMAGE_TAKEN and the upload, which sends
            // PROCESSING.
            ExtractionUpdateState.shotTaken -> mainScope.launch {
                pendingSave?.join()
                scanView?.cameraManager?.stopPreview(true)
                sendScanStep(IxrerexScanStep.IMAGE_TAKEN)
                upload()
            }
            // Records the classifier as SKIPPED; data that isn't an ExtractionResult is ignored.
            ExtractionUpdateState.skipImage ->
                (update.data as? ExtractionResult)?.let { scanPartModel.setImageState(it.classifier, ImageState.SKIPPED) }
            ExtractionUpdateState.fallback -> fallback()
            ExtractionUpdateState.holdStill -> sendUpdate(IxrerexScanUpdate.HOLD_STILL, update.data)
            ExtractionUpdateState.centerId -> sendUpdate(IxrerexScanUpdate.CENTER_ID)
            ExtractionUpdateState.tooClose -> sendUpdate(IxrerexScanUpdate.TOO_CLOSE)
            ExtractionUpdateState.moveCloser -> sendUpdate(IxrerexScanUpdate.MOVE_CLOSER)
            ExtractionUpdateState.holdStraight -> sendUpdate(IxrerexScanUpdate.HOLD_STRAIGHT)
            ExtractionUpdateState.tilt -> sendUpdate(IxrerexScanUpdate.TILT, update.data as? IxrerexTiltState)
            // Only ON turns the flash on, any other state turns it off; the host gets the same
            // state.
            ExtractionUpdateState.flash -> (update.data as? IxrerexFlashState)?.let {
                scanView?.cameraManager?.setFlash(it == IxrerexFlashState.ON)
                sendUpdate(IxrerexScanUpdate.FLASH, it)
            }
        }
    }

    override fun onResult(result: Any?) {
        // The client's final result only stops extraction. This overload is separate from
        // ScanPart's onResult, which handles upload answers.
        extractionClient?.setExtraction(false)
    }

    override fun onError(error: Throwable) {
        // Errors of the extraction client reach the host as one error.
        scanPartInterface.onError(Error(ErrorCase.PROCESS_CANT_BE_COMPLETED, 6, 0).toIxrerexError())
    }

    /** Goes on with the next part that has no picture yet, or lets the credential finish. */
    override fun onPartUploaded() {
        // Switching first makes scanPartModel the next part, so NEXT_PART carries its credential
        // part and startExtraction picks that part's plugin; the preview stopped at shotTaken is
        // restarted before extraction.
        if (hasNextPart) {
            switchToNextPart()
            sendScanStep(IxrerexScanStep.NEXT_PART, scanPartModel.credentialPart)
            scanView?.cameraManager?.startPreview()
            startExtraction()
            sendScanStep(IxrerexScanStep.SCAN_VIEW)
        } else {
            // Last part: the client is released before CAN_FINISH.
            stopExtraction()
            sendScanStep(IxrerexScanStep.CAN_FINISH)
        }
    }

    /** Takes the rejected picture again with the camera running. */
    override fun reject() {
        // super.reject clears the part and sends PREPARE and SCAN_VIEW; the preview stopped at
        // shotTaken then restarts with a new client.
        super.reject()
        scanView?.cameraManager?.startPreview()
        startExtraction()
    }

    /**
     * Only DOCFINDER parts report a fallback.
     */
    override fun getHasFallback(): Boolean = scanPartModel.mode == ScanMode.DOCFINDER

    /** Switches an automatic scan to taking the picture by hand. */
    override fun fallback() {
        // Only physical id parts that aren't already manual switch, so a second call does nothing.
        if (scanPartModel !is PhysicalIdScanPartModel || scanPartModel.mode == ScanMode.MANUAL) return
        // A copy of the part with mode MANUAL replaces the old model in the list as well as in
        // scanPartModel, so the switch stays when the parts change later.
        val manual = (scanPartModel as PhysicalIdScanPartModel).let {
            PhysicalIdScanPartModel(it.credentialPart, ScanMode.MANUAL, it.selectionModel, it.extraction, it.subExtraction, it.supplementalImages)
        }
        scanPartModelList[scanPartModelList.indexOf(scanPartModel)] = manual
        scanPartModel = manual
        // With the mode now MANUAL, extractionPlugin returns the manual plugin and the old client
        // is stopped.
        startExtraction()
        sendUpdate(IxrerexScanUpdate.FALLBACK)
    }

    override fun reset() {
        super.reset()
        // Cancelling the pending save keeps it from marking the cleared model CAPTURED afterwards.
        pendingSave?.cancel()
    }

    override fun destroy() {
        // Extraction stops before the view is released and super.destroy cancels the scope.
        stopExtraction()
        scanView?.destroy()
        scanView = null
        super.destroy()
    }
}
