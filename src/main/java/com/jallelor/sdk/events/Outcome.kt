/*
 * Models SDK outcomes as a closed set: payload-free singletons plus wrapper classes carrying a
 * session state, an amount, a descriptor or a failure. Wrappers compare by their payload, so
 * separate instances with equal payloads count as the same outcome.
 */
package com.jallelor.sdk.events

import com.jallelor.sdk.core.Verifier
import com.jallelor.sdk.core.exception.JalleLorException
import com.jallelor.sdk.session.SessionState

internal sealed class Outcome {

    /**
     * Yields only the runtime class's simple name, for example "Ready"; wrapper subclasses append
     * a space and their payload.
     */
    override fun toString(): String = this::class.java.simpleName

    object Idle : Outcome()
    object Started : Outcome()
    object Stopped : Outcome()
    object Ready : Outcome()
    object Completed : Outcome()
    object Disconnected : Outcome()

    /**
     * Each wrapper overrides equals and hashCode together, keeping them consistent when outcomes
     * are compared or used as map or set keys.
     */
    class HandleOutcome(val handle: SessionState) : Outcome() {
        override fun equals(other: Any?): Boolean = other is HandleOutcome && other.handle == handle
        override fun hashCode(): Int = handle.hashCode()
        override fun toString(): String = super.toString() + " " + handle.toString()
    }

    class AmountOutcome(val amount: Double) : Outcome() {
        // Boxed comparison: NaN equals NaN, 0.0 differs from -0.0
        override fun equals(other: Any?): Boolean = other is AmountOutcome && amount.equals(other.amount)
        /**
         * Hashes the boxed double's bits, matching the equals above, so NaN instances hash alike.
         */
        override fun hashCode(): Int = java.lang.Double.hashCode(amount)
        override fun toString(): String = super.toString() + " " + amount.toString()
    }

    class DescriptorOutcome(val descriptor: Verifier) : Outcome() {
        override fun equals(other: Any?): Boolean =
            other is DescriptorOutcome && other.descriptor == descriptor

        override fun hashCode(): Int = descriptor.hashCode()
        override fun toString(): String = super.toString() + " " + descriptor.toString()
    }

    class FailureOutcome(val failure: JalleLorException) : Outcome() {
        override fun equals(other: Any?): Boolean = other is FailureOutcome && other.failure == failure
        override fun hashCode(): Int = failure.hashCode()
        override fun toString(): String = super.toString() + " " + failure.toString()
    }

}
