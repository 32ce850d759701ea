/*
 * Wraps one EncodedFrame as an event whose equality, hash and text all come from that frame alone.
 */
package com.jallelor.sdk.events

class FrameEncoded(val frame: EncodedFrame) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrameEncoded) return false
        return frame == other.frame
    }

    /**
     * Uses the frame's hash so that events equal under equals also hash alike.
     */
    override fun hashCode(): Int = frame.hashCode()

    override fun toString(): String = StringBuilder("FrameEncoded(encodedFrame=").append(frame).append(')')
        .toString()
}
