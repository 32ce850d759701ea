/*
 * Estimates document tilt from detected corners: the angle comes from comparing a reference aspect
 * ratio with the corners' ratio, and each direction from comparing opposite edges.
 */
package com.ixrerex.core.extraction.docfinder.calculator

import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints
import kotlin.math.acos
import kotlin.math.min

class DocumentTiltCalculator : DocumentTiltCalculatorInterface {

    override fun calculateTilt(corners: CornerPoints, referenceRatio: Float): DocumentTilt {
        // E.g. reference 1.5 and measured 2.0 give a ratio of 0.75; acos gives 0.723 rad, about
        // 41.4 degrees, truncated to 41. Ratios above 1 are clamped, giving 0.
        val xRatio = referenceRatio / corners.aspectRatio
        val xRad = acos(min(1f, xRatio))
        // radians to degrees
        val xTilt = xRad * 57.29578f

        // Equal edges fall to UP here and to LEFT below.
        val verticalDirection = if (corners.topEdge > corners.bottomEdge) {
            TiltDirection.DOWN
        } else {
            TiltDirection.UP
        }

        val horizontalDirection = if (corners.leftEdge > corners.rightEdge) {
            TiltDirection.RIGHT
        } else {
            TiltDirection.LEFT
        }

        return DocumentTilt(
            angle = xTilt.toInt(),
            horizontalDirection = horizontalDirection,
            verticalDirection = verticalDirection
        )
    }
}
