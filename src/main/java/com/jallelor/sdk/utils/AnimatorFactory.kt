/*
 * Creates ValueAnimators whose every frame update passes the current value to a callback.
 * factoryDispatch chooses the animator's kind and settings by key plus offset.
 */
package com.jallelor.sdk.utils

import android.animation.ValueAnimator

/**
 * Builds the overlay's value animators; every update hands the animated value to the callback.
 */
object AnimatorFactory {

    /**
     * The animator is returned unstarted, so the caller must call start.
     */
    fun createAnimator(from: Float, to: Float, duration: Long, onUpdate: (Float) -> Unit): ValueAnimator =
        ValueAnimator.ofFloat(from, to).setDuration(duration).apply { addUpdateListener { onUpdate(it.animatedValue as Float) } }

    /**
     * Sum 5: (from, to, onUpdate) an Int animator; sum 6: (from, to, duration, onUpdate); sum 7: the
     * same plus repeat count and mode; any other sum: (onUpdate) a one-second 0 to 1 animator.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun factoryDispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = when (key + offset) {
        // The Int variant keeps ValueAnimator's default duration, since none is set.
        5 -> ValueAnimator.ofInt(args[0] as Int, args[1] as Int).apply { addUpdateListener { (args[2] as (Int) -> Unit)(it.animatedValue as Int) } }
        6 -> createAnimator(args[0] as Float, args[1] as Float, args[2] as Long, args[3] as (Float) -> Unit)
        // Here the callback sits at args[5], after the repeat count at args[3] and the mode at
        // args[4].
        7 -> createAnimator(args[0] as Float, args[1] as Float, args[2] as Long, args[5] as (Float) -> Unit).apply {
            repeatCount = args[3] as Int
            repeatMode = args[4] as Int
        }
        else -> createAnimator(0f, 1f, 1000L, args[0] as (Float) -> Unit)
    }
}
