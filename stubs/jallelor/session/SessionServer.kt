/*
 * A stand-in for the face-liveness SDK's session server (com.jallelor.sdk), which can't be had
 * here. It speaks the SDK's socket protocol: every frame in both directions is one protobuf
 * Envelope (src/main/proto/envelope.proto), read and written here with the protobuf runtime's
 * wire format classes, so that this file needs nothing of the SDK. A session goes:
 *   client: HANDSHAKE (a ClientHandshake with its public key), CLIENT_START (JSON with its token),
 *   server: SESSION_CONFIG (JSON: the number of frames to take and the check's parameters),
 *   client: VIDEO_FRAME ... (JPEG frames; the last one says "final": true),
 *   server: an ACK (an AckMessage) for every client message, BUCKET (a BucketMessage naming where
 *           it keeps the recording) and RESULT (JSON verdict) after the final frame.
 * The verdict is computed from what was received: it passes when the session sent at least the
 * frames it was asked for and every one is a readable JPEG picture; the score is the share of
 * readable frames. A session whose token the server does not know gets SERVER_ERROR.
 *
 * The setting: the host comes from the Java system property `jallelor.session.host`, else from the
 * host of `backend.url` (the app's backend stand-in), else "localhost"; the port from
 * `jallelor.session.port`, else any free port. Use: SessionServer.start() (returns the ws:// URL),
 * SessionServer.url, SessionServer.sessions (what each session sent), SessionServer.stop().
 */
package jallelor.session

