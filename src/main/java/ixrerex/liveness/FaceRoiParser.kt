/*
 * Width and height become right and bottom edges: [10, 20, 30, 40] gives Rect(10, 20, 40, 60).
 */
package ixrerex.liveness

import android.graphics.Rect

/** Reads a face region given as left, top, width, height; anything else gives null. */
object FaceRoiParser {
    fun parse(coordinates: List<Int>): Rect? {
        if (coordinates.size != 4) return null
        val (left, top, width, height) = coordinates
        return Rect(left, top, left + width, top + height)
    }
}
