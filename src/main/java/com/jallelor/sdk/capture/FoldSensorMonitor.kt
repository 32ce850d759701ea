package com.jallelor.sdk.capture

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import com.jallelor.sdk.events.AssuranceFormatter
import com.jallelor.sdk.utils.BaseCoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * This class is used to detect if a fold angle sensor is available and if so, monitor the fold state
 *
 * The hinge angle sensor can only be used on Android 11+ and on devices that report the
 * hinge angle feature.
 */
class FoldSensorMonitor(
    context: Context,
    private val foldState: MutableStateFlow<Boolean>,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : BaseCoroutineScope(dispatcher),
    AssuranceFormatter {


    /**
     * Starts equal to hasFoldSensor and is not changed here, so it reads true on any device that
     * reports a hinge sensor, whatever the real angle.
     */
    var folded = false

    private val packageManager: PackageManager = context.packageManager

    /**
     * The fold angle is measured between 0-180deg where
     *  0deg - fully folded together
     *  180 deg - fully opened out
     */

    private val hasFoldSensor =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
             // The feature flag alone decides hasFoldSensor; a missing default hinge sensor is
             // handled in init instead.
             val deviceHasFeature =  packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE)
             deviceHasFeature
        } else {
            loge<FoldSensorMonitor>{"Fold sensor not available. Needs Android 11+, found ${Build.VERSION.SDK_INT}"}
            false
        }
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensorListener = FoldSensorListener(this)
    private var listening = false

    init {
        folded = hasFoldSensor

        // The SDK check repeats the one above so the compiler accepts the API 30 constant
        // TYPE_HINGE_ANGLE.
        if (hasFoldSensor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val sensor =
                sensorManager.getDefaultSensor(Sensor.TYPE_HINGE_ANGLE)
            if (sensor != null) {
                // registerListener returns false when registration fails, which keeps doStop from
                // unregistering a listener that was never added.
                listening =
                    sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            } else {
                loge<FoldSensorMonitor>{"Fold sensor not available."}
            }
        } else {
            loge<FoldSensorMonitor>{"Fold sensor not available."}
        }
    }

    /** Gives the listener access to the fold state flow. */
    internal fun foldStateOf(): MutableStateFlow<Boolean> = foldState

    /**
     * Unregisters only if registration succeeded; otherwise the sensor manager was never given the
     * listener.
     */
    override fun doStop() {
        if (listening) sensorManager.unregisterListener(sensorListener)
    }

}
