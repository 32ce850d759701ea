/*
 * Callbacks for a face detection run: once when the detector is ready, then per frame for its
 * start, a found face and its timing.
 */
package com.jallelor.sdk.lifecycle

/** Told how the face detection of a session goes, frame by frame. */
interface LifecycleListener {
    /** The detector is ready. */
    fun onAttach()

    fun onFrameStarted()

    fun onFaceFound()

    /** A frame took [processingTime] ms; [interval] ms passed since the frame before. */
    fun onFrameMeasured(processingTime: Long, interval: Long)
}
