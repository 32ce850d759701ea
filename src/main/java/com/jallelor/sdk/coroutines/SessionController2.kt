/*
 * Events from the app's calls, the screen, the camera and the server socket are all fed into
 * stateMachine. Whatever outcome the graph yields comes back through onOutcome on the
 * single-thread outcomes dispatcher. onOutcome then connects, sends packets, starts the capture or
 * ends the session. Frame work is serialised by frameLock and gated by the volatile capturing
 * flag, which end clears first. configuration and verdict are stored by onServer before the
 * matching event goes to the machine, so the outcomes that follow can read them.
 */
package com.jallelor.sdk.coroutines

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.Size
import com.jallelor.sdk.CancelSource
import com.jallelor.sdk.ComponentFactory
import com.jallelor.sdk.JalleLor
import com.jallelor.sdk.JalleLorSession
import com.jallelor.sdk.JalleLorSessionState
import com.jallelor.sdk.JalleLorState
import com.jallelor.sdk.R
import com.jallelor.sdk.cameray.CameraApi
import com.jallelor.sdk.cameray.CameraCallbacks
import com.jallelor.sdk.cameray.CameraFrame
import com.jallelor.sdk.cameray.CameraState2
import com.jallelor.sdk.cameray.DefaultCameraFactory
import com.jallelor.sdk.cameray.ExifData
import com.jallelor.sdk.cameray.FrameListener
import com.jallelor.sdk.cameray.LensFacing
import com.jallelor.sdk.capture.AssuranceSession
import com.jallelor.sdk.capture.CryptoSigner
import com.jallelor.sdk.capture.FaceFeatureExtractor
import com.jallelor.sdk.capture.KeySigner
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.capture.SessionCoroutine
import com.jallelor.sdk.capture.SensorTypes
import com.jallelor.sdk.events.Outcome as StreamerOutcome
import com.jallelor.sdk.capture.SessionScope
import com.jallelor.sdk.codec.EncoderType
import com.jallelor.sdk.config.CameraConfig
import com.jallelor.sdk.config.Record
import com.jallelor.sdk.contract.ProgressTracker
import com.jallelor.sdk.core.CameraSession
import com.jallelor.sdk.core.DeviceProfile
import com.jallelor.sdk.core.FrameType
import com.jallelor.sdk.core.Verifier
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.crypto.CryptoException
import com.jallelor.sdk.events.KeyedSession
import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.events.Screen
import com.jallelor.sdk.events.SessionEvent
import com.jallelor.sdk.events.VideoData
import com.jallelor.sdk.face.model.FaceFeature
import com.jallelor.sdk.lifecycle.LifecycleListener
import com.jallelor.sdk.utils.CameraMessage
import com.tinder.StateMachine
import java.io.ByteArrayOutputStream
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One face liveness session: it owns the camera, the face detector and the socket to the
 * session server, and its state machine ([stateMachine], built from the per-state configurers)
 * decides what happens next; [TransitionLauncherBody] carries out each transition's outcome.
 *
 * A session connects, sends its start, waits for the server's configuration, captures the
 * configured number of frames (each one through the face detector and on to the server), waits
 * until the server has them all and ends with the server's verdict. The app hears every step
 * through [ComponentFactory.sessionStateFlow]; the screen follows the session's flows.
 */
