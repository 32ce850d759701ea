/*
 * Keeps one smoothed estimate per instance, which dispatch updates, resets or reads by key plus
 * offset.
 */
package com.jallelor.sdk.utils

/**
 * Exponential smoothing of a series: each new value moves the estimate by [alpha] of the way
 * towards it. The estimate is null until the first value arrives.
 */
class Smoother(private val alpha: Double) {

    private var value: Double? = null

    companion object {
        /** Sum 2: (smoother, value) adds a value; sum 1: (smoother) resets it; sum 0: the estimate. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val smoother = args[0] as Smoother
            return when (key + offset) {
                2 -> {
                    val next = (args[1] as Number).toDouble()
                    // The first value is taken as is; after that, with alpha 0.25, estimate 10 and
                    // next 18, the estimate becomes 10 + 0.25 * 8 = 12.
                    smoother.value = smoother.value?.let { it + smoother.alpha * (next - it) } ?: next
                    null
                }
                1 -> {
                    smoother.value = null
                    null
                }
                else -> smoother.value
            }
        }
    }
}
