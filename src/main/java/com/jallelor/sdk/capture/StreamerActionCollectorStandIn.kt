/*
 * Collects session packets from a flow. Every emitted value first goes to the session's
 * handleMessage, then becomes a numbered call on the session's socket or a local action. Numbered
 * calls go through the private call helper, which puts the socket first in the argument array and
 * passes the number as the key. Log packets reach the session's logger only when they carry a log,
 * and Empty does nothing.
 */
package com.jallelor.sdk.capture

import com.jallelor.sdk.events.Packet
import com.jallelor.sdk.native_.SocketSession
import com.jallelor.sdk.utils.AssuranceFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands in for capture/StreamerActionCollector.kt, which is left out of the build because it
 * loads its per-video-frame hook through the hidden-name loader (core.ReflectionCache). It does
 * the same work without that hook: each packet of the session goes to the session's event
 * dispatch and then out on its socket session.
 */
class StreamerActionCollector internal constructor(
    private val scope: CoroutineScope,
    private val streamer: SessionScope,
) : FlowCollector<Packet?> {

    override suspend fun emit(value: Packet?) {
        // Computed but unused, as in the packet handler it stands in for
        val tag = AssuranceFormatter.tagOf(scope)
        streamer.handleMessage(value)
        val socket = streamer.nativeStreamer
        // Abort and cancel both use member 25 and differ only in how the reason is built;
        // telemetry uses onConfig rather than a numbered call.
        when (value) {
            is Packet.ClientStart -> socket.call(32, value.clientStartPacket)
            is Packet.SendLuxData -> socket.call(27, value.luxData)
            is Packet.SendClaimAbort -> {
                // The abort is stored before the socket is told, so the session holds the error
                // by the time the abort goes out.
                streamer.pendingError = value.cause
                socket.call(25, streamer.errorReason(value.cause))
            }
            is Packet.SendClaimCanceled -> socket.call(25, streamer.cancelReason(value.canceler))
            is Packet.CameraSettings -> socket.call(14, value.lensFacing, value.orientation)
            is Packet.VideoFrame -> with(value.videoData) {
                // A null codecConfig is sent as an empty string; otherwise its bytes are decoded
                // as UTF-8.
                socket.call(
                    10, payload, timestamp, points, cropRectNormalised, cropRect,
                    codecConfig?.toString(Charsets.UTF_8) ?: "", encoderType, frameType, isFinal,
                )
            }
            is Packet.SendTelemetry -> socket.onConfig(value.telemetryData)
            is Packet.ClientMotion -> socket.call(20, value.motionData)
            is Packet.ClientLog -> value.log?.let { streamer.logMessage(it) }
            // A null packet is the stop signal for the session; nothing is sent on the socket.
            null -> streamer.stop()
            Packet.Empty -> Unit
        }
    }

    private fun SocketSession.call(member: Int, vararg args: Any?) {
        // The offset is always 0, and the socket always leads the array, ahead of the spread
        // arguments.
        SocketSession.dispatch(arrayOf<Any?>(this, *args), member, 0, System.identityHashCode(this))
    }
}
