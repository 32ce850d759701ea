/*
 * Holds frame and queue statistics for one checkpoint and returns any single one of them by an
 * integer selector.
 */
package com.jallelor.sdk.lifecycle

data class HoldCheckpointData(
    val numberFrames: Int,
    val bestFrameNumber: Int,
    val maximumQueueSize: Int,
    val finalQueueSize: Int,
    val firstFrameScore: Double,
    val bestFrameScore: Double
) {
    companion object {
        /** Reads one field of (checkpoint) by the sum of key and offset. */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, key: Int, offset: Int, seed: Int): Any? {
            val data = args[0] as HoldCheckpointData
            // The sum picks the field: key 3 with offset 2 gives 5, returning maximumQueueSize;
            // any sum other than 0, 1, 4, 5 or 6 returns bestFrameScore.
            return when (key + offset) {
                1 -> data.numberFrames
                0 -> data.bestFrameNumber
                5 -> data.maximumQueueSize
                4 -> data.finalQueueSize
                6 -> data.firstFrameScore
                else -> data.bestFrameScore
            }
        }
    }
}
