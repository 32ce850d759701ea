/*
 * Reacts to an animation ending by asking the owning AnimationHelper, through its dispatch, for a
 * Boolean. When the answer is false, it fetches an Animator from the helper, starts it, and then
 * makes one more helper call. Each helper call is chosen only by the code pair it passes, with the
 * owner as the single argument. dispatch ignores its codes and forwards to handleEnd.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import com.jallelor.sdk.ui2.FaceOverlayView.AnimationHelper
import android.animation.AnimatorListenerAdapter

class PauseEndListener internal constructor(private val owner: AnimationHelper) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        dispatch(arrayOf<Any?>(this, animation), 1967937577, -1967937577, System.identityHashCode(this))
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        @JvmStatic
        fun dispatch(args0: Array<Any?>, code1: Int, code2: Int, code3: Int): Any? {
            return handleEnd(args0)
        }

        private fun handleEnd(args0: Array<Any?>): Any? {
            val `this`: PauseEndListener = args0.get(0) as PauseEndListener
            val animation: Animator = args0.get(1) as Animator
            2 % 2
            val base = cursorBackup
            val low = base and 81
            val high = (base or 81) and low.inv()
            val shifted = low shl 1
            // This adds 81 to cursorBackup. cursorBackup only ever receives even values, so next
            // is odd and execution always skips the first branch: starting from 0, guardFlag
            // becomes 81.
            val next = (high and shifted) + (high or shifted)
            guardFlag = next % 128
            if (next % 2 == 0) {
                AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner), 790176139, -790176125, System.currentTimeMillis().toInt()) as Boolean
                throw NullPointerException()
            }
            // The Boolean query is made once on this path. Only a false result starts the next
            // animator; a true result goes straight to the tail step.
            if (!(AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner), 790176139, -790176125, System.currentTimeMillis().toInt()) as Boolean)) {
                val before = guardFlag
                val beforeMix = before xor 83
                // This equals guardFlag + 83; for example, 81 gives 164, and cursorBackup becomes
                // 36.
                val beforeNext = ((((before and 83) or beforeMix) shl 1) - (-beforeMix).inv()) - 1
                cursorBackup = beforeNext % 128
                beforeNext % 2
                (AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner), -585497489, 585497491, System.currentTimeMillis().toInt()) as Animator).start()
                // This follow-up call comes after start() and its return value is discarded. The
                // afterNext steps that follow equal guardFlag + 51, so 81 gives cursorBackup 4.
                AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner), -1006343379, 1006343386, System.currentTimeMillis().toInt())
                val after = guardFlag
                val afterMix = after xor 51
                val afterShifted = (after and 51) shl 1
                val afterNext = ((afterMix or afterShifted) shl 1) - (afterShifted xor afterMix)
                cursorBackup = afterNext % 128
                afterNext % 2
            }
            val tail = cursorBackup
            // This equals cursorBackup + 9, which keeps guardFlag odd: 4 becomes 13, and 0 becomes
            // 9.
            val tailNext = -2 - ((tail and 10) + (tail or 10)).inv()
            guardFlag = tailNext % 128
            tailNext % 2
            return null
        }
    }
}
