/*
 * Pairs an update kind number with its payload for extraction subscribers.
 */
package com.ixrerex.core.extraction

/** One update of an extraction client: its kind (an [ExtractionUpdateState] value) and data. */
interface ExtractionUpdateInterface<T> {
    val state: Int
    val data: T

    companion object {
        fun <T> build(state: Int, data: T): ExtractionUpdateInterface<T> = ExtractionUpdate(state, data)
    }
}

/**
 * A data class, so two updates are equal when their kind and data are.
 */
private data class ExtractionUpdate<T>(override val state: Int, override val data: T) : ExtractionUpdateInterface<T>
