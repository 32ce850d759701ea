package com.jallelor.sdk.ui2

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

class FaceOverlayView(context: Context) : ViewGroup(context) {

    private var animationState: ShimmerView? = null
    private var bounds2: Rect? = null
    private var animating2 = false
    private val fillPaint: Paint = Paint()
    private var accentColor: Int = 0

    private val arcPaint: Paint = Paint()

    private var anglesA: FloatArray? = null
    private var anglesB: FloatArray? = null
    private val overlayPaint: Paint = Paint()

    private var startAngle = 0f
    private var endAngle = 0f
    private var deferredAction: AnimatorListenerAdapter2? = null

    private val computeScale: Float
        get() {
            // With no bounds set, the scale falls back to 0.9.
            val rect = bounds2 ?: return 0.9f

            // Scale follows the shorter screen side: in landscape the bounds height over the view
            // height, otherwise the bounds width over the view width, e.g. 540 / 1080 = 0.5.
            return if (width > height) {
                rect.height().toFloat() / this.height
            } else {
                rect.width().toFloat() / this.width
            }
        }

    companion object {
        fun dispatchNow(view: com.jallelor.sdk.ui2.FaceOverlayView) {
            dispatch(arrayOf<Any?>(view), -215987150, 215987155, java.lang.System.currentTimeMillis().toInt())
        }
    }

    fun setHovalEndColor(color: Int) {
        accentColor = color
        arcPaint.color = color
    }

    private fun detachLayers() {
        deferredAction?.let { AnimatorListenerAdapter2.dispatch(arrayOf<Any?>(it), 1585970157, -1585970150, System.identityHashCode(it)) }
    }

    private fun getStatusBarHeight(view: View): Int {
        val identifier = view.resources.getIdentifier("status_bar_height", "dimen", "android")

        // getIdentifier returns 0 when the resource is absent, so the height then falls back to 0.
        return if (identifier > 0) {
            view.resources.getDimensionPixelSize(identifier)
        } else {
            0
        }
    }

    private fun getHsvBuffer(phase: Float) {
        val fArr = anglesA
        // Kotlin's % keeps the sign of the dividend, so -30 % 360 is -30 and gets lifted to 330.
        var value: Float = (startAngle + phase) % 360f

        // Keep the angle in the positive range after the modulo
        if (value != 0.0f) {
            if (Math.signum(value) != Math.signum(360f)) {
                value += 360f
            }
        }
        // Throws if anglesA has not been set before this runs; only the first element is written.
        fArr!![0] = value

        val fArr2 = anglesB
        var value2: Float = (endAngle + phase) % 360f
        if (value2 != 0.0f) {
            if (Math.signum(value2) != Math.signum(360f)) {
                value2 += 360f
            }
        }
        // Throws if anglesB has not been set before this runs.
        fArr2!![0] = value2
        dispatch(arrayOf<Any?>(this), 1632730578, -1632730562, System.identityHashCode(this))
        dispatch(arrayOf<Any?>(this), 82848055, -82848020, System.identityHashCode(this))
        // Redraw after both angles are updated so the arc reflects the new phase.
        invalidate()
    }


    private fun getCenterX(alpha: Int) {
        // Despite the parameter name, the whole colour value is assigned, not only alpha.
        fillPaint.color = alpha
        invalidate()
    }

    private fun computeEllipse(value: Boolean) {
        animationState?.let { ShimmerView.dispatch(arrayOf<Any?>(it, value), -1658939079, 1658939087, System.identityHashCode(it)) }
    }
}
