package com.jallelor.sdk.lifecycle

/**
 * Immutable value holder; equality and copy compare all six fields.
 */
internal data class HoldCheckpointData(
    val numberFrames: Int,
    val bestFrameNumber: Int,
    val maximumQueueSize: Int,
    val finalQueueSize: Int,
    val firstFrameScore: Double,
    val bestFrameScore: Double
)
