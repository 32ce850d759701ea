/*
 * Marks each encoded video frame as KEY or DELTA.
 */
package com.jallelor.sdk.core

/** Whether a video frame stands alone or builds on the frames before it. */
enum class FrameType {
    KEY,
    DELTA,
}
