/*
 * Turns sensor events and lifecycle kinds into entries timed relative to startTime, then packs
 * them into a numbered snapshot. Sensor events become readings held in the SampleStore, and
 * lifecycle kinds become history entries queued on the RenderQueue, starting with Initialized at
 * construction. snapshot() reads every sensor list before stopping the store and flushing the
 * queue.
 */
package com.jallelor.sdk.config2

import com.jallelor.sdk.SensorReadings
import com.jallelor.sdk.capture.ShortKey
import com.jallelor.sdk.utils.RuntimeHelper
import java.util.concurrent.atomic.AtomicInteger

class SensorRecorder(
    private val startTime: Long,
    private val registry: SampleStore,
    private val session: RenderQueue
) : EventListener {

    /**
     * Starts at zero, so the first snapshot is numbered 1.
     */
    private val sequence = AtomicInteger()

    init {
        session.enqueue(toRequest(EventListener.EntryKind.Initialized))
    }

    override fun onEvent(sensorEvent: ShortKey) {
        registry.enable(toReading(sensorEvent))
    }

    /**
     * Offsets are truncated to Int milliseconds, for example stamp 5000 and startTime 2000 give
     * 3000.
     */
    private fun toReading(s: ShortKey) = EventListener.SensorReading(
        sensorType = s.code,
        sensorName = s.label,
        values = s.values,
        timeStampMs = (s.stamp - startTime).toInt()
    )

    private fun toRequest(kind: EventListener.EntryKind) =
        EventListener.HistoryEntry(kind, (RuntimeHelper.getCurrentTimeMillis() - startTime).toInt())

    private fun register(kind: EventListener.EntryKind) {
        session.enqueue(toRequest(kind))
    }

    private fun stop() {
        // Called from snapshot's also block, only after every samplesOf call has run.
        registry.stop()
        session.flush()
    }

    override fun enable(kind: EventListener.EntryKind) {
        register(kind)
    }

    // Taking the snapshot also stops recording.
    override fun snapshot(): EventListener.SensorSnapshot = EventListener.SensorSnapshot(
        sequenceNumber = sequence.incrementAndGet(),
        elapsedRealtimeNanos = startTime,
        linearAccelerometer = registry.samplesOf(SampleStore.SensorType.LinearAcceleration)?.let {
            // A null sample list leaves this field null.
            SensorReadings.of(it)
        },
        accelerometer = registry.samplesOf(SampleStore.SensorType.Accelerometer)?.let {
            SensorReadings.of(
                it
            )
        },
        rotationVector = registry.samplesOf(SampleStore.SensorType.RotationVector)?.let {
            SensorReadings.of(
                it
            )
        },
        gyroscope = registry.samplesOf(SampleStore.SensorType.Gyroscope)?.let {
            SensorReadings.of(
                it
            )
        },
        surfaces = session.surfaces
    ).also { stop() }
}
