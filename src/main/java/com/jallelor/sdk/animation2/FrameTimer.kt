/*
 * Keeps two measures. markStart, markEnd and compute give the last frame's processing time and
 * start-to-start interval. recordFrame and message keep a one-second sliding window for the rate.
 * Only the window methods are synchronized, so the other calls belong on one thread.
 */
package com.jallelor.sdk.animation2

import com.jallelor.sdk.utils.CameraMessage

/**
 * Times frames: how long the last one took from [markStart] to [markEnd], the time between frame
 * starts, and ([recordFrame]) how many frames came in the last second.
 */
class FrameTimer {
    private var start = 0L
    private var end = 0L
    private var lastStart = 0L

    var processingTime = 0L
        private set
    var interval = 0L
        private set

    private val frameTimes = ArrayDeque<Long>()

    fun markStart() {
        lastStart = start
        start = System.currentTimeMillis()
    }

    fun markEnd() {
        end = System.currentTimeMillis()
    }

    fun compute() {
        processingTime = end - start
        // The first frame has no earlier start, so its interval is 0. Starts at 1000 and then 1040
        // give 40.
        interval = if (lastStart == 0L) 0L else start - lastStart
    }

    @Synchronized
    fun recordFrame() {
        val now = System.currentTimeMillis()
        frameTimes.addLast(now)
        // Drops timestamps more than 1000 ms before now; one exactly 1000 ms old stays.
        while (frameTimes.isNotEmpty() && now - frameTimes.first() > 1000) frameTimes.removeFirst()
    }

    @Synchronized
    fun message(): CameraMessage {
        val count = frameTimes.size
        val span = if (count > 1) frameTimes.last() - frameTimes.first() else 0L
        // Averages over count - 1 gaps: frames at 0, 50 and 100 give 3 and 50.0. One or no frame
        // gives 0.0.
        return CameraMessage(count.toDouble(), if (count > 1) span.toDouble() / (count - 1) else 0.0)
    }

    companion object {
        /** Sum 4: the frame rate message of the last second. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? =
            if (key + offset == 4) (args[0] as FrameTimer).message() else null
    }
}