import com.google.protobuf.ByteString
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Struct
import com.google.protobuf.Value
import fi.iki.elonen.NanoHTTPD
import fi.iki.elonen.NanoWSD
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URI
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object SessionServer {

    /** Frames a session is asked for. */
    @Volatile
    var framesPerSession = 8

    /** Tokens the server accepts; empty accepts every non-empty token. */
    val tokens: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** What each session sent, in the order the sessions came. */
    val sessions = CopyOnWriteArrayList<Session>()

    private var server: Server? = null

    /** The ws:// URL of the running server. */
    val url: String
        get() = server?.let { "ws://" + it.hostname + ":" + it.listeningPort + "/session" } ?: error("not started")

    @Synchronized
    fun start(): String {
        if (server == null) {
            val host = System.getProperty("jallelor.session.host")
                ?: System.getProperty("backend.url")?.let { URI(it).host }
                ?: "localhost"
            val port = System.getProperty("jallelor.session.port")?.toInt() ?: 0
            server = Server(host, port).apply { start(NanoHTTPD.SOCKET_READ_TIMEOUT, true) }
        }
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }

    @Synchronized
    fun reset() {
        sessions.clear()
        tokens.clear()
        framesPerSession = 8
    }

    /** What one session sent and what it was told. */
    class Session {
        var publicKey: ByteArray? = null
        var start: JSONObject? = null
        val frames = CopyOnWriteArrayList<ByteArray>()
        val frameInfo = CopyOnWriteArrayList<JSONObject>()
        val claims = CopyOnWriteArrayList<String>()
        var messages = 0
        var verdict: JSONObject? = null
        var closed = false
    }

    // Envelope kinds and fields (envelope.proto)
    private const val HANDSHAKE = 1
    private const val CLIENT_START = 2
    private const val VIDEO_FRAME = 3
    private const val CLAIM_END = 8
    private const val SESSION_CONFIG = 20
    private const val ACK = 21
    private const val RESULT = 22
    private const val BUCKET = 23
    private const val SERVER_ERROR = 24

    private class Envelope(val kind: Int, val count: Int, val data: ByteArray, val text: String, val errorCode: Int)

    private fun parse(bytes: ByteArray): Envelope {
        val input = CodedInputStream.newInstance(bytes)
        var kind = 0
        var count = 0
        var data = ByteArray(0)
        var text = ""
        var errorCode = 0
        while (true) {
            val tag = input.readTag()
            when (tag ushr 3) {
                0 -> break
                1 -> kind = input.readEnum()
                2 -> count = input.readInt32()
                3 -> data = input.readByteArray()
                4 -> text = input.readString()
                5 -> errorCode = input.readEnum()
                else -> input.skipField(tag)
            }
        }
        return Envelope(kind, count, data, text, errorCode)
    }

    private fun message(write: (CodedOutputStream) -> Unit): ByteArray {
        val bytes = ByteArrayOutputStream()
        val output = CodedOutputStream.newInstance(bytes)
        write(output)
        output.flush()
        return bytes.toByteArray()
    }

    private fun envelope(kind: Int, count: Int = 0, data: ByteArray? = null, text: String? = null): ByteArray = message {
        it.writeEnum(1, kind)
        if (count != 0) it.writeInt32(2, count)
        if (data != null) it.writeByteArray(3, data)
        if (text != null) it.writeString(4, text)
        it.writeInt64(6, System.currentTimeMillis())
    }

    /** An AckMessage: the number acknowledged and, as a struct, when it was received. */
    private fun ack(count: Int): ByteArray = message {
        it.writeInt32(1, count)
        val received = Struct.newBuilder()
            .putFields("received", Value.newBuilder().setNumberValue(System.currentTimeMillis().toDouble()).build())
            .build()
        it.writeMessage(2, Value.newBuilder().setStructValue(received).build())
    }

    /** A BucketMessage naming where the recording is kept, with the session's summary. */
    private fun bucket(sessionId: String, summary: JSONObject): ByteArray = message {
        it.writeString(1, "sessions")
        it.writeString(2, "$sessionId/recording")
        it.writeBytes(5, ByteString.copyFromUtf8(summary.toString()))
    }

    private fun isJpeg(bytes: ByteArray) = bytes.size > 3 && bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()

    private fun verdict(session: Session): JSONObject {
        val frames = session.frames.size
        val readable = session.frames.count { isJpeg(it) }
        val asked = framesPerSession
        val reason = when {
            frames < asked -> "too_few_frames"
            readable < frames -> "unreadable_frames"
            else -> null
        }
        return JSONObject()
            .put("passed", reason == null)
            .put("score", if (frames == 0) 0.0 else readable.toDouble() / frames)
            .put("failureReason", reason ?: "")
            .put("frames", frames)
    }

    private class Server(host: String, port: Int) : NanoWSD(host, port) {
        override fun openWebSocket(handshake: IHTTPSession): WebSocket = Socket(handshake)
    }

    private class Socket(handshake: NanoHTTPD.IHTTPSession) : NanoWSD.WebSocket(handshake) {
        private val session = Session().also { sessions += it }
        private val id = UUID.randomUUID().toString()

        override fun onOpen() {}

        override fun onClose(code: NanoWSD.WebSocketFrame.CloseCode?, reason: String?, initiatedByRemote: Boolean) {
            session.closed = true
        }

        override fun onPong(pong: NanoWSD.WebSocketFrame?) {}

        override fun onException(exception: IOException?) {}

        override fun onMessage(frame: NanoWSD.WebSocketFrame) {
            val envelope = parse(frame.binaryPayload)
            synchronized(session) {
                session.messages++
                when (envelope.kind) {
                    HANDSHAKE -> session.publicKey = CodedInputStream.newInstance(envelope.data).run {
                        var key = ByteArray(0)
                        while (true) {
                            val tag = readTag()
                            if (tag == 0) break
                            if (tag ushr 3 == 1) key = readByteArray() else skipField(tag)
                        }
                        key
                    }
                    CLIENT_START -> {
                        val start = JSONObject(envelope.text)
                        session.start = start
                        val token = start.optString("token")
                        if (token.isEmpty() || (tokens.isNotEmpty() && token !in tokens)) {
                            send(envelope(SERVER_ERROR, text = "invalid_token"))
                            return
                        }
                        send(envelope(ACK, envelope.count, ack(envelope.count)))
                        send(envelope(SESSION_CONFIG, text = config(token).toString()))
                        return
                    }
                    VIDEO_FRAME -> {
                        val info = JSONObject(envelope.text)
                        session.frames += envelope.data
                        session.frameInfo += info
                        if (info.optBoolean("final")) {
                            send(envelope(ACK, envelope.count, ack(envelope.count), "final"))
                            val verdict = verdict(session)
                            session.verdict = verdict
                            send(envelope(BUCKET, data = bucket(id, verdict)))
                            send(envelope(RESULT, text = verdict.toString()))
                            return
                        }
                    }
                    CLAIM_END -> session.claims += envelope.text
                }
                send(envelope(ACK, envelope.count, ack(envelope.count)))
            }
        }

        private fun config(token: String): JSONObject = JSONObject()
            .put("token", token)
            .put("type", "enrol")
            .put("flash_code", "rgb")
            .put("user_name", "user")
            .put("sp_name", "KYC")
            .put("assurance_type", "liveness")
            .put("codec", "h264")
            .put("lvn_parameters", JSONObject().put("frc", framesPerSession))
    }
}
