/*
 * Defines how motion readings and the history of user instructions are collected during face
 * capture and how they become JSON. Raw sensor events arrive through onEvent and instructions
 * through enable or notifyEntry. snapshot packs both into a SensorSnapshot, whose toJson builds
 * the payload from each SensorReadings' own toJson.
 */
package com.jallelor.sdk.config2

import com.jallelor.sdk.SensorReadings
import com.jallelor.sdk.capture.ShortKey
import org.json.JSONArray
import org.json.JSONObject

/**
 * Records what the motion sensors read while the face is captured and what the user was asked
 * to do, and hands both over as one [SensorSnapshot].
 */
interface EventListener {
    fun onEvent(sensorEvent: ShortKey)

    /** Notes that the user was asked for [kind]. */
    fun enable(kind: EntryKind)

    /**
     * notifyEntry is a default alias of enable, so an implementation that overrides enable changes
     * both.
     */
    fun notifyEntry(kind: EntryKind) = enable(kind)

    fun snapshot(): SensorSnapshot

    /**
     * The constant names are written verbatim into the JSON history, so renaming one changes the
     * payload.
     */
    enum class EntryKind {
        Initialized,
        NoFaceFound,
        MoveCloser,
        MoveFurther,
        TooBright,
        Ready,
    }

    class SensorReading(
        val sensorType: Int,
        val sensorName: String,
        val values: FloatArray,
        val timeStampMs: Int,
    ) {
        /**
         * Float values are widened to doubles in a JSON array, and t holds the millisecond
         * timestamp; for example, type 1 with values [0.5] becomes
         * {"type":1,"name":…,"values":[0.5],"t":…}.
         */
        fun toJson(): JSONObject = JSONObject().put("type", sensorType).put("name", sensorName)
            .put("values", JSONArray(values.map { it.toDouble() })).put("t", timeStampMs)
    }

    data class HistoryEntry(val kind: EntryKind, val timeStampMs: Int)

    data class SensorSnapshot(
        val sequenceNumber: Int,
        val elapsedRealtimeNanos: Long,
        val linearAccelerometer: SensorReadings?,
        val accelerometer: SensorReadings?,
        val rotationVector: SensorReadings?,
        val gyroscope: SensorReadings?,
        val surfaces: List<HistoryEntry>,
    ) {
        /**
         * org.json's put with a null value stores no mapping, so a sensor whose readings are null
         * is left out of the object rather than written as JSON null.
         */
        fun toJson(): JSONObject = JSONObject()
            .put("sequence", sequenceNumber)
            .put("start", elapsedRealtimeNanos)
            .put("linearAccelerometer", linearAccelerometer?.toJson())
            .put("accelerometer", accelerometer?.toJson())
            .put("rotationVector", rotationVector?.toJson())
            .put("gyroscope", gyroscope?.toJson())
            .put("history", JSONArray(surfaces.map { JSONObject().put("kind", it.kind.name).put("t", it.timeStampMs) }))
    }
}
