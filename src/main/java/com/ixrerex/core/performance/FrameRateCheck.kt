/*
 * Counts failed frame-rate threshold checks, lowering the count on each pass, and returns false
 * once failures reach maxViolations, so brief dips are tolerated.
 */
package com.ixrerex.core.performance

import androidx.core.math.MathUtils
import com.ixrerex.commons.log.Log

class FrameRateCheck(private val frameRateThreshold: Int, private val maxViolations: Int) {

    private var violations = 0

    fun checkFrameRate(frameRate: Int): Boolean {

        return if (FrameRateUtils.checkThresholdForFrameRate(frameRate, frameRateThreshold)) {
            Log.v(TAG, "Frame Rate is $frameRate, threshold is $frameRateThreshold")
            // A passing check pays back one violation, and the clamp keeps the count within
            // 0..maxViolations, e.g. 5 becomes 3 when maxViolations is 3.
            violations--
            violations = MathUtils.clamp(violations, 0, maxViolations)
            true
        } else {
            Log.w(TAG, "Frame Rate is $frameRate, threshold is $frameRateThreshold")
            violations++

            if (violations >= maxViolations) {
                Log.w(TAG, "Frame Rate below threshold $violations times, falling back to other extraction method")
                false
            } else {
                true
            }
        }
    }

    companion object {
        private const val TAG = "FrameRateCheck"
    }
}
