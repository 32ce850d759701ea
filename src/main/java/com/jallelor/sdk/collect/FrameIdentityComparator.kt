package com.jallelor.sdk.collect

import com.jallelor.sdk.events.FlowEvents.FrameRef

/**
 * Compares by reference, not equality, so two equal but distinct frames count as different.
 */
internal object FrameIdentityComparator : Function2<FrameRef, FrameRef, Boolean> {

    override fun invoke(p1: FrameRef, p2: FrameRef): Boolean {
        return compareFrames(p1, p2)
    }

    // True only when both arguments are the same instance
    private fun compareFrames(first: FrameRef, second: FrameRef): Boolean {
        return second === first
    }
}
