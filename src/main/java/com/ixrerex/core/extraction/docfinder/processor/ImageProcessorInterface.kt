/*
 * Per-image capture contract: a processor reports through checkRequirements whether the camera
 * settings suit it. It then gets, for each frame, the detected corners, the extraction area and
 * the frame metadata, and answers with a ProcessorState.
 */
package com.ixrerex.core.extraction.docfinder.processor

import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.extraction.docfinder.data.DocFinderImage
import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints

/** Decides, frame by frame, when the picture of one image of a document is to be taken. */
interface ImageProcessorInterface {
    val image: DocFinderImage
    val state: ProcessorState

    /** False when the camera lacks what the processor needs (e.g. a flash). */
    fun checkRequirements(cameraSettings: CameraSettings): Boolean

    fun process(corners: CornerPoints, extractionArea: Rect, metadata: Frame.Metadata): ProcessorState
}
