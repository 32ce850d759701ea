package com.ixrerex.commons.camera

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import com.ixrerex.commons.log.Log
import kotlin.math.max
import kotlin.math.min

private const val TAG = "CameraUtils"

/*
 * Rect utils
 */
/**
 * Computes a square centered within the given area.
 * @param extractionArea the Surface.
 * @return a Rect aid in a "center crop" operation.
 */
fun centerCropRect(extractionArea: Rect): Rect =
    if (extractionArea.isEmpty)
        Rect(0, 0, 0, 0)
    else {
        // A ratio of at most 1 means portrait or square, where the width is the shorter side.
        val ratio = extractionArea.width().toFloat() / extractionArea.height()
        val rectWidth = if (ratio <= 1F) extractionArea.width() else extractionArea.height()
        val rectHeight = if (ratio <= 1F) extractionArea.width() else extractionArea.height()
        val sideOfSquare = if (ratio <= 1F) rectWidth else rectHeight

        val left =
            if (ratio <= 1F) extractionArea.left else {
                // Landscape: the square uses the height and is centred horizontally; e.g. 1000x600
                // at left 0 gives left 200, side 600.
                extractionArea.left + ((extractionArea.width() - sideOfSquare).toFloat() / 2).toInt()
            }
        val top =
            if (ratio <= 1F) {
                // Portrait: the square uses the width and is centred vertically.
                extractionArea.top + ((extractionArea.height() - sideOfSquare).toFloat() / 2).toInt()
            } else {
                extractionArea.top
            }

        // create a Rect that will crop the surface in the center
        Rect(left, top, left + rectWidth, top + rectHeight)
    }

/**
 * @param metadata Metadata about the frame
 * @param cameraSettings Settings of the camera
 * @param extractionArea Visible part of the Surface (as a Rect)
 * @param centerCrop Pass true if the hole should be cropped to a centered square
 * @param capture Pass true to map the area to capture coordinates instead of preview coordinates
 * @return The area to crop, in frame coordinates
 */
fun frameCropRect(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    extractionArea: Rect?,
    centerCrop: Boolean = false,
    capture: Boolean = false
): Rect {
    // extraction area unspecified means we should extract the whole frame
    val framingFrame = extractionArea ?: metadata.size.toRect()

    val frameToUse: RectF
    if (extractionArea == null)
        // Without an extraction area the whole frame is already in frame coordinates, so no
        // surface mapping is applied.
        frameToUse = RectF(framingFrame)
    else {
        frameToUse =
            if (capture)
                surfaceToCapture(
                    metadata,
                    cameraSettings,
                    framingFrame
                ) else surfaceToPreview(
                cameraSettings, framingFrame
            )
    }

    val extractionHoleAspectRatio: Float =
        if (extractionArea == null) {
            // Height over width, the same convention as the extraction area below.
            1F / metadata.size.ratio
        } else {
            extractionArea.height().toFloat() / extractionArea.width().toFloat()
        }

    // NOTE: These variables represent coordinates inside the frame!
    // the height and the width of the object reflect the state of the frame (landscape vs
    // portrait)
    var holeLeft: Int
    var holeTop: Int
    var holeWidth: Int
    var holeHeight: Int

    // the frame is rotated relative to the preview, so left and top are swapped
    if (extractionArea != null && !frameRotationMatchesPreviewRotation(metadata, cameraSettings)) {
        // With rotated frames the preview's x axis runs along the frame's y axis.
        holeTop = frameToUse.left.toInt()
        holeLeft = frameToUse.top.toInt()
        // NOTE: if extractionHoleAspectRatio < 1 the hole is stood up
        holeWidth = frameToUse.width().toInt()
        holeHeight = frameToUse.height().toInt()

        if (centerCrop && extractionHoleAspectRatio >= 1F) {
            // The square side is the shorter extent, centred along the longer one.
            holeLeft = holeLeft + (holeHeight - holeWidth) / 2
            // we cropped the hole in the center and the holeWidth and holeHeight are equal
            holeHeight = holeWidth
        } else if (!centerCrop) {
            // Width and height need to be flipped for frame rotation
            val w = holeWidth
            holeWidth = holeHeight
            holeHeight = w
        } else {
            holeTop = holeTop + (holeWidth - holeHeight) / 2
            holeWidth = holeHeight
        }
    } else {
        // the frame rotation matches the preview, the extracted hole might be landscape
        // or portrait
        holeLeft = frameToUse.left.toInt()
        holeTop = frameToUse.top.toInt()
        holeWidth = frameToUse.width().toInt()
        holeHeight = frameToUse.height().toInt()

        if (centerCrop && extractionHoleAspectRatio <= 1F) {
            // The square takes the height as its side and is centred horizontally.
            holeLeft = holeLeft + (holeWidth - holeHeight) / 2
            holeWidth = holeHeight
        } else if (centerCrop) {
            // The square takes the width as its side and is centred vertically.
            holeTop = holeTop + (holeHeight - holeWidth) / 2
            holeHeight = holeWidth
        }
    }

    // in some image rotations the left and top of the hole need to be flipped within the frame
    val width = metadata.size.width
    val height = metadata.size.height
    val rotation = metadata.rotation
    // These rotations put the hole in mirrored frame coordinates, so its position is reflected
    // across the frame while its size stays the same.
    if (!cameraSettings.frontFacing && (rotation == 180 || rotation == 360 || rotation == 270) ||
        cameraSettings.frontFacing && (rotation == 90 || rotation == 180)
    ) {
        Log.d(TAG, "Adapting left/top because of image rotation")

        // flip left and top sides
        holeLeft = width - holeWidth - holeLeft
        // E.g. in a 1000-wide frame, a 200-wide hole at left 100 moves to left 700.
        holeTop = height - holeHeight - holeTop
    }

    val frameRect = Rect(holeLeft, holeTop, holeWidth + holeLeft, holeHeight + holeTop)

    val holeRight = holeLeft + holeWidth
    val holeBottom = holeTop + holeHeight

    // Out of bounds holes are only logged; the rectangle is still returned unclamped, so callers
    // must tolerate coordinates outside the frame.
    if (holeLeft !in 0..metadata.size.width
        || holeTop !in 0..metadata.size.height
        || holeRight !in 0..metadata.size.width
        || holeBottom !in 0..metadata.size.height
    ) {
        Log.w(
            TAG, """Invalid parameters for cropping:
            | holeLeft: $holeLeft ; 
            | holeTop: $holeTop ; 
            | holeWidth: $holeWidth ; 
            | holeHeight $holeHeight ; 
            | cameraSettings: $cameraSettings
        """.trimMargin()
        )
    }
    return frameRect
}

