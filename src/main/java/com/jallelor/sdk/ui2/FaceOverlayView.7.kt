package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup

class FaceOverlayView constructor(context: Context) : ViewGroup(context) {
    class AnimationHelper(
        container: FaceOverlayView,
        animatorSet: AnimatorSet,
        baseAnimator: Animator,
    ) {
        private var container: FaceOverlayView = container
        private lateinit var fadeInAnimator: ValueAnimator
        private val animatorSet: AnimatorSet = animatorSet
        private var pulseAnimator: ValueAnimator? = null
        private val baseAnimator: Animator = baseAnimator
        private var animated: Boolean = false
        private var cancelled: Boolean = false

        // Animates from the current paint color when the overlay reports an active state twice;
        // otherwise the running animator set is ended.
        private fun finishTransition() {
            val overlay = FaceOverlayView.dispatch(
                arrayOf<Any?>(container), 1344361955, -1344361936,
                System.currentTimeMillis().toInt(),
            ) as OverlayComponent
            if (OverlayComponent.dispatch(
                    arrayOf<Any?>(overlay), 750380191, -750380185,
                    System.identityHashCode(overlay),
                ) as Boolean
            ) {
                val currentOverlay = FaceOverlayView.dispatch(
                    arrayOf<Any?>(container), -1765956237, 1765956276,
                    System.currentTimeMillis().toInt(),
                ) as OverlayComponent
                // The overlay is fetched and checked a second time, so the color transition runs
                // only if both reads report the state; otherwise control falls through to ending
                // the set.
                if (OverlayComponent.dispatch(
                        arrayOf<Any?>(currentOverlay), 750380191, -750380185,
                        System.identityHashCode(currentOverlay),
                    ) as Boolean
                ) {
                    val color = (FaceOverlayView.dispatch(
                        arrayOf<Any?>(container), 1306531959, -1306531926,
                        System.currentTimeMillis().toInt(),
                    ) as Paint).color
                    val targetColor = FaceOverlayView.dispatch(
                        arrayOf<Any?>(container), -187078898, 187078927,
                        System.currentTimeMillis().toInt(),
                    ) as Int
                    (dispatch(arrayOf<Any?>(this, color, targetColor), -1749603218, 1749603235, color) as ValueAnimator).start()
                    // Returning here leaves the animator set running; it is ended only when no
                    // transition starts.
                    return
                }
            }
            animatorSet.end()
        }


        private fun startEntryAnimation() {
            fadeInAnimator = dispatch(arrayOf<Any?>(this), -515461608, 515461618, System.identityHashCode(this)) as ValueAnimator
            val set = AnimatorSet()
            // When already animated, only the fade-in plays; otherwise the base animator runs
            // alongside it from the same start.
            if (animated) {
                set.play(fadeInAnimator)
            } else {
                set.play(baseAnimator).with(fadeInAnimator)
            }
            set.start()
            // The flag is set after the set starts, so a later restartPulse call acts exactly once
            // per entry animation.
            cancelled = true
        }


        private fun restartPulse() {
            // The flag is cleared first, so a second call does nothing until startEntryAnimation
            // sets it again.
            if (cancelled) {
                cancelled = false
                // A pulse starts only once the fade-in has finished; a still-running fade-in is
                // cancelled instead and no pulse is created.
                if (!fadeInAnimator.isRunning) {
                    val pulse = dispatch(
                        arrayOf<Any?>(this, 0.3f), 1546838750, -1546838739,
                        System.identityHashCode(this),
                    ) as ValueAnimator?
                    pulseAnimator = pulse
                    // The pulse may be null, in which case nothing starts and pulseAnimator is
                    // left null.
                    pulse?.start()
                } else {
                    fadeInAnimator.cancel()
                }
            }
        }

        private fun assignPulseAnimator(animator: ValueAnimator?) {
            pulseAnimator = animator
        }

        private fun startAnimatorSet() {
            animatorSet.start()
        }
    }

}
