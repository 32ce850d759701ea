/*
 * Forwards each non-null sensor event into the session's sample flow as a ShortKey built from
 * sensor type, name and readings scaled per type; accuracy changes are ignored.
 */
package com.jallelor.sdk.capture

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

class SensorEventForwarder internal constructor(private val session: CaptureSession) : SensorEventListener {
  override fun onSensorChanged(event: SensorEvent?) {
    if (event == null) return
    session.sampleFlow.tryEmit(ShortKey(
      event.sensor.type,
      event.sensor.name,
      CaptureSession.scaleReadings(event.sensor.type, event.values),
    ))
  }
  override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
