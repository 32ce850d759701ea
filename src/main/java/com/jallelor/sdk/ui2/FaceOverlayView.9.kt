package com.jallelor.sdk.ui2

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.ViewGroup

/**
 * Draws the face guide arc, a lower margin arc and the overlay shapes over its child views.
 * AnimationSequence plays the completion animation on this view.
 */
internal class FaceOverlayView : ViewGroup {
    private val defaultHeight = 20f
    private val defaultWidth = 20f

    /**
     * The ellipse radii are half of the fixed face size in pixels.
     */
    private val verticalEllipseRadius = (FACE_HEIGHT_IN_PIX / 2).toFloat()
    private val horizontalEllipseRadius = (FACE_WIDTH_IN_PIX / 2).toFloat()
    /**
     * Half of the 2.5 dp stroke, measured in pixels.
     */
    private val halfGuideThickness = 2.5f.pixelFromDp

    private val guideVisibleSweepAngle = 140
    private val lowerMarginLineVisibleSweepAngle = 90

    private var guideColor = 0
    private var guideVisibleArcRect = RectF()
    private var guideVisibleArcPaint = Paint()
    private var lowerMarginLineVisibleArcRect = RectF()
    private var lowerMarginLineVisibleArcPaint = Paint()

    private var isShowAnimation = false

    private val faceOverlayShape = PathShape.create()
    private val percentCompleteShape = PathShape.create()

    public constructor(context: Context) : super(context) {
        dispatch(arrayOf(context), -794228049, 794228058)
    }

