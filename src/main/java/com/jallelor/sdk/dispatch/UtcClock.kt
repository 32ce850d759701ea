package com.jallelor.sdk.dispatch

import java.util.Calendar
import java.util.TimeZone

internal object UtcClock {
    @JvmStatic
    fun utcMillis() = computeUtcMillis()

    /**
     * Calendar time in millis is epoch-based, so the UTC zone does not change the value; it equals
     * System.currentTimeMillis().
     */
    private fun computeUtcMillis(): Long {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
    }
}
