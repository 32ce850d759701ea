/*
 * Runs one capture session on its own coroutine scope. It builds a SocketSession whose listener is
 * a StateDispatcher wrapping this scope, then the init block starts three collectors: shared
 * packets go to a StreamerActionCollector, the internal packet flow is drained into handleMessage,
 * and progress values are pushed to the socket session. Each state update replaces the
 * NativeSession, which decides whether observed log entries are sent over the socket. Uncaught
 * coroutine failures become failure outcomes on the output flow.
 */
package com.jallelor.sdk.capture

import android.content.Context
import com.jallelor.sdk.core.exception.CameraException
import com.jallelor.sdk.core.exception.CameraPermissionException
import com.jallelor.sdk.core.exception.FaceDetectorException
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.core.exception.UnexpectedErrorException
import com.jallelor.sdk.events.Outcome
import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.events.SessionHost
import com.jallelor.sdk.contract.ProgressTracker
import com.jallelor.sdk.CancelSource
import com.jallelor.sdk.logging.LogEntry
import com.jallelor.sdk.native_.SocketSession
import com.jallelor.sdk.core2.NativeSession
import com.jallelor.sdk.native_.SessionListener
import com.jallelor.sdk.session.SessionState
import com.jallelor.sdk.utils.BaseCoroutineScope
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class SessionScope(
    context: Context,
    token: String,
    host: String,
    config: SessionConfig,
    eventFlow: SharedFlow<Packet>,
    outputEvents: MutableSharedFlow<Outcome>,
    progress: StateFlow<Int>,
    tracker: ProgressTracker,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseCoroutineScope(dispatcher), SessionHost {

    private val appContext: Context = context
    private var nativeSession: NativeSession? = null
    private val progress: StateFlow<Int> = progress
    /**
     * Holds the ProgressTracker passed as tracker; the SessionConfig parameter goes only to the
     * socket session.
     */
    private val config: ProgressTracker = tracker
    private val sharedEvents: SharedFlow<Packet> = eventFlow
    private val outputEvents: MutableSharedFlow<Outcome> = outputEvents
    /**
     * With 36 buffer slots and DROP_OLDEST, tryEmit never fails: a 37th pending item drops the
     * oldest one. With replay 0, items emitted while nothing collects are lost.
     */
    private val eventFlowInternal = MutableSharedFlow<Packet?>(
        replay = 0,
        extraBufferCapacity = 36,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private var error: JalleLorException? = null

    /**
     * Declared before nativeStreamer so it is already initialized when passed to it as the
     * listener.
     */
    private val bridge = StateDispatcher(this)
    internal val nativeStreamer: SocketSession = SocketSession(
        context = context,
        token = token,
        host = host,
        config = config,
        tracker = tracker,
        listener = bridge,
    )

    // Started once the socket session exists, since the collectors use it.
    init {
        launch {
            // The collector hands every packet to handleMessage before it goes out on the socket.
            sharedEvents
                .collect(StreamerActionCollector(this, this@SessionScope))
        }
        launch {
            // Keeps the launched coroutine's own scope, so the null end marker cancels only this
            // collector and not the whole session scope.
            val scope = this
            eventFlowInternal
                .collect { event -> if (event == null) scope.cancel() else handleMessage(event) }
        }
        launch {
            progress
                .collect { value -> nativeStreamer.updateProgress(value) }
        }
    }

    override fun finishEvents() {
        // Null is the end-of-events marker that stops the internal collector.
        eventFlowInternal.tryEmit(null)
    }

    override fun doStop() {
        // Release runs in a new coroutine on this scope, so doStop returns before the socket
        // session is released.
        launch { nativeStreamer.release() }
    }

    override fun handleCoroutineException(coroutineContext: CoroutineContext, throwable: Throwable) {
        // The failure is reported to the output flow before the base class handles the throwable.
        outputEvents.tryEmit(Outcome.FailureOutcome(UnexpectedErrorException(appContext, throwable)))
        super.handleCoroutineException(coroutineContext, throwable)
    }

    internal fun emit(data: Outcome) = emitEvent(data)

    /**
     * Always passes true for dispatch.
     */
    internal fun updateState(messageData: SessionState) = updateState(messageData, true)

    /** The error an abort of the session recorded, reported in place of later ones. */
    internal var pendingError: JalleLorException?
        get() = error
        set(value) {
            error = value
        }

    private fun emitEvent(data: Outcome) {
        // trace text for streamer events, built but not written anywhere
        val tag = AssuranceFormatter.tagOf(this)
        val message = "Streamer Event -> " + data
        outputEvents.tryEmit(data)
    }

    internal fun logMessage(entry: LogEntry) {
        val session = nativeSession
        // Nothing is sent until a state update has created a session, and only while that session
        // is enabled.
        if (session != null && session.isEnabled()) {
            nativeStreamer.sendLog(entry)
        }
    }

    internal fun handleMessage(packet: Packet?) {
        if (packet != null) {
            // Null packets are ignored. Without a native session the safe call skips observation,
            // so no logs are produced.
            nativeSession?.observeLogs(packet) { entry -> logMessage(entry) }
        }
    }

    // the dispatch flag has no effect here
    private fun updateState(messageData: SessionState, dispatch: Boolean) {
        // Each state update discards the previous session and builds a new one from the assurance
        // type.
        nativeSession = NativeSession.create(messageData.assuranceType)
    }

    /**
     * Has no else branch, so every CancelSource value needs its own branch here.
     */
    internal fun cancelReason(source: CancelSource): String = when (source) {
        CancelSource.APP -> "canceled_integration"
        CancelSource.USER -> "canceled_user"
        CancelSource.BACKGROUNDED -> "canceled_backgrounded"
    }

    /**
     * Branches are tested top to bottom and the first match wins. Any exception not listed maps to
     * "error_client".
     */
    internal fun errorReason(e: JalleLorException): String = when (e) {
        is CameraException -> "error_camera"
        is CameraPermissionException -> "error_camera_permission_denied"
        is FaceDetectorException -> "error_face_detector"
        is NetworkException -> "error_network"
        else -> "error_client"
    }

    private class SessionHandler(
        private val owner: SessionScope,
    ) : SessionListener {
        /**
         * Forwards each state change to the owner, which replaces its native session.
         */
        override fun onStateChanged(t: SessionState) = owner.updateState(t, true)
    }

}
