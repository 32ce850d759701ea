/*
 * Runs when an animation ends. It lets the superclass handle the end, then asks AnimationSequence
 * to prepare the owner's animations, then runs the endAction given at construction. onAnimationEnd
 * packs the listener and animator into an array and passes it through dispatch to finishAnimation,
 * which unpacks them by position. dispatch ignores its integer codes.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import com.jallelor.sdk.ui2.FaceOverlayView.AnimationSequence

class CompletionEndListener internal constructor(private val owner: AnimationSequence, private val endAction: Runnable) : AnimatorListenerAdapter2() {

    override fun onAnimationEnd(animation: Animator) {
        dispatch(arrayOf<Any?>(this, animation), -1042562456, 1042562456, System.identityHashCode(this))
    }

    private fun callSuperOnAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        @JvmStatic
        fun dispatch(args0: Array<Any?>, code1: Int, code2: Int, code3: Int): Any? {
            return finishAnimation(args0)
        }

        private fun finishAnimation(args0: Array<Any?>): Any? {
            val `this`: CompletionEndListener = args0.get(0) as CompletionEndListener
            val animation: Animator = args0.get(1) as Animator
            2 % 2
            val base = guardFlag
            val low = base and 113
            val high = base or 113
            // This equals guardFlag + 113. guardFlag is only read in this class and stays 1, so
            // next is always 114, which is even, and the first branch is the one taken.
            // cursorBackup becomes 114, then 12.
            val next = ((low or high) shl 1) - (high xor low)
            cursorBackup = next % 128
            if (next % 2 == 0) {
                `this`.callSuperOnAnimationEnd(animation)
                // Preparing comes before endAction.run(), so the action runs only after
                // prepareAnimations has returned for this owner.
                AnimationSequence.prepareAnimations(`this`.owner)
                `this`.endAction.run()
                val tail = guardFlag
                val tailLow = tail and 11
                val tailNext = tailLow + ((tail xor 11) or tailLow)
                cursorBackup = tailNext % 128
                tailNext % 2
                return null
            }
            `this`.callSuperOnAnimationEnd(animation)
            AnimationSequence.prepareAnimations(`this`.owner)
            `this`.endAction.run()
            throw NullPointerException()
        }
    }
}
