/*
 * Maps the display rotation and the camera sensor orientation to one of four screen orientations,
 * and the dispatch entry point gives the same result as create.
 */
package com.jallelor.sdk.utils

import com.jallelor.sdk.cameray.Orientation

/**
 * The screen orientation from the display rotation (degrees) and the camera's sensor orientation.
 * A sensor mounted at 0 or 180 degrees marks a device whose natural orientation is landscape.
 */
object OrientationResolver {

    @JvmStatic
    fun create(displayRotation: Int, sensorOrientation: Int): Orientation {
        // Example: sensor 0 and display 0 give (0 + 90) % 360 = 90, LANDSCAPE; sensor 90 and
        // display 270 give 270, REVERSE_LANDSCAPE. Remainders other than 90, 180 or 270, including
        // negative ones, fall to PORTRAIT.
        val naturalOffset = if (sensorOrientation % 180 == 0) 90 else 0
        return when ((displayRotation + naturalOffset) % 360) {
            90 -> Orientation.LANDSCAPE
            180 -> Orientation.REVERSE_PORTRAIT
            270 -> Orientation.REVERSE_LANDSCAPE
            else -> Orientation.PORTRAIT
        }
    }

    /** (display rotation, sensor orientation) -> [create]. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? =
        create(args[0] as Int, args[1] as Int)
}
