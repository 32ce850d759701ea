/*
 * Numbers the update kinds in declaration order from one shared counter.
 */
package com.ixrerex.core.extraction

import java.util.concurrent.atomic.AtomicInteger

/**
 * Kinds of updates an extraction client publishes. Each value takes the next number of one
 * shared counter, so subclasses add kinds that never clash with these.
 */
open class ExtractionUpdateState {
    companion object {
        /**
         * Static getter for Java callers.
         */
        @JvmStatic
        val id = AtomicInteger(0)

        /**
         * Numbering runs from 0 for saveImage to 12 for fallback, leaving the counter at 13 for
         * subclasses. Reordering these lines renumbers them.
         */
        val saveImage = id.andIncrement
        val saveHighResolutionImage = id.andIncrement
        val shotTaken = id.andIncrement
        val skipImage = id.andIncrement
        val holdStill = id.andIncrement
        val centerId = id.andIncrement
        val tooClose = id.andIncrement
        val moveCloser = id.andIncrement
        val holdStraight = id.andIncrement
        val flash = id.andIncrement
        val tilt = id.andIncrement
        val documentClassified = id.andIncrement
        val fallback = id.andIncrement
    }
}
