/*
 * Frame rate check with an inclusive threshold: 5 fps passes a threshold of 5, while 4 fails.
 */
package com.ixrerex.core.performance

object FrameRateUtils {
    /** True when the frame rate reaches the threshold. */
    fun checkThresholdForFrameRate(frameRate: Int, threshold: Int): Boolean = frameRate >= threshold
}
