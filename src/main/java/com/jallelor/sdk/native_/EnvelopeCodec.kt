/*
 * Translates between protobuf Envelope bytes and the SDK's message types. Incoming bytes go
 * through encodeFrame, which parses an Envelope and picks a Token by its kind, parsing an inner
 * ack or bucket message from the data field where needed. Outgoing payloads go through
 * extractBytes. It stamps the message number and the current time, then sets the kind, the text
 * and, for frames, the raw data according to the payload's type.
 */
package com.jallelor.sdk.native_

import com.google.protobuf.ByteString
import com.jallelor.sdk.network.model.proto.AckMessageOuterClass
import com.jallelor.sdk.network.model.proto.BucketMessageOuterClass
import com.jallelor.sdk.network.model.proto.EnvelopeOuterClass.Envelope
import com.jallelor.sdk.result.FrameState as Payload
import com.jallelor.sdk.result.Token
import com.jallelor.sdk.transport.EventCodeMapper
import com.jallelor.sdk.transport.FrameCodec
import org.json.JSONArray
import org.json.JSONObject

/**
 * Puts what a session sends into the socket's [Envelope] and reads the server's envelopes back as
 * [Token]s.
 */
internal class EnvelopeCodec : FrameCodec {

    /**
     * Gives the numeric error code that a claim-end envelope carries.
     */
    private val errorCodes = EventCodeMapper()

    /** Reads one frame from the server. */
    override fun encodeFrame(bytes: ByteArray): Token {
        // parseFrom throws InvalidProtocolBufferException on bytes that aren't a valid Envelope,
        // and it reaches the caller unchanged.
        val envelope = Envelope.parseFrom(bytes)
        return when (envelope.kind) {
            Envelope.Kind.SESSION_CONFIG -> Token.ConfigToken(envelope.text)
            Envelope.Kind.ACK -> {
                val ack = AckMessageOuterClass.AckMessage.parseFrom(envelope.data)
                val received = FrameState.structToJson(ack.received.structValue).toString()
                // The choice depends only on the text equalling FINAL. Both tokens carry the ack's
                // count and its received struct as JSON text.
                if (envelope.text == FINAL) Token.FinalAckToken(ack.count, received) else Token.AckToken(ack.count, received)
            }
            Envelope.Kind.RESULT -> Token.ResultToken(envelope.text)
            Envelope.Kind.BUCKET -> {
                val bucket = BucketMessageOuterClass.BucketMessage.parseFrom(envelope.data)
                // Joined with '/': bucket "b" and path "x/y.bin" give "b/x/y.bin".
                Token.BucketToken(bucket.bucketName + "/" + bucket.blobPath)
            }
            // Every kind not listed above becomes EmptyToken rather than an error.
            Envelope.Kind.SERVER_ERROR -> Token.ItemToken(envelope.text)
            else -> Token.EmptyToken
        }
    }

    /** Writes [payload] as the session's message number [i]. */
    override fun extractBytes(payload: Payload, i: Int): ByteArray {
        // The number and the timestamp are set before the kind, so every payload type shares them;
        // i is not checked here.
        val envelope = Envelope.newBuilder().setCount(i).setTimestamp(System.currentTimeMillis())
        // For claim ends, a null error code throws NullPointerException through !!, and a null
        // text is sent as an empty string.
        when (payload) {
            is Payload.SessionPayload -> envelope.setKind(Envelope.Kind.CLIENT_START).setText(payload.json.toString())
            is Payload.FrameResult -> envelope.setKind(Envelope.Kind.VIDEO_FRAME)
                .setData(ByteString.copyFrom(payload.data))
                .setText(frameJson(payload).toString())
            is Payload.JsonHolder -> envelope.setKind(Envelope.Kind.TELEMETRY).setText(payload.json.toString())
            is Payload.SourceHolder -> envelope.setKind(Envelope.Kind.MOTION).setText(payload.source.toJson().toString())
            is Payload.CharHolder -> envelope.setKind(Envelope.Kind.LUX)
                .setText(JSONObject().also { MetricsJsonBuilder.putSessionInfo(it, payload.chars) }.toString())
            is Payload.LoggerHolder -> envelope.setKind(Envelope.Kind.LOG).setText(payload.logger.toJson().toString())
            is Payload.TextHolder -> envelope.setKind(Envelope.Kind.CLAIM_END)
                .setErrorCodeValue(errorCodes.decodeFrame(payload)!!.toInt())
                .setText(payload.text ?: "")
            is Payload.TimedValue -> envelope.setKind(Envelope.Kind.CAMERA_SETTINGS)
                .setText(JSONObject().put("orientation", payload.value).put("lens_facing", payload.count).toString())
        }
        // Returns the serialized envelope as it is; no framing is added here.
        return envelope.build().toByteArray()
    }

    /**
     * A null face, crop, timestamp or samples is written as JSON null so the key is still present,
     * because put with a null value drops the key. A null label becomes an empty string.
     */
    private fun frameJson(frame: Payload.FrameResult): JSONObject = JSONObject()
        .put("codec", frame.name)
        .put("id", frame.id)
        .put("lens_facing", frame.source.name)
        .put("count", frame.count)
        .put("mode", frame.mode.name)
        .put("index", frame.index)
        .put("final", frame.flag)
        .put("frame_type", frame.detector.name)
        .put("face", frame.boundsA?.let { FrameState.rectToJsonArray(it) } ?: JSONObject.NULL)
        .put("crop", frame.boundsB?.let { FrameState.rectToJsonArray(it) } ?: JSONObject.NULL)
        .put("timestamp", frame.timestamp ?: JSONObject.NULL)
        .put("codec_config", frame.label ?: "")
        .put("samples", frame.items?.let { items -> JSONArray(items.map { it.toString() }) } ?: JSONObject.NULL)

    /**
     * The envelope text is compared exactly, so a difference in case or spacing gives an ordinary
     * AckToken.
     */
    companion object {
        /** The text of the acknowledgement of the last frame of a capture. */
        const val FINAL = "final"
    }
}
