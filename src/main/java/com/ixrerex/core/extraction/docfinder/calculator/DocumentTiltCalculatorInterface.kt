/*
 * Contract for turning a document's four corners into a tilt measure.
 */
package com.ixrerex.core.extraction.docfinder.calculator

import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints

/** Works out how far a document is tilted from its corners and its upright aspect ratio. */
interface DocumentTiltCalculatorInterface {
    fun calculateTilt(corners: CornerPoints, referenceRatio: Float): DocumentTilt
}
