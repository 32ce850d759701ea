/*
 * Defines a closed set of message kinds, each carrying one payload such as telemetry JSON, a video
 * frame, camera settings or an abort cause; because the class is sealed, a when over a Packet can
 * cover every case without an else branch.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.CancelSource
import com.jallelor.sdk.cameray.LensFacing
import com.jallelor.sdk.config2.EventListener
import com.jallelor.sdk.core.SessionProvider
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.detector.SessionInfo
import com.jallelor.sdk.logging.LogEntry
import org.json.JSONObject

sealed class Packet {

    data class ClientStart(val clientStartPacket: SessionProvider): Packet()

    data class SendTelemetry(val telemetryData: JSONObject): Packet()

    data class SendLuxData(val luxData: SessionInfo): Packet()

    data class VideoFrame(val videoData: VideoData): Packet()

    data class SendClaimAbort(val cause: JalleLorException): Packet()

    data class SendClaimCanceled(val canceler: CancelSource): Packet()

    data class CameraSettings(val lensFacing: LensFacing, val orientation: Int): Packet()

    data class ClientMotion(val motionData: EventListener.SensorSnapshot): Packet()

    class ClientLog protected constructor(): Packet() {
        /**
         * Only code inside ClientLog can assign this, because the setter is private.
         */
        var log: LogEntry? = null
            private set

        /**
         * Equality compares only the log entry, so two instances whose log is null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClientLog) return false
            return log == other.log
        }

        // The log is expected to be set; an unset log fails here.
        override fun hashCode(): Int = log!!.hashCode()

        override fun toString(): String = "ClientLog(log=$log)"
    }

    /**
     * A payload-free singleton, which is equal only to itself.
     */
    object Empty: Packet()
}
