/*
 * Runs a supplied callback when an animator starts, then updates its host FaceOverlayView through
 * that view's static dispatch entry point. The override passes itself and the animator to
 * dispatchOp, which hands the array straight to handleAnimationStart whatever keys it receives.
 * The counters in the companion are shared by every listener instance.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Paint

class AnimationStartListener internal constructor(
    private val onFinished: () -> Unit,
    private val host: FaceOverlayView
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // The identity hash goes in as the seed, but dispatchOp never reads its key, mask or seed
        // arguments.
        dispatchOp(arrayOf(this, animation), -725994110, 725994110, System.identityHashCode(this))
    }

    companion object {
        // Counters that only steer the opaque branches below.
        private var guardFlag = 1
        private var cursorBackup = 0

        @JvmStatic
        fun dispatchOp(args: Array<out Any?>, opKey: Int, opMask: Int, seed: Int): Any? {
            return handleAnimationStart(args)
        }

        private fun handleAnimationStart(args: Array<out Any?>): Any? {
            // The listener must come first in the array, because its callback and host are read
            // from it.
            val listener = args[0] as AnimationStartListener
            2 % 2
            val current = cursorBackup
            val mixed = current xor 0x67
            val doubled = ((current and 0x67) or mixed) shl 1
            val negated = -mixed
            val next = (doubled and negated) + (doubled or negated)
            guardFlag = next % 128
            if (next % 2 == 0) {
                // The callback runs first. The Paint style change and the second host dispatch
                // happen only after it returns, so an exception from the callback skips both.
                listener.onFinished()
                (FaceOverlayView.dispatch(arrayOf<Any?>(listener.host), 1306531959, -1306531926, System.currentTimeMillis().toInt()) as Paint).setStyle(Paint.Style.FILL_AND_STROKE)
                FaceOverlayView.dispatch(arrayOf<Any?>(listener.host), -215987150, 215987155, System.currentTimeMillis().toInt())
                throw ArithmeticException("/ by zero")
            } else {
                listener.onFinished()
                (FaceOverlayView.dispatch(arrayOf<Any?>(listener.host), 1306531959, -1306531926, System.currentTimeMillis().toInt()) as Paint).setStyle(Paint.Style.FILL_AND_STROKE)
                FaceOverlayView.dispatch(arrayOf<Any?>(listener.host), -215987150, 215987155, System.currentTimeMillis().toInt())
            }

            // Always null, since a start notification has nothing to report.
            return null
        }
    }
}
