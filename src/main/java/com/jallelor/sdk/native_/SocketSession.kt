/*
 * Sends every session message over one WebSocket and routes what the server answers. Outgoing
 * messages go through send, or through handshake. Each one is numbered by the MessageChannel, its
 * number is reported to the tracker, and its bytes are handed to the transport. Incoming binary
 * frames are decoded by the codec into Tokens, and the dispatcher calls the handler registered for
 * the token's class. Once release has run, the released flag turns sends, the handshake and
 * incoming frames into no-ops. The companion's dispatch reaches the private members through a
 * summed key.
 */
package com.jallelor.sdk.native_

import android.content.Context
import android.graphics.RectF
import android.util.Base64
import com.google.protobuf.ByteString
import com.jallelor.sdk.cameray.LensFacing
import com.jallelor.sdk.capture.SensorSample
import com.jallelor.sdk.capture.SessionConfig
import com.jallelor.sdk.codec.CaseConfig
import com.jallelor.sdk.codec.EncoderType
import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.connection.WebSocketClient
import com.jallelor.sdk.contract.ProgressTracker
import com.jallelor.sdk.core.FrameType
import com.jallelor.sdk.core.SessionProvider
import com.jallelor.sdk.core.Verifier
import com.jallelor.sdk.core.exception.NetworkException
import com.jallelor.sdk.detector.SessionInfo
import com.jallelor.sdk.dispatch.MessageDispatcher
import com.jallelor.sdk.dispatch.TimeoutChecker
import com.jallelor.sdk.logging.LogEntry
import com.jallelor.sdk.network.model.proto.ClientHandshakeOuterClass
import com.jallelor.sdk.network.model.proto.EnvelopeOuterClass.Envelope
import com.jallelor.sdk.result.FrameState as Payload
import com.jallelor.sdk.result.Token
import com.jallelor.sdk.state.MessageChannel
import com.jallelor.sdk.transport.FrameCodec
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass

/**
 * The client of the session server: one WebSocket at [host] over which every message of the
 * session goes as a protobuf envelope. What the server answers reaches [listener].
 */
