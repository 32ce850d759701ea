/*
 * Describes the image kinds a document search can request, each pairing a classifier with a
 * hold-still time.
 */
package com.ixrerex.core.extraction.docfinder.data

import com.ixrerex.core.models.TiltRange

interface DocFinderImage {
    val classifier: String
    val holdStillTime: Long

    companion object {
        const val DEFAULT_HOLD_STILL_TIME: Long = 1500
    }

    data class BaseImage(override val classifier: String, override val holdStillTime: Long = DEFAULT_HOLD_STILL_TIME) : DocFinderImage

    /**
     * Unlike the other kinds, a tilted image has no default hold-still time, so callers must give
     * one.
     */
    data class TiltedImage(override val classifier: String, val flash: Boolean, val tiltRange: TiltRange, override val holdStillTime: Long) : DocFinderImage

    /**
     * A flash image defaults to zero hold-still time.
     */
    data class FlashImage(override val classifier: String, override val holdStillTime: Long = 0) : DocFinderImage
}
