/*
 * When applied to a matrix, appends a rotation and a shift by the frame size.
 */
package com.ixrerex.commons.camera

import android.graphics.Matrix

/**
 * Turns a preview-scaled matrix to the frame's rotation, so that surface coordinates end up in
 * the coordinates of the rotated camera frame.
 */
class MetadataMatrixAdjuster(private val metadata: Frame.Metadata) : (Matrix) -> Unit {
    override fun invoke(matrix: Matrix) {
        val size = metadata.size
        // At rotation 90, a point (x, y) turns to (y, -x) and then shifts to (y, height - x).
        // Rotations other than 90, 180 and 270 leave the matrix alone.
        when (metadata.rotation) {
            90 -> { matrix.postRotate(-90f); matrix.postTranslate(0f, size.height.toFloat()) }
            180 -> { matrix.postRotate(180f); matrix.postTranslate(size.width.toFloat(), size.height.toFloat()) }
            270 -> { matrix.postRotate(90f); matrix.postTranslate(size.width.toFloat(), 0f) }
        }
    }
}
