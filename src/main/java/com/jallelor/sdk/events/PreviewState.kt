/*
 * Models preview state as a sealed hierarchy whose one shown case, Active, carries a camera frame,
 * enabled flag, orientation and optional region, with equality, hashing and text built from those
 * four fields.
 */
package com.jallelor.sdk.events

import android.graphics.RectF
import com.jallelor.sdk.cameray.CameraFrame

sealed class PreviewState {

    /**
     * The internal constructor limits creation to this module, and region defaults to null.
     */
    class Active internal constructor(val camera: CameraFrame, val enabled: Boolean, val orientation: Int, val region: RectF? = null) : PreviewState() {
        override
        fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Active) return false
            if (camera != other.camera) return false
            if (enabled != other.enabled) return false
            if (orientation != other.orientation) return false
            return region == other.region
        }

        override
        fun hashCode(): Int {
            // Fields are mixed with the multiplier 31 in the same order equals checks them, so
            // equal objects hash alike.
            var result = camera.hashCode()
            // the flag contributes 1 or 0, not Boolean.hashCode()
            result = result * 31 + (if (enabled) 1 else 0)
            result = result * 31 + orientation
            // A null region adds 0, matching equals, where two null regions compare equal.
            return result * 31 + (region?.hashCode() ?: 0)
        }

        override
        fun toString(): String = "int(for=$camera, do=$enabled, new=$orientation, int=$region)"
    }
}
