/*
 * Runs a document-finding capture flow on camera frames: process hands each frame to a background
 * coroutine that turns it into a bitmap, runs the corner model, maps its eight relative outputs to
 * four absolute corner points and passes them to the first image processor in a queue. configure
 * must run first to fill that queue and fetch the CDN feature model, and init then loads the
 * corner and document classifiers from it and starts frame rate observation, falling back when the
 * corner model is missing or fails. Processor states become update events, and capture crops a
 * high-resolution frame with the rect taken from the latest corners. One lock covers cancel,
 * destroy, process and shouldFeed, and a second lock covers the sampled frame counts shared
 * between onFramesSampled and getFramePerformance.
 */
package com.ixrerex.core.extraction.docfinder.extraction

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.analytics.Analytics
import com.ixrerex.analytics.MetaInfo
import com.ixrerex.analytics.MobileEvents
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.commons.camera.Size
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.applyCropRectToHighResolutionFrame
import com.ixrerex.core.cdn.CDNEncryptedEntry
import com.ixrerex.core.cdn.CDNFeatureModel
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.docfinder.classifier.Classifier
import com.ixrerex.core.extraction.docfinder.classifier.CornerDetectionClassifier
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifier
import com.ixrerex.core.extraction.docfinder.classifier.DocumentClassifierResultEntry
import com.ixrerex.core.extraction.docfinder.data.DocFinderImage
import com.ixrerex.core.extraction.docfinder.processor.AlignmentProcessorState
import com.ixrerex.core.extraction.docfinder.processor.FlashProcessorState
import com.ixrerex.core.extraction.docfinder.processor.ImageProcessorFactory
import com.ixrerex.core.extraction.docfinder.processor.ImageProcessorFactoryInterface
import com.ixrerex.core.extraction.docfinder.processor.ImageProcessorInterface
import com.ixrerex.core.extraction.docfinder.processor.MultiImageProcessorInterface
import com.ixrerex.core.extraction.docfinder.processor.ProcessorState
import com.ixrerex.core.extraction.docfinder.processor.TiltedProcessorState
import com.ixrerex.core.extraction.docfinder.queue.ProcessorQueue
import com.ixrerex.core.extraction.docfinder.queue.ProcessorQueueInterface
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.DocfinderSettingsModel
import com.ixrerex.core.models.ExtractionModeModel
import com.ixrerex.core.models.PhysicalIdScanPartModel
import com.ixrerex.core.models.SupplementalImageCategory
import com.ixrerex.core.performance.FrameRateCallback
import com.ixrerex.core.performance.FrameRateCheck
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.util.deviceUtil
import com.ixrerex.sdk.data.IxrerexTiltState
import com.ixrerex.sdk.enums.IxrerexFallbackReason
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * The queue and factory parameters have defaults, so another queue or factory can be passed in;
 * settings are kept in settingsModel for thresholds, sampling time and the frame rate check.
 */
