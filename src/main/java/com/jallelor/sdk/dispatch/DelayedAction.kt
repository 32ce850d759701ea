/*
 * Runs a callback once, two seconds after start, through a new TimeoutTimer. cancel stops that
 * timer, and isPending reports whether a timer is currently held.
 */
package com.jallelor.sdk.dispatch

internal class DelayedAction(
    private val callback: () -> Unit
) {
    private var timer: TimeoutTimer? = null

    private val timeoutMillis = 2000L

    fun start() {
        val newTimer = TimeoutTimer(timeoutMillis)
        timer = newTimer
        newTimer.schedule { callback() }
    }

    fun cancel() {
        cancelTimer()
    }

    private fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    val isPending: Boolean
        get() = timer != null
}
