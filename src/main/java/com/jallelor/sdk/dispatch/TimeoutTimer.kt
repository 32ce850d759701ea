/*
 * Keeps at most one java.util.Timer, guarded by lock, which fires a TimeoutTask once after
 * timeoutMillis.
 */
package com.jallelor.sdk.dispatch

import com.jallelor.sdk.utils.StackTraces
import java.util.Timer
import java.util.concurrent.ExecutorService

internal class TimeoutTimer(
    private val timeoutMillis: Long
) {
    private val lock = Object()

    private var timer: Timer? = null

    internal val executor = StackTraces.createExecutor("TimeoutProcessor", StackTraces.Priority.MEDIUM, StackTraces.TaskPolicy.RUN_TASK_ONLY_IF_IDLE) as ExecutorService

    // Replaces any pending timer; the callback runs on the executor once the timeout elapses.
    fun schedule(callback: () -> Unit) {
        synchronized(lock) {
            // The lock is reentrant, so this nested call is allowed; stopping the earlier Timer
            // means only the newest callback can fire.
            cancel()
            timer = Timer()
            timer!!.schedule(TimeoutTask(this, callback), timeoutMillis)
        }
    }

    fun cancel() {
        synchronized(lock) {
            // Drops tasks that have not run yet; a task that is already running still finishes.
            timer?.cancel()
            timer = null
        }
    }
}
