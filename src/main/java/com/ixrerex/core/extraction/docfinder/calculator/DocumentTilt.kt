/*
 * Holds a tilt angle in whole degrees with its horizontal and vertical directions.
 */
package com.ixrerex.core.extraction.docfinder.calculator

data class DocumentTilt(
    val angle: Int,
    val horizontalDirection: TiltDirection,
    val verticalDirection: TiltDirection,
)
