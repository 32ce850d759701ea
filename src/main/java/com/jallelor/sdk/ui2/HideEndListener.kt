/*
 * Once an animation ends, passes the owning FaceOverlayView to FaceOverlayView.dispatch as the
 * only entry of the argument array. dispatch ignores its integer codes and forwards the listener
 * and animator straight to notifyHost.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class HideEndListener internal constructor(private val owner: FaceOverlayView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        dispatch(arrayOf<Any?>(this, animation), -1672740030, 1672740030, System.identityHashCode(this))
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        @JvmStatic
        fun dispatch(args0: Array<Any?>, code1: Int, code2: Int, code3: Int): Any? {
            return notifyHost(args0)
        }

        private fun notifyHost(args0: Array<Any?>): Any? {
            val ref: Array<Any?> = arrayOfNulls<Any?>(1)
            val `this`: HideEndListener = args0.get(0) as HideEndListener
            val animation: Animator = args0.get(1) as Animator
            2 % 2
            val base = guardFlag
            // This adds 63 to guardFlag: a guardFlag of 1 gives 64, which is stored as
            // cursorBackup.
            val next = (base xor 63) + ((base and 63) shl 1)
            cursorBackup = next % 128
            next % 2
            ref[0] = `this`.owner
            FaceOverlayView.dispatch(ref, -196687222, 196687253, System.currentTimeMillis().toInt())
            val shifted = cursorBackup + 36
            // This equals shifted - 1. From cursorBackup 64, shifted is 100 and guardFlag becomes
            // 99. guardFlag stays odd from call to call, so tailNext is always odd and the block
            // below is skipped.
            val tailNext = shifted.inv() + (shifted shl 1)
            guardFlag = tailNext % 128
            if (tailNext % 2 == 0) {
                19 / 0
            }
            return null
        }
    }
}
