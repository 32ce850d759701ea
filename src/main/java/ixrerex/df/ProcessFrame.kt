package ixrerex.df

import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.log.Log
import com.ixrerex.commons.utils.DeviceRotationManager
import com.ixrerex.commons.utils.crop
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.docfinder.extraction.DocFinderClient
import com.ixrerex.core.extraction.docfinder.processor.BaseImageProcessor
import com.ixrerex.core.extraction.docfinder.processor.ProcessorState
import com.ixrerex.core.extraction.docfinder.processor.TiltedProcessorState
import com.ixrerex.core.extraction.result.ImageExtractionResult
import com.ixrerex.core.util.QA
import kotlin.math.abs

/**
 * Processor workflow:
 *   1. Send frame to docfinder to recognise corners and monitor processing times
 *   2. Get current processor, stops here if null
 *   3. Check if the current processor meets the requirements to run, skip it if not
 *   4. Feed process() of current processor with detected corners
 *   5. Check if state wants to take a picture, finish processing runner if not
 *   6. Crop the picture, run document classification and forward new state
 *   7. Go to the next processor when the current one is finished
 */
internal suspend fun DocFinderClient.processFrame(
    frame: Frame,
    camSettings: CameraSettings,
    crop: Rect
) {

    try {

        // The time covers bitmap conversion and corner inference together.
        val d1 = SystemClock.uptimeMillis()
        val converted = convertFrameToBitmap(frame, camSettings, crop)
        val corners = recognizeCorners(converted)
        val d2 = SystemClock.uptimeMillis()
        processingTimes.add(d2 - d1)
        Log.v("DocFinderClient", "Bitmap transformation and inference took: ${d2 - d1} ms")

        val processor = processors.peekFirst()
        // An empty queue means every processor is done, so the result is final and the loop stops.
        if (processor == null) { // no more processors to run ...
            setResult(true)
            publishResult(null)
            return
        }

        //check requirements
        if (!processor.checkRequirements(camSettings)) {
            Log.w("DocFinderClient", "Capabilities missing for ${processor.javaClass.kotlin.simpleName}, skipping...")
            // A processor that cannot run on this camera is dropped, and later frames go to the
            // next one.
            skipProcessor(processor)
            setResult(false)
            return
        }

        //Get document borders
        val docCorners = getAbsoluteCornerPointsFromRelativeRecognitions(
            corners,
            crop.width(), crop.height(),
            abs(camSettings.surface.width - crop.width()) / 2,
            abs(camSettings.surface.height - crop.height()) / 2
        )

        dumpProcessingTimesDebugInfo()

        //Treat the frame as portrait when it already is or when running on a tablet
        frame.metadata.isPortrait =
            frame.metadata.isPortrait || DeviceRotationManager.isTabletDevice(context)

        //Processing engine
        val state = if (initialized) {
            // After a restart or an error, the first frame reuses the stored state instead of
            // processing again.
            initialized = false
            processor.state
        } else {
            processor.process(docCorners, crop, frame.metadata).also {
                Log.v("DocFinderClient", "Processing state $it")
                publishState(it, processor.image, docCorners)
            }
        }

        // A tilted processor asks for the corners from the last front capture. It is processed a
        // second time with them.
        val newState = if (state is TiltedProcessorState.ReferenceCorners) {
            processor.process(lastCorners, crop, frame.metadata).also { publishState(it, processor.image, docCorners) }
        } else {
            state
        }

        //Take picture?
        if (newState is ProcessorState.TakePicture) {

            val imageSide = processor.image
            val qa = QA
            imageSide.classifier

            //Get highres coordinates from recognitions
            val docCornersHighRes = getAbsoluteCornerPointsFromRelativeRecognitions(
                corners,
                converted.width,
                converted.height,
                0,
                0
            )
            Log.d("DocFinderClient", "Final document corners projected to image: $docCornersHighRes")

            highResCropRect = determineDocumentCropArea(docCornersHighRes)

            //Crop result Image
            val result = converted.crop(highResCropRect)

            //run document classification only if processor is BaseImageProcessor
            if (processor is BaseImageProcessor) {
                // These corners are saved for a later tilted processor to use as reference.
                lastCorners = docCornersHighRes
                runDocumentClassification(result)
            }

            //Save Image
            val saveImageEvent = ImageExtractionResult(
                result,
                configuredPart,
                imageSide.classifier,
                newState.batchId,
                newState.imageMetadata
            )
            val saveImageUpdate =
                ExtractionUpdateInterface.build(ExtractionUpdateState.saveImage, saveImageEvent)
            publishUpdate(saveImageUpdate)

            // When a high-resolution image is requested, processing stops here and the Finished
            // check is skipped for this frame.
            if (requestHighResolutionImage()) return

        }
        if (newState is ProcessorState.Finished) { // go to next processor
            // The runner is done when there is no next processor.
            if (processors.moveToNext() == null) {
                setResult(true)
                publishResult(null)
                return
            }
        }
        setResult(false)
    } catch (e: Exception) {
        Log.e("DocFinderClient", e)
        // After an error, the next frame starts from the processor's stored state.
        initialized = true
        setResult(false)
    }
}
