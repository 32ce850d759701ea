/*
 * Holds the live state and event streams for one capture session, so producers and collectors
 * share them without referencing each other. State flows keep only their latest value and give it
 * to each new collector, while shared flows carry discrete events through small bounded buffers.
 * Every shared flow drops its oldest buffered value when full, so an emit never suspends and
 * tryEmit never fails, but a slow collector can miss events. The only call defined here,
 * resetSurface, pushes null into the surface stream.
 */
package com.jallelor.sdk.capture

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.util.Size
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.Orientation
import com.jallelor.sdk.codec.CodecSelector
import com.jallelor.sdk.events.CameraEvent
import com.jallelor.sdk.events.CropRegion
import com.jallelor.sdk.events.FaceEvent
import com.jallelor.sdk.events.FlowEvents
import com.jallelor.sdk.events.FrameEncoded
import com.jallelor.sdk.events.Failure
import com.jallelor.sdk.events.Outcome
import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.events.PreviewState
import com.jallelor.sdk.events.Result2
import com.jallelor.sdk.events.Result3
import com.jallelor.sdk.events.Screen
import com.jallelor.sdk.events.SessionEvent
import com.jallelor.sdk.events.StateFlows
import com.jallelor.sdk.events.StatusEvent
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.session.SessionState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The caller supplies state, so its initial value and any other writers of it are decided outside
 * this class; every other flow is created here with its own start value.
 */
class SessionFlows(override val state: MutableStateFlow<JalleLorState>) : StateFlows {
    /**
     * Nullable state flows start at null, so a collector sees null until a producer sets a value;
     * a StateFlow does not re-emit a value equal to the current one.
     */
    override val sessionStatus = MutableStateFlow<SessionState?>(null)
    override val message = MutableStateFlow<String?>(null)
    override val cameraState = MutableStateFlow<CameraState2?>(null)
    override val viewSize = MutableStateFlow<Size?>(null)
    // Exposed as a shared flow but backed by a state flow
    override val frameCount: MutableSharedFlow<Int?> = MutableStateFlow<Int?>(null)
    override val errorState = MutableStateFlow<CodecSelector?>(null)
    override val token = MutableStateFlow<String?>(null)
    override val cameraInfo = MutableStateFlow<CameraApi?>(null)
    override val deviceOrientation = MutableStateFlow<Orientation?>(null)
    override val attemptCount = MutableStateFlow<Int?>(null)
    override val orientation = MutableStateFlow<Orientation?>(null)
    override val frameInfo = MutableStateFlow<CropRegion?>(null)
    override val scoreState = MutableStateFlow<FaceEvent.Event?>(null)
    override val frameBitmap = MutableStateFlow<Bitmap?>(null)
    override val errorCode = MutableStateFlow<Int?>(null)
    override val outputSize = MutableStateFlow<Size?>(null)
    /**
     * Unlike the nullable flows above, these start with real values: an empty SensorTypes set,
     * false, 10000L and an empty sessionId.
     */
    override val qualityState = MutableStateFlow(SensorTypes(emptySet()))
    override val isRunning = MutableStateFlow(false)
    override val timeoutMillis = MutableStateFlow(10000L)
    override val sessionId = MutableStateFlow("")
    override val faceState = MutableStateFlow<FlowEvents.FrameRef?>(null)
    override val faceBitmap = MutableStateFlow<Bitmap?>(null)
    override val cameraReady = MutableStateFlow<Boolean?>(null)
    /**
     * With replay 0 and no subscriber, an emitted surface is lost, and with one slow subscriber a
     * second emission replaces the first one not yet taken.
     */
    override val surfaceFlow = MutableSharedFlow<SurfaceTexture?>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val errorFlow = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Ten unconsumed events fit in the buffer; when an eleventh arrives before the collector
     * catches up, the first is discarded.
     */
    override val eventFlow = MutableSharedFlow<ShortKey>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val result2Flow = MutableSharedFlow<Result2>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Encoded frames and packets get the largest buffers, 42 each, so a collector may lag 42 items
     * behind before the oldest are dropped.
     */
    override val encodedFrameFlow = MutableSharedFlow<FrameEncoded>(extraBufferCapacity = 42, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val sessionEventFlow = MutableSharedFlow<SessionEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val readingFlow = MutableSharedFlow<FlowEvents.Reading>(extraBufferCapacity = 10, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val statusEventFlow = MutableSharedFlow<StatusEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val cameraFrameFlow = MutableSharedFlow<CameraFrame>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val cameraEventFlow = MutableSharedFlow<CameraEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val failureFlow = MutableSharedFlow<Failure>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val collectionEventFlow = MutableSharedFlow<FlowEvents.CollectionEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val stateEventFlow = MutableSharedFlow<FlowEvents.StateEvent>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Point snapshots and frame results each buffer 12 items.
     */
    override val pointSnapshotFlow = MutableSharedFlow<FaceEvent.PointSnapshot>(extraBufferCapacity = 12, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val pointUpdateFlow = MutableSharedFlow<FaceEvent.PointUpdate>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val frameResultFlow = MutableSharedFlow<FrameResult>(extraBufferCapacity = 12, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Only screenFlow replays: a collector that subscribes late first receives up to the last six
     * Screen values, and the buffer holds twelve in all, six replayed plus six extra.
     */
    override val screenFlow = MutableSharedFlow<Screen>(replay = 6, extraBufferCapacity = 6, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val result3Flow = MutableSharedFlow<Result3>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Preview states buffer 36 items before the oldest are dropped.
     */
    override val previewStateFlow = MutableSharedFlow<PreviewState>(extraBufferCapacity = 36, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val packetFlow = MutableSharedFlow<Packet>(extraBufferCapacity = 42, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override val actionFlow = MutableSharedFlow<Outcome>(extraBufferCapacity = 3, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Only the newest unread feature is kept, as with surfaceFlow and errorFlow.
     */
    override val featureFlow = MutableSharedFlow<FaceFeature>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Emits null to clear the current surface
    override fun resetSurface() {
        // tryEmit is used because this function is not suspending; with DROP_OLDEST it always
        // succeeds, though the null is lost if no collector is subscribed.
        surfaceFlow.tryEmit(null)
    }
}
