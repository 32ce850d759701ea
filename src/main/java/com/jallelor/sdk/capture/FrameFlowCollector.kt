package com.jallelor.sdk.capture

import android.graphics.Rect
import android.graphics.RectF
import com.jallelor.sdk.errors.ConditionChecker
import com.jallelor.sdk.events.CropRegion
import com.jallelor.sdk.events.FaceEvent

/**
 * Emits the crop region for the given bounds, then the face signals that follow it.
 */
internal class FrameFlowCollector(
    private val host: CameraPreview,
    private val bounds: Rect,
    private val normalizedBounds: RectF,
) {

    internal suspend fun collectFrames() {
        // The crop region goes out first so collectors see the new bounds before any face signal
        // for this frame.
        CameraPreview.frameStateFlow(host).emit(CropRegion(bounds, normalizedBounds))
        // The false flag is emitted on every call, before and regardless of the condition check
        // below.
        CameraPreview.eventFlow(host).emit(FaceEvent.Signal.FlagSignal(false))
        // The marker is only sent when the host's current frame passes the check.
        if (ConditionChecker.check(CameraPreview.frameOf(host))) {
            CameraPreview.eventFlow(host).emit(FaceEvent.Signal.SignalMarker)
        }
    }
}
