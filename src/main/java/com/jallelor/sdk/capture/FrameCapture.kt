/*
 * Turns camera frames into cropped bitmaps and face features, and passes the results to a
 * subclass's analyzeBitmap. A collector started in init maps each non-null value of progressFlow
 * through the camera into an orientation, and captureFrame returns null until one has arrived.
 * startCapture counts frames and launches captureFrame when the count matches. captureFrame crops
 * the frame, extracts features, emits them and then calls analyzeBitmap. Errors reach statusFlow
 * as Failure.Error, either through reportError or through the scope's coroutine exception handler.
 */
package com.jallelor.sdk.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.core.Recorder
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.events.FeatureExtractor
import com.jallelor.sdk.events.FeatureTracker
import com.jallelor.sdk.events.Failure
import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.session.SessionState
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.BitmapCropper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal abstract class FrameCapture(
        private val context: Context,
        private val camera: CameraState2,
        private val tracker: SessionState,
        private val analyzer: FeatureExtractor,
        private val progressFlow: StateFlow<Int?>,
        private val statusFlow: MutableSharedFlow<Failure>,
        private val eventFlow: MutableSharedFlow<Packet>,
        private val featureFlow: MutableSharedFlow<FaceFeature?>,
        internal val bitmapFlow: MutableStateFlow<Bitmap?>,
        dispatcher: CoroutineDispatcher,
) : BaseCoroutineScope(dispatcher), FeatureTracker {
    private val recorder = Recorder()
    /**
     * Frame counter raised by startCapture and never reset here, so a given target count triggers
     * at most once: with target 3, the third call captures and later calls see 4, 5 and do
     * nothing.
     */
    private var progress: Int = 0
    /**
     * Stays null until progressFlow yields a non-null value.
     */
    internal var orientation: Orientation? = null

    init {
        launch {
            progressFlow
                    .filterNotNull()
                    .collect { rotation -> orientation = camera.getOrientation(rotation) }
        }
    }

    protected fun startCapture(frame: CameraFrame, progress: Int) {
        // Counts incoming frames; capture starts only when the count reaches the given value
        if (++this.progress == progress) {
            // The capture runs in its own coroutine, so its ProcessedFrame is dropped. If the
            // tracker is not running at the matching count, that chance is lost because the
            // counter moves on.
            if (tracker.isRunning) launch { captureFrame(frame) }
        }
    }

    protected suspend fun reportError(e: JalleLorException) {
        statusFlow.emit(Failure.Error(e))
    }

    protected suspend fun captureFrame(frame: CameraFrame): ProcessedFrame? {
        val orientation = orientation ?: return null
        // A null crop is reported as an UnexpectedErrorException and ends the capture with null.
        val bitmap = BitmapCropper.crop(frame.toBitmap(priority), orientation)
                ?: run {
                    reportError(UnexpectedErrorException(context, "Bitmap can not be null"))
                    return null
                }
        val faceFeature = analyzer.extractFeature(bitmap)
        // Emitted in a separate coroutine so a suspended emit does not delay analysis; a null
        // feature is emitted too.
        launch { featureFlow.emit(faceFeature) }
        // Only JalleLorException is caught here; any other throwable goes to
        // handleCoroutineException.
        try {
            analyzeBitmap(frame, bitmap, faceFeature)
        } catch (e: JalleLorException) {
            e.printStackTrace()
            reportError(e)
        }

        // The bounds start at the origin and span the cropped bitmap, for example Rect(0, 0, 480,
        // 640) for a 480x640 crop. They are returned even when analyzeBitmap failed.
        return ProcessedFrame(
                faceFeature,
                Rect(0, 0, bitmap.width, bitmap.height)
        )
    }

    abstract suspend fun analyzeBitmap(frame: CameraFrame, bitmap: Bitmap, faceFeature: FaceFeature?)

    protected fun getRecorder() = recorder

    override fun handleCoroutineException(coroutineContext: CoroutineContext, exception: Throwable) {
        // tryEmit does not suspend, so the failure is dropped if statusFlow cannot take it at
        // once.
        statusFlow.tryEmit(Failure.Error(UnexpectedErrorException(context, exception)))
        super.handleCoroutineException(coroutineContext, exception)
    }

    data class ProcessedFrame(
            val faceFeature: FaceFeature?,
            val bitmapBoundsRect: Rect
    )
}
