package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import kotlin.jvm.internal.Ref

/**
 * A view group that owns the face overlay's animation helpers and sequences. Work is handed to the
 * companion routers by operation code pairs.
 */
class FaceOverlayView(context: Context) : ViewGroup(context) {
    class AnimationHelper(private var container: FaceOverlayView) {
        companion object {
            private var guardFlag = 1
            private var cursorBackup = 0

            // Shows the helper when the flag is set, hides it otherwise.
            private fun setVisibleState(args: Array<Any?>): Any? {
                val helper = args[0] as AnimationHelper
                val flag = args[1] as Boolean
                val i = 2 % 2
                val i1 = cursorBackup
                val i2 = i1 and 63
                val i3 = (i1 xor 63) or i2
                val i4 = (i2 and i3) + (i2 or i3)
                guardFlag = i4 % 128
                val i5 = i4 % 2

                // The double negation equals the flag itself. True takes the branch that uses the
                // same operation pair as show(), and false the one that uses hide().
                if (!(!flag)) {
                    val i6 =
                        ((i1 or 39) shl 1) - (-((i1 and 39.inv()) or (i1.inv() and 39))).inv() - 1
                    guardFlag = i6 % 128
                    val i7 = i6 % 2

                    // This is the same operation pair that show() passes, so this branch routes to
                    // the same work.
                    dispatch(
                        arrayOf<Any?>(helper),
                        -654957513,
                        654957513,
                        System.identityHashCode(helper)
                    )
                    val i8 = guardFlag
                    val i9 = i8 and 61
                    val i10 = i9 - ((i8 xor 61) or i9).inv() - 1
                    cursorBackup = i10 % 128
                    val i11 = i10 % 2

                    return null
                }
                // This is the same operation pair that hide() passes, reached when the flag is
                // false.
                dispatch(
                    arrayOf<Any?>(helper),
                    -511879914,
                    511879915,
                    System.identityHashCode(helper)
                )
                val i6 = cursorBackup
                val i7 = i6 and 51
                val i8 = (((i6 xor 51) or i7) shl 1) - (-((i6 or 51) and i7.inv())).inv() - 1
                guardFlag = i8 % 128
                if (i8 % 2 == 0) {
                    val i9 = 50 / 0
                }

                return null
            }

            // Linear 0 -> 0.3 animation over two seconds that restarts itself through its listener.
            private fun createPulseAnimator(args: Array<Any?>): Any? {
                val args1 = arrayOfNulls<Any>(4)
                val helper = args[0] as AnimationHelper
                val i = 2 % 2
                // One FloatRef is shared by the update callback and the restart listener, so both
                // work on the same value across restarts.
                val ref = Ref.FloatRef()
                val function = FloatRefUpdater(helper.container, ref)
                // The arguments are packed by position in the order start value, end value,
                // duration in milliseconds, then update callback.
                args1[0] = 0.0f
                args1[1] = 0.3f
                args1[2] = 2000L
                args1[3] = function
                val animator = com.jallelor.sdk.utils.AnimatorUtils.execute(
                    args1,
                    874239811,
                    -874239805,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator
                // A linear interpolator keeps the pulse at a constant rate, so each restart gives
                // the same motion.
                animator.setInterpolator(LinearInterpolator())
                // The restart listener gets the same helper and ref as the updater, which lets the
                // loop continue from the shared state.
                animator.addListener(RestartAnimationListener(helper, ref))
                val i1 = cursorBackup
                val i2 = i1 and 61
                val i3 = (i1 or 61) and i2.inv()
                val i4 = i2 shl 1
                val i5 = ((i3 or i4) shl 1) - (i3 xor i4)
                guardFlag = i5 % 128
                if (i5 % 2 == 0) {
                    val i6 = 87 / 0
                }

                return animator
            }

            private fun createCollapseAnimator(args: Array<Any?>): Any? {
                val args1 = arrayOfNulls<Any>(4)
                val helper = args[0] as AnimationHelper
                // The value is read as a Number, so Int, Double and Float arguments are all
                // accepted and converted to Float.
                val floatValue = (args[1] as Number).toFloat()
                val i = 2 % 2
                val function = PathDrawer(helper.container)
                // The collapse runs from the given value down to 0 over 200 ms. For example, from
                // 0.3 it reaches 0 after 200 ms. No listener is attached, so it plays once.
                args1[0] = floatValue
                args1[1] = 0.0f
                args1[2] = 200L
                args1[3] = function
                val animator = com.jallelor.sdk.utils.AnimatorUtils.execute(
                    args1,
                    874239811,
                    -874239805,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator

                val i1 = cursorBackup
                val i2 = i1 and 37
                val i3 = ((i1 or 37) and i2.inv()) + (i2 shl 1)
                guardFlag = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }

                return animator
            }

            /**
             * Each public wrapper casts the routed result. A result of another type raises
             * ClassCastException at the call site.
             */
            fun fadeAnimatorOf(helper: AnimationHelper, from: Float): ValueAnimator {
                return dispatch(
                    arrayOf<Any?>(helper, from),
                    -734727860,
                    734727873,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator
            }

            fun assignAnimator(helper: AnimationHelper, animator: ValueAnimator) {
                dispatch(
                    arrayOf<Any?>(helper, animator),
                    1416848643,
                    -1416848628,
                    System.currentTimeMillis().toInt()
                )
            }

            fun animatorOf(helper: AnimationHelper): ValueAnimator {
                return dispatch(
                    arrayOf<Any?>(helper),
                    -871782077,
                    871782083,
                    System.currentTimeMillis().toInt()
                ) as ValueAnimator
            }

            fun refresh(helper: AnimationHelper) {
                dispatch(
                    arrayOf<Any?>(helper),
                    -1006343379,
                    1006343386,
                    System.currentTimeMillis().toInt()
                )
            }

            fun getCurrentAnimator(helper: AnimationHelper): Animator {
                return dispatch(
                    arrayOf<Any?>(helper),
                    -585497489,
                    585497491,
                    System.currentTimeMillis().toInt()
                ) as Animator
            }

            fun isAnimating(helper: AnimationHelper): Boolean {
                return dispatch(
                    arrayOf<Any?>(helper),
                    790176139,
                    -790176125,
                    System.currentTimeMillis().toInt()
                ) as Boolean
            }
        }

        private fun createIntroAnimator(): ValueAnimator {
            return dispatch(arrayOf<Any?>(this), 519978194, -519978190, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createLoopAnimator(): ValueAnimator {
            return dispatch(arrayOf<Any?>(this), 423043065, -423043056, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createColorAnimator(from: Int, to: Int): ValueAnimator {
            // Unlike its neighbours, this passes the start colour as the last argument instead of
            // the identity hash.
            return dispatch(arrayOf<Any?>(this, from, to), -1749603218, 1749603235, from) as ValueAnimator
        }

        private fun createFadeAnimator(from: Float): ValueAnimator {
            return dispatch(arrayOf<Any?>(this, from), 1546838750, -1546838739, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createOutroAnimator(): ValueAnimator {
            return dispatch(arrayOf<Any?>(this), -515461608, 515461618, System.identityHashCode(this)) as ValueAnimator
        }

        private fun createTransition(): Animator {
            return dispatch(arrayOf<Any?>(this), 396930889, -396930884, System.identityHashCode(this)) as Animator
        }

        private fun createAnimatorSet(): AnimatorSet {
            return dispatch(arrayOf<Any?>(this), 1696309957, -1696309941, System.identityHashCode(this)) as AnimatorSet
        }

        fun setVisible(visible: Boolean) {
            dispatch(arrayOf<Any?>(this, visible), -1658939079, 1658939087, System.identityHashCode(this))
        }

        private fun hide() {
            dispatch(arrayOf<Any?>(this), -511879914, 511879915, System.identityHashCode(this))
        }

        private fun show() {
            dispatch(arrayOf<Any?>(this), -654957513, 654957513, System.identityHashCode(this))
        }

        fun start() {
            dispatch(arrayOf<Any?>(this), 1991986250, -1991986247, System.identityHashCode(this))
        }

        fun stop() {
            dispatch(arrayOf<Any?>(this), -1612926750, 1612926762, System.identityHashCode(this))
        }
    }

    class AnimationSequence(private var overlay: FaceOverlayView) {
        private var animatorSet: AnimatorSet? = null

        companion object {
            private var sequenceGuard = 1
            private var sequenceCursor = 0

            // Routes an operation code pair to its implementation.
            fun route(args: Array<Any?>, op: Int, key: Int, seed: Int): Any? {
                val i3 = op.inv()
                val result: Any?
                when (op * -380 + key * 382 + (key or seed or i3) * -381 +
                        ((op or key).inv() or ((seed.inv() or key).inv() or (key.inv() or i3).inv())) * 381 +
                        (i3 or key).inv() * 381) {
                    1 -> {
                        val sequence = args[0] as AnimationSequence
                        val i4 = 2 % 2
                        val i5 = sequenceGuard
                        val i6 = i5 and 0x55
                        val i7 = -(-((i5 xor 0x55) or i6))
                        val i8 = (i6 and i7) + (i7 or i6)
                        sequenceCursor = i8 % 128
                        val i9 = sequenceCursor
                        val i10 = i8 % 2
                        // Clearing the set allows a later startSequence call to build and start a
                        // new one. While a set is held, starting is skipped.
                        sequence.animatorSet = null
                        val i11 = i9 + 45
                        sequenceGuard = i11 % 128
                        val i12 = i11 % 2
                        result = null
                    }
                    2 -> {
                        val sequence = args[0] as AnimationSequence
                        val function = args[1] as Function0<*>
                        val longValue = (args[2] as Number).toLong()
                        val i4 = 2 % 2
                        // Only progress matters here: 1 to 2 is a span of one unit over the given
                        // duration. The accelerate interpolator makes progress slow at first and
                        // fast near the end.
                        val animator = ValueAnimator.ofFloat(1.0f, 2.0f).setDuration(longValue)
                        result = animator
                        animator.setInterpolator(AccelerateInterpolator())
                        // The completion listener is added before the update listener, and both
                        // refer to the same overlay.
                        animator.addListener(CompletionListener(function, sequence.overlay))
                        val overlay = sequence.overlay
                        animator.addUpdateListener { applyProgressUpdate(overlay, it) }
                        val i5 = sequenceGuard
                        val i6 = i5 and 0x59
                        val i7 = i6 - (-(-((i5 xor 0x59) or i6))).inv() - 1
                        sequenceCursor = i7 % 128
                        val i8 = i7 % 2
                    }
                    3 -> result = createFadeOut(args)
                    4 -> result = buildSequence(args)
                    5 -> {
                        // The values hold the start and end colours. ArgbEvaluator blends each
                        // ARGB channel of the packed ints over 200 ms.
                        val values = arrayOfNulls<Any>(2)
                        val endArgs = arrayOfNulls<Any>(1)
                        val startArgs = arrayOfNulls<Any>(1)
                        val sequence = args[0] as AnimationSequence
                        val i4 = 2 % 2
                        val evaluator = ArgbEvaluator()
                        startArgs[0] = sequence.overlay
                        val startColor = FaceOverlayView.call(
                            startArgs,
                            2106457045,
                            -2106457041,
                            System.currentTimeMillis().toInt()
                        ) as Int
                        endArgs[0] = sequence.overlay
                        values[0] = startColor
                        values[1] = FaceOverlayView.call(
                            endArgs,
                            -187078898,
                            187078927,
                            System.currentTimeMillis().toInt()
                        ) as Int
                        val animator = ValueAnimator.ofObject(evaluator, *values).setDuration(200L)
                        val overlay = sequence.overlay
                        animator.addUpdateListener { applyColorUpdate(overlay, it) }
                        val i5 = sequenceCursor
                        val i6 = (i5 and 0x53.inv()) or (i5.inv() and 0x53)
                        val i7 = (i5 and 0x53) shl 1
                        val i8 = (i6 xor i7) + ((i7 and i6) shl 1)
                        sequenceGuard = i8 % 128
                        val i9 = i8 % 2
                        result = animator
                    }
                    6 -> result = prepareViews(args)
                    7 -> result = releaseViews(args)
                    else -> result = startSequence(args)
                }
                return result
            }

            // Builds and starts the sequence unless one is already set.
            private fun startSequence(args: Array<Any?>): Any? {
                val sequence = args[0] as AnimationSequence
                val function = args[1] as Function0<*>
                // The runnable may be null. In that case no end listener is attached to the new
                // set.
                val runnable = args[2] as Runnable?
                val intValue = (args[3] as Number).toInt()
                val intValue1 = (args[4] as Number).toInt()
                val i = 2 % 2
                val i1 = sequenceGuard
                val i2 = ((i1 or 0x17) shl 1) - (i1 xor 0x17)
                sequenceCursor = i2 % 128
                run l1@{
                    if (i2 % 2 != 0) {
                        val set = sequence.animatorSet
                        val i3 = 58 / 0
                        if (set == null) {
                            return@l1
                        }
                    } else {
                        // An existing set makes the call return null without building or starting
                        // a second set, so repeated calls do not stack sequences.
                        if (sequence.animatorSet == null) {
                            return@l1
                        }
                    }
                    val i3 = sequenceGuard
                    val i4 = i3 and 0x6d
                    val i5 = ((i3 xor 0x6d) or i4) shl 1
                    val i6 = -((i3 or 0x6d) and i4.inv())
                    val i7 = ((i5 or i6) shl 1) - (i6 xor i5)
                    sequenceCursor = i7 % 128
                    val i8 = i7 % 2
                    return null
                }
                val set = route(
                    arrayOf<Any?>(sequence, function, intValue.toLong(), intValue1.toLong()),
                    595766919,
                    -595766915,
                    System.identityHashCode(sequence)
                ) as AnimatorSet?
                sequence.animatorSet = set
                if (runnable != null) {
                    val i3 = sequenceCursor
                    val i4 = (i3 xor 0x19) + ((i3 and 0x19) shl 1)
                    sequenceGuard = i4 % 128
                    if (i4 % 2 == 0) {
                        throw NullPointerException()
                    }
                    // Building may return null. A listener is only attached to a real set.
                    if (set != null) {
                        // The runnable listener is added before start(), so it is registered
                        // before the set can finish.
                        set.addListener(RunnableListener(sequence, runnable))
                        val i5 = sequenceCursor + 57
                        sequenceGuard = i5 % 128
                        val i6 = i5 % 2
                    }
                }
                val set1 = sequence.animatorSet
                // The field is read again instead of using the local, and start() runs only when a
                // non-null set is stored.
                if (set1 != null) {
                    val i3 = sequenceGuard
                    val i4 = ((i3 xor 0xd) or (i3 and 0xd)) shl 1
                    val i5 = -((i3.inv() and 0xd) or (i3 and 0xd.inv()))
                    val i6 = ((i4 or i5) shl 1) - (i5 xor i4)
                    sequenceCursor = i6 % 128
                    val i7 = i6 % 2
                    set1.start()
                    val i8 = -2 - (sequenceGuard + 8).inv()
                    sequenceCursor = i8 % 128
                    val i9 = i8 % 2
                }
                val i3 = sequenceGuard + 10
                val i4 = i3.inv() + (i3 shl 1)
                sequenceCursor = i4 % 128
                if (i4 % 2 != 0) {
                    throw NullPointerException()
                }
                return null
            }
        }
    }

    companion object {
        private var overlayGuard = 1
        private var overlayCursor = 0
    }
}
