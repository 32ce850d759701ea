/*
 * Gives the current time as UTC milliseconds, and dispatch ignores all its arguments.
 */
package com.jallelor.sdk.dispatch

import java.util.Calendar
import java.util.TimeZone

internal object UtcClock {
    @JvmStatic
    fun utcMillis() = computeUtcMillis()

    /** Sum 0: the time now, in UTC milliseconds. */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? = utcMillis()

    private fun computeUtcMillis(): Long {
        // timeInMillis counts from the epoch, so the chosen zone does not change it.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }
}
