package com.jallelor.sdk.capture

import android.graphics.RectF
import com.jallelor.sdk.CancelReason
import com.jallelor.sdk.cameray.CameraSettings
import com.jallelor.sdk.core.Checkpoint
import com.jallelor.sdk.core.FrameSource
import com.jallelor.sdk.core.ReflectionCache
import com.jallelor.sdk.core.SessionProvider
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.events.FrameData
import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.events.SessionState
import com.jallelor.sdk.frame.FrameType
import com.jallelor.sdk.logging.LogEntry
import com.jallelor.sdk.motion.config.MotionSettings
import com.jallelor.sdk.detector.SessionInfo
import com.jallelor.sdk.native_.SocketSession
import com.jallelor.sdk.utils.ByteStrings
import com.jallelor.sdk.utils.Tags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Flow collector that turns each packet from the session's action flow into calls on its socket
 * session.
 */
class StreamerActionCollector(
    private val scope: CoroutineScope,
    private val streamer: SessionScope,
) : FlowCollector<Packet?> {

    // The handler takes the collector, the value and the caller's continuation packed in one array
    override suspend fun emit(value: Packet?) = suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        dispatch(
            arrayOf<Any?>(this, value, continuation),
            1468379018,
            -1468379018,
            System.identityHashCode(this)
        )
    }

    /**
     * Entry point that takes packed arguments and routes them to the packet handler.
     */
    companion object {
        // The three ints are not used here
        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, offset: Int, hash: Int): Any? {
            return handleAction(args)
        }

        /**
         * The array must hold the collector, the packet (may be null) and the continuation, in
         * that order, or the casts below fail.
         */
        private fun handleAction(args: Array<Any?>): Any? {
            // The collector is needed for both its scope and its session.
            val collector = args[0] as StreamerActionCollector
            val action = args[1] as Packet?
            val continuation = args[2] as Continuation<*>?

            // Computed but unused
            val tag = Tags.dispatch(
                arrayOf<Any?>(collector.scope),
                24511552,
                -24511552,
                System.currentTimeMillis().toInt()
            ) as String?
            val message = "Streamer Action: " + action

            // Every packet, including null, is handed to the session's event dispatch before the
            // per-type work, so listeners see it even when that work then throws.
            SessionScope.dispatchEvent(collector.streamer, action)
            // Types that match no branch below only get the event dispatch above.
            when (action) {
                is Packet.Open -> {
                    // Opening takes no payload, so only the socket is passed.
                    val socket = SessionScope.getStreamer(collector.streamer)
                    SocketSession.dispatch(
                        arrayOf<Any?>(socket),
                        50467507,
                        -50467486,
                        System.identityHashCode(socket)
                    )
                }
                is Packet.ClientStart -> {
                    val socket = SessionScope.getStreamer(collector.streamer)
                    // The start payload is read from the packet and forwarded unchanged.
                    val clientStart = Packet.ClientStart.dispatch(
                        arrayOf<Any?>(action),
                        -988890803,
                        988890805,
                        System.identityHashCode(action)
                    ) as SessionProvider?
                    SocketSession.dispatch(
                        arrayOf<Any?>(socket, clientStart),
                        1575663846,
                        -1575663814,
                        System.identityHashCode(socket)
                    )
                }
                is Packet.SendLuxData -> {
                    val socket = SessionScope.getStreamer(collector.streamer)
                    // The lux payload is forwarded as read; a null value is passed through.
                    val luxData = Packet.SendLuxData.dispatch(
                        arrayOf<Any?>(action),
                        -2014878601,
                        2014878604,
                        System.identityHashCode(action)
                    ) as SessionInfo?
                    SocketSession.dispatch(
                        arrayOf<Any?>(socket, luxData),
                        -1967663132,
                        1967663159,
                        System.identityHashCode(socket)
                    )
                }
                is Packet.SendClaimAbort -> {
                    // The abort exception is stored on the session before the socket is told, so
                    // the session already holds the error by the time the abort goes out.
                    SessionScope.setError(
                        collector.streamer,
                        Packet.SendClaimAbort.dispatch(
                            arrayOf<Any?>(action),
                            -899938768,
                            899938771,
                            System.identityHashCode(action)
                        ) as JalleLorException?
                    )
                    val socket = SessionScope.getStreamer(collector.streamer)
                    // The abort exception is read a second time here rather than reused, and is
                    // reduced to an error code before it is sent.
                    val error = SessionScope.errorCodeOf(
                        Packet.SendClaimAbort.dispatch(
                            arrayOf<Any?>(action),
                            -899938768,
                            899938771,
                            System.identityHashCode(action)
                        ) as JalleLorException?
                    )
                    // Abort and cancel use the same socket call with the same selector, so the
                    // server sees one message shape whose payload is either an error code or a
                    // reason code.
                    SocketSession.dispatch(
                        arrayOf<Any?>(socket, error),
                        1448933517,
                        -1448933492,
                        System.identityHashCode(socket)
                    )
                }
                is Packet.SendClaimCanceled -> {
                    val socket = SessionScope.getStreamer(collector.streamer)
                    val reason = SessionScope.reasonCodeOf(
                        Packet.SendClaimCanceled.dispatch(
                            arrayOf<Any?>(action),
                            -1092422559,
                            1092422562,
                            System.identityHashCode(action)
                        ) as CancelReason?
                    )
                    SocketSession.dispatch(
                        arrayOf<Any?>(socket, reason),
                        1448933517,
                        -1448933492,
                        System.identityHashCode(socket)
                    )
                }
                is Packet.CameraSettings2 -> {
                    // Settings and mode are read from the same packet with different selectors and
                    // sent together in one call.
                    val socket = SessionScope.getStreamer(collector.streamer)
                    val settings = Packet.CameraSettings2.dispatch(
                        arrayOf<Any?>(action),
                        -370141224,
                        370141224,
                        System.identityHashCode(action)
                    ) as CameraSettings?
                    val mode = Packet.CameraSettings2.dispatch(
                        arrayOf<Any?>(action),
                        1312380028,
                        -1312380025,
                        System.identityHashCode(action)
                    ) as Int
                    // Unlike the other calls, the last argument here is the mode value rather than
                    // an identity hash of the socket.
                    SocketSession.dispatch(
                        arrayOf<Any?>(socket, settings, mode),
                        -1119192707,
                        1119192721,
                        mode
                    )
                }
                is Packet.VideoFrame -> {
                    // The frame is read once and reused for every field below.
                    val frame = Packet.VideoFrame.dispatch(
                        arrayOf<Any?>(action),
                        -1538966154,
                        1538966155,
                        System.identityHashCode(action)
                    ) as FrameData?
                    val checkpoint = Checkpoint.AND5
                    // Static method looked up by reflection once, cached, then invoked
                    try {
                        // The reflected method is resolved once per process and stored under a
                        // fixed key, so later frames skip the class load and lookup.
                        var method = ReflectionCache.methods[1936232862]
                        if (method == null) {
                            // The class is loaded by its table key, and the named static method
                            // taking a Checkpoint is looked up on it.
                            method = (ReflectionCache.loadClass(31, 62476.toChar(), 154) as Class<*>)
                                .getMethod("do", Checkpoint::class.java)
                            ReflectionCache.methods[1936232862] = method
                        }
                        (method as Method).invoke(null, checkpoint)
                    } catch (e: Throwable) {
                        // Method.invoke wraps whatever the target throws in
                        // InvocationTargetException, so the wrapped cause is rethrown to surface
                        // the real error; anything without a cause is rethrown as is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Only JalleLorException raised while reading or sending the frame is turned
                    // into a failure outcome; any other exception, and any error from the
                    // checkpoint call above, leaves this method and reaches the caller of emit.
                    try {
                        val socket = SessionScope.getStreamer(collector.streamer)
                        val bytes = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            -2004804879,
                            2004804887,
                            System.identityHashCode(frame)
                        ) as ByteArray?
                        val timestamp = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            1141114498,
                            -1141114488,
                            System.identityHashCode(frame)
                        ) as Long
                        // The list and both rects are passed as read, nulls included.
                        val list = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            -127553407,
                            127553407,
                            System.identityHashCode(frame)
                        ) as List<*>?
                        val firstRect = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            193156372,
                            -193156366,
                            System.identityHashCode(frame)
                        ) as RectF?
                        val secondRect = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            1779427974,
                            -1779427971,
                            System.identityHashCode(frame)
                        ) as RectF?
                        val text = if (FrameData.dispatch(
                                arrayOf<Any?>(frame),
                                -1800760644,
                                1800760646,
                                System.identityHashCode(frame)
                            ) as ByteArray? == null
                        ) {
                            ""
                        } else {
                            // The extra bytes are read a second time for the conversion; if they
                            // are absent or convert to null, an empty string is sent instead.
                            ByteStrings.dispatch(
                                arrayOf<Any?>(
                                    FrameData.dispatch(
                                        arrayOf<Any?>(frame),
                                        -1800760644,
                                        1800760646,
                                        System.identityHashCode(frame)
                                    ) as ByteArray?
                                ),
                                -1533143241,
                                1533143245,
                                System.currentTimeMillis().toInt()
                            ) as String? ?: ""
                        }
                        // Frame type, source and flag go with the other fields so the whole frame
                        // goes out in a single socket call.
                        val frameType = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            -1732121630,
                            1732121634,
                            System.identityHashCode(frame)
                        ) as FrameType?
                        val source = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            514599089,
                            -514599088,
                            System.identityHashCode(frame)
                        ) as FrameSource?
                        val flag = FrameData.dispatch(
                            arrayOf<Any?>(frame),
                            -50388398,
                            50388407,
                            System.identityHashCode(frame)
                        ) as Boolean
                        // Argument order here must match what the socket call expects for this
                        // selector.
                        SocketSession.dispatch(
                            arrayOf<Any?>(socket, bytes, timestamp, list, firstRect, secondRect, text, frameType, source, flag),
                            -582039591,
                            582039601,
                            System.identityHashCode(socket)
                        )
                    } catch (e: JalleLorException) {
                        // The failure is reported as a session state instead of thrown, so
                        // collection of later packets goes on.
                        SessionScope.emitEvent(collector.streamer, SessionState.FailureOutcome(e))
                    }
                }
                is Packet.SendTelemetry -> {
                    val socket = SessionScope.getStreamer(collector.streamer)
                    // Telemetry config is handed straight to the socket's config handler, not
                    // through dispatch.
                    socket.onConfig(
                        Packet.SendTelemetry.dispatch(
                            arrayOf<Any?>(action),
                            -601198160,
                            601198161,
                            System.identityHashCode(action)
                        ) as JSONObject?
                    )
                }
                is Packet.ClientMotion -> {
                    val socket = SessionScope.getStreamer(collector.streamer)
                    // Motion settings are forwarded as read, null included.
                    val motionSettings = Packet.ClientMotion.dispatch(
                        arrayOf<Any?>(action),
                        1450998486,
                        -1450998483,
                        System.identityHashCode(action)
                    ) as MotionSettings?
                    SocketSession.dispatch(
                        arrayOf<Any?>(socket, motionSettings),
                        -441040510,
                        441040530,
                        System.identityHashCode(socket)
                    )
                }
                is Packet.ClientLog -> SessionScope.logMessage(
                    collector.streamer,
                    Packet.ClientLog.dispatch(
                        arrayOf<Any?>(action),
                        277312302,
                        -277312302,
                        System.identityHashCode(action)
                    ) as LogEntry?
                )
                // A null packet is the stop signal for the session; nothing is sent on the socket
                // for it.
                null -> collector.streamer.stop()
            }
            // The handler always finishes without suspending, so emit returns Unit straight away
            // and the continuation is never resumed from here.
            return Unit
        }
    }
}
