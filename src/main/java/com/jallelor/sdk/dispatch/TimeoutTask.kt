/*
 * Fires on the Timer's thread and hands the callback to the owning TimeoutTimer's executor, so the
 * callback itself runs there.
 */
package com.jallelor.sdk.dispatch

import java.util.TimerTask

internal class TimeoutTask (
        timerOwner: TimeoutTimer,
        private val callback: () -> Unit)
    : TimerTask() {

    private val timerOwner: TimeoutTimer = timerOwner

    override fun run() {
        submitCallback()
    }

    private fun submitCallback() {
        timerOwner.executor.execute(CallbackRunnable(callback))
    }
}
