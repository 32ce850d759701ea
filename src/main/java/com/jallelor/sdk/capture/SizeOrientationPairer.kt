/*
 * Puts a given Size and Orientation into one Pair, with the size as first and the orientation as
 * second.
 */
package com.jallelor.sdk.capture

import android.util.Size
import com.jallelor.sdk.cameray.Orientation

internal class SizeOrientationPairer {
    suspend fun createPair(
        size: Size,
        orientation: Orientation,
    ): Pair<Size, Orientation> {
        return size to orientation
    }

}
