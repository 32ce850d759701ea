/*
 * The private constructor forces callers through of, which copies the list with toList, so later
 * changes to the caller's list do not show here.
 */
package com.jallelor.sdk

import com.jallelor.sdk.config2.EventListener
import org.json.JSONArray

/** The readings of one motion sensor during a capture, oldest first. */
class SensorReadings private constructor(val readings: List<EventListener.SensorReading>) {

    fun toJson(): JSONArray = JSONArray(readings.map { it.toJson() })

    companion object {
        @JvmStatic
        fun of(readings: List<EventListener.SensorReading>): SensorReadings = SensorReadings(readings.toList())
    }
}
