/*
 * Walks through flash on, alignment, picture and flash off, one state per frame, tagging the
 * picture and the finish with the same batch id.
 */
package com.ixrerex.core.extraction.docfinder.processor

import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.extraction.docfinder.data.DocFinderImage
import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints
import com.ixrerex.sdk.enums.IxrerexFlashState

/**
 * Takes a picture of the document with the flash on: turns the flash on, takes the picture of
 * the next aligned frame, then turns the flash off again.
 */
class FlashImageProcessor(override val image: DocFinderImage.FlashImage) :
    DocumentAlignmentProcessor(0.12f, 0.32f) {

    override var state: ProcessorState = ProcessorState.Ready
        private set

    override fun checkRequirements(cameraSettings: CameraSettings): Boolean = cameraSettings.hasFlash

    override fun process(corners: CornerPoints, extractionArea: Rect, metadata: Frame.Metadata): ProcessorState {
        // The two after-picture cases come before the flash check, so a request to turn the flash
        // off is not undone by a new request to turn it on.
        state = when {
            state is ProcessorState.TakePicture -> FlashProcessorState.Flash(IxrerexFlashState.OFF)
            state is FlashProcessorState.Flash && (state as FlashProcessorState.Flash).requestedState == IxrerexFlashState.OFF ->
                ProcessorState.Finished(BATCH_ID)
            // E.g. with the flash off this gives Flash(ON). Once lit and aligned it gives
            // HoldStill, then TakePicture, then Flash(OFF), then Finished.
            !metadata.isFlashOn -> FlashProcessorState.Flash(IxrerexFlashState.ON)
            !corners.isValid() -> AlignmentProcessorState.CenterId
            checkDocumentPosition(corners, extractionArea, metadata.isPortrait) !is AlignmentProcessorState.Valid ->
                checkDocumentPosition(corners, extractionArea, metadata.isPortrait)
            shouldHoldStill(image.holdStillTime) -> AlignmentProcessorState.HoldStill(image.holdStillTime)
            else -> ProcessorState.TakePicture(BATCH_ID)
        }
        return state
    }

    companion object {
        const val BATCH_ID = "FLASH"
    }
}
