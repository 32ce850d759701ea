/*
 * Guides capture of a series of tilted document images, one per entry of images, by turning the
 * corners of each frame into a ProcessorState. A process call first steps past an image that was
 * just taken or skipped, and handles the flash requests. It then checks that the corners are valid
 * and placed correctly, and keeps one valid detection's aspect ratio as the reference. Finally it
 * compares the tilt computed against that reference with the current image's range and asks the
 * user to tilt, hold still, skip or take a picture. The decision depends on the previous state, so
 * frames must be fed in order.
 */
package com.ixrerex.core.extraction.docfinder.processor

import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.camera.ImageMetadata
import com.ixrerex.core.extraction.docfinder.calculator.DocumentTilt
import com.ixrerex.core.extraction.docfinder.calculator.DocumentTiltCalculator
import com.ixrerex.core.extraction.docfinder.calculator.DocumentTiltCalculatorInterface
import com.ixrerex.core.extraction.docfinder.calculator.TiltDirection
import com.ixrerex.core.extraction.docfinder.data.DocFinderImage
import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints
import com.ixrerex.sdk.enums.IxrerexFlashState

class TiltedImageProcessor(
    override val images: List<DocFinderImage.TiltedImage>,
    horizontalMargin: Float,
    verticalMargin: Float,
    private val tiltCalculator: DocumentTiltCalculatorInterface = DocumentTiltCalculator()
) : DocumentAlignmentProcessor(
    horizontalMargin, verticalMargin
), MultiImageProcessorInterface {

    override var state: ProcessorState = ProcessorState.Ready
        private set

    override val image get() : DocFinderImage = currentImage
/**
 * Null until a valid frame arrives while the state is ReferenceCorners; tilt is measured against
 * this ratio.
 */
private var aspectRatio: Float? = null

    private var imageIndex = 0

    /**
     * True at the start and after each advance, so one Flash state is emitted for every image
     * before any tilt checks.
     */
    private var flashPending = true

    /**
     * Past the end of the list this falls back to the last image; an empty images list makes
     * last() throw.
     */
    private val currentImage
        get() : DocFinderImage.TiltedImage = if (imageIndex < images.size) images[imageIndex] else images.last()

    private val nextImage
        get() : DocFinderImage.TiltedImage? = if (imageIndex + 1 < images.size) images[imageIndex + 1] else null

    /**
     * Target angle for Tilt hints: the median of the first image from the current one onward that
     * has a nonzero hold-still time, or else of the last image. For example, a range of 10..25
     * gives 17.
     */
    private val medianTilt
        get() = (images.drop(imageIndex).firstOrNull { it.holdStillTime != 0L } ?: images.last()).tiltRange.asRange().getMedian()


    override fun checkRequirements(cameraSettings: CameraSettings): Boolean {
        return true
    }

    override fun process(
        corners: CornerPoints,
        extractionArea: Rect,
        metadata: Frame.Metadata
    ): ProcessorState {
        // After a picture or a skip, the index moves to the next image. On the final image the
        // batch finishes instead, but if that image used flash, the flash is first requested off.
        val lastPictureTaken = state is ProcessorState.TakePicture || state is TiltedProcessorState.Skip
        if (lastPictureTaken) {
            when {
                currentImage.flash && nextImage == null -> {
                    state = FlashProcessorState.Flash(IxrerexFlashState.OFF)
                    return state
                }

                nextImage == null -> {
                    state = ProcessorState.Finished(BATCH_ID)
                    return state
                }
            }
            imageIndex++
            flashPending = true
        }
        // A Flash state from the previous call counts as handled. After the final flash-off
        // request this call finishes the batch; otherwise flashPending is cleared so checks go on.
        if (state is FlashProcessorState.Flash) {
            if (!flashPending && nextImage == null && (state as FlashProcessorState.Flash).requestedState == IxrerexFlashState.OFF) {
                state = ProcessorState.Finished(BATCH_ID)
                return state
            }
            flashPending = false
        }
        // Lost corners restart the hold-still timer and ask the user to centre the document.
        if (!corners.isValid()) {
            resetHoldStillTimestamp()
            state = AlignmentProcessorState.CenterId
            return state
        }
        //use the first valid detection as reference for checking if document is correctly aligned in preview
        if (state is TiltedProcessorState.ReferenceCorners) {
            // The reference frame is taken without a position check.
            aspectRatio = corners.aspectRatio
        } else {
            val documentPosition = checkDocumentPosition(
                corners,
                extractionArea,
                metadata.isPortrait
            )
            // Any position result other than Valid restarts the timer and is returned as the hint.
            if (documentPosition !is AlignmentProcessorState.Valid) {
                resetHoldStillTimestamp()
                state = documentPosition
                return state
            }
        }
        // The first valid, well-placed frame only switches to ReferenceCorners; the next valid
        // frame supplies the ratio.
        if (aspectRatio == null) {
            state = TiltedProcessorState.ReferenceCorners
            return state
        }
        if (flashPending) {
            state = FlashProcessorState.Flash(if (currentImage.flash) IxrerexFlashState.ON else IxrerexFlashState.OFF)
            return state
        }

        aspectRatio?.let {
            val tilt: DocumentTilt = tiltCalculator.calculateTilt(corners, it)
            // A downward tilt is reported with a negated angle; for example, a downward tilt of 12
            // gives Tilt(-12, medianTilt).
            if (tilt.verticalDirection == TiltDirection.DOWN) {
                resetHoldStillTimestamp()
                state = TiltedProcessorState.Tilt(-tilt.angle, medianTilt)
                return state
            }

            val tiltRange = currentImage.tiltRange.asRange()
            if (tilt.angle in tiltRange) {
                var newState: ProcessorState? = null
                val holdStillTime = currentImage.holdStillTime
                // Images with a zero hold-still time take the picture as soon as the angle is in
                // range.
                if (holdStillTime != 0L) {
                    val holdStill = state is AlignmentProcessorState.HoldStill && (tilt.angle in currentImage.tiltRange.asRange())
                    if (holdStill) {
                        // While the hold time has not yet passed the state stays HoldStill. Once
                        // it has passed, newState stays null and a picture is taken.
                        if (shouldHoldStill(holdStillTime)) {
                            newState = AlignmentProcessorState.HoldStill(holdStillTime)
                        }
                    } else {
                        val median = currentImage.tiltRange.asRange().getMedian()
                        // Hold-still starts only within 1 of the range median; for a range of
                        // 20..30, angles from 24 to 26 start the timer, and any other angle gets a
                        // Tilt hint toward 25.
                        if (tilt.angle in (median - 1)..(median + 1) && shouldHoldStill(holdStillTime)) {
                            newState = AlignmentProcessorState.HoldStill(holdStillTime)
                        } else {
                            resetHoldStillTimestamp()
                            newState = TiltedProcessorState.Tilt(tilt.angle, median)
                        }
                    }
                }
                newState?.let {
                    state = it
                    return state
                }
                state = ProcessorState.TakePicture(BATCH_ID, ImageMetadata.Tilted(tilt.angle, metadata.isFlashOn))
                return state
            }

            // Without a hold-still time, overshooting the range maximum skips to the next image
            // instead of asking the user to tilt back.
            if (currentImage.holdStillTime == 0L && tilt.angle > currentImage.tiltRange.maxAngle && nextImage != null) {
                state = TiltedProcessorState.Skip
                return state
            }
            resetHoldStillTimestamp()
            state = TiltedProcessorState.Tilt(tilt.angle, medianTilt)
            return state
        }
        state = AlignmentProcessorState.Invalid
        return state
    }

    companion object {
        /**
         * Batch id attached to the TakePicture and Finished states of this processor.
         */
        const val BATCH_ID = "TILT"
    }
}
