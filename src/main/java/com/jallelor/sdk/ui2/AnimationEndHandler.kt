/*
 * Handles the end of an animation by passing the owning FaceOverlayView, together with false, to
 * FaceOverlayView.dispatch. onAnimationEnd packs the listener and animator into an array and hands
 * it to the static dispatch. The counter arithmetic around that call only updates guardFlag and
 * never decides whether the call is made.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimationEndHandler internal constructor(private val owner: FaceOverlayView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        dispatch(arrayOf<Any?>(this, animation), -2061546700, 2061546700, System.identityHashCode(this))
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        /**
         * dispatch ignores its three integer codes. It reads the listener from slot 0 of args0,
         * which must hold an AnimationEndHandler or the cast throws.
         */
        @JvmStatic
        fun dispatch(args0: Array<Any?>, code1: Int, code2: Int, code3: Int): Any? {
            val ref: Array<Any?> = arrayOfNulls<Any?>(2)
            val `this`: AnimationEndHandler = args0.get(0) as AnimationEndHandler
            val animation: Animator = args0.get(1) as Animator
            2 % 2
            // Counter bookkeeping shared by all listeners of this file.
            val base = cursorBackup
            // These steps work out to cursorBackup + 19. cursorBackup is never written in this
            // class and stays 0, so guardFlag becomes 19 here and 77 after the tail step.
            val shifted = (base or 19) shl 1
            val negated = -((base.inv() and 19) or (base and 19.inv()))
            val next = ((shifted or negated) shl 1) - (negated xor shifted)
            guardFlag = next % 128
            next % 2
            ref[0] = `this`.owner
            ref[1] = false
            FaceOverlayView.dispatch(ref, -1172401218, 1172401239, System.currentTimeMillis().toInt())
            val tail = cursorBackup
            val tailNext = (tail and 77) + (tail or 77)
            guardFlag = tailNext % 128
            tailNext % 2
            return null
        }
    }
}
