/*
 * A single callback that receives each sampling window's frame count.
 */
package com.ixrerex.core.performance

/** Receives the number of frames of each sampling window. */
interface FrameRateCallback {
    fun onFramesSampled(frames: Int)
}
