/*
 * Handles the start and cancel callbacks of an animator. On start, it cancels the ValueAnimator
 * that the owning AnimationHelper currently returns for one lookup code pair. On cancel, it builds
 * a replacement from the value in the Ref.FloatRef, hands that replacement to the helper, and then
 * fetches and starts the helper's animator using the same lookup. Both callbacks go through the
 * single static dispatch, which chooses the handler from its first two codes.
 */
package com.jallelor.sdk.ui2

import android.animation.Animator
import com.jallelor.sdk.ui2.FaceOverlayView.AnimationHelper
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

/**
 * progress.element is read when the cancel callback runs, not when the listener is built.
 */
class RestartAnimationListener internal constructor(private val owner: AnimationHelper, private val progress: Ref.FloatRef) : AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        dispatch(arrayOf<Any?>(this, animation), 388595618, -388595618, System.identityHashCode(this))
    }

    override fun onAnimationStart(animation: Animator) {
        dispatch(arrayOf<Any?>(this, animation), -1393008532, 1393008533, System.identityHashCode(this))
    }

    private fun callSuperOnAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
    }

    companion object {
        private var guardFlag = 1
        private var cursorBackup = 0

        @JvmStatic
        fun dispatch(args0: Array<Any?>, code1: Int, code2: Int, code3: Int): Any? {
            // The cancel callback passes 388595618 and -388595618, which sum to 0, so it reaches
            // restartAnimation. The start callback passes a pair that sums to 1.
            val flipped = code3.inv()
            // Evaluates to code1 + code2: 1 for the start callback, anything else routes to the cancel handler.
            if (code1 * -559 + code2 * 561 + (flipped or code1).inv() * -560 + (code3 or (code2.inv() or code1)).inv() * -560 + ((code1.inv() or code2).inv() or (code2 or flipped).inv()) * 560 != 1) {
                return restartAnimation(args0)
            } else {
                val `this`: RestartAnimationListener = args0.get(0) as RestartAnimationListener
                val animation: Animator = args0.get(1) as Animator
                2 % 2
                val base = guardFlag
                // This equals guardFlag + 111; with guardFlag 1, cursorBackup becomes 112.
                val next = (base xor 112) + ((base and 112) shl 1) - 1
                cursorBackup = next % 128
                next % 2
                `this`.callSuperOnAnimationStart(animation)
                // This uses the same code pair that restartAnimation uses to fetch the animator it
                // starts. A null result means nothing is cancelled.
                val running = AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner), -871782077, 871782083, System.currentTimeMillis().toInt()) as ValueAnimator?
                if (running != null) {
                    val before = guardFlag
                    val beforeLow = before and 47
                    val beforeHigh = -(-((before xor 47) or beforeLow))
                    val beforeNext = (beforeLow xor beforeHigh) + ((beforeHigh and beforeLow) shl 1)
                    cursorBackup = beforeNext % 128
                    beforeNext % 2
                    running.cancel()
                    val after = guardFlag
                    val afterLow = after and 43
                    val afterHigh = -(-(after or 43))
                    val afterNext = ((afterLow or afterHigh) shl 1) - (afterHigh xor afterLow)
                    cursorBackup = afterNext % 128
                    afterNext % 2
                }
                // Every write keeps cursorBackup even and guardFlag odd. From guardFlag 1, a
                // non-null animator gives cursorBackup 48, then 44, then guardFlag 157 % 128 = 29.
                // A null animator gives guardFlag 225 % 128 = 97.
                val tail = cursorBackup + 113
                guardFlag = tail % 128
                tail % 2
                return null
            }
        }

        private fun restartAnimation(args0: Array<Any?>): Any? {
            val `this`: RestartAnimationListener = args0.get(0) as RestartAnimationListener
            val animation: Animator = args0.get(1) as Animator
            2 % 2
            val base = cursorBackup
            val low = base and 65
            val high = (base xor 65) or low
            // This equals cursorBackup + 65. cursorBackup is always even, so next is odd and the
            // else branch is the one that runs; 0 gives 65.
            val next = ((low or high) shl 1) - (high xor low)
            guardFlag = next % 128
            val h: ValueAnimator?
            if (next % 2 == 0) {
                val target = AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner, `this`.progress.element), -734727860, 734727873, System.currentTimeMillis().toInt()) as ValueAnimator?
                AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner, target), 1416848643, -1416848628, System.currentTimeMillis().toInt())
                h = AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner), -871782077, 871782083, System.currentTimeMillis().toInt()) as ValueAnimator?
                68 / 0
            } else {
                // The target is built from progress.element and handed to the helper before h is
                // fetched, so h is read after the helper has received the target. target may be
                // null and is passed on unchecked.
                val target = AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner, `this`.progress.element), -734727860, 734727873, System.currentTimeMillis().toInt()) as ValueAnimator?
                AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner, target), 1416848643, -1416848628, System.currentTimeMillis().toInt())
                h = AnimationHelper.dispatch(arrayOf<Any?>(`this`.owner), -871782077, 871782083, System.currentTimeMillis().toInt()) as ValueAnimator?
            }
            // A null animator from the helper simply skips the start.
            if (h != null) {
                h.start()
                val started = guardFlag
                // This equals guardFlag + 27; for example, 65 gives 92.
                val startedNext = (started xor 28) + ((started and 28) shl 1) - 1
                cursorBackup = startedNext % 128
                startedNext % 2
            }
            val tail = guardFlag
            // This equals guardFlag + 95, which is always even because guardFlag is odd, so the
            // check below never fires: 65 gives 160, and cursorBackup becomes 32.
            val tailNext = (tail and 95) + (tail or 95)
            cursorBackup = tailNext % 128
            if (tailNext % 2 != 0) {
                40 / 0
            }
            return null
        }
    }
}
