/*
 * Fans each FrameState out to the owner's state, frame and face flows as events, then passes the
 * converted frame and dispatched type to the owner's processFrame.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.MeteringAreaDefined
import com.jallelor.sdk.events.face.signal.FlagSignal
import com.jallelor.sdk.events.preview.PreviewActive
import kotlinx.coroutines.flow.FlowCollector

class SessionStateCollector(
  private val owner: CameraPreview
) : FlowCollector<FrameState> {

  override suspend fun emit(value: FrameState) {
    owner.recorder().tickAt()

    // Without a config nothing is emitted or processed, though the recorder tick has already run.
    val state = owner.findConfig() ?: return

    owner.stateFlow().emit(
      PreviewActive(
        view = value.source,
        mirrored = false,
        config = state.previewConfig(),
        size = value.copyBounds(),
      )
    )

    owner.frameFlow().emit(
      MeteringAreaDefined(value.copyBounds())
    )

    owner.faceFlow().emit(
      FlagSignal(value.isFlipped())
    )

    val frame = value.toFrame()
    val frameType = state.dispatch()
    // Runs only after the three emits above have returned.
    owner.processFrame(frame, frameType)
  }
}
