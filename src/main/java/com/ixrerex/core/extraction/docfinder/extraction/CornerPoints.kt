package com.ixrerex.core.extraction.docfinder.extraction

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow

/**
 *
 * Class to store the coordinates
 *
 */
data class CornerPoints(
        // (x,y) of top left corner
        val tL: PointF = PointF(0f, 0f),
        // (x,y) of top right corner
        val tR: PointF = PointF(0f, 0f),
        // (x,y) of bottom right corner
        val bR: PointF = PointF(0f, 0f),
        // (x,y) of bottom left corner
        val bL: PointF = PointF(0f, 0f)
) {
    /**
     * Bounds take the outer extreme of the two corners on each side, so a skewed quadrilateral
     * still fits inside them.
     */
    val left: Float = min(tL.x, bL.x)
    val top: Float = min(tL.y, tR.y)
    val right: Float = max(tR.x, bR.x)
    val bottom: Float = max(bL.y, bR.y)

    val leftEdge: Float = distanceTo(tL, bL)
    val topEdge: Float = distanceTo(tL, tR)
    val rightEdge: Float = distanceTo(tR, bR)
    val bottomEdge: Float = distanceTo(bL, bR)

    val width: Float = right - left
    val height: Float = bottom - top

    /**
     * An all-zero quad is the default-constructed state, treated as "no detection".
     */
    fun isEmpty(): Boolean = this.asList().all { it.x == 0f && it.y == 0f }

    /**
     * Documents 10 pixels or smaller in either dimension are rejected.
     */
    fun isValid(): Boolean = !isEmpty() && width > 10f && height > 10f

    /**
     * Function to check if the corners of the document are too close to the image edges
     *
     * @param isPortrait true if the image plane is in portrait mode
     * @param extractionRect the rectangle defining the preview and runningAverage calculation
     * @param marginPercentHorizontal horizontal margin for checking to the left or right of the preview
     * @param marginPercentVertical vertical margin for checking above or below the preview
     *
     * @return 1 if the enlarged document leaves the preview or is too large, -1 if it is too small, else 0
     */

    fun compareCornersRelativeToPreview(
            isPortrait: Boolean,
            extractionRect: Rect,
            marginPercentHorizontal: Float,
            marginPercentVertical: Float
    ): Int {
        val topAndLeftEdge = arrayOf(topEdge, leftEdge)
        val longerEdge = max(topAndLeftEdge[0], topAndLeftEdge[1])
        val shorterEdge = min(topAndLeftEdge[0], topAndLeftEdge[1])

        // Half the margin percent is added on each side, e.g. 0.2 on a 500 edge gives 50 per side.
        val xMargin = (marginPercentHorizontal / 2) * longerEdge
        val yMargin = (marginPercentVertical / 2) * shorterEdge

        val xCoords: List<Float> = listOf(tL.x, bL.x, tR.x, bR.x)
        val yCoords: List<Float> = listOf(tL.y, tR.y, bR.y, bL.y)

        val enlargedRect = RectF(
                xCoords.min() - xMargin,
                yCoords.min() - yMargin,
                xCoords.max() + xMargin,
                yCoords.max() + yMargin
        )

        val intRect = Rect()
        // roundOut rounds outward, so partial pixels at the border still count as leaving the
        // rect.
        enlargedRect.roundOut(intRect)

        // Any part of the enlarged document outside the extraction rect counts as too large.
        if (!extractionRect.contains(intRect)) return 1

        // Example: longer edge 600, horizontal margin 0.1 gives 660, compared with 65% to 100% of
        // the chosen side.
        val margin = longerEdge * (1 + marginPercentHorizontal)

        // Portrait compares against width and landscape against height.
        val side = (if (isPortrait)
            extractionRect.width() else extractionRect.height()).toDouble()
        val range: ClosedFloatingPointRange<Double> = side * 0.65F..side
        return if (margin.toDouble() in range) {
            0
        } else if (margin < range.start) {
            -1
        } else {
            1
        }
    }

    /**
     * Function to calculate the distances between the corners of two documents
     *
     * @param other the corners of the new detection
     *
     * @return the list of distances between each corner and its partner corner in the other document
     */
    fun compareTo(other: CornerPoints): List<Float> {
        return listOf(
                distanceTo(this.tL, other.tL),
                distanceTo(this.tR, other.tR),
                distanceTo(this.bL, other.bL),
                distanceTo(this.bR, other.bR)
        )
    }

    /**
     * Function to calculate the distance of two points
     *
     * @param other the other corners
     *
     * @return the average distance between all points corners with their respective partner point
     * in the other document
     */
    fun averageDistance(other: CornerPoints): Float {
        // Mean of the four corner distances; zero only when both quads coincide.
        return this.compareTo(other).average().toFloat()
    }

    /**
     * Ratio of the top edge to the left edge
     */
    val aspectRatio: Float
        get() = topEdge / leftEdge

    /**
     * Function to calculate the angle between two sides via the law of cosines
     *
     * @return the angle in degrees opposite to sideC
     */
    private fun lawOfCosinesAngle(sideA: Float, sideB: Float, sideC: Float): Double {
        // The acos argument can leave [-1, 1] through rounding or a degenerate quad, giving NaN,
        // which then fails every range check.
        return Math.toDegrees(
                acos(
                        (sideA.toDouble().pow(2)
                                + sideB.toDouble().pow(2)
                                - sideC.toDouble().pow(2))
                                / (2 * sideA.toDouble() * sideB.toDouble())
                )
        )
    }

    /**
     * Function to check if the sides of the document are of similar length
     *
     * @return true if the sides of the document are of similar length, else false
     */
    fun checkEdgeLength(): Boolean {
        // Opposite edges must differ by less than 10% of their mean, e.g. 100 and 108 pass, 100
        // and 112 fail.
        return (abs(leftEdge - rightEdge) < (leftEdge + rightEdge) / 2f * 0.1 &&
                abs(topEdge - bottomEdge) < (topEdge + bottomEdge) / 2f * 0.1)
    }

    /**
     * Function to check if the inner angles of the document are all similar to 90°
     *
     * @return true if all inner angles of the document are all similar to 90, else false
     */
    fun checkInsideAngles(): Boolean {
        // The fourth angle is derived from the other three, since inner angles of a quadrilateral
        // sum to 360 degrees.
        val angles: DoubleArray = doubleArrayOf(
                lawOfCosinesAngle(leftEdge, topEdge, distanceTo(bL, tR)),
                lawOfCosinesAngle(topEdge, rightEdge, distanceTo(tL, bR)),
                lawOfCosinesAngle(rightEdge, bottomEdge, distanceTo(bL, tR)),
                360 - lawOfCosinesAngle(leftEdge, topEdge, distanceTo(bL, tR)) -
                        lawOfCosinesAngle(topEdge, rightEdge, distanceTo(tL, bR)) -
                        lawOfCosinesAngle(rightEdge, bottomEdge, distanceTo(bL, tR))
        )
        // Every angle must lie within 3 degrees of a right angle.
        return angles.toList().all { it in 87.0..93.0 }
    }

    /**
     * Function to check if the horizontal frame is acquired
     *
     * @return true if the angle between the top edge and a secondary horizontal point is at most six degrees
     */
    fun checkHorizontal(): Boolean {
        // A point 100 px to the right of tL gives a horizontal reference line for measuring the
        // top edge's tilt.
        val pHorizontal = PointF(tL.x + 100, tL.y)
        val angle = lawOfCosinesAngle(distanceTo(tL, pHorizontal), topEdge, distanceTo(tR, pHorizontal))
        // acos yields 0 to 180 degrees, so a tilt above or below horizontal both count, up to 6
        // degrees.
        return 0.0 <= angle && angle <= 6.0
    }

    fun asList(): List<PointF> {
        // Returns copies, so changing the list entries leaves these corners untouched.
        return listOf(tL.copy(), tR.copy(), bR.copy(), bL.copy())
    }
}
