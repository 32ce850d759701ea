/*
 * Wraps a frame sampler chosen by thread: MainFrameSampler for MAIN, WorkerFrameSampler otherwise;
 * start resets the shared sampling state before enabling it, and stop only clears the running
 * flag.
 */
package com.ixrerex.core.performance

import android.os.SystemClock
import ixrerex.core.MainFrameSampler
import ixrerex.core.FrameSampler
import ixrerex.core.WorkerFrameSampler

class FrameRateObserver(
    samplingTimeInNs: Long,
    frameRateCallback: FrameRateCallback,
    thread: THREAD = THREAD.WORKER
) {
    @JvmField
    val sampler: FrameSampler = if (thread == THREAD.MAIN) {
        MainFrameSampler(samplingTimeInNs, frameRateCallback)
    } else {
        WorkerFrameSampler(samplingTimeInNs, frameRateCallback)
    }

    /**
     * Only a WorkerFrameSampler is fed timestamps here; with a MAIN sampler this call does
     * nothing.
     */
    @Suppress("unused")
    fun doFrame() {
        (sampler as? WorkerFrameSampler)?.doFrame(SystemClock.elapsedRealtimeNanos())
    }

    fun start() {
        // reset the sampling state before starting
        sampler.lastFrameTimeNs = 0L
        sampler.frameTimes.clear()
        sampler.isRunning = true
        sampler.onStart()
    }

    fun stop() {
        sampler.isRunning = false
    }

    enum class THREAD {
        MAIN, WORKER
    }
}
