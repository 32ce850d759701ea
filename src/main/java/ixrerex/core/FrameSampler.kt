/*
 * The base class holds the window logic. The worker sampler is fed times through explicit doFrame
 * calls, while the main sampler, once posted by onStart, re-posts itself on each frame because
 * Choreographer callbacks fire only once. Nothing here sets isRunning, so frames are dropped until
 * it is set from outside.
 */
package ixrerex.core

import com.ixrerex.core.performance.FrameRateCallback

/**
 * Counts frames over a sampling window and reports the count of each window to the callback.
 */
abstract class FrameSampler(
    private val samplingTimeInNs: Long,
    private val frameRateCallback: FrameRateCallback
) {
    var lastFrameTimeNs: Long = 0L
    val frameTimes = ArrayList<Long>()
    var isRunning = false

    open fun onStart() {}

    /** Records one frame at [frameTimeNs]; reports and restarts when the window is full. */
    protected fun recordFrame(frameTimeNs: Long) {
        if (!isRunning) return
        if (lastFrameTimeNs == 0L) lastFrameTimeNs = frameTimeNs
        frameTimes.add(frameTimeNs)
        // Example: a 1 s window with frames every 100 ms reports 11 for the first window and 10
        // for each later one. The frame that closes a window only sets the start of the next and
        // is not counted in it.
        if (frameTimeNs - lastFrameTimeNs >= samplingTimeInNs) {
            val frames = frameTimes.size
            frameTimes.clear()
            lastFrameTimeNs = frameTimeNs
            frameRateCallback.onFramesSampled(frames)
        }
    }
}

/** Samples the frames the extraction worker processes. */
class WorkerFrameSampler(samplingTimeInNs: Long, frameRateCallback: FrameRateCallback) :
    FrameSampler(samplingTimeInNs, frameRateCallback) {
    fun doFrame(frameTimeNs: Long) = recordFrame(frameTimeNs)
}

/** Samples the frames the main thread draws. */
class MainFrameSampler(samplingTimeInNs: Long, frameRateCallback: FrameRateCallback) :
    FrameSampler(samplingTimeInNs, frameRateCallback), android.view.Choreographer.FrameCallback {
    override fun onStart() {
        android.view.Choreographer.getInstance().postFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        recordFrame(frameTimeNanos)
        if (isRunning) android.view.Choreographer.getInstance().postFrameCallback(this)
    }
}