internal class DocFinderClient(
    context: Context,
    docfinderSettingsModel: DocfinderSettingsModel,
    internal val processors: ProcessorQueueInterface = ProcessorQueue(),
    private val imageProcessorFactory: ImageProcessorFactoryInterface = ImageProcessorFactory(),
) : ExtractionClient(context), FrameRateCallback {

    /**
     * Set in configure from the data manager; while it is null, init skips model loading and
     * triggers the fallback.
     */
    private var cdnFeatureModel: CDNFeatureModel? = null

    private val settingsModel: DocfinderSettingsModel = docfinderSettingsModel

    /**
     * Serializes cancel, destroy, process and shouldFeed; processFrame itself runs in a coroutine
     * outside this lock.
     */
    private val lock = Any()

    internal var cornerDetectionClassifier: CornerDetectionClassifier? = null
    internal var documentClassifier: DocumentClassifier? = null
    /**
     * Only set to true, once the first classification has been reported, so the document
     * classifier runs at most once per client instance.
     */
    private var documentClassificationReported = false
    /**
     * Written by processFrame for every processed frame and read by capture, so a capture crops
     * around the corners of the most recent frame.
     */
    internal var highResCropRect = Rect()
    internal var lastCorners = CornerPoints()

    private var initializationInfo = ""

    /**
     * Milliseconds spent on each processed frame; cleared on cancel and summarized by
     * dumpProcessingTimesDebugInfo.
     */
    internal val processingTimes = arrayListOf<Long>()
    /**
     * Cancelling the children of mainScope stops frame coroutines still queued by process before
     * the classifiers are cancelled.
     */
    override fun cancel() = synchronized(lock) {
        super.cancel()
        mainScope.coroutineContext.cancelChildren()
        cornerDetectionClassifier?.cancel()
        documentClassifier?.cancel()
        processingTimes.clear()
    }

    override fun capture(frame: Frame?) {
        super.capture(frame)
        // With an empty processor queue nothing is published and setResult is not reached.
        val peekProcessor = processors.peekFirst() ?: return
        if (frame != null) {
            // If no frame has been processed yet, highResCropRect is still the empty Rect it was
            // created with.
            val croppedBitmap =
                applyCropRectToHighResolutionFrame(frame, cameraSettings, extractionArea,
                    cropRect = highResCropRect)
            val classifier = peekProcessor.image.classifier
            val processorState = peekProcessor.state
            var batchId: String? = null
            var imageMetadata: ImageMetadata? = null
            // A batch id and metadata are only attached when the current processor is in the
            // TakePicture state; otherwise both stay null.
            if (processorState is ProcessorState.TakePicture) {
                batchId = processorState.batchId
                imageMetadata = processorState.imageMetadata
            }
            publishUpdate(
                ExtractionUpdateInterface.build(ExtractionUpdateState.saveHighResolutionImage,
                    ImageExtractionResult(croppedBitmap,
                        configuredPart,
                        classifier,
                        batchId,
                        imageMetadata))
            )
        }
        // Reached both with and without a frame, so a null frame still ends the capture with
        // setResult(false).
        setResult(false)
    }

    override fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        super.configure(dataManager, configurationModel)
        // Any other model type marks the client as unconfigured and leaves the queue and the
        // feature model untouched.
        if (configurationModel !is PhysicalIdScanPartModel) {
            Log.w("DocFinderClient",
                "Configuration model must be an instance of ${PhysicalIdScanPartModel::class.simpleName}")
            setConfigured(false)
            return
        }
        cdnFeatureModel = dataManager.get(CDNFeatureModel::class.java)

        val part = configurationModel.credentialPart
        val variants = configurationModel.supplementalImages

        // The base processor always goes in first; its 0.12 and 0.32 match the horizontal and
        // vertical padding fractions used by determineDocumentCropArea.
        processors.add(
            imageProcessorFactory.createBaseImageProcessor(DocFinderImage.BaseImage(part.name), 0.12f, 0.32f))
        variants.forEach {
            when (it.category) {
                // Only the first image of a flash category gets a processor; further images in
                // that category are ignored.
                SupplementalImageCategory.FLASH -> it.images.firstOrNull()?.asFlashImage()?.let { image ->
                    processors.add(imageProcessorFactory.createFlashImageProcessor(image))
                }
                // Tilted images are ordered by ascending maximum angle and share one processor; an
                // empty category adds nothing.
                SupplementalImageCategory.TILTED -> it.images.map { image -> image.asTiltedImage() }.sortedBy { image -> image.tiltRange.maxAngle }
                    .takeIf { tiltedImages -> tiltedImages.isNotEmpty() }?.let { trIt ->
                        processors.add(imageProcessorFactory.createTiltedImageProcessor(trIt, 0.12f, 0.32f))
                    }
                else -> {}
            }
        }
        processors.entries.forEach {
            Log.d("DocFinderClient", "${it::class.java.simpleName} registered for processing")
        }
    }

    override fun destroy() {
        synchronized(lock) {
            super.destroy()

            cornerDetectionClassifier?.destroy()
            documentClassifier?.destroy()
        }
    }

    override fun getFramePerformance(): FramePerformance = synchronized(sampledFramesLock) {
        // The emptiness check relies on min and max: an empty list gives nulls and returns a
        // default result without clearing.
        val average = sampledFrames.average()
        val min = sampledFrames.minOrNull()
        val max = sampledFrames.maxOrNull()

        if (min == null || max == null) {
            return FramePerformance()
        }
        // Samples are cleared after each non-empty read, so a call covers only windows since the
        // previous one; for samples 28, 30 and 32 it returns average 30, min 28 and max 32.
        sampledFrames.clear()
        return FramePerformance(average, min, max)
    }

    override fun init() {
        super.init()
        // Start time for the initTime metric, which therefore includes model loading.
        val initStart = SystemClock.uptimeMillis()

        // A null feature model, when configure did not set one, goes to the run block at the end
        // and falls back.
        cdnFeatureModel?.let { model ->
            if (model.has("docfinderModel")) {
                val device = classifierDevice
                val encryptedEntry = model["docfinderModel"]

                try {
                    // apply yields null for a missing entry, so the elvis throw sends a missing
                    // model into the same catch as a failed load.
                    encryptedEntry?.apply {
                        if (isPreloadedFile) Analytics.add(MobileEvents.misc("docFinderPreloaded"))

                        // A null or wrongly typed classifier from createClassifier fails the cast
                        // and is handled by the catch below as well.
                        cornerDetectionClassifier =
                            createClassifier(encryptedEntry, device) as CornerDetectionClassifier
                    }
                        ?: throw IllegalArgumentException("Could not find encrypted model for docfinderModel")

                } catch (exception: Exception) {
                    encryptedEntry?.run {
                        if (isAssetFile && (deviceUtil.isDebug(context))) {
                            file.substringAfterLast("/")
                        }
                    }
                    Log.e("DocFinderClient",
                        "Failed to create docfinderModel classifier.",
                        exception)
                    // On failure the entry is cleaned in the feature model, analytics are sent and
                    // init returns, so frame rate observation never starts.
                    model.clean("docfinderModel")
                    Analytics.add(MobileEvents.misc("docFinderLoadingFailed"))
                    triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
                    Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
                    triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
                    return
                }
            } else {
                Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
                triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
                return
            }

            // The document classifier is optional: a failure here is only logged and reported,
            // init continues and runDocumentClassification then does nothing.
            val device = classifierDevice
            val encryptedEntry = model["classifierOnDeviceV2"]

            try {
                encryptedEntry?.apply {
                    if (isPreloadedFile) {
                        Analytics.add(MobileEvents.misc("classifierOnDevicePreloaded"))
                    }

                    documentClassifier =
                        createClassifier(encryptedEntry, device) as DocumentClassifier
                }
                    ?: throw IllegalArgumentException("Could not find encrypted model classifierOnDeviceV2")

            } catch (exception: Exception) {
                encryptedEntry?.run {
                    if (isAssetFile && (deviceUtil.isDebug(context))) {
                        file.substringAfterLast("/")
                    }
                }
                Log.e("DocFinderClient", "Failed to create classifierOnDeviceV2 classifier.", exception)
                model.clean("classifierOnDeviceV2")
                Analytics.add(MobileEvents.misc("classifierOnDeviceLoadingFailed"))
            }

        } ?: run {
            Analytics.add(MobileEvents.misc("docFinderModelNotAvailable"))
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
            return
        }

        // Old samples are dropped before a new observation starts so getFramePerformance does not
        // mix in earlier runs.
        synchronized(sampledFramesLock) { sampledFrames.clear() }
        // The sampling time is converted from milliseconds to nanoseconds, so 500 ms becomes
        // 500,000,000 ns.
        val samplingTime =
            TimeUnit.NANOSECONDS.convert(settingsModel.samplingTimeInMs, TimeUnit.MILLISECONDS)
        // Passing this registers onFramesSampled as the callback for each sampling window.
        startFrameRateObservation(samplingTime, this)
        Log.d("DocFinderClient",
            "Frame rate observation initialised with:\n" + "${settingsModel.frameRateThreshold} FPS threshold\n" +
                    "$samplingTime Ns sampling time\n" + "${settingsModel.violationLimit} violation limit")

        val elapsedTime = SystemClock.uptimeMillis() - initStart
        initializationInfo = "Initialization: $elapsedTime ms"
        Analytics.add(MobileEvents.performance("DocFinderClient",
            MetaInfo().apply {
                put("initTime", elapsedTime)
            }))

        Log.v("DocFinderClient", initializationInfo)
    }

    /**
     * Frame counts per sampling window, added by onFramesSampled and read and cleared by
     * getFramePerformance under sampledFramesLock.
     */
    private val sampledFrames = arrayListOf<Int>()
    private val sampledFramesLock = Any()

    /**
     * Built from the threshold and violation limit in the settings; onFramesSampled consults it
     * for every sampled window.
     */
    override var frameRateCheck: FrameRateCheck? =
        FrameRateCheck(settingsModel.frameRateThreshold, settingsModel.violationLimit)

    init {
        shouldInitAsync = true
        centerCropExtractionArea = true
    }

    /**
     * The sample is stored before the check, so a window that triggers the fallback is still
     * counted in the performance figures.
     */
    override fun onFramesSampled(frames: Int) {
        synchronized(sampledFramesLock) { sampledFrames.add(frames) }
        if (frameRateCheck?.checkFrameRate(frames) == false) {
            Analytics.add(MobileEvents.misc("docFinderFrameRateFallback"))
            triggerFallback(IxrerexFallbackReason.LOW_PERFORMANCE)
            // Storing ExtractionModeModel(false) in the data manager is what keeps the mode off
            // for the rest of the session, as the log line states.
            dataManager?.put(ExtractionModeModel::class.java, ExtractionModeModel(false))
            Log.w("DocFinderClient", "DocFinder disabled for the session - Reason: fallback")
        }
    }

    override fun process(
        frame: Frame,
        cameraSettings: CameraSettings,
        extractionArea: Rect,
    ) {
        synchronized(lock) {
            // Frames are dropped while dataExtraction is false; otherwise the call returns at once
            // and the work runs in a coroutine on the background dispatcher.
            if (dataExtraction) {
                mainScope.launch(backgroundDispatcher) {
                    processFrame(frame, cameraSettings, extractionArea)
                }
            }
        }
    }

    override fun shouldFeed(): Boolean = synchronized(lock) {
        // False until a corner classifier exists, so no frames are requested when init failed or
        // has not finished.
        return cornerDetectionClassifier?.isActive ?: false
    }

    private suspend fun processFrame(
        frame: Frame,
        cameraSettings: CameraSettings,
        extractionArea: Rect,
    ) {
        // Once every processor has finished or been skipped, frames are ignored.
        val processor = processors.peekFirst() ?: return
        // Without a corner model the current processor is skipped and removed, so each later frame
        // skips the next one until the queue is empty.
        if (cornerDetectionClassifier == null) {
            skipProcessor(processor)
            return
        }
        val startTime = SystemClock.uptimeMillis()
        val bitmap = convertFrameToBitmap(frame, cameraSettings, extractionArea)
        // Corner values come relative to the bitmap of the extraction area, so the area size and
        // its top-left offset turn them into frame coordinates.
        val corners = getAbsoluteCornerPointsFromRelativeRecognitions(
            recognizeCorners(bitmap),
            extractionArea.width(),
            extractionArea.height(),
            extractionArea.left,
            extractionArea.top,
        )
        // Corners and crop rect are stored before the processor runs so a capture triggered by its
        // state uses these same corners.
        lastCorners = corners
        highResCropRect = determineDocumentCropArea(corners)
        // The same bitmap is reused for classification, which only does work on the first frame
        // that reaches this point.
        runDocumentClassification(bitmap)

        val state = processor.process(corners, extractionArea, frame.metadata)
        publishState(state, processor.image, corners)
        // The measured time covers conversion, detection, classification, processor work and
        // publishing.
        processingTimes.add(SystemClock.uptimeMillis() - startTime)
    }

    private suspend fun convertFrameToBitmap(
        frame: Frame,
        cameraSettings: CameraSettings,
        extractionArea: Rect,
    ): Bitmap = withContext(backgroundDispatcher) {
        frame.toBitmap(cameraSettings, extractionArea)
    }

    private suspend fun recognizeCorners(bitmap: Bitmap): List<Classifier.Recognition> =
        withContext(backgroundDispatcher) {
            // Without a classifier the list is empty, which
            // getAbsoluteCornerPointsFromRelativeRecognitions turns into empty corner points.
            cornerDetectionClassifier?.recognizeImage(bitmap) ?: emptyList()
        }

    private suspend fun runDocumentClassification(bitmap: Bitmap) {
        withContext(backgroundDispatcher) {
            val classifier = documentClassifier ?: return@withContext
            if (documentClassificationReported) return@withContext
            // Each head's result is sent to analytics once, and the flag below blocks later runs.
            reportDocumentClassification(classifier.recognizeMultiHeadOutput(bitmap))
            documentClassificationReported = true
        }
    }

    /**
     * Maps the eight relative corner coordinates (x/y pairs in 0..1) onto the extraction area.
     * Returns empty corner points if the recognition set is incomplete or out of range.
     */
    internal fun getAbsoluteCornerPointsFromRelativeRecognitions(
        recognitions: List<Classifier.Recognition>,
        width: Int,
        height: Int,
        offsetX: Int,
        offsetY: Int,
    ): CornerPoints {
        // The confidence field of each recognition carries a coordinate; fewer or more than eight
        // values, or any value outside 0..1, rejects the whole set.
        if (recognitions.size != 8 || recognitions.any { it.confidence !in 0f..1f }) {
            return CornerPoints()
        }
        val points = ArrayList<PointF>()
        // Even indices hold x and odd indices y; with values 0.1 and 0.2, width 1000, height 600
        // and offset 40, 100, the first point is (140, 220).
        for (index in 0 until 4) {
            points.add(index,
                PointF(recognitions[index * 2].confidence * width + offsetX,
                    recognitions[index * 2 + 1].confidence * height + offsetY))
        }
        // Corners keep the order in which the model emits them.
        return CornerPoints(points[0], points[1], points[2], points[3])
    }

    internal fun determineDocumentCropArea(corners: CornerPoints): Rect {
        // Half of 12% of the width pads each side and half of 32% of the height pads top and
        // bottom; corners of width 800 and height 500 give 48 and 80.
        val horizontalPadding = corners.width * 0.12f / 2
        val verticalPadding = corners.height * 0.32f / 2
        Log.d("DocFinderClient",
            "Document Crop Area | Size: " +
                    Size((horizontalPadding * 2 + corners.width).toInt(), (2 * verticalPadding + corners.height).toInt()))
        // For left 100, top 200, right 900 and bottom 700 this gives Rect(52, 120, 948, 780);
        // toInt truncates toward zero.
        return Rect((corners.left - horizontalPadding).toInt(),
            (corners.top - verticalPadding).toInt(),
            (corners.right + horizontalPadding).toInt(),
            (corners.bottom + verticalPadding).toInt())
    }

    internal fun publishState(state: ProcessorState, image: DocFinderImage, corners: CornerPoints) {
        // Alignment states publish corner feedback and guidance, Finished publishes shotTaken with
        // its batch id, flash and tilt states forward their values, and Skip publishes skipImage
        // for the processor's image.
        when (state) {
            is AlignmentProcessorState -> {
                // HoldStill marks the corners valid and sends the hold time, Valid sends no corner
                // update, and every other alignment state marks the corners invalid.
                if (state is AlignmentProcessorState.HoldStill) {
                    publishUpdate(ExtractionUpdateInterface.build(DocFinderUpdateState.validCorners, corners.asList()))
                    publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStill, state.time))
                } else if (state !is AlignmentProcessorState.Valid) {
                    publishUpdate(ExtractionUpdateInterface.build(DocFinderUpdateState.invalidCorners, corners.asList()))
                }
                // Only four alignment states carry a guidance message; HoldStill, Valid and any
                // others are just logged here.
                when (state) {
                    is AlignmentProcessorState.CenterId ->
                        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.centerId, null))
                    is AlignmentProcessorState.TooClose ->
                        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.tooClose, null))
                    is AlignmentProcessorState.MoveCloser ->
                        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.moveCloser, null))
                    is AlignmentProcessorState.HoldStraight ->
                        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.holdStraight, null))
                    else -> Log.v("DocFinderClient", "Nothing to publish for state: $state")
                }
            }
            is ProcessorState.Finished -> publishUpdate(
                ExtractionUpdateInterface.build(ExtractionUpdateState.shotTaken,
                    ExtractionResult(configuredPart, image.classifier, state.batchId))
            )
            is FlashProcessorState.Flash -> publishUpdate(
                ExtractionUpdateInterface.build(ExtractionUpdateState.flash, state.requestedState)
            )
            is TiltedProcessorState.Tilt -> publishUpdate(
                ExtractionUpdateInterface.build(ExtractionUpdateState.tilt,
                    IxrerexTiltState(state.currentAngle, state.targetAngle))
            )
            is TiltedProcessorState.Skip -> publishUpdate(
                ExtractionUpdateInterface.build(ExtractionUpdateState.skipImage,
                    ExtractionResult(configuredPart, image.classifier))
            )
            else -> Log.v("DocFinderClient", "Nothing to publish for state: $state")
        }
    }

    internal fun reportDocumentClassification(classifications: Map<String, DocumentClassifierResultEntry>) {
        // An empty result sends no event at all.
        if (classifications.isEmpty()) return
        val metaInfo = MetaInfo()
        // Each head is encoded as label;confidence;aboveThreshold, so label A at 0.93 above
        // threshold becomes A;0.93;true.
        classifications.forEach { (key, entry) ->
            metaInfo.put(key, "${entry.label};${entry.confidence};${entry.aboveThreshold}")
        }
        // The file of the classifier model entry is added so each report can be traced to the
        // model that produced it.
        metaInfo.put("file", cdnFeatureModel?.get("classifierOnDeviceV2")?.file)
        Analytics.add(MobileEvents.misc("classifierOnDeviceV2", metaInfo))
    }

    internal fun skipProcessor(processor: ImageProcessorInterface) {
        // A multi-image processor publishes one skipImage event for each of its images so every
        // expected image is accounted for.
        if (processor is MultiImageProcessorInterface) {
            processor.images.forEach { image ->
                publishUpdate(
                    ExtractionUpdateInterface.build(ExtractionUpdateState.skipImage,
                        ExtractionResult(configuredPart, image.classifier))
                )
            }
        } else {
            publishUpdate(
                ExtractionUpdateInterface.build(ExtractionUpdateState.skipImage,
                    ExtractionResult(configuredPart, processor.image.classifier))
            )
        }
        // Removes the queue head, so callers must pass the processor that is currently first, as
        // processFrame does.
        processors.removeFirst()
    }

    private fun createClassifier(
        encryptedCNNEntry: CDNEncryptedEntry,
        device: Classifier.Device,
    ): Classifier? {
        val startTime = SystemClock.uptimeMillis()
        // The classifier is always created with four threads.
        val threads = 4

        Log.v("DocFinderClient",
            "Creating $encryptedCNNEntry classifier (device=%s, numThreads=%d) $device, $threads")
        // The load timeout comes from the DocfinderSettingsModel in the data manager and is 5000
        // ms when none is stored.
        val classifier = Classifier.create(context,
            encryptedCNNEntry,
            threads,
            dataManager?.get(DocfinderSettingsModel::class.java)?.modelInitTimeoutInMs ?: 5000)
        val stopTime = SystemClock.uptimeMillis()
        Log.v("DocFinderClient", "$encryptedCNNEntry classifier creation time: ${stopTime - startTime}")
        return classifier
    }

    /** Logs the average and the extremes of the frame processing times measured so far. */
    internal fun dumpProcessingTimesDebugInfo() {
        // Kotlin's min and max throw on an empty list, so nothing is logged before the first
        // processed frame or after cancel.
        if (processingTimes.isEmpty()) return
        Log.v("DocFinderClient",
            "Processing times: avg ${processingTimes.average()} ms, min ${processingTimes.min()} ms, max ${processingTimes.max()} ms")
    }

    /** Logs the label, confidence and threshold check of each classifier head. */
    internal fun logClassificationsDebugInfo(classifications: Map<String, DocumentClassifierResultEntry>) {
        classifications.forEach { (key, entry) ->
            Log.v("DocFinderClient", "$key: ${entry.label} (${entry.confidence}, above threshold: ${entry.aboveThreshold})")
        }
    }
}
