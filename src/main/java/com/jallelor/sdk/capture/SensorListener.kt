/*
 * Implements SensorEventListener with empty callbacks; the internal constructor keeps creation
 * inside this module.
 */
package com.jallelor.sdk.capture

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

// Listener that ignores all sensor callbacks.
class SensorListener internal constructor() : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Null and non-null events are dropped alike.
     */
    override fun onSensorChanged(event: SensorEvent?) {
    }
}
