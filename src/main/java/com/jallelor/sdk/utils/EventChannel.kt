/*
 * Queues values on an unlimited channel and drains them in one coroutine on the main dispatcher.
 * The handler therefore runs on the main thread, in send order.
 */
package com.jallelor.sdk.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hands each value sent to it to [handler] on the main thread, one after the other, and keeps each
 * handled value for at least [intervalMs] before the next one is handled; [close] drops what is
 * still waiting.
 */
class EventChannel<T>(private val handler: (T) -> Unit) {

    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private val channel = Channel<T>(Channel.UNLIMITED)
    /**
     * Read after each handled value, so a change applies from the next value on; 0 means no pause.
     */
    private var intervalMs = 0L

    init {
        scope.launch {
            for (value in channel) {
                handler(value)
                if (intervalMs > 0) delay(intervalMs)
            }
        }
    }

    fun send(value: T) {
        // trySend does not suspend on an unlimited channel; after close the value is not
        // delivered.
        channel.trySend(value)
    }

    fun close() {
        channel.close()
        // Cancelling the job also ends a pause in progress and the draining loop.
        job.cancel()
    }

    companion object {
        /**
         * Sum 1: (channel, interval) sets the time each value is kept; sum 2: (channel) closes it;
         * sum 0: (channel, value) sends the value.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
            val channel = args[0] as EventChannel<Any?>
            when (key + offset) {
                // args[1] must be a boxed Long, such as 500L, not an Int.
                1 -> channel.intervalMs = args[1] as Long
                2 -> channel.close()
                else -> channel.send(args[1])
            }
            return null
        }
    }
}
