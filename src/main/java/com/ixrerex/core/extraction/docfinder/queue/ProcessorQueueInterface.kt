/*
 * Queue contract: entries lists the processors in order, peekFirst reads the head without removing
 * it, removeFirst drops it and clear empties the queue.
 */
package com.ixrerex.core.extraction.docfinder.queue

import com.ixrerex.core.extraction.docfinder.processor.ImageProcessorInterface

/** The processors of a document part, run one after the other. */
interface ProcessorQueueInterface {
    val entries: List<ImageProcessorInterface>
    fun add(image: ImageProcessorInterface)
    fun clear()
    fun moveToNext(): ImageProcessorInterface?
    fun peekFirst(): ImageProcessorInterface?
    fun removeFirst()
}
