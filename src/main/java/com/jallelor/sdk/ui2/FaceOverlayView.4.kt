package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.ViewGroup
import com.jallelor.sdk.R
import kotlin.jvm.functions.Function0

/**
 * Lint is silenced because the view is only ever built in code from a Context, so the XML
 * inflation constructors are absent.
 */
@SuppressLint("ViewConstructor")
    class FaceOverlayView(
        context: Context,
    ) : ViewGroup(context) {

        private var stateFlag = false

        private var startAngle = 0f

        private var endAngle = 0f

        private var deferredAction: AnimatorListenerAdapter2? = null

        private var animationState: ShimmerView? = null

        private var currentAlpha = 0

        private var accentColor = 0

        private val infoColor: Int

        private val errorColor: Int

        private val fillPaint = Paint()

        private val borderPaint = Paint()

        private val infoPaint = Paint()

        private val errorPaint = Paint()

        private val glowPaint = Paint()

        private val borderPaint2 = Paint()

        private val arcPaint = Paint()

        private lateinit var anglesB: FloatArray

        private lateinit var anglesA: FloatArray

        private var progress = 0f

        private var hasLayout = false

        init {
            // Both colors are resolved once against the current theme, so a later theme change
            // does not update them.
            infoColor = context.resources.getColor(R.color.scanner_info, context.theme)
            errorColor = context.resources.getColor(R.color.interact_error, context.theme)
        }

        fun setPortraitMode(portrait: Boolean) {
            hasLayout = portrait
        }

    companion object {
        private fun getFrameState(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            // Full opacity and enabled drawing are needed because a ViewGroup skips its own onDraw
            // by default.
            view.alpha = 1f
            view.setWillNotDraw(false)

            dispatch(arrayOf<Any?>(view), 1660173129, -1660173111, System.identityHashCode(view))
            dispatch(arrayOf<Any?>(view), -143540326, 143540328, System.identityHashCode(view))
            dispatch(arrayOf<Any?>(view.infoPaint, view.infoColor), -794692471, 794692495, view.infoColor)
            dispatch(arrayOf<Any?>(view.errorPaint, view.errorColor), -794692471, 794692495, view.errorColor)
            dispatch(arrayOf<Any?>(view.infoColor, view.anglesB), 1284547526, -1284547489, view.infoColor)
            dispatch(arrayOf<Any?>(view.errorColor, view.anglesA), 1284547526, -1284547489, view.errorColor)

            // The anglesB and anglesA arrays must already be filled by the calls above; reading
            // first() on an unset lateinit array throws, and on an empty one throws too.
            view.endAngle = view.anglesB.first()
            view.startAngle = view.anglesA.first()

            // Clears the covered pixels instead of painting over them
            view.borderPaint.style = Paint.Style.FILL
            view.borderPaint.isAntiAlias = true
            view.borderPaint.color = Color.TRANSPARENT
            view.borderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

            // A redraw is requested so the newly configured paints take effect on the next frame.
            view.invalidate()
            return null
        }

        private fun configureSelectionPaint(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            // Stroke width is in pixels, so the outline does not scale with screen density.
            view.fillPaint.style = Paint.Style.STROKE
            view.fillPaint.strokeWidth = 6f
            view.fillPaint.strokeCap = Paint.Cap.SQUARE
            view.fillPaint.isAntiAlias = true
            view.fillPaint.color = view.currentAlpha
            return null
        }

        private fun configureTrackPaints(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            view.glowPaint.style = Paint.Style.STROKE
            view.glowPaint.strokeWidth = 6f
            view.glowPaint.strokeCap = Paint.Cap.ROUND
            view.glowPaint.isAntiAlias = true
            view.glowPaint.color = Color.parseColor("#7cFFFFFF")

            view.borderPaint2.style = Paint.Style.STROKE
            view.borderPaint2.strokeWidth = 6f
            view.borderPaint2.strokeCap = Paint.Cap.SQUARE
            view.borderPaint2.isAntiAlias = true
            view.borderPaint2.color = Color.WHITE

            view.arcPaint.style = Paint.Style.STROKE
            view.arcPaint.strokeWidth = 6f
            view.arcPaint.strokeCap = Paint.Cap.ROUND
            view.arcPaint.isAntiAlias = true
            view.arcPaint.color = view.accentColor
            return null
        }

        private fun animateProgress(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView
            val fraction = (os[1] as Number).toFloat()
            val duration = (os[2] as Number).toLong()

            // Maps the fraction into the 0.3..1.0 range
            val targetB = 0.3f + fraction * 0.7f

            // The animator runs from the last stored progress to the new target, so successive
            // calls continue smoothly instead of restarting at zero.
            val progressAnim = dispatch(
                arrayOf<Any?>(view, view.progress, targetB, duration),
                -1419531933,
                1419531965,
                System.identityHashCode(view)
            ) as ValueAnimator

            // Only a fraction of exactly 1 gives a target of 1.0, for example 0.5 gives 0.65, so
            // the hide listener is attached only on the final step.
            if (targetB == 1f) {
                progressAnim.addListener(HideEndListener(view) as Animator.AnimatorListener)
            }

            // Progress is stored before the animation starts, so a call made mid-animation begins
            // from this target rather than from the on-screen value.
            view.progress = targetB
            progressAnim.start()

            return null
        }

        private fun computeRingRadius(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            // Each call replaces any earlier shimmer state with a fresh one.
            val shimmer = com.jallelor.sdk.ui2.ShimmerView()
            view.animationState = shimmer
            ShimmerView.dispatch(arrayOf<Any?>(shimmer), -1612926750, 1612926762, System.identityHashCode(shimmer))
            return null
        }

        private fun onDrawFrame(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView

            val shimmer = view.animationState
            // Before a shimmer state has been created, drawing a frame does nothing.
            if (shimmer != null)
                ShimmerView.dispatch(arrayOf<Any?>(shimmer), 1991986250, -1991986247, System.identityHashCode(shimmer))
            return null
        }

        private fun onLayoutChildren(os: Array<Any?>): Any? {
            val view = os[0] as FaceOverlayView
            val demoX = os[1] as Function0<*>
            // The runnable may be null and is passed on unchanged.
            val demoY = os[2] as Runnable?
            val demoW = (os[3] as Number).toInt()
            val demoH = (os[4] as Number).toInt()
            // Only the first call creates and starts the deferred action
            if (view.deferredAction == null) {
                val action = com.jallelor.sdk.ui2.AnimatorListenerAdapter2()
                view.deferredAction = action
                AnimatorListenerAdapter2.dispatch(
                    arrayOf<Any?>(action, demoX, demoY, demoW, demoH),
                    891694049,
                    -891694049,
                    demoW
                )
            }
            return null
        }
    }
}
