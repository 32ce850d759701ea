package com.jallelor.sdk.capture

import android.graphics.Bitmap
import android.graphics.RectF
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.events.FrameAnalyzer
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.lifecycle.HoldCheckpointData
import com.jallelor.sdk.output.FrameSink
import com.jallelor.sdk.packet.FaceStatus
import com.jallelor.sdk.utils.AssuranceFormatter
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.BitmapCropper
import com.jallelor.sdk.utils.ScoreCalculator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Groups incoming preview frames by level, keeps the best-scoring frame of each level
 * in a [ProgressTracker] and emits it to [outputFlow]. Hold checkpoints are reported to [sink].
 */
class CaptureSession2(
    private val outputFlow: MutableSharedFlow<FrameResult>,
    private val sink: FrameSink,
) : BaseCoroutineScope(), FrameAnalyzer {
    private var frameParity = 0
    private var currentLevel = 0
    private var processingJob: Job? = null
    private var frameFlow: MutableSharedFlow<FrameResult>? = null
    private var lastScore = 0.0
    private var currentTracker: ProgressTracker? = null
    private var lastTimeNanos = 0L
    private var deadlineNanos: Long = 0
    private val pendingQueue = TimingTracker()
    private val calculator = ScoreCalculator()
    private var state: Int = 1
    private var frameBudget = 10
    private var selectedIndex: Int = -1
    private val progressCounter = AtomicInteger(-1)
    private val frameCounter = AtomicInteger(0)

    /**
     * Builds a checkpoint from the most recent range in pendingQueue, together with the last
     * final-frame score and the current tracker's score (0.0 when no tracker is open).
     */
    private fun emitCheckpoint() {
        val range = pendingQueue.items().last()
        sink.emit(
            HoldCheckpointData(
                currentIndex = range.max,
                rangeMin = range.floor,
                rangeMax = range.ceiling,
                currentSequence = frameCounter.get(),
                frameScore = lastScore,
                avgScore = currentTracker?.getScore() ?: 0.0,
            )
        )
    }

    private fun drainPending() {
        for (range in pendingQueue.items()) {
            range.max
            range.floor
            range.ceiling
        }
        val elapsedMs = pendingQueue.lastTimeNanos / 1_000_000L
        AssuranceFormatter.format(this)
    }

    /**
     * Creates the frame flow and starts the coroutine that collects it.
     */
    private fun scheduleCapture(budget: Int, threshold: Int, hold: Boolean) {
        // The replay cache holds threshold * budget frames, so budget 5 and threshold 3 keep 15.
        // The unlimited extra buffer means tryEmit in submitFrame never suspends and never fails
        // for lack of room.
        val flow = MutableSharedFlow<FrameResult>(
            replay = threshold * budget,
            extraBufferCapacity = Channel.UNLIMITED,
        )
        frameFlow = flow
        processingJob = launch {
            // A frame joins the open level as a candidate only when it has the tracker's level and
            // is not a final frame with count 1. A final count-1 frame with the same level is the
            // one submitted once the last level's deadline passes, and it goes to applyFrame to
            // close the session.
            flow.collect { frame ->
                if (currentTracker?.getSource()?.level == frame.level &&
                    !(frame.isFinal && frame.count == 1)
                ) {
                    addTracker(frame)
                } else {
                    applyFrame(frame, hold)
                }
            }
        }
    }

    /**
     * Closes the current tracker: emits its frame to [outputFlow] and either starts a new
     * tracker for [frame] or, if the tracked frame was the final one, stops processing.
     */
    private fun applyFrame(frame: FrameResult, hold: Boolean) {
        // This is true only when the tracker holds a last-level frame, so the level being closed
        // is the final one.
        val finished = currentTracker?.getSource()?.isFinal == true
        if (finished) {
            AssuranceFormatter.format(this)
            "FINISHED " + currentTracker?.getSource()?.level
            pendingQueue.endSegment()
            drainPending()
            if (hold) {
                emitCheckpoint()
            }
        }
        // This also runs for the first frame of the last level, so lastScore is the score of that
        // frame or of the closing deadline frame.
        if (frame.isFinal) {
            lastScore = computeFrameScore(frame)
        }
        currentTracker?.let { tracker ->
            AssuranceFormatter.format(this)
            tracker.getSource().level
            tracker.getSource().count
            outputFlow.tryEmit(tracker.getSource())
        }
        if (!finished) {
            pendingQueue.startSegment()
            // The new tracker has no score yet; addTracker computes it lazily on the first
            // comparison.
            currentTracker = ProgressTracker(frame)
            return
        }
        // Cancelling from inside collect ends this collector itself. frameFlow is not cleared, so
        // later calls to extractFeatures do not start a new collector.
        currentTracker = null
        processingJob?.cancel()
        processingJob = null
    }

    /**
     * Replaces the current tracker when [frame] scores higher than its frame.
     */
    private fun addTracker(frame: FrameResult) {
        // The collector routes here only when the tracker's level matches, so a tracker is
        // normally present.
        val tracker = currentTracker ?: return
        val score = computeFrameScore(frame)
        // The comparison is strict, so on a tie the earlier frame stays selected.
        if (score > tracker.getScore()) {
            AssuranceFormatter.format(this)
            frame.level
            frame.count
            // The score is cached on the new tracker, so the cropping and scoring are not repeated
            // for it.
            currentTracker = ProgressTracker(frame).apply { setScore(score) }
        } else {
            AssuranceFormatter.format(this)
            frame.level
            frame.count
        }
        // This uses the tracker captured before any replacement, so the first argument is the
        // previous best frame's count.
        pendingQueue.onSelection(tracker.getSource().count, frame.count)
    }

    private fun submitFrame(frame: FrameResult) {
        progressCounter.set(frame.sequence)
        frameFlow?.tryEmit(frame)
        pendingQueue.onFrameQueued(frameCounter.get())
    }

    /**
     * Scores the frame's bitmap, cropped to the face bounds when a face feature is present.
     */
    private fun computeFrameScore(frame: FrameResult): Double {
        val feature = frame.feature
        var bitmap = frame.bitmap
        // The float bounds are truncated: a box of (10.7, 20.2, 110.5, 220.9) crops at x 10 and y
        // 20, with width 99 and height 200.
        if (feature != null) {
            val bounds = feature.boundingBox
            bitmap = BitmapCropper.crop(
                bitmap,
                bounds.left.toInt(),
                bounds.top.toInt(),
                (bounds.right - bounds.left).toInt(),
                (bounds.bottom - bounds.top).toInt(),
            ) ?: error("Bitmap can not be null")
        }
        return calculator.score(bitmap)
    }

    override fun extractFeatures(
        frame: CameraFrame,
        bitmap: Bitmap,
        feature: FaceFeature?,
        rect: RectF,
        status: FaceStatus,
        level: Int,
        budget: Int,
        threshold: Int,
        hold: Boolean,
        durationMs: Int,
    ): FaceStatus {
        // The flow and collector are built once, from the first call's budget, threshold and hold.
        // On later calls those arguments only affect the level and deadline logic here.
        if (frameFlow == null) {
            scheduleCapture(budget, threshold, hold)
        }
        frameParity++
        val count = ++state
        frameBudget = budget
        val levelChanged = level != currentLevel
        // Levels are numbered so that the level equal to budget is the last one, and its frames
        // are marked final.
        val isLastLevel = level == budget
        // On the last level the deadline decides, otherwise the number of frames seen in the level.
        val shouldAdvance = if (isLastLevel) {
            deadlineNanos < System.nanoTime()
        } else {
            count > threshold
        }
        // On a new level, the per-level count restarts at 1, and that first frame is always
        // submitted.
        if (levelChanged) {
            pendingQueue.onFrameSubmitted()
            currentLevel = level
            AssuranceFormatter.format(this)
            state = 1
            if (isLastLevel && hold) {
                AssuranceFormatter.format(this)
                // The Int milliseconds are multiplied by a Long, so the product is Long: 1500 ms
                // gives 1_500_000_000 ns.
                deadlineNanos = System.nanoTime() + durationMs * 1_000_000L
            }
            submitFrame(FrameResult(frame, bitmap, feature, rect, status, level, isLastLevel, state))
        } else if (!shouldAdvance) {
            AssuranceFormatter.format(this)
            pendingQueue.onFrameSubmitted()
            submitFrame(FrameResult(frame, bitmap, feature, rect, status, level, isLastLevel, state))
        } else {
            // Once the last level's deadline has passed, one final frame with count 1 is
            // submitted; it closes the session in applyFrame. On any other level, frames beyond
            // the threshold are not submitted, and the status comes back unchanged.
            if (isLastLevel) {
                AssuranceFormatter.format(this)
                lastTimeNanos = System.nanoTime()
                submitFrame(FrameResult(frame, bitmap, feature, rect, status, level, true, 1))
                return FaceStatus.END_FACE_PATH
            }
            AssuranceFormatter.format(this)
        }
        return status
    }

    /**
     * Cancelling here stops the collector even if the final frame never arrived.
     */
    override fun doStop() {
        super.doStop()
        processingJob?.cancel()
        processingJob = null
    }

    /**
     * Holds the best frame of a level and caches its score once computed.
     */
    inner class ProgressTracker(private val source: FrameResult) {
        /**
         * The score stays null until getScore or setScore fills it.
         */
        private var cachedScore: Double? = null

        fun getSource(): FrameResult = source

        fun getScore(): Double {
            cachedScore?.let { return it }
            val score = computeFrameScore(source)
            cachedScore = score
            return score
        }

        fun setScore(score: Double) {
            cachedScore = score
        }
    }
}
