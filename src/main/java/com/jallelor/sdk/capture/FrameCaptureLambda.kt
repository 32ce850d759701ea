/*
 * Crops one camera frame to the controller's current orientation and emits the result on the
 * controller's bitmap flow, as a suspend block run with a coroutine scope.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.utils.BitmapCropper
import kotlinx.coroutines.CoroutineScope

internal class FrameCaptureLambda(
    private val controller: FrameCapture,
    private val source: CameraFrame,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Frames that arrive before any orientation is set are dropped.
        controller.orientation?.let { orientation ->
            controller.bitmapFlow.emit(
                BitmapCropper.crop(source.bitmap, orientation),
            )
        }
    }
}
