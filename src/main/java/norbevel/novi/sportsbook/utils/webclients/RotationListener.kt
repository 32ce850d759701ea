/*
 * Tracks device tilt from rotation-vector or magnetic-field sensor events and flips a RotateLayout
 * by 180 degrees when the roll passes 45 degrees either way. onSensorChanged filters events, picks
 * a handler lambda by sensor type, and runs it. The handler computes the roll through
 * getRotationAngle and, if the tilt crosses the threshold opposite to the current status, calls
 * onRotationChanged to animate and notify. The returned status is then stored in
 * currentRotationStatus.
 */
package norbevel.novi.sportsbook.utils.webclients

import android.animation.Animator
import android.animation.ObjectAnimator
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.animation.DecelerateInterpolator
import norbevel.novi.sportsbook.ui.views.RotateLayout
import java.lang.ref.WeakReference
import kotlin.math.abs

class RotationListener(
    rotateLayout: RotateLayout?,
    private val rotationCallBack: (RotationStatus) -> Unit
) : SensorEventListener {

    enum class RotationStatus {
        LeftRotated, RightRotated
    }

    /**
     * Held weakly so the listener does not keep the layout alive; once the layout is gone,
     * onRotationChanged returns early.
     */
    private val rotateLayoutWeakRef = WeakReference(rotateLayout)
    /**
     * Target rotation of the layout in degrees, moved by 180 per flip and written only when an
     * animation ends or is cancelled.
     */
    private var currentDegrees = 0f
    /**
     * Starts as RightRotated, so the first flip can only be to LeftRotated.
     */
    var currentRotationStatus = RotationStatus.RightRotated
        private set

    private val rotationMatrix = FloatArray(16).apply {
        this[0] = 1f
        this[4] = 1f
        this[8] = 1f
        this[12] = 1f
    }

    /**
     * Restores the initial status and angle without touching the layout's current rotation.
     */
    fun reset() {
        currentRotationStatus = RotationStatus.RightRotated
        currentDegrees = 0f
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when {
            // Only rotation-vector and magnetic-field events go on; any other sensor type, or a
            // null event or sensor, returns here.
            event == null || event.sensor == null || event.sensor.type != Sensor.TYPE_ROTATION_VECTOR -> {
                if (event == null || event.sensor == null || event.sensor.type != Sensor.TYPE_MAGNETIC_FIELD) return
            }
        }

        if (event == null || event.values == null || event.values.size < 2) return

        val result = when {
            event.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD -> magneticSensorHandling()
            event.sensor?.type == Sensor.TYPE_ROTATION_VECTOR -> rotationVectorSensorHandling()
            else -> null
        }?.invoke(event)

        // A null result means no threshold was crossed and the status stays. If the layout has
        // been released, the animation and callback are skipped but the status here still changes.
        when (result) {
            RotationStatus.LeftRotated -> {
                currentRotationStatus = RotationStatus.LeftRotated
            }
            RotationStatus.RightRotated -> {
                currentRotationStatus = RotationStatus.RightRotated
            }
            else -> {
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    private fun rotationVectorSensorHandling(): (SensorEvent?) -> RotationStatus? {
        return {
            var result: RotationStatus? = null
            if (it != null && it.values != null) {
                // Cloned because SensorManager.getOrientation writes its output into the array it
                // is given.
                val rotationAngle: Double =
                    getRotationAngle(it.values.clone()).toDouble()
                // 0.7853981633974483 rad is a 45 degree tilt
                if (rotationAngle > 0.7853981633974483 && currentRotationStatus == RotationStatus.RightRotated) {
                    onRotationChanged(RotationStatus.LeftRotated)
                    result = RotationStatus.LeftRotated
                } else if (rotationAngle < -0.7853981633974483 && currentRotationStatus == RotationStatus.LeftRotated) {
                    onRotationChanged(RotationStatus.RightRotated)
                    result = RotationStatus.RightRotated
                }
            }
            result
        }
    }

    private fun magneticSensorHandling(): (SensorEvent?) -> RotationStatus? {
        return {
            val values = FloatArray(it?.values?.size ?: 0)

            // Copies the values into a fresh array, with the last one made positive, so
            // getOrientation does not overwrite the event's own values.
            it?.values?.forEachIndexed { index, value ->
                values.set(
                    index,
                    if (index == it.values.lastIndex) abs(value) else value
                )
            }

            var result: RotationStatus? = null

            val rotationAngle = getRotationAngle(values).toDouble()
            // 0.7853981633974483 rad is a 45 degree tilt
            if (rotationAngle < -0.7853981633974483 && currentRotationStatus == RotationStatus.LeftRotated) {
                onRotationChanged(RotationStatus.RightRotated)
                result = RotationStatus.RightRotated
            } else if (rotationAngle > 0.7853981633974483 && currentRotationStatus == RotationStatus.RightRotated) {
                onRotationChanged(RotationStatus.LeftRotated)
                result = RotationStatus.LeftRotated
            }
            result
        }
    }

    private fun onRotationChanged(rotationStatus: RotationStatus) {

        // Example: from currentDegrees 0, LeftRotated targets -180, and a later RightRotated
        // brings it back to 0.
        val newDegree =
            currentDegrees + (if (rotationStatus == RotationStatus.RightRotated) 180f else -180f)

        val rotateTo =
            rotateLayoutWeakRef.get()?.let {
                ObjectAnimator.ofFloat(it, "rotation", currentDegrees, newDegree)
            } ?: return

        // currentDegrees is updated on both end and cancel, so the next flip starts from this
        // target.
        rotateTo.duration = 270
        rotateTo.interpolator = DecelerateInterpolator()
        rotateTo.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {
                currentDegrees = newDegree
            }

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                currentDegrees = newDegree
            }
        })

        rotateTo.start()
        // The callback runs as the animation starts, not when it finishes.
        rotationCallBack.invoke(rotationStatus)
    }

    private fun getRotationAngle(sensorData: FloatArray): Float {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorData)
        // Index 2 of the orientation is the roll in radians. rotationMatrix is overwritten on
        // every call.
        return SensorManager.getOrientation(rotationMatrix, sensorData)[2]
    }
}