internal class SocketSession(
    val context: Context,
    private val token: String,
    private val host: String,
    config: SessionConfig,
    private val tracker: ProgressTracker,
    val listener: SessionListener,
) {
    /**
     * There is one transport per session: start attaches the event handler to it and release
     * closes it.
     */
    private val transport = WebSocketClient(host, config.network)
    /**
     * Holds the numbering of outgoing messages and the count of acknowledged ones, which
     * progress() turns into a share.
     */
    private val channel = MessageChannel()
    private val codec: FrameCodec = EnvelopeCodec()
    /**
     * Looks up the handler by the decoded token's class. Each lambda builds a fresh helper for
     * every message. Config, ack, final-ack, result and bucket tokens are cast to ReferenceToken,
     * and a null ItemToken reason is passed on as an empty string. EmptyToken has no entry in this
     * map.
     */
    private val dispatcher = MessageDispatcher(
        hashMapOf<KClass<out Token>, (Token) -> Unit>(
            Token.ConfigToken::class to { t -> SessionLambda(this).invoke(t as Token.ReferenceToken) },
            Token.AckToken::class to { t -> AckReceivedLambda(this, false).acknowledge(t as Token.ReferenceToken) },
            Token.FinalAckToken::class to { t -> AckReceivedLambda(this, true).acknowledge(t as Token.ReferenceToken) },
            Token.ResultToken::class to { t -> listener.onResultReceived(Verifier((t as Token.ReferenceToken).content)) },
            Token.BucketToken::class to { t -> ResultLambda().invoke(t as Token.ReferenceToken) },
            Token.ItemToken::class to { t -> TimeoutFunctionRef(this).handleTimeout((t as Token.ItemToken).reason ?: "") },
        )
    )

    /** How far the capture has come, in percent; the session's end message reports it. */
    @Volatile
    private var captureProgress = 0

    /**
     * Set by release and never cleared, and checked before every send and every incoming frame. It
     * is volatile so that a write on one thread is seen by the others.
     */
    @Volatile
    private var released = false

    /** Opens the socket. */
    fun start() {
        // Reported first, before the transport gets its event handler.
        listener.onConnecting()
        transport.setListener(SocketEventHandler(this))
    }

    fun release() {
        // The flag is set before anything is closed, so a send or frame that arrives during
        // release returns early.
        released = true
        // After close, channel.next() yields 0 for any message still being numbered.
        channel.close()
        transport.close()
    }

    fun updateProgress(value: Int) {
        captureProgress = value
    }

    fun sendLog(entry: LogEntry) = send(Payload.LoggerHolder(entry))

    /** Sends the session's telemetry. */
    fun onConfig(json: JSONObject?) {
        if (json != null) send(Payload.JsonHolder(json))
    }

    /**
     * Every outgoing message except the handshake passes here. The channel gives it the next
     * number, for example 5 after four messages. The tracker is told that number, and the codec
     * encodes the payload and the number into the bytes that are sent.
     */
    private fun send(payload: Payload) {
        if (released) return
        val number = channel.next()
        tracker.setIndex(number)
        transport.onPayload(codec.extractBytes(payload, number))
    }

    /** Introduces the client with its public key, before its start message. */
    private fun handshake(provider: SessionProvider) {
        if (released) return
        // The assurance info is decoded as URL-safe base64 without padding or line breaks.
        val key = provider.assuranceInfo?.let { Base64.decode(it, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) } ?: ByteArray(0)
        val handshake = ClientHandshakeOuterClass.ClientHandshake.newBuilder().setClientPublicKey(ByteString.copyFrom(key)).build()
        // Takes its number from the same channel as send, so the handshake counts among the
        // messages whose acknowledgements make up the progress.
        val number = channel.next()
        tracker.setIndex(number)
        // Built here as a HANDSHAKE envelope with the count and the current time, not through the
        // codec.
        transport.onPayload(
            Envelope.newBuilder().setKind(Envelope.Kind.HANDSHAKE).setCount(number)
                .setTimestamp(System.currentTimeMillis()).setData(handshake.toByteString()).build().toByteArray()
        )
    }

    /**
     * The handshake goes out first, so it takes the number just before the start message.
     */
    private fun clientStart(provider: SessionProvider) {
        handshake(provider)
        // The start JSON is what FrameState.buildMessage returns, plus the provider's flags and
        // lists. Missing assurance info is written as JSON null, so both keys are always present.
        val json = FrameState.buildMessage(context, token, provider.deviceProfile)
            .put("tablet", provider.isTablet)
            .put("attempt", provider.attemptCount)
            .put("codecs", JSONArray(provider.supportedCodecs.toList()))
            .put("assurance_types", JSONArray(provider.assuranceTypes.map { it.toString() }))
            .put("checks", JSONArray(provider.checkResults.toList()))
            .put("assurance_info", provider.assuranceInfo ?: JSONObject.NULL)
            .put("signed_assurance_info", provider.signedAssuranceInfo ?: JSONObject.NULL)
        send(Payload.SessionPayload(provider, json))
    }

    private fun videoFrame(
        bytes: ByteArray,
        timestamp: Long,
        samples: List<SensorSample>?,
        face: RectF?,
        crop: RectF?,
        codecConfig: String,
        encoderType: EncoderType,
        frameType: FrameType,
        isFinal: Boolean,
    ) {
        // Passes lastNumber + 1 twice: the number this message takes if it is numbered next, for
        // example 7 after six messages. The lens FRONT and CaseConfig.AVC are fixed, and
        // captureProgress is the last value given to updateProgress.
        send(
            Payload.FrameResult(
                encoderType.name, channel.lastNumber + 1, LensFacing.FRONT, captureProgress, CaseConfig.AVC,
                channel.lastNumber + 1, isFinal, samples, frameType, face, crop, timestamp, codecConfig, bytes,
            )
        )
    }

    private fun claimEnd(reason: String) = send(Payload.TextHolder(reason))

    private fun luxData(info: SessionInfo) = send(Payload.CharHolder(info))

    private fun motion(snapshot: EventListener.SensorSnapshot) = send(Payload.SourceHolder(snapshot))

    /**
     * Sends the orientation as the long value and the lens as its enum ordinal.
     */
    private fun cameraSettings(lensFacing: LensFacing, orientation: Int) =
        send(Payload.TimedValue(orientation.toLong(), lensFacing.ordinal))

    /** A frame from the server. */
    private fun onBytes(bytes: ByteArray) {
        // Frames that arrive after release are dropped.
        if (released) return
        // Any exception from decoding or from a handler goes to ErrorReportLambda instead of
        // propagating to the transport.
        try {
            dispatcher.dispatch(codec.encodeFrame(bytes))
        } catch (e: Exception) {
            ErrorReportLambda(this).reportError(e)
        }
    }

    /** The server speaks in binary frames only; a text frame is logged and dropped. */
    private fun onText(text: String) {
        ResultUnitLambda.invokeWith(Token.ReferenceToken(text, 0))
    }

    /** The server ended the session: a timeout of the user or a device it can't serve, or another cause. */
    private fun onTimeout(reason: String) {
        // TimeoutChecker judges the reason. A reason it does not count as a user timeout, such as
        // "x", becomes "server_ended: x". Either way the listener gets a NetworkException.
        val cause = if (TimeoutChecker.isUserTimeout(Token.ItemToken(reason))) reason else "server_ended: $reason"
        listener.onError(NetworkException(context, cause))
    }

    /**
     * Acknowledged messages over sent ones, and 0.0 before anything has been sent.
     */
    private fun progress(): Double = channel.progress()

    companion object {
        private const val TAG = "SocketSession"

        @JvmStatic
        fun getContext(session: SocketSession): Context = session.context

        @JvmStatic
        fun errorContext(session: SocketSession): Context = session.context

        /**
         * The session's members by the sum of the two keys: 0 the message channel, 4 the listener,
         * 8 a text frame, 10 a video frame, 11 the server's end, 14 the camera settings, 18 a
         * binary frame, 20 a motion snapshot, 21 open, 25 the end of a claim, 27 a lux report,
         * 28 the log tag, 32 the session start, 33 the upload progress.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatch(args: Array<out Any?>, key: Int, offset: Int, seed: Int): Any? {
            // Only the sum selects the member; for example, key 20 with offset 7 gives 27, the lux
            // report.
            val sum = key + offset
            // The tag is answered before args[0] is read, so sum 28 needs no session in args.
            if (sum == 28) return TAG
            // For every other sum args[0] must be a SocketSession, or the cast throws.
            val session = args[0] as SocketSession
            return when (sum) {
                0 -> session.channel
                4 -> session.listener
                // Calls of the send kind return Unit. Only sums 0, 4 and 33 return a value, and an
                // unknown sum returns null.
                8 -> session.onText(args[1] as String)
                10 -> session.videoFrame(
                    args[1] as ByteArray, args[2] as Long, args[3] as List<SensorSample>?, args[4] as RectF?,
                    args[5] as RectF?, args[6] as String, args[7] as EncoderType, args[8] as FrameType, args[9] as Boolean,
                )
                // A null reason becomes an empty string before the timeout is handled.
                11 -> session.onTimeout(args[1] as String? ?: "")
                // args[2] must be a boxed Int.
                14 -> session.cameraSettings(args[1] as LensFacing, args[2] as Int)
                18 -> session.onBytes(args[1] as ByteArray)
                20 -> session.motion(args[1] as EventListener.SensorSnapshot)
                21 -> session.start()
                25 -> session.claimEnd(args[1] as String)
                27 -> session.luxData(args[1] as SessionInfo)
                32 -> session.clientStart(args[1] as SessionProvider)
                33 -> session.progress()
                else -> null
            }
        }
    }
}
