/*
 * Runs face detection on one bitmap at a time under a mutex and tells the session listener when a
 * frame starts and when a face is found. It then marks the frame's end on a timer and reports the
 * processing time and interval to the same listener.
 */
package com.jallelor.sdk.capture

import android.graphics.Bitmap
import com.jallelor.sdk.events.FeatureExtractor
import com.jallelor.sdk.face.FaceDetector
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.lifecycle.LifecycleListener
import com.jallelor.sdk.animation2.FrameTimer
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FaceFeatureExtractor(
    private val session: LifecycleListener,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), FeatureExtractor {

    private val mutex = Mutex()
    private val frameBuffer = FrameTimer()
    private val detector = FaceDetector()

    init {
        // The session is told it is attached once, during construction, before any frame can be
        // extracted.
        session.onAttach()
    }

    // Frames are processed one at a time; the lock is held until the timings have been reported.
    override suspend fun extractFeature(bitmap: Bitmap): FaceFeature? = mutex.withLock {
        frameBuffer.markStart()
        session.onFrameStarted()
        val feature = detector.detect(bitmap)
        if (feature != null) {
            session.onFaceFound()
        }
        // Timing runs whether or not a face was found, so a frame with a null result still reports
        // a measurement.
        runPipeline()
        feature
    }

    private suspend fun runPipeline() {
        frameBuffer.markEnd()
        frameBuffer.compute()
        session.onFrameMeasured(
            frameBuffer.processingTime,
            frameBuffer.interval
        )
    }

}
