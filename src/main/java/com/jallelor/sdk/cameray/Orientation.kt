/*
 * rotation rises by 90 per entry, so ordinal times 90 equals rotation; the two helpers split the
 * four values into portrait and landscape pairs.
 */
package com.jallelor.sdk.cameray

/** The screen orientation a session runs in, with its rotation in degrees from the natural one. */
enum class Orientation(val rotation: Int) {
    PORTRAIT(0),
    LANDSCAPE(90),
    REVERSE_PORTRAIT(180),
    REVERSE_LANDSCAPE(270);

    fun isPortrait(): Boolean = this == PORTRAIT || this == REVERSE_PORTRAIT

    fun isLandscape(): Boolean = this == LANDSCAPE || this == REVERSE_LANDSCAPE
}
