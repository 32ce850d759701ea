/*
 * Keeps a first-in, first-out list of image processors that is shared across threads. Every read
 * and write takes the same lock, and entries returns a snapshot copy, so callers can iterate over
 * it without holding the lock.
 */
package com.ixrerex.core.extraction.docfinder.queue

import com.ixrerex.core.extraction.docfinder.processor.ImageProcessorInterface

class ProcessorQueue : ProcessorQueueInterface {
    private val lock = Any()
    private val queue = mutableListOf<ImageProcessorInterface>()

    override fun add(image: ImageProcessorInterface) {
        synchronized(lock) {
            queue.add(image)
        }
    }

    override fun clear() {
        synchronized(lock) {
            queue.clear()
        }
    }

    override val entries: List<ImageProcessorInterface>
        get() = synchronized(lock) {
            queue.toList()
        }

    // Drops the current head and returns the new one, if any
    override fun moveToNext(): ImageProcessorInterface? {
        synchronized(lock) {
            if (queue.isNotEmpty()) {
                // On an empty queue, both this method and removeFirst do nothing. With one entry,
                // moveToNext empties the queue and returns null.
                queue.removeAt(0)
                return queue.firstOrNull()
            }
            return null
        }
    }

    override fun peekFirst(): ImageProcessorInterface? =
        synchronized(lock) {
            queue.firstOrNull()
        }

    override fun removeFirst() {
        synchronized(lock) {
            if (queue.isNotEmpty()) {
                queue.removeAt(0)
            }
        }
    }
}
