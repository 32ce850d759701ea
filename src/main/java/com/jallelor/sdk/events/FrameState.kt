package com.jallelor.sdk.events

/**
 * Closed set of frame states, so a when expression covering every subclass needs no else branch.
 */
sealed class FrameState {
    /**
     * Idle and Ready are singletons, so they compare by identity.
     */
    object Idle : FrameState()
    object Ready : FrameState()
    class LightingModelError(private val throwable: Throwable) : FrameState() {
        fun getThrowable() = throwable

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LightingModelError) return false
            // Two errors are equal only when the wrapped throwables are equal; Throwable does not
            // override equals itself.
            return throwable == other.throwable
        }

        override fun hashCode(): Int = throwable.hashCode()
        override fun toString(): String {
            return "LightingModelError(throwable=$throwable)"
        }
    }

    class SetExposureLocked(private val locked: Boolean) : FrameState() {
        fun isLocked() = locked

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SetExposureLocked) return false

            return locked == other.locked
        }

        /**
         * Hashes on locked alone, matching equals, so equal instances hash alike.
         */
        override fun hashCode(): Int = if (locked) 1 else 0
        override fun toString(): String {
            return "SetExposureLocked(locked=$locked)"
        }
    }
}
