package com.jallelor.sdk.ui2

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup

class FaceOverlayView : ViewGroup {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) 
        : super(context, attrs, defStyleAttr)

    /**
     * Starts at -1, outside the 0 to 255 range a Paint alpha takes.
     */
    private var currentAlpha = -1
    private var hasLayout = false

    /**
     * Null is accepted and stored as is.
     */
    fun setScreenRect(rect: Rect?) {
        bounds = rect
    }


    private var bounds: Rect? = null
    /**
     * Fallback size, 300 by 400, independent of the view's measured size.
     */
    private val defaultBounds = Rect(0, 0, 300, 400)
    /**
     * Must stay declared before outerPath, whose initializer reads dataHolder; swapping them would
     * pass null.
     */
    private var dataHolder = PathShape()
    /**
     * Built with the same call as bottomShape; only the sign of the second float differs (-6 here,
     * 6 there).
     */
    private var startAnimator: PathShape? = PathShape().apply {
        PathShape.dispatch(
            arrayOf<Any?>(this, 0.0f, -6.0f),
            1273586280,
            -1273586279,
            System.identityHashCode(this)
        )
    }
    private var bottomShape: PathShape? = PathShape().apply {
        PathShape.dispatch(
            arrayOf<Any?>(this, 0.0f, 6.0f),
            1273586280,
            -1273586279,
            System.identityHashCode(this)
        )
    }
    private var animating2 = false
    private var startAngle = 0f
    private var endAngle = 0f
    private var innerPath: Path? = Path()

    // Derived from the shape held in dataHolder
    private var outerPath: Path? = PathShape.dispatch(
        arrayOf<Any?>(dataHolder),
        1944588233,
        -1944588229,
        System.identityHashCode(dataHolder)
    ) as Path?
    private var successColor = Color.parseColor("#01AC41")
    private val infoColor = Color.parseColor("#1703fc")
    private val failureColor = Color.parseColor("#9c0e0e")

    // 绘制用的 Paint 对象
    private val fillPaint = Paint()
    private val borderPaint = Paint()
    private val basePaint = Paint()
    private val accentPaint = Paint()
    private val glowPaint = Paint()
    private val borderPaint2 = Paint()
    private val arcPaint = Paint()

    private var angles = FloatArray(3)
    private var anglesB = FloatArray(3)
    private var fraction = 0.3f
    private var active = true

    /**
     * DST_OVER draws beneath what is already on the canvas. 0x4D is 77 of 255 alpha, about 30%
     * black.
     */
    private val shadowPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#4D000000")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
    }

    // Runs after every field above has been set up
    init {
        dispatch(
            arrayOf<Any?>(this),
            -1889766206,
            1889766217,
            System.identityHashCode(this)
        )
    }

    companion object {

        /**
         * Each helper expects args[0] to be a FaceOverlayView and throws ClassCastException
         * otherwise.
         */
        private fun invalidateState(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            // Any Number is accepted; toInt truncates fractional values, so 127.9 becomes 127.
            val alpha = (args[1] as Number).toInt()
            // Unlike the other calls, the last argument is the alpha itself, not an identity hash.
            dispatch(
                arrayOf<Any?>(`this`, alpha),
                -1740877679,
                1740877699,
                alpha
            )
        }

        private fun createAnimator(args: Array<Any?>): ValueAnimator? {
            val `this` = args[0] as FaceOverlayView
            // Integer durations are widened to Long, so callers may pass Int or Long.
            val duration = (args[1] as Number).toLong()
            return dispatch(
                arrayOf<Any?>(`this`, duration),
                314589962,
                -314589961,
                System.identityHashCode(`this`)
            ) as ValueAnimator?
        }

        private fun getAnimator(args: Array<Any?>): Int {
            val `this` = args[0] as FaceOverlayView
            return `this`.currentAlpha
        }

        private fun showOverlay(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            `this`.hasLayout = true
        }

        private fun getProgressColor(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            val path = args[1] as Path?
            `this`.innerPath = path
        }

        private fun getSuccessColor(args: Array<Any?>): Int {
            val `this` = args[0] as FaceOverlayView
            return `this`.successColor
        }

        private fun getBasePaint(args: Array<Any?>): Paint {
            val `this` = args[0] as FaceOverlayView
            return `this`.basePaint
        }

        private fun computeHsv(args: Array<Any?>): Paint {
            val `this` = args[0] as FaceOverlayView
            return `this`.accentPaint
        }

        private fun getSelectedIndex(args: Array<Any?>): PathShape? {
            val `this` = args[0] as FaceOverlayView
            return `this`.startAnimator
        }

        private fun getCenterY(args: Array<Any?>) {
            val `this` = args[0] as FaceOverlayView
            // A null or non-Boolean value throws here before the field changes.
            val value = args[1] as Boolean
            `this`.animating2 = value
        }
    }
}