    public constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        dispatch(arrayOf(context, attrs), 802957981, -802957974)
    }

    private fun getCenterX(): Float {
        return dispatch(arrayOf(), -681026807, 681026808) as Float
    }

    private fun getCenterY(): Float {
        return dispatch(arrayOf(), 43535505, -43535500) as Float
    }

    private fun initOverlayShape() {
        dispatch(arrayOf(), 1218736173, -1218736160)
    }

    private fun shouldDrawGuideArc(): Boolean {
        return dispatch(arrayOf(), -943659746, 943659748) as Boolean
    }

    private fun hasFinishState(): Boolean {
        return dispatch(arrayOf(), 411618859, -411618855) as Boolean
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int): Unit {
        return dispatch(arrayOf(this, changed, l, t, r, b), -1526052590, 1526052606) as Unit
    }

    protected override fun generateDefaultLayoutParams(): MarginLayoutParams {
        return dispatch(arrayOf(this), -1167417999, 1167417999) as MarginLayoutParams
    }

    public override fun generateLayoutParams(attrs: AttributeSet?): MarginLayoutParams {
        return dispatch(arrayOf(this, attrs), -1104930365, 1104930396) as MarginLayoutParams
    }

    protected override fun generateLayoutParams(p: ViewGroup.LayoutParams?): MarginLayoutParams {
        return dispatch(arrayOf(this, p), 1861116450, -1861116438) as MarginLayoutParams
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int): Unit {
        return dispatch(arrayOf(this, widthMeasureSpec, heightMeasureSpec), -1899435112, 1899435113) as Unit
    }

    private fun clampStartAngle(startAngle: Int): Int {
        return dispatch(arrayOf(startAngle), 1811403047, -1811403047) as Int
    }


    private fun drawVisibleLayout(canvas: Canvas): Unit {
        return dispatch(arrayOf(this, canvas), -101840618, 101840619) as Unit
    }

    override fun dispatchDraw(canvas: Canvas): Unit {
        return dispatch(arrayOf(this, canvas), 1972301251, -1972301249) as Unit
    }

    internal fun setShowAnimation(showAni: Boolean) {
        dispatch(arrayOf(this, showAni), -212172906, 212172916)
    }

    internal fun setGuideArc(startAngle: Int, sweepAngle: Int) {
        dispatch(arrayOf(this, startAngle, sweepAngle), -1822834307, 1822834320)
    }

    internal fun setLowerMarginLineVisibleArc(startAngle: Int) {
        dispatch(arrayOf(this, startAngle), -624856259, 624856274)
    }

    internal fun setOverlayShape(percentComplete: Float) {
        dispatch(arrayOf(this, percentComplete), 648506512, -648506512)
    }

    internal fun getPercentCompleteShape(): PathShape? {
        return dispatch(arrayOf(this), -321728990, 321728997) as PathShape?
    }

    internal fun getFaceOverlayShape(): PathShape? {
        return dispatch(arrayOf(this), -806562268, 806562270) as PathShape?
    }

    internal fun clearOverlayFinished() {
        dispatch(arrayOf(this), -2101951065, 2101951087)
    }

    internal fun onFaceOverlayFinished() {
        dispatch(arrayOf(this), -1460970144, 1460970155)
    }

    private fun showPercentCompleteOverlay() {
        dispatch(arrayOf(this), -1304903672, 1304903684)
    }

    private fun showSuccessOverlay() {
        dispatch(arrayOf(this), -1401023839, 1401023876)
    }

    private fun showNoneOverlay() {
        dispatch(arrayOf(this), -113547677, 113547687)
    }

    // Gives access to the superclass drawing.
    private fun `super$onDraw`(p0: Canvas) {
        super.onDraw(p0)
    }

    /**
     * Holds a single AnimatorSet, so cancelAnimations only stops the most recently built sequence.
     */
    internal class AnimationSequence {
        private var container: FaceOverlayView? = null
        private var animatorSet: AnimatorSet? = null

        fun cancelAnimations() {
            dispatchOperation(arrayOf<Any?>(this), 1585970157, -1585970150, System.identityHashCode(this))
        }

        private fun createValueAnimator(onFinish: (() -> Unit)?, startDelayMs: Long): ValueAnimator? {
            return dispatchOperation(arrayOf<Any?>(this, onFinish, startDelayMs), 1633641627, -1633641625, System.identityHashCode(this)) as ValueAnimator?
        }

        private fun createDefaultAnimator(): ValueAnimator? {
            return dispatchOperation(arrayOf<Any?>(this), 992978086, -992978081, System.identityHashCode(this)) as ValueAnimator?
        }

        private fun createAnimatorSet(onFinish: (() -> Unit)?, startDelayMs: Long, startAfterMs: Long): AnimatorSet? {
            return dispatchOperation(arrayOf<Any?>(this, onFinish, startDelayMs, startAfterMs), 595766919, -595766915, System.identityHashCode(this)) as AnimatorSet?
        }

        /**
         * startDelayMs applies to the alpha and gradient animators; startAfterMs delays the whole
         * set.
         */
        fun playSequence(onFinish: (() -> Unit)?, runnable: Runnable?, startDelayMs: Int, startAfterMs: Int) {
            dispatchOperation(arrayOf<Any?>(this, onFinish, runnable, startDelayMs, startAfterMs), 891694049, -891694049, startDelayMs)
        }

        companion object {
            @JvmStatic
            private fun buildAnimatorSet(args: Array<Any?>): Any? {
                // Slot 0 must hold the sequence and slots 2 and 3 the two delays; a null in any of
                // them throws. Slot 1, onFinish, may be null.
                val sequence: AnimationSequence = args[0]!! as AnimationSequence
                val onFinish: kotlin.jvm.functions.Function0<kotlin.Unit>? = args[1] as kotlin.jvm.functions.Function0<kotlin.Unit>?
                val startDelayMs: Long = (args[2]!! as Number).toLong()
                val startAfterMs: Long = (args[3]!! as Number).toLong()
                // The same dispatch codes as createDefaultAnimator, so this builds the percent
                // animator.
                val percentAnimator: android.animation.ValueAnimator = dispatchOperation(arrayOf<Any?>(sequence), 992978086, -992978081, System.identityHashCode(sequence)) as android.animation.ValueAnimator
                // The same dispatch codes as createValueAnimator, so the alpha animator gets
                // onFinish and startDelayMs.
                val alphaAnimator: android.animation.ValueAnimator = dispatchOperation(arrayOf<Any?>(sequence, onFinish, startDelayMs), 1633641627, -1633641625, System.identityHashCode(sequence)) as android.animation.ValueAnimator
                val gradientAnimator: android.animation.ValueAnimator = FaceOverlayView.dispatch(arrayOf<Any?>(sequence.container, startDelayMs), 525008402, -525008375, System.currentTimeMillis().toInt()) as android.animation.ValueAnimator
                val animatorSet: AnimatorSet = AnimatorSet()
                // The delay is set on the whole set, so every animator in it waits startAfterMs
                // before the chain begins; startDelayMs is passed to the alpha and gradient
                // animators on their own.
                animatorSet.setStartDelay(startAfterMs)
                // Orders the percent animator to finish before the alpha animator starts.
                animatorSet.play(percentAnimator).before(alphaAnimator)
                // Runs the alpha and gradient animators together, so the full order is percent
                // first, then alpha and gradient side by side.
                animatorSet.play(alphaAnimator).with(gradientAnimator)
                return animatorSet
            }

            @JvmStatic
            private fun onScaleFrame(args: Array<Any?>): Any? {
                // The frame callbacks need both the view and the animator; a null in either slot
                // throws.
                val container: FaceOverlayView = args[0]!! as FaceOverlayView
                val animator: android.animation.ValueAnimator = args[1]!! as android.animation.ValueAnimator
                // A frame whose animated value is not a Float is ignored, and the view is not
                // invalidated.
                val fraction: Float? = animator.getAnimatedValue() as? Float
                if (fraction != null) {
                    val percent: Float = fraction.toFloat()
                    val scaleStart: Float = 300f
                    val scaleStart2: Float = 400f
                    // Offsets the shape so that it stays centred while it scales.
                    val path: PathShape? = FaceOverlayView.dispatch(arrayOf<Any?>(container), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathShape?
                    PathShape.dispatchOp(arrayOf<Any?>(path, (scaleStart - (scaleStart * percent)) / 2f, (scaleStart2 - (scaleStart2 * percent)) / 2f), 1273586280, -1273586279, System.identityHashCode(path))
                    // This fetch uses the same dispatch codes as the one above, so both operations
                    // act on the shape returned by that call.
                    val percentPath: PathShape? = FaceOverlayView.dispatch(arrayOf<Any?>(container), -353039323, 353039361, System.currentTimeMillis().toInt()) as PathShape?
                    PathShape.dispatchOp(arrayOf<Any?>(percentPath, percent), 2000098771, -2000098768, System.identityHashCode(percentPath))
                    // Requests a redraw so the scaled shape appears on the next frame.
                    container.invalidate()
                }
                return null
            }

            @JvmStatic
            private fun applyScaleUpdate(container: FaceOverlayView?, animator: ValueAnimator?) {
                dispatchOperation(arrayOf<Any?>(container, animator), 2057070237, -2057070231, System.currentTimeMillis().toInt())
            }

            @JvmStatic
            private fun onAlphaFrame(args: Array<Any?>): Any? {
                val container: FaceOverlayView = args[0]!! as FaceOverlayView
                val animator: android.animation.ValueAnimator = args[1]!! as android.animation.ValueAnimator
                // A frame whose animated value is not an Int is skipped, so nothing is applied for
                // it.
                val alpha: Int? = animator.getAnimatedValue() as? Int
                if (alpha != null) {
                    val value: Int = alpha.toInt()
                    FaceOverlayView.dispatch(arrayOf<Any?>(container, value), -1831409838, 1831409846, value)
                }
                return null
            }

            @JvmStatic
            private fun applyIntegerUpdate(container: FaceOverlayView?, animator: ValueAnimator?) {
                dispatchOperation(arrayOf<Any?>(container, animator), -1986950978, 1986950981, System.currentTimeMillis().toInt())
            }

            @JvmStatic
            private fun cancelAnimatorSet(args: Array<Any?>): Any? {
                val sequence: AnimationSequence = args[0] as AnimationSequence
                // Safe call: if no set has been built yet, cancelling does nothing.
                sequence.animatorSet?.cancel()
                return null
            }

            @JvmStatic
            fun prepareAnimations(sequence: AnimationSequence?) {
                dispatchOperation(arrayOf<Any?>(sequence), -714231769, 714231770, System.currentTimeMillis().toInt())
            }
        }
    }
}
