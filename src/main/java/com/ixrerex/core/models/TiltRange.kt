/*
 * asRange is inclusive: TiltRange(10, 30) contains both 10 and 30, and a min above the max yields
 * an empty range.
 */
package com.ixrerex.core.models

import java.io.Serializable

/** Angles in degrees a tilted picture must be taken at. */
data class TiltRange(val minAngle: Int, val maxAngle: Int) : Serializable {
    fun asRange(): IntRange = minAngle..maxAngle
}
