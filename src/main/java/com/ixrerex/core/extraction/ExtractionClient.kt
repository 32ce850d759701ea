/*
 * Base class for camera extraction. feed puts only the newest frame into a conflated channel, and
 * extract waits for it and runs an ExtractionProcessor. The subclass's process ends each frame
 * with setResult. Nothing is fed until setExtraction(true), updates reach no one until subscribe,
 * and destroy ends both.
 */
package com.ixrerex.core.extraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.cropRotateScale
import com.ixrerex.commons.utils.nv21ToBitmap
import com.ixrerex.core.extraction.docfinder.classifier.Classifier
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.model.SubscriberWithUpdate
import com.ixrerex.core.models.ScanPartModel
import com.ixrerex.core.performance.FrameRateCallback
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.performance.FrameRateObserver
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.sdk.enums.IxrerexFallbackReason
import ixrerex.core.ExtractionProcessor
import ixrerex.core.ResultDeliveryCoroutine
import ixrerex.core.UpdateNotifier
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Extracts pictures of a scan part from camera frames. Frames come in through [feed]; one at a
 * time goes to [process], which ends with [setResult]. Updates (hints, pictures to save) and the
 * final result go to the subscriber on the main thread.
 */
abstract class ExtractionClient(val context: Context) {

    /** How long one frame took to process (ms): average, minimum and maximum of a window. */
    data class FramePerformance(val average: Double = 0.0, val min: Int = 0, val max: Int = 0)

    /**
     * SupervisorJob keeps one failed delivery from cancelling later ones; everything launched here
     * runs on the main thread.
     */
    val mainScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val backgroundDispatcher: CoroutineDispatcher = Dispatchers.Default

    var dataManager: DataManager? = null
        private set

    /** Name of the part being extracted, e.g. "FRONT". */
    var configuredPart: String = ""
        private set

    var cameraSettings = CameraSettings()
    var extractionArea = Rect()
    var currentFrame: Frame = Frame()

    /** Frames are only processed while this is true. */
    var dataExtraction = false
        private set

    var shouldInitAsync = false
    /**
     * Passed to cropRotateScale when frames become bitmaps.
     */
    var centerCropExtractionArea = false

    /** Set after a restart or an error: the next frame reuses the processor's stored state. */
    var initialized = false

    var isConfigured = false
        private set

    /**
     * Holds one permit; setResult gives it back after each frame.
     */
    val processingSemaphore = Semaphore(1)
    var frameRateObserver: FrameRateObserver? = null
        private set
    open var frameRateCheck: FrameRateCheck? = null

    open val classifierDevice: Classifier.Device
        get() = Classifier.Device.CPU

    private var subscriber: SubscriberWithUpdate? = null
    /**
     * Conflated: a new frame replaces any waiting one, so at most one frame waits.
     */
    private val frames = Channel<Frame>(Channel.CONFLATED)
    /**
     * Set by requestHighResolutionImage and cleared by capture, so only one request is open at a
     * time.
     */
    private var highResolutionRequested = false

    fun subscribe(subscriber: SubscriberWithUpdate?) {
        this.subscriber = subscriber
    }

    open fun init() {}

    open fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        this.dataManager = dataManager
        (configurationModel as? ScanPartModel)?.let { configuredPart = it.credentialPart.name }
        setConfigured(true)
    }

    fun setConfigured(configured: Boolean) {
        isConfigured = configured
    }

    /** Starts or stops taking frames. */
    fun setExtraction(enabled: Boolean) {
        dataExtraction = enabled
    }

    /** True while the client wants frames. */
    open fun shouldFeed(): Boolean = true

    /** Offers a preview frame; only the newest waiting frame is kept. */
    fun feed(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        // Frames offered while extraction is off, or while the subclass wants none, are dropped,
        // and the settings and area stay as they were.
        if (!dataExtraction || !shouldFeed()) return
        this.cameraSettings = cameraSettings
        this.extractionArea = extractionArea
        // Never blocks. After destroy closes the channel, the frame is silently lost.
        frames.trySend(frame)
    }

    /** Waits for the next frame and processes it. */
    suspend fun extract() {
        // Suspends until a frame arrives; once destroy closes the channel, this throws instead.
        currentFrame = frames.receive()
        ExtractionProcessor(this).run()
    }

    abstract fun process(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect)

    /** Ends the processing of a frame; [finished] ends the extraction. */
    fun setResult(finished: Boolean) {
        if (finished) dataExtraction = false
        // Releasing only a held permit keeps a repeated setResult for the same frame from raising
        // the count above one.
        if (processingSemaphore.availablePermits == 0) processingSemaphore.release()
    }

    /** A full resolution picture was taken for the current processor. */
    open fun capture(frame: Frame?) {
        highResolutionRequested = false
    }

    /** Asks the scan part for a full resolution picture; true when one was asked for. */
    fun requestHighResolutionImage(): Boolean {
        // E.g. with two calls before capture, the first publishes and returns true and the second
        // returns false.
        if (highResolutionRequested) return false
        highResolutionRequested = true
        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.saveHighResolutionImage, null))
        return true
    }

    fun publishUpdate(update: ExtractionUpdateInterface<*>) {
        // With no subscriber, updates are dropped, not queued.
        val subscriber = subscriber ?: return
        // Delivered on the main thread, not on the caller's thread.
        mainScope.launch(block = UpdateNotifier(subscriber, update))
    }

    fun publishResult(result: Any?) {
        val subscriber = subscriber ?: return
        mainScope.launch(block = ResultDeliveryCoroutine(subscriber, result))
    }

    /** The extraction can't go on as it is; the scan part switches to its manual way. */
    fun triggerFallback(reason: IxrerexFallbackReason) {
        // Stopping extraction first makes feed drop frames before the subscriber hears of the
        // fallback.
        dataExtraction = false
        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.fallback, reason))
    }

    fun startFrameRateObservation(samplingTimeInNs: Long, callback: FrameRateCallback) {
        // Starts at once; cancel stops it.
        frameRateObserver = FrameRateObserver(samplingTimeInNs, callback).also { it.start() }
    }

    open fun getFramePerformance(): FramePerformance = FramePerformance()

    open fun cancel() {
        dataExtraction = false
        frameRateObserver?.stop()
    }

    open fun destroy() {
        // Order: stop extraction and observation, drop the subscriber so nothing more is
        // published, close the channel to end a waiting extract, then cancel deliveries already
        // launched.
        cancel()
        subscriber = null
        frames.close()
        mainScope.cancel()
    }

    /** The frame as a bitmap, cut to the extraction area and turned upright. */
    protected fun Frame.toBitmap(cameraSettings: CameraSettings, extractionArea: Rect): Bitmap =
        nv21ToBitmap(byteArray, metadata.size.width, metadata.size.height)
            .cropRotateScale(metadata, cameraSettings, extractionArea, centerCropExtractionArea)
}
