/*
 * Steps a state machine one frame at a time. Corners, position and straightness are checked in
 * turn, then the hold-still wait, then a picture is taken, and the call after that finishes.
 */
package com.ixrerex.core.extraction.docfinder.processor

import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.extraction.docfinder.data.DocFinderImage
import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints

/**
 * Takes the main picture of a document once it lies straight inside the extraction area and has
 * been held still for the image's hold-still time.
 */
class BaseImageProcessor(
    override val image: DocFinderImage.BaseImage,
    horizontalMargin: Float,
    verticalMargin: Float
) : DocumentAlignmentProcessor(horizontalMargin, verticalMargin) {

    override var state: ProcessorState = ProcessorState.Ready
        private set

    override fun checkRequirements(cameraSettings: CameraSettings): Boolean = true

    override fun process(corners: CornerPoints, extractionArea: Rect, metadata: Frame.Metadata): ProcessorState {
        // The frame after the TakePicture state ends the processor, whatever its corners.
        if (state is ProcessorState.TakePicture) {
            state = ProcessorState.Finished()
            return state
        }
        // Each rejection resets the hold-still timestamp before returning; only the success path
        // keeps it.
        if (!corners.isValid()) {
            resetHoldStillTimestamp()
            state = AlignmentProcessorState.CenterId
            return state
        }
        val position = checkDocumentPosition(corners, extractionArea, metadata.isPortrait)
        // Position problems come back as the state checkDocumentPosition chose.
        if (position !is AlignmentProcessorState.Valid) {
            resetHoldStillTimestamp()
            state = position
            return state
        }
        if (!corners.checkHorizontal()) {
            resetHoldStillTimestamp()
            state = AlignmentProcessorState.HoldStraight
            return state
        }
        // E.g. aligned frames give HoldStill while shouldHoldStill reports true, then TakePicture,
        // then Finished on the next call.
        state = if (shouldHoldStill(image.holdStillTime)) AlignmentProcessorState.HoldStill(image.holdStillTime) else ProcessorState.TakePicture()
        return state
    }
}