internal class SessionController2(
    private val context: Context,
    override val token: String,
    private val host: String,
    private val options: SessionConfig,
    val flows: Flows = Flows(),
) : CameraSession(
    options.ui,
    MutableSharedFlow(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    MutableSharedFlow(replay = 1),
    PreviewRate(),
    MutableStateFlow(null),
    MutableStateFlow(null),
    MutableStateFlow(null),
    MutableStateFlow(options.ui.orientation),
    flows.outputSize,
    flows.cameraState,
    flows.screenFlow,
    MutableSharedFlow(extraBufferCapacity = 8, onBufferOverflow = BufferOverflow.DROP_OLDEST),
    flows.message,
    Dispatchers.Default,
), JalleLorSession, CameraCallbacks.CameraListener, LifecycleListener {

    override val uuid: UUID = UUID.randomUUID()

    /**
     * Reads the flow that publish writes, so it matches the last state published.
     */
    override val state: JalleLorState
        get() = flows.state.value

    /** Outcomes run one after the other, in the order of their transitions. */
    private val outcomes: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Must come after outcomes: property initialisers run in order, and createStateMachine takes
     * outcomes as its dispatcher.
     */
    val stateMachine: StateMachine<SessionState, State2, Outcome> = createStateMachine(this, outcomes)

    /** What the session's errors carry as their context. */
    val sessionId: Context get() = context

    /**
     * Null when no camera was found or opening threw; start, isReady and every camera call check
     * for that.
     */
    private val camera: CameraCallbacks? = openCamera()
    private val detector = FaceFeatureExtractor(this)
    /**
     * startCapture may launch many frame coroutines; this lock lets only one at a time run
     * detection and touch the counters.
     */
    private val frameLock = Mutex()
    private var scope: SessionScope? = null
    /**
     * Set by onServer when the server's configuration arrives. startCapture reads its frame count,
     * and AmountOutcome is ignored until it is set.
     */
    private var configuration: com.jallelor.sdk.session.SessionState? = null
    /**
     * Set when the server's descriptor arrives. FinishSessionAfterUiAbort treats a null verdict as
     * a cancel.
     */
    private var verdict: Verifier? = null
    /**
     * The denominator of the progress percent. startCapture sets it before any frame is counted.
     */
    private var framesToCapture = 0
    private var framesSent = 0
    private var faceFrames = 0

    /** How far the capture has come, in percent. */
    private val captureProgress = MutableStateFlow(0)

    /**
     * Volatile so a write from the outcome dispatcher is seen by camera frame callbacks on other
     * threads.
     */
    @Volatile
    private var capturing = false

    override val isReady: Boolean
        get() = camera != null

    init {
        // Publishes the camera's source, or null when no camera opened.
        flows.cameraState.value = camera?.source
        // UNDISPATCHED runs the collector at once, up to its first suspension, before init goes
        // on. Null textures are skipped.
        launch(start = CoroutineStart.UNDISPATCHED) { textureEvents.collect { camera?.onTextureUpdated(it ?: return@collect) } }
        launch { events.collect { onScreenEvent(it) } }
        // The app hears NotStarted as soon as the controller exists.
        publish(JalleLorState.NotStarted)
    }

    /**
     * Any exception while finding or opening the camera yields null instead of failing
     * construction. The lenses are passed in the order front, external, back.
     */
    private fun openCamera(): CameraCallbacks? = try {
        val factory = DefaultCameraFactory()
        val spec = factory.createCamera(context, CameraApi.CAMERA2).findCamera(LensFacing.FRONT, LensFacing.EXTERNAL, LensFacing.BACK)
        spec?.let {
            // choosePreviewSize examples: from 1280x720, 640x480 and 320x240 it picks 640x480. If
            // every size exceeds the limit, the smallest wins. An empty list gives 640x480.
            factory.createSession(context, it, this, { sizes -> choosePreviewSize(sizes) }, FrameScale)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /** The largest preview size of at most 640 by 480, or the smallest there is. */
    private fun choosePreviewSize(sizes: List<Size>): Size =
        sizes.filter { it.width <= 640 && it.height <= 480 }.maxByOrNull { it.width * it.height }
            ?: sizes.minByOrNull { it.width * it.height } ?: Size(640, 480)

    // --- the session's life ---

    override fun start() {
        // Without a camera, start fails through the state machine instead of throwing.
        if (camera == null) {
            stateMachine.transition(State2.Failed(CameraException(context, "No camera to take the face with")))
            return
        }
        camera.start()
        stateMachine.transition(State2.CaseEvent)
    }

    /**
     * cancel, pause and finish differ only in the CancelSource they report: APP, BACKGROUNDED or
     * USER.
     */
    override fun cancel() {
        stateMachine.transition(State2.Canceled(CancelSource.APP))
    }

    override fun pause() {
        stateMachine.transition(State2.Canceled(CancelSource.BACKGROUNDED))
    }

    override fun finish() {
        stateMachine.transition(State2.Canceled(CancelSource.USER))
    }

    private suspend fun onScreenEvent(event: SessionEvent) {
        // A back press reports USER, like finish. Paused reports BACKGROUNDED through pause, and
        // Idle is ignored.
        when (event) {
            SessionEvent.Paused -> pause()
            SessionEvent.BackPressed -> stateMachine.transition(State2.Canceled(CancelSource.USER))
            SessionEvent.Idle -> Unit
        }
    }

    /**
     * The local state is written first, then offered to the shared flow with tryEmit, which never
     * suspends.
     */
    private fun publish(state: JalleLorState) {
        flows.state.value = state
        ComponentFactory.sessionStateFlow.tryEmit(JalleLorSessionState(this, state))
    }

    /** Carries out what a transition of the state machine leads to. */
    internal suspend fun onOutcome(outcome: Outcome?) {
        // Called from TransitionLauncherBody. A null outcome, and any not listed here such as
        // IntAction, EmptyState, CoreWrapper or HandleWrapper, does nothing.
        when (outcome) {
            Outcome.GotoAction -> connect()
            Outcome.ByteAction -> {
                publish(JalleLorState.Connected)
                // Each start packet carries a freshly built AssuranceSession. emit may suspend
                // while packetFlow's buffer of 42 is full.
                flows.packetFlow.emit(Packet.ClientStart(startPacket()))
            }
            Outcome.LongAction -> startCapture()
            Outcome.Resume -> {
                publish(JalleLorState.Processing(0.0, context.getString(R.string.jallelor__processing)))
                commands.emit(Screen.Loading2)
            }
            is Outcome.FinishSessionAfterUiAbort -> {
                // The local copy keeps the smart cast valid, since the field could change between
                // checks.
                val verdict = verdict
                when {
                    // With no verdict, the session ends as a cancel with the outcome's source and
                    // a claim to the server. A passed or failed verdict ends it with no claim
                    // packet.
                    verdict == null -> end(JalleLorState.Canceled(JalleLor.Canceler(outcome.source)), Packet.SendClaimCanceled(outcome.source))
                    verdict.passed -> end(JalleLorState.Success(JalleLor.SuccessResult(verdict.json, flows.faceBitmap.value)), null)
                    else -> end(JalleLorState.Failure(JalleLor.FailureResult(verdict.json, verdict.failureReason)), null)
                }
            }
            is Outcome.Failure -> end(JalleLorState.Error(outcome.exception), Packet.SendClaimAbort(outcome.exception))
            is Outcome.FailureState -> end(JalleLorState.Error(outcome.exception), Packet.SendClaimAbort(outcome.exception))
            is Outcome.Cancelled -> cancelled(outcome.canceler)
            is Outcome.CancelledWhileResumed -> cancelled(outcome.canceler)
            is Outcome.CancelerState -> cancelled(outcome.canceler)
            is Outcome.AbortUiAndClaimAction -> cancelled(outcome.source)
            is Outcome.Score -> publish(JalleLorState.Processing(outcome.amount, null))
            else -> Unit
        }
    }

    /**
     * All four cancel outcomes end the same way: a Canceled state plus a SendClaimCanceled packet
     * with the same source.
     */
    private suspend fun cancelled(source: CancelSource) =
        end(JalleLorState.Canceled(JalleLor.Canceler(source)), Packet.SendClaimCanceled(source))

    /** Opens the socket and turns what it reports into events of the state machine. */
    private fun connect() {
        // Each call replaces scope with a new SessionScope and adds another actionFlow collector.
        publish(JalleLorState.Connecting)
        val scope = SessionScope(context, token, host, options, flows.packetFlow, flows.actionFlow, captureProgress, Telemetry)
        this.scope = scope
        // actionFlow has no replay, so subscribing undispatched, before the socket coroutine
        // launches on the next line, keeps its first report from being lost.
        launch(start = CoroutineStart.UNDISPATCHED) { flows.actionFlow.collect { onServer(it) } }
        launch { SessionCoroutine(scope).invoke(this) }
    }

    private fun onServer(outcome: StreamerOutcome) {
        when (outcome) {
            StreamerOutcome.Started -> stateMachine.transition(State2.ByteEvent)
            is StreamerOutcome.HandleOutcome -> {
                // configuration is stored before the Handle event, so any outcome that event
                // triggers can read it.
                configuration = outcome.handle
                stateMachine.transition(State2.Handle(outcome.handle))
            }
            is StreamerOutcome.AmountOutcome ->
                if (!capturing && configuration != null) publish(JalleLorState.Processing(outcome.amount, null))
            is StreamerOutcome.DescriptorOutcome -> {
                // verdict is stored before the score event, so a later FinishSessionAfterUiAbort
                // sees it and does not treat the end as a cancel.
                verdict = outcome.descriptor
                stateMachine.transition(State2.DoubleValue(outcome.descriptor.score))
            }
            is StreamerOutcome.FailureOutcome -> stateMachine.transition(State2.Failed(outcome.failure))
            // A closed socket counts as a failure only while the session is not final; after an
            // end it is ignored.
            StreamerOutcome.Disconnected, StreamerOutcome.Ready ->
                if (!state.isFinal) stateMachine.transition(State2.Failed(NetworkException(context, "The session server closed the socket")))
            else -> Unit
        }
    }

    /**
     * The device profile supplies the record's manufacturer and model and also the packet's own
     * profile argument.
     */
    private fun startPacket(): AssuranceSession = AssuranceSession(
        context, token, options, Record.Builder(DeviceProfile.of(context).manufacturer, DeviceProfile.of(context).model, "").build(),
        flows.qualityState, MutableStateFlow(true), signer(), DeviceProfile.of(context),
    )

    /** The device key signs the session where the key store holds one; else the unsigned signer. */
    private fun signer(): KeyedSession = try {
        // Only CryptoException falls back to CryptoSigner; any other exception from KeySigner
        // propagates to the caller.
        KeySigner(context)
    } catch (e: CryptoException) {
        CryptoSigner(context)
    }

    /** The server's configuration came: the capture starts and takes the frames it asks for. */
    private suspend fun startCapture() {
        // A null anywhere along the chain gives DEFAULT_FRAMES, which is 10.
        framesToCapture = configuration?.detectionParams?.frc ?: DEFAULT_FRAMES
        // The counters reset before capturing turns on, so the first frame is counted from zero.
        framesSent = 0
        capturing = true
        flows.message.value = context.getString(R.string.jallelor__look_at_the_screen)
        commands.emit(Screen.UpdateUI(emptyList()))
        // The camera is enabled last, after capturing is set, so frames that arrive at once are
        // not discarded by startCapture(frame).
        camera?.setEnabled(true)
    }

    // --- frames ---

    override fun startCapture(frame: CameraFrame) {
        // A cheap early exit on the camera's thread. onFrame checks again under the lock, because
        // the capture may end while frames wait.
        if (!capturing) return
        // Each frame gets its own coroutine; frameLock in onFrame serialises their work.
        launch { onFrame(frame) }
    }

    private suspend fun onFrame(frame: CameraFrame) = frameLock.withLock {
        if (!capturing) return@withLock
        val bitmap = frame.bitmap
        val feature = detector.extractFeature(bitmap)
        // A frame without a face emits NO_FACE, so observers see every frame. The one-slot buffer
        // drops the older value when a collector lags.
        flows.featureFlow.tryEmit(feature ?: NO_FACE)
        if (feature != null) {
            faceFrames++
            flows.faceBitmap.value = bitmap
        }
        flows.message.value = context.getString(if (feature != null) R.string.jallelor__hold_still else R.string.jallelor__no_face)
        // With framesToCapture 10, the third frame gives 3 * 100 / 10 = 30 percent. The tenth
        // frame sets last and reaches 100.
        framesSent++
        val last = framesSent >= framesToCapture
        flows.packetFlow.emit(Packet.VideoFrame(videoData(frame, bitmap, feature, last)))
        captureProgress.value = framesSent * 100 / framesToCapture
        // tryEmit offers the percent without suspending while the lock is held.
        intEvents.tryEmit(captureProgress.value)
        // The capture ends inside the lock, so frames queued behind it see capturing false and
        // return without sending.
        if (last) {
            capturing = false
            camera?.setEnabled(false)
            stateMachine.transition(State2.Idle)
        }
    }

    private fun videoData(frame: CameraFrame, bitmap: Bitmap, feature: FaceFeature?, last: Boolean): VideoData {
        // Each frame is JPEG-encoded in memory at quality 80.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }.toByteArray()
        val face = feature?.bounds
        // Face bounds are divided by the bitmap size to give 0..1 coordinates; a left of 160 in a
        // 640-wide bitmap becomes 0.25. The raw bounds are sent alongside.
        val normalised = face?.let { RectF(it.left / bitmap.width, it.top / bitmap.height, it.right / bitmap.width, it.bottom / bitmap.height) }
        return VideoData(jpeg, frame.timestamp, null, normalised, face, null, EncoderType.JPEG, FrameType.KEY, last)
    }

    /** Ends the session with [state]; [claim] tells the server why it ends early. */
    private suspend fun end(state: JalleLorState, claim: Packet?) {
        // capturing goes false first, so queued frames stop sending before the camera and socket
        // shut down.
        capturing = false
        // The claim packet is emitted before the scope stops.
        if (claim != null) flows.packetFlow.emit(claim)
        camera?.setEnabled(false)
        camera?.stop()
        scope?.finishEvents()
        scope?.stop()
        // The state is published only after the camera and socket are stopped, so the app sees the
        // final state last.
        publish(state)
        commands.emit(Screen.Idle)
        setActive(false)
        // Detaching from ComponentFactory is the final step of every end.
        ComponentFactory.detach(this)
    }

    // --- what the camera reports ---

    override fun onPreviewSize(camera: CameraState2, previewSize: Size) {
        flows.outputSize.value = previewSize
    }

    override fun onCameraClosed() {}

    /**
     * The session becomes active when the preview actually starts, not when start() is called.
     */
    override fun onPreviewStarted(exifData: ExifData) {
        setActive(true)
    }

    override fun setEnabled(enable: Boolean) {}

    /**
     * A camera error from any owner takes the same path as onFailure and is wrapped in a
     * CameraException.
     */
    override fun onError(owner: CameraCallbacks.CameraOwner, exception: Exception) = onFailure(exception)

    override fun onFailure(exception: Exception) {
        stateMachine.transition(State2.Failed(CameraException(context, exception)))
    }

    // --- what the face detector reports ---

    override fun onAttach() {}

    /**
     * The detector's callbacks take no action; progress comes from onFrame.
     */
    override fun onFrameStarted() {}

    override fun onFaceFound() {}

    override fun onFrameMeasured(processingTime: Long, interval: Long) {}

    /** The state and event streams of one session, which its screen and its socket follow. */
    class Flows {
        /**
         * Starts at NotStarted, matching the first publish in init.
         */
        val state = MutableStateFlow<JalleLorState>(JalleLorState.NotStarted)
        val message = MutableStateFlow<String?>(null)
        val cameraState = MutableStateFlow<CameraState2?>(null)
        val outputSize = MutableStateFlow<Size?>(null)
        val faceBitmap = MutableStateFlow<Bitmap?>(null)
        val qualityState = MutableStateFlow(SensorTypes(emptySet()))
        /**
         * One extra slot with drop-oldest means emitting never waits.
         */
        val featureFlow = MutableSharedFlow<FaceFeature>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        /** Replays the last screens, so a screen that opens late still shows where the session is. */
        val screenFlow = MutableSharedFlow<Screen>(replay = 6, extraBufferCapacity = 6, onBufferOverflow = BufferOverflow.DROP_OLDEST)

        /** What goes to the server; nothing is dropped, a full buffer makes the sender wait. */
        val packetFlow = MutableSharedFlow<Packet>(extraBufferCapacity = 42)

        /** What the server's socket reports. */
        val actionFlow = MutableSharedFlow<StreamerOutcome>(extraBufferCapacity = 16)
    }

    /** The rate of the preview, as the preview view reports it. */
    private class PreviewRate : CameraConfig {
        /**
         * Starts from CameraMessage.initial(); scale reads framesPerSecond from the latest
         * message.
         */
        private val last = MutableStateFlow(CameraMessage.initial())

        override suspend fun emit(value: CameraMessage) {
            last.value = value
        }

        override val scale: Float
            get() = last.value.framesPerSecond.toFloat()
    }

    /** The camera's zoom is left as it is. */
    private object FrameScale : FrameListener {
        /**
         * Always 1.0, with no confidence and zero matches, whatever the api or zoom.
         */
        override fun computeScale(cameraApi: CameraApi, zoom: Float?): Double = 1.0
        override fun getConfidence(): Double? = null
        override fun countMatches(cameraApi: CameraApi, zoom: Float?, subsamplings: List<Int>): Int = 0
    }

    /** Counts the messages the session sends. */
    private object Telemetry : ProgressTracker {
        @Volatile
        var lastIndex = 0

        /**
         * Keeps only the latest index; each call overwrites the one before.
         */
        override fun setIndex(index: Int) {
            lastIndex = index
        }
    }

    /**
     * Every machine starts in StartState, and each state's transitions come from its configurer in
     * build.
     */
    sealed class SessionState {
        object InitState : SessionState()
        object StartState : SessionState()
        object StopState : SessionState()
        object PausedState : SessionState()
        object ResumedState : SessionState()
        object ReadyState : SessionState()
        object FailedState : SessionState()
    }

    /**
     * Events passed to stateMachine.transition. The controller itself sends CaseEvent, ByteEvent,
     * Handle, DoubleValue, Failed, Canceled and Idle.
     */
    sealed class State2 {
        object CaseEvent : State2()
        object ByteEvent : State2()
        data class Handle(val wrapped: com.jallelor.sdk.session.SessionState) : State2()
        object Idle : State2()
        object Active : State2()
        object Stopped : State2()
        data class Canceled(val cancelerValue: CancelSource) : State2()
        data class DoubleValue(val amount: Double) : State2()
        data class ObjectValue(val core: Any?) : State2()
        object EmptyValue : State2()
        object Succeeded : State2()
        object Connected : State2()
        object Disconnected : State2()
        data class StringValue(val message: String?) : State2()
        data class HandleFlow(val handle: Any?) : State2()

        data class Failed(val exception: JalleLorException) : State2() {
            /** The exception this failure carries. */
            fun dispatch(): Any = exception

            companion object {
                /** (failure): its exception, whatever the selector. */
                @JvmStatic
                fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = (args[0] as Failed).exception
            }
        }
    }

    /**
     * Only the cases handled in onOutcome have any effect there.
     */
    sealed class Outcome {
        object GotoAction : Outcome()
        object ByteAction : Outcome()
        object LongAction : Outcome()
        object Resume : Outcome()
        object IntAction : Outcome()
        object EmptyState : Outcome()
        data class Score(val amount: Double) : Outcome()
        data class CoreWrapper(val core: Any?) : Outcome()
        data class HandleWrapper(val core: Any?) : Outcome()
        data class Cancelled(val canceler: CancelSource) : Outcome()
        data class CancelledWhileResumed(val canceler: CancelSource) : Outcome()
        data class CancelerState(val canceler: CancelSource) : Outcome()
        data class AbortUiAndClaimAction(val source: CancelSource) : Outcome()
        data class FinishSessionAfterUiAbort(val source: CancelSource) : Outcome()
        data class Failure(val exception: JalleLorException) : Outcome()
        data class FailureState(val exception: JalleLorException) : Outcome()
    }

    companion object {
        /** Frames a capture takes when the server does not say. */
        private const val DEFAULT_FRAMES = 10

        /** Marks a frame without a face on the feature flow. */
        private val NO_FACE = FaceFeature(RectF(), 0.0)

        /** The session graph of [owner], whose transitions launch on [dispatcher]. */
        fun createStateMachine(owner: SessionController2, dispatcher: ExecutorCoroutineDispatcher): StateMachine<SessionState, State2, Outcome> =
            build { onTransition(TransitionLauncher(this, owner, dispatcher)) }

        /**
         * Builds the session graph from the per-state configurers; every valid transition is
         * handed to [onTransition].
         */
        fun createStateMachine(
            onTransition: (StateMachine.Transition<out SessionState, out State2, out Outcome>) -> Unit,
        ): StateMachine<SessionState, State2, Outcome> = build { onTransition(onTransition) }

        /**
         * Each state block only hands its definition builder to a configurer. listen runs last,
         * after every state is declared.
         */
        private fun build(
            listen: StateMachine.GraphBuilder<SessionState, State2, Outcome>.() -> Unit,
        ): StateMachine<SessionState, State2, Outcome> = StateMachine.create {
            // StartState, not InitState, is where every machine begins; ReadyState's ObjectValue
            // transition leads back to InitState.
            initialState(SessionState.StartState)
            state<SessionState.StartState> { StateConfig(this) }
            state<SessionState.StopState> { MatcherRegistrar(this) }
            state<SessionState.PausedState> { StateGraphConfigurer(this) }
            state<SessionState.ResumedState> { StateHandlerRegistrar.instance.registerHandlers(this) }
            state<SessionState.ReadyState> { StateConfigurator(this) }
            state<SessionState.FailedState> { GraphConfigurer(this) }
            state<SessionState.InitState> { CharStateConfigurer(this) }
            listen()
        }
    }
}
