/*
 * Connects camera and session state to a frame processor and offers its results through the
 * FrameResult interface. When both the camera flow and the session flow hold non-null values, a
 * new CameraSession is built and stored as the detector, and again after each later change of
 * either. Label, score, bitmap and frame calls go to the current detector and give null until one
 * exists. Light level comes from the sensor reader, which is stopped when a COMPLETE event
 * arrives.
 */
package com.jallelor.sdk.capture

import android.content.Context
import android.graphics.Bitmap
import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.config.Record
import com.jallelor.sdk.core.CoreDependencies
import com.jallelor.sdk.detector.CameraSession
import com.jallelor.sdk.detector.FrameProcessor
import com.jallelor.sdk.events.CameraEvent
import com.jallelor.sdk.events.CameraEvent2
import com.jallelor.sdk.events.FrameResult
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.packet.Packet
import com.jallelor.sdk.sensor.SensorReader
import com.jallelor.sdk.session.SessionState
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class DetectionCoordinator private constructor(
    private val context: Context,
    private val sessionState: StateFlow<SessionState?>,
    private val eventFlow: MutableSharedFlow<CameraEvent2>,
    private val cameraState: StateFlow<CameraApi?>,
    private val sharedEvents: SharedFlow<CameraEvent>,
    private val config: Record,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
) : BaseCoroutineScope(dispatcher), FrameResult {

    private val sensor = SensorReader(context)
    private val exceptionHandler = CoordinatorExceptionHandler(this)
    /**
     * Stays null until the first camera and session pair arrives, and each rebuild replaces it
     * without clearing it first.
     */
    internal var detector: FrameProcessor? = null

    init {
        // Rebuild the detector whenever both camera and session are available
        launch {
            // combine waits for a first value from each filtered flow, so setUp never runs while
            // either flow is still null.
            cameraState.filterNotNull().combine(sessionState.filterNotNull()) { _, _ -> Unit }.collect {
                setUp()
            }
        }
        launch {
            sharedEvents.collect { event ->
                when (event) {
                    is CameraEvent.COMPLETE -> doStop()
                    else -> {
                    }
                }
            }
        }
        sensor.cursor()
    }

    private fun setUp() {
        // A null result leaves the previous detector in place.
        analyzeFace()?.let { detector = it }
    }

    override fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
        // tryEmit does not suspend, so collectors get the error only if the flow can take it at
        // once; the base handler runs after either way.
        eventFlow.tryEmit(CameraEvent2.LightingModelError(exception))
        super.handleCoroutineException(context, exception)
    }

    override fun readLabel(): String? {
        return detector?.getLabel()
    }

    override fun analyzeScore(): Double? {
        return detector?.getScore()
    }

    override fun readBitmap(): Bitmap? {
        return detector?.getBitmap()
    }

    override fun readQuality(): Float {
        return sensor.getLightLevel()
    }

    override fun analyzeFrame(bitmap: Bitmap, faceFeature: FaceFeature?): Packet? {
        return detector?.processFrame(bitmap, faceFeature)
    }

    override fun doStop() {
        sensor.doStop()
    }

    private fun analyzeFace(): FrameProcessor? {
        // Reads the current values, not the ones combine passed, so the newest camera and session
        // are used.
        val camera = cameraState.value ?: return null
        val session = sessionState.value ?: return null
        return CameraSession(context, camera, session.tag, exceptionHandler, CoreDependencies(config))
    }
}
