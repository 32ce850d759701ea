/*
 * Builds single-thread executors whose threads all carry the given name and priority and are
 * daemons, so they never keep the process alive on their own. The policy chooses between running
 * every task in order and dropping tasks that find the thread busy.
 */
package com.jallelor.sdk.utils

import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.LinkedBlockingQueue

/** Creates the SDK's named background executors. */
object StackTraces {

    enum class Priority(val threadPriority: Int) { LOW(Thread.MIN_PRIORITY), MEDIUM(Thread.NORM_PRIORITY), HIGH(Thread.MAX_PRIORITY) }

    /** RUN_TASK_ONLY_IF_IDLE drops a task that arrives while the thread is busy. */
    enum class TaskPolicy { QUEUE_TASKS, RUN_TASK_ONLY_IF_IDLE }

    @JvmStatic
    fun createExecutor(name: String, priority: Priority, policy: TaskPolicy): Any {
        val factory = java.util.concurrent.ThreadFactory { runnable ->
            Thread(runnable, name).apply {
                this.priority = priority.threadPriority
                isDaemon = true
            }
        }
        return if (policy == TaskPolicy.RUN_TASK_ONLY_IF_IDLE) {
            // No core thread and a hand-off queue: a task is taken only if the one thread is free
            // or can be started, otherwise DiscardPolicy drops it silently; an idle thread ends
            // after 30 seconds.
            ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, SynchronousQueue(), factory, ThreadPoolExecutor.DiscardPolicy())
        } else {
            ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue(), factory)
        }
    }
}