fun frameRotationMatchesPreviewRotation(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings
): Boolean = metadata.size.ratio == cameraSettings.preview.ratio

/**
 * Transforms a [RectF] in preview coordinates to one in surface coordinates.
 * @param rect A hole in the CameraPreview (coordinates)
 * @return A hole in the SurfaceView (coordinates)
 */
fun previewToSurface(cameraSettings: CameraSettings, rect: RectF): RectF {
    val transform = Matrix()

    val scaleFactorX: Float =
        cameraSettings.scaledPreview.width.toFloat() / cameraSettings.preview.width
    val scaleFactorY: Float =
        cameraSettings.scaledPreview.height.toFloat() / cameraSettings.preview.height

    // mirror horizontally for the front camera
    if (cameraSettings.frontFacing) {
        // A negative x scale mirrors around x = 0; translating by the scaled width brings the
        // result back into the visible range.
        transform.setScale(scaleFactorX * -1, scaleFactorY)
        transform.postTranslate(cameraSettings.scaledPreview.width.toFloat(), 0F)
    } else {
        transform.setScale(scaleFactorX, scaleFactorY)
    }

    // center the preview on the surface
    val dx = (cameraSettings.surface.width - cameraSettings.scaledPreview.width) / 2F
    // A preview larger than the surface gives negative offsets, which shift content left or up for
    // centre cropping.
    val dy = (cameraSettings.surface.height - cameraSettings.scaledPreview.height) / 2F

    val inputRect = RectF(rect)
    val outputRect = RectF()
    transform.mapRect(outputRect, inputRect)
    outputRect.offset(dx, dy)

    return outputRect
}

/**
 * Transforms a [Rect] in surface coordinates to one in camera coordinates.
 * @param rect A hole in the SurfaceView (coordinates)
 * @return A hole in the Camera (coordinates)
 */
fun surfaceToCamera(
    cameraSettings: CameraSettings,
    metadata: Frame.Metadata,
    rect: Rect
): RectF {
    val converted = surfaceToPreview(cameraSettings, rect, MetadataMatrixAdjuster(metadata))

    val imageBounds = metadata.size
    // cut off view holes (some can go out of bounds)
    converted.left = max(converted.left, 0F)
    converted.top = max(converted.top, 0F)
    converted.right = min(converted.right, imageBounds.width.toFloat())
    converted.bottom = min(converted.bottom, imageBounds.height.toFloat())

    return converted
}

fun surfaceToCapture(
    metadata: Frame.Metadata,
    cameraSettings: CameraSettings,
    rect: Rect,
    manipulateMatrix: ((Matrix) -> Unit)? = null
): RectF {
    val matrix = Matrix()

    // A rotated frame is compared with the preview in swapped dimensions so the scale factors line
    // up per axis.
    val size = if (!frameRotationMatchesPreviewRotation(
            metadata,
            cameraSettings
        )
    ) metadata.size.flip() else metadata.size
    val factorX = size.width.toFloat() / cameraSettings.preview.width
    val factorY = size.height.toFloat() / cameraSettings.preview.height
    matrix.setScale(factorX, factorY)
    val convertedRect = RectF()
    matrix.mapRect(convertedRect, surfaceToPreview(cameraSettings, rect, manipulateMatrix))

    return convertedRect
}

/**
 * Transforms a [Rect] in surface coordinates to one in preview coordinates (as float).
 * @param rect A hole in the SurfaceView (coordinates)
 * @return A hole in the CameraPreview (coordinates)
 */
fun surfaceToPreview(
    cameraSettings: CameraSettings,
    rect: Rect,
    manipulateMatrix: ((Matrix) -> Unit)? = null
): RectF {
    val matrix = Matrix()

    // rescale the holeRect to camera coordinates
    val factorX = cameraSettings.preview.width.toFloat() / cameraSettings.scaledPreview.width
    val factorY = cameraSettings.preview.height.toFloat() / cameraSettings.scaledPreview.height
    // The hook runs after the scale is set, so any change it makes to the matrix is applied on top
    // of the preview scaling.
    matrix.setScale(factorX, factorY)
    // the caller may adjust the matrix further
    manipulateMatrix?.invoke(matrix)

    // offset the holeRect by the delta width and height from preview to surface
    val dx = (cameraSettings.scaledPreview.width - cameraSettings.surface.width) / 2F
    val dy = (cameraSettings.scaledPreview.height - cameraSettings.surface.height) / 2F

    val inputRect = RectF(rect)
    // The offset is applied before scaling because it is measured in scaled preview units; this is
    // the inverse of the centring in previewToSurface.
    inputRect.offset(dx, dy)
    val outputRect = RectF()
    matrix.mapRect(outputRect, inputRect)

    return outputRect
}
