package com.ixrerex.core.extraction.docfinder.processor

import android.graphics.Rect
import android.os.SystemClock
import com.ixrerex.core.extraction.docfinder.extraction.CornerPoints

/**
 * Some [ImageProcessorInterface] needs to check if the document is aligned correctly inside the Preview Frame.
 *
 * @property horizontalMargin horizontal margin used when comparing the detected corners with the extraction area.
 * @property verticalMargin vertical margin used when comparing the detected corners with the extraction area.
 */
abstract class DocumentAlignmentProcessor(
    private val horizontalMargin: Float,
    private val verticalMargin: Float,
) : ImageProcessorInterface {
    /**
     * Start time of the current hold-still period, or -1 if no period has started.
     */
    private var holdStillStartTime: Long = -1L

    /**
     * Starts a fresh hold-still period on the next shouldHoldStill call.
     */
    fun resetHoldStillTimestamp() {
        holdStillStartTime = -1L
    }

    /**
     * Returns true while less than [minHoldStillTime] milliseconds have passed since the hold-still period started.
     * The period starts with the first call after a reset. Returns false if [minHoldStillTime] is 0.
     */
    fun shouldHoldStill(minHoldStillTime: Long) =
        if (minHoldStillTime == 0L) {
            false
        } else {
            // First call after a reset stamps the start, so it returns true on that call.
            if (holdStillStartTime < 0) {
                holdStillStartTime = SystemClock.uptimeMillis()
            }
            // The start > 0 check guards against an uptime of exactly 0 being read as a real
            // start.
            holdStillStartTime > 0 && (SystemClock.uptimeMillis() - holdStillStartTime) < minHoldStillTime
        }

    fun checkDocumentPosition(
        corners: CornerPoints,
        extractionArea: Rect,
        isPortrait: Boolean,
    ): AlignmentProcessorState {
        // -1 means the document is smaller than the area, 1 larger; any other value counts as
        // aligned.
        return when (corners.compareCornersRelativeToPreview(isPortrait, extractionArea, horizontalMargin, verticalMargin)) {
            -1 -> AlignmentProcessorState.MoveCloser
            1 -> AlignmentProcessorState.TooClose
            else -> AlignmentProcessorState.Valid
        }
    }
}

/** The middle of a range of angles, rounded down. */
fun IntRange.getMedian(): Int = (first + last) / 2
