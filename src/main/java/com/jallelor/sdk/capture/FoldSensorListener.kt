package com.jallelor.sdk.capture

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

internal class FoldSensorListener(private val monitor: FoldSensorMonitor) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * onSensorChanged is given on the UI thread
     *
     */
    override fun onSensorChanged(event: SensorEvent?) {

        if (event == null) return
        // Ignores events from any other sensor type that might reach this listener.
        if (event.sensor.type != Sensor.TYPE_HINGE_ANGLE) return

        // A hinge angle below 89 degrees counts as folded
        var isFolded = false
        // The last value is the angle in degrees; for example 45 gives folded and 120 gives
        // unfolded.
        if (event.values.last() < 89) {
            isFolded = true
        }

        loge<FoldSensorListener>{"isFolded $isFolded"}
        // tryEmit on a StateFlow always succeeds, and an unchanged value is not re-delivered.
        monitor.foldStateOf().tryEmit(isFolded)
    }
}
