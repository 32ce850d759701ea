/*
 * Reads the wall clock in milliseconds or the elapsed-since-boot clock in nanoseconds; the two
 * differ in unit and origin, so differences mean something only between readings of the same
 * clock.
 */
package com.jallelor.sdk.utils

import android.os.SystemClock

/** The clocks the SDK reads. */
object RuntimeHelper {

    @JvmStatic
    fun getCurrentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTime(): Long = getCurrentTimeMillis()

    /** Sum 2: the monotonic clock in nanoseconds; anything else: the wall clock in milliseconds. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? =
        if (key + offset == 2) SystemClock.elapsedRealtimeNanos() else getCurrentTimeMillis()
}
