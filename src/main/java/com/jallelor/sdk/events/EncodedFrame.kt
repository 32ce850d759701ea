/*
 * Holds one encoded frame's bytes together with its final and supplementary flags, timestamp and
 * optional bounds, with hand-written equality, hashing and string form.
 */
package com.jallelor.sdk.events

import android.graphics.RectF

class EncodedFrame(val data: ByteArray, val isFinal: Boolean, val timestamp: Long, val isSupplementary: Boolean, val bounds: RectF?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncodedFrame) return false

        // The data array is compared by reference, while hashCode() hashes its content.
        if (data != other.data) return false
        if (isFinal != other.isFinal) return false
        if (timestamp != other.timestamp) return false
        if (isSupplementary != other.isSupplementary) return false
        // Kotlin's == is null-safe here, so two frames with null bounds count as equal on this
        // field.
        return bounds == other.bounds
    }

    override fun hashCode(): Int {
        // Each field is folded in with the multiplier 31, starting from the array's content hash,
        // and a null bounds adds 0.
        var result = data.contentHashCode()
        result = 31 * result + (if (isFinal) 1 else 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (if (isSupplementary) 1 else 0)
        result = 31 * result + (bounds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Only the byte count is printed, not the bytes, so large frames give short strings.
        return "EncodedFrame(isFinal=$isFinal, isSupplementary=$isSupplementary timestamp=$timestamp data size=${data.size}}"
    }
}
