package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.ViewGroup
import com.jallelor.sdk.utils.AnimatorFactory

class FaceOverlayView : ViewGroup {

    companion object {
        private var dispatchSeed = 1
        private var dispatchStep = 0

        @JvmStatic
        fun getRingColor(view: FaceOverlayView): Int {
            return dispatch(arrayOf<Any?>(view), 2106457045, -2106457041, System.currentTimeMillis().toInt()) as Int
        }

        @JvmStatic
        fun createAnimatorFor(view: FaceOverlayView, duration: Long): ValueAnimator {
            return dispatch(arrayOf<Any?>(view, duration), 525008402, -525008375, System.currentTimeMillis().toInt()) as ValueAnimator
        }

        @JvmStatic
        fun applyColorTo(view: FaceOverlayView, color: Int) {
            dispatch(arrayOf<Any?>(view, color), -1831409838, 1831409846, color)
        }

        @JvmStatic
        fun getFillPaint(view: FaceOverlayView): Paint {
            return dispatch(arrayOf<Any?>(view), -820633722, 820633758, System.currentTimeMillis().toInt()) as Paint
        }

        @JvmStatic
        fun getStrokePaint(view: FaceOverlayView): Paint {
            return dispatch(arrayOf<Any?>(view), 1495184319, -1495184294, System.currentTimeMillis().toInt()) as Paint
        }

        @JvmStatic
        fun setAnimating(view: FaceOverlayView, animating: Boolean) {
            dispatch(arrayOf<Any?>(view, animating), -1172401218, 1172401239, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun getRingWidth(view: FaceOverlayView): Int {
            return dispatch(arrayOf<Any?>(view), -187078898, 187078927, System.currentTimeMillis().toInt()) as Int
        }

        @JvmStatic
        fun getBackgroundPaint(view: FaceOverlayView): Paint {
            return dispatch(arrayOf<Any?>(view), 1306531959, -1306531926, System.currentTimeMillis().toInt()) as Paint
        }

        @JvmStatic
        fun getOuterElement(view: FaceOverlayView): OverlayElement {
            return dispatch(arrayOf<Any?>(view), -1765956237, 1765956276, System.currentTimeMillis().toInt()) as OverlayElement
        }

        @JvmStatic
        fun getInnerElement(view: FaceOverlayView): OverlayElement {
            return dispatch(arrayOf<Any?>(view), 1344361955, -1344361936, System.currentTimeMillis().toInt()) as OverlayElement
        }

        @JvmStatic
        fun getCenterElement(view: FaceOverlayView): OverlayElement {
            return dispatch(arrayOf<Any?>(view), -353039323, 353039361, System.currentTimeMillis().toInt()) as OverlayElement
        }

        @JvmStatic
        fun setClipPath(view: FaceOverlayView, path: Path) {
            dispatch(arrayOf<Any?>(view, path), 1754227032, -1754227004, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        fun refreshPaths(view: FaceOverlayView) {
            dispatch(arrayOf<Any?>(view), -196687222, 196687253, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun drawMask(canvas: Canvas, source: Rect, target: Rect) {
            dispatch(arrayOf<Any?>(canvas, source, target), 1540091949, -1540091942, System.currentTimeMillis().toInt())
        }

        @JvmStatic
        private fun setPaintColor(paint: Paint, color: Int) {
            dispatch(arrayOf<Any?>(paint, color), -794692471, 794692495, color)
        }

        @JvmStatic
        private fun colorToComponents(color: Int, components: FloatArray) {
            dispatch(arrayOf<Any?>(color, components), 1284547526, -1284547489, color)
        }
    }

    fun setAnimationEnabled(enabled: Boolean) {
        dispatch(arrayOf<Any?>(this, enabled), 1573857907, -1573857877, System.identityHashCode(this))
    }

    private fun updateBounds() {
        dispatch(arrayOf<Any?>(this), 82848055, -82848020, System.identityHashCode(this))
    }

    private fun updatePaths() {
        dispatch(arrayOf<Any?>(this), 1632730578, -1632730562, System.identityHashCode(this))
    }

    fun setScale(scale: Float) {
        dispatch(arrayOf<Any?>(this, scale), 1035885400, -1035885391, System.identityHashCode(this))
    }

    private fun applyColor(color: Int) {
        dispatch(arrayOf<Any?>(this, color), -1740877679, 1740877699, color)
    }

    private fun createAnimator(duration: Long): ValueAnimator {
        return dispatch(arrayOf<Any?>(this, duration), 314589962, -314589961, System.identityHashCode(this)) as ValueAnimator
    }

    fun startAnimation() {
        dispatch(arrayOf<Any?>(this), 422667331, -422667328, System.identityHashCode(this))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        dispatch(arrayOf<Any?>(this, changed, left, top, right, bottom), 617470035, -617470013, left)
    }

    private fun computeSize(): Int {
        return dispatch(arrayOf<Any?>(this), 630987200, -630987190, System.identityHashCode(this)) as Int
    }

    private fun computeRadius(): Float {
        return dispatch(arrayOf<Any?>(this), 1249536273, -1249536250, System.identityHashCode(this)) as Float
    }

    fun currentScale(): Float {
        return dispatch(arrayOf<Any?>(this), -610761595, 610761629, System.identityHashCode(this)) as Float
    }

    private fun updateShader() {
        dispatch(arrayOf<Any?>(this), 1776129925, -1776129910, System.identityHashCode(this))
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        dispatch(arrayOf<Any?>(this, width, height, oldWidth, oldHeight), -1166391382, 1166391382, width)
    }

    override fun onDraw(canvas: Canvas) {
        dispatch(arrayOf<Any?>(this, canvas), -472819864, 472819890, System.identityHashCode(this))
    }

    fun runTransition(onFinished: () -> Unit, callback: Runnable, fromColor: Int, toColor: Int) {
        dispatch(arrayOf<Any?>(this, onFinished, callback, fromColor, toColor), -174820447, 174820461, fromColor)
    }

    fun stopAnimation() {
        dispatch(arrayOf<Any?>(this), -2037600813, 2037600826, System.identityHashCode(this))
    }

    fun reset() {
        dispatch(arrayOf<Any?>(this), 546172395, -546172389, System.identityHashCode(this))
    }

    private fun createFloatAnimator(from: Float, to: Float, duration: Long): ValueAnimator {
        return dispatch(arrayOf<Any?>(this, from, to, duration), -1419531933, 1419531965,
            System.identityHashCode(this)) as ValueAnimator
    }

    fun animateScale(scale: Float, duration: Long) {
        dispatch(arrayOf<Any?>(this, scale, duration), -1704552255, 1704552267, System.identityHashCode(this))
    }

    fun cancelAnimations() {
        dispatch(arrayOf<Any?>(this), 1816767090, -1816767073, System.identityHashCode(this))
    }

    private fun clearAnimators() {
        dispatch(arrayOf<Any?>(this), -143540326, 143540328, System.identityHashCode(this))
    }

    private fun startPulse() {
        dispatch(arrayOf<Any?>(this), 1660173129, -1660173111, System.identityHashCode(this))
    }

    private fun stopPulse() {
        dispatch(arrayOf<Any?>(this), -1889766206, 1889766217, System.identityHashCode(this))
    }

    // Builds and runs the overlay's animators.
    class AnimationHelper(private var container: FaceOverlayView) {
        private var pulseAnimator: ValueAnimator? = null
        private var fadeInAnimator: ValueAnimator? = null
        /**
         * Set by cancel and read back by isCancelled; nothing in this class clears it again.
         */
        private var cancelled = false
        private var animated = false
        /**
         * Property initialisers run in declaration order, so the four fields above are already set
         * when this dispatch receives the half-built helper.
         */
        private val animatorSet: AnimatorSet =
            helperDispatch(arrayOf<Any?>(this), 1696309957, -1696309941, System.identityHashCode(this)) as AnimatorSet
        /**
         * Built after animatorSet, so a branch creating this animator may rely on animatorSet
         * being present.
         */
        private val baseAnimator: Animator =
            helperDispatch(arrayOf<Any?>(this), 396930889, -396930884, System.identityHashCode(this)) as Animator

        companion object {
            /**
             * helperSeed and helperStep are shared by every helper instance and every branch
             * below; each branch writes the value reduced modulo 128 back into one of them.
             */
            private var helperSeed = 1
            private var helperStep = 0

            // The branch taken is the sum of key and salt.
            @JvmStatic
            fun helperDispatch(args: Array<Any?>, key: Int, salt: Int, seed: Int): Any? {
                // The seed only feeds this mixed term, so callers pass an identity hash or the
                // current time without it choosing a branch on its own.
                val mixed = seed.inv() or key
                val repeatSetting: Int = 2
                val result: Any?
                when (key * -494 + salt * -494 + (key or salt).inv() * -495 + mixed * 495
                        + ((key.inv() or salt.inv()).inv() or mixed.inv()) * 495) {
                    1 -> result = createPulseAnimator(args)
                    2 -> result = getBaseAnimator(args)
                    3 -> result = finishTransition(args)
                    4 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        val view = helper.container
                        val onUpdate: (Float) -> Unit = { view.invalidate() }
                        // Animates from 0 to 255 over 2000 ms, passing the same repeat setting of
                        // 2 for both repeat arguments, and redraws the view on each update.
                        result = AnimatorFactory.factoryDispatch(
                            arrayOf<Any?>(0.0f, 255.0f, 2000L, repeatSetting, repeatSetting, onUpdate),
                            -1286712056, 1286712063, 2) as ValueAnimator
                        // This counter update has no effect on the animator returned above.
                        val step = helperStep
                        val both = step and 0x5b
                        val either = -(-(step or 0x5b))
                        val next = ((both or either) shl 1) - (either xor both)
                        helperSeed = next % 128
                        val parity = next % 2
                    }
                    5 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        val view = helper.container
                        val onUpdate: (Any?) -> Unit = { view.invalidate() }
                        val animator = AnimatorFactory.factoryDispatch(arrayOf<Any?>(onUpdate), -732200253,
                            732200257, System.currentTimeMillis().toInt()) as ValueAnimator
                        // Redraws once more when the animator ends, so the final frame matches its
                        // end value rather than the last intermediate update.
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                view.invalidate()
                            }
                        })
                        // Returned as a plain Animator, which matches the type the baseAnimator
                        // field is cast to.
                        result = animator as Animator
                        val step = helperSeed
                        val both = step and 0x4b
                        val next = ((step or 0x4b) and both.inv()) + (both shl 1)
                        helperStep = next % 128
                        val parity = next % 2
                    }
                    6 -> result = getFadeInAnimator(args)
                    7 -> result = cancel(args)
                    8 -> result = startAnimatorSet(args)
                    9 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        val view = helper.container
                        val onUpdate: (Any?) -> Unit = { view.invalidate() }
                        result = AnimatorFactory.factoryDispatch(arrayOf<Any?>(onUpdate), -404949891, 404949891,
                            System.currentTimeMillis().toInt()) as ValueAnimator
                        val step = helperStep
                        val next = (step xor 0x2d) + ((step and 0x2d) shl 1)
                        helperSeed = next % 128
                        val parity = next % 2
                    }
                    10 -> result = assignPulseAnimator(args)
                    11 -> result = createCollapseAnimator(args)
                    12 -> result = startEntryAnimation(args)
                    13 -> result = buildCollapseAnimator(args)
                    14 -> result = isCancelled(args)
                    15 -> result = restartPulse(args)
                    16 -> {
                        val helper = args[0] as AnimationHelper
                        val padding = 2 % 2
                        // Both child animators come from nested dispatches on the same helper, so
                        // they share the helper's container view.
                        val leadAnimator = helperDispatch(arrayOf<Any?>(helper), 423043065, -423043056,
                            System.identityHashCode(helper)) as ValueAnimator
                        val pairedAnimator = helperDispatch(arrayOf<Any?>(helper), 519978194, -519978190,
                            System.identityHashCode(helper)) as ValueAnimator
                        val set = AnimatorSet()
                        // play(...).with(...) starts the two animators together; the set lasts as
                        // long as the longer of them.
                        set.play(leadAnimator as Animator).with(pairedAnimator as Animator)
                        // A final redraw when the whole set ends, independent of the per-update
                        // redraws in the child animators.
                        set.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                helper.container.invalidate()
                            }
                        })
                        // Uses the same key and salt as FaceOverlayView.setAnimating, so this
                        // marks the view as animating with true while the set is being built,
                        // before it is started.
                        FaceOverlayView.dispatch(arrayOf<Any?>(helper.container, true), -1172401218, 1172401239,
                            System.currentTimeMillis().toInt())
                        val step = helperSeed
                        val next = (step and 0x14) + (step or 0x14) - 1
                        helperStep = next % 128
                        val parity = next % 2
                        result = set
                    }
                    17 -> {
                        val helper = args[0] as AnimationHelper
                        // Both bounds arrive as Number and are narrowed to Int, so a Float or Long
                        // caller loses its fraction or high bits here.
                        val from = (args[1] as Number).toInt()
                        val to = (args[2] as Number).toInt()
                        val padding = 2 % 2
                        val view = helper.container
                        val onUpdate: (Int) -> Unit = { view.invalidate() }
                        // The from value also serves as the seed argument, so no clock read is
                        // needed for this call.
                        result = AnimatorFactory.factoryDispatch(arrayOf<Any?>(from, to, onUpdate), -982577029,
                            982577034, from) as ValueAnimator
                        val next = helperStep + 77
                        helperSeed = next % 128
                        val parity = next % 2
                    }
                    else -> result = setVisibleState(args)
                }
                return result
            }

            @JvmStatic
            private fun getBaseAnimator(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperStep
                val next = (step and 0xc) + (step or 0xc) - 1
                val seed = next % 128
                helperSeed = seed
                val parity = next % 2
                // Reads the field without creating anything; it is the instance built during
                // construction.
                val animator = helper.baseAnimator
                val both = seed and 0x3f
                val shifted = ((seed xor 0x3f) or both) shl 1
                val negated = -((seed or 0x3f) and both.inv())
                val sum = (shifted xor negated) + ((negated and shifted) shl 1)
                helperStep = sum % 128
                if (sum % 2 != 0) {
                    throw NullPointerException()
                }
                return animator
            }

            @JvmStatic
            private fun cancel(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperStep + 19
                val seed = step % 128
                helperSeed = seed
                val parity = step % 2
                // Only raises the flag; running animators are not stopped by this branch.
                helper.cancelled = true
                val next = seed + 19
                helperStep = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }

            @JvmStatic
            private fun getFadeInAnimator(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperStep
                val both = step and 0x39
                val onlyOne = both.inv() and (step or 0x39)
                val doubled = both shl 1
                val next = ((onlyOne or doubled) shl 1) - (doubled xor onlyOne)
                helperSeed = next % 128
                val parity = next % 2
                // May be null, since fadeInAnimator starts as null and is not assigned in any of
                // these branches.
                val animator = helper.fadeInAnimator
                if (parity == 0) {
                    throw ArithmeticException("/ by zero")
                }
                val nextStep = (step and 5) + (step or 5)
                helperSeed = nextStep % 128
                val nextParity = nextStep % 2
                return animator
            }

            @JvmStatic
            private fun buildCollapseAnimator(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                // The argument is narrowed to Float before being forwarded unchanged to the nested
                // dispatch.
                val value = (args[1] as Number).toFloat()
                val padding = 2 % 2
                val step = helperStep
                val both = step and 0x1d
                val next = ((step or 0x1d) and both.inv()) - (both shl 1).inv() - 1
                helperSeed = next % 128
                val parity = next % 2
                val animator: ValueAnimator
                if (parity == 0) {
                    // Both arms make the identical nested dispatch, so the animator produced does
                    // not depend on the parity check.
                    animator = helperDispatch(arrayOf<Any?>(helper, value), 1546838750, -1546838739,
                        System.identityHashCode(helper)) as ValueAnimator
                    throw ArithmeticException("/ by zero")
                } else {
                    animator = helperDispatch(arrayOf<Any?>(helper, value), 1546838750, -1546838739,
                        System.identityHashCode(helper)) as ValueAnimator
                }
                return animator
            }

            @JvmStatic
            private fun isCancelled(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val padding = 2 % 2
                val step = helperSeed
                val xorPart = (step and 0x41.inv()) or (step.inv() and 0x41)
                val carry = (step and 0x41) shl 1
                val next = (xorPart xor carry) + ((carry and xorPart) shl 1)
                val seed = next % 128
                helperStep = seed
                val parity = next % 2
                // Read before the counters are advanced further, so the value returned is the flag
                // as it stood on entry.
                val cancelled = helper.cancelled
                val doubled = ((seed xor 0x39) or (seed and 0x39)) shl 1
                val negated = -((seed.inv() and 0x39) or (seed and 0x39.inv()))
                val sum = (doubled and negated) + (negated or doubled)
                helperSeed = sum % 128
                if (sum % 2 == 0) {
                    throw NullPointerException()
                }
                return cancelled
            }
        }
    }
}
