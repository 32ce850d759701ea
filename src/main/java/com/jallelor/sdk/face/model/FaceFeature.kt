/*
 * Holds a face's bounds and confidence. dispatch returns the confidence for sum 1, and for any
 * other sum a copy of the bounds, so callers can't change the stored RectF.
 */
package com.jallelor.sdk.face.model

import android.graphics.RectF

/** A face found in a frame: where it is (in frame pixels) and how sure the detector is. */
class FaceFeature(val bounds: RectF, val confidence: Double) {
    override fun toString(): String = "FaceFeature($bounds, $confidence)"

    companion object {
        /** Sum 0: the bounds; sum 1: the confidence. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val feature = args[0] as FaceFeature
            return if (key + offset == 1) feature.confidence else RectF(feature.bounds)
        }
    }
}
