/*
 * Manual capture flow: shouldFeed and process turn preview frames away, and all the work happens
 * in capture. It crops the taken frame, publishes the image, then the shot, then a positive
 * result.
 */
package com.ixrerex.core.extraction.manual

import android.content.Context
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.commons.utils.applyCropRectToHighResolutionFrame
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.ExtractionUpdateInterface
import com.ixrerex.core.extraction.ExtractionUpdateState
import com.ixrerex.core.extraction.result.ExtractionResult
import com.ixrerex.core.extraction.result.ImageExtractionResult

/**
 * Extraction where the user takes the picture: preview frames are not examined, the picture the
 * camera takes is cut to the extraction area and handed on.
 */
open class ManualPictureClient(context: Context) : ExtractionClient(context) {

    /**
     * A subclass can override this value in its own init block, which runs after this one.
     */
    init {
        centerCropExtractionArea = true
    }

    override fun shouldFeed(): Boolean = false

    /**
     * Any frame that still arrives here ends the extraction negatively.
     */
    override fun process(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        setResult(false)
    }

    override fun capture(frame: Frame?) {
        super.capture(frame)
        // If the camera delivered no frame, the extraction ends negatively and nothing is
        // published.
        if (frame == null) {
            setResult(false)
            return
        }
        val bitmap = applyCropRectToHighResolutionFrame(frame, cameraSettings, extractionArea, centerCropExtractionArea)
        publishUpdate(
            ExtractionUpdateInterface.build(
                ExtractionUpdateState.saveImage,
                ImageExtractionResult(bitmap, configuredPart)
            )
        )
        // This update always follows the saveImage update; the ExtractionResult gets a classifier
        // equal to its side, and both are configuredPart.
        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.shotTaken, ExtractionResult(configuredPart)))
        setResult(true)
    }
}
