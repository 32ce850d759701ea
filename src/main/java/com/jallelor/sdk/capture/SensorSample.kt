/*
 * Groups one sensor's keyed data and per-key counts recorded between a first and last timestamp in
 * milliseconds.
 */
package com.jallelor.sdk.capture

/**
 * Only sensorData is var, so it alone can be replaced after construction.
 */
data class SensorSample(
    val sensorId: Int,
    val firstTimeStampMs: Long,
    val lastTimeStampMs: Long,
    var sensorData: Map<Int, ShortKey>,
    val sampleCounts: Map<Int, Int>) {

    /**
     * Prints sampleCounts under the label sampleCountDebug.
     */
    override fun toString() = "SensorSample(id=$sensorId, firstTimeStampMs=$firstTimeStampMs, lastTimeStampMs=$lastTimeStampMs, sensorData=$sensorData, sampleCountDebug=$sampleCounts)"

}
