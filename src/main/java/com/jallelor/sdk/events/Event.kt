package com.jallelor.sdk.events

import com.jallelor.sdk.config.CameraHolder

sealed class Event {
    /**
     * Sealed, so a when over FrameState can be exhaustive without an else branch.
     */
    sealed class FrameState: Event() {
        object Idle: FrameState()
        /**
         * Wraps a CameraHolder.VibrateEvent; as a data class, two Vibrate states with equal events
         * compare equal.
         */
        data class Vibrate(val vibrateEvent: CameraHolder.VibrateEvent): FrameState()
        data class SetForegroundColor(val color: Int): FrameState() {
            // The string form carries a different label than the class name.
            override fun toString(): String = "SetHovalForegroundGColor(color=$color)"
        }
    }
}
