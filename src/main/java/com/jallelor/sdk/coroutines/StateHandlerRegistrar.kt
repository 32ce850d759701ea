/*
 * Registers the event handlers for the resumed session state on a Tinder StateMachine
 * state-definition builder. Idle goes to ResumedStateHandler, Canceled to ResumedCancelTransition
 * and Failed to ResumedFailureTransition, each built around the same builder. A single shared
 * instance is exposed through the companion. invoke and registerHandlers pack the receiver and
 * builder into a two-slot array for dispatch, which either registers directly or goes through
 * notifyBuilt; notifyBuilt repacks the array and re-enters dispatch with registerHandlers' key and
 * mask. The companion counters change on every path, and their parity decides whether a call
 * throws.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.State2
import com.tinder.StateMachine
import kotlin.jvm.internal.Lambda

internal class StateHandlerRegistrar : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * p1 is passed on untyped; it is cast to the state-definition builder only when
     * registerEventHandlers reads slot 1.
     */
    override fun invoke(p1: Any?): Any? =
        dispatch(arrayOf<Any?>(this, p1), 745625271, -745625270, System.identityHashCode(this))

    fun registerHandlers(
        builder: StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.ResumedState>
    ) {
        dispatch(arrayOf<Any?>(this, builder), -1241402716, 1241402716, System.identityHashCode(this))
    }

    companion object {
        private var guardIndex: Int = 0
        private var guardCounter: Int = 1

        /**
         * Companion initializers run in declaration order, so this instance exists before the init
         * block below runs.
         */
        @JvmField
        val instance = StateHandlerRegistrar()

        init {
            // guardIndex is still 0 here, so next is 29, which is odd, and class initialization
            // completes with guardCounter at 29.
            val next = guardIndex + 29
            guardCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException()
            }
        }

        // The selector values decide between registering the handlers and forwarding through notifyBuilt.
        @JvmStatic
        fun dispatch(instance: Array<Any?>, key: Int, mask: Int, identityHash: Int): Any? {
            val notHash = identityHash.inv()
            val notMask = mask.inv()
            // Every selector value except exactly 1 registers the handlers directly.
            return if (key * 860 + mask * -858 + (key or identityHash) * -859 +
                ((identityHash or (key.inv() or notMask)).inv() or (notHash or key).inv()) * 859 +
                ((key or notMask).inv() or (notMask or notHash).inv()) * 859 != 1
            ) registerEventHandlers(instance) else notifyBuilt(instance)
        }

        private fun notifyBuilt(instance: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(2)
            val registrar = instance[0] as StateHandlerRegistrar
            forwarded[0] = registrar
            val current = guardCounter
            val doubled = ((current xor 0x41) or (current and 0x41)) shl 1
            val negated = -((current.inv() and 0x41) or (current and 0x41.inv()))
            // The and plus the or of two values equals their sum; doubled is 2 * (c or 0x41) and
            // negated is -(c xor 0x41), so next is guardCounter + 65. From 29 that is 94, which is
            // even, so the throwing branch is skipped.
            val next = (doubled and negated) + (negated or doubled)
            guardIndex = next % 128
            forwarded[1] = instance[1] as StateMachine.GraphBuilder<*, *, *>.StateDefinitionBuilder<*>?
            val identityHash = System.identityHashCode(registrar)
            if (next % 2 != 0) {
                dispatch(forwarded, -1241402716, 1241402716, identityHash)
                throw NullPointerException()
            }
            dispatch(forwarded, -1241402716, 1241402716, identityHash)
            val latest = guardCounter
            val shared = latest and 0x29
            val combined = -(-((latest xor 0x29) or shared))
            // This is (c and 0x29) + (c or 0x29), which equals guardCounter + 41; from 29 it is
            // 70, which is even, so Unit is returned.
            val after = (shared xor combined) + ((combined and shared) shl 1)
            guardIndex = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return Unit
        }

        @Suppress("UNCHECKED_CAST")
        private fun registerEventHandlers(instance: Array<Any?>): Any? {
            // Generics are erased, so this cast checks only that slot 1 is a
            // StateDefinitionBuilder, not which state it defines.
            val builder = instance[1]
                as StateMachine.GraphBuilder<SessionState, State2, Outcome>.StateDefinitionBuilder<SessionState.ResumedState>
            val idleHandler = ResumedStateHandler(builder)
                as SessionState.ResumedState.(State2.Idle) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome>
            // Matcher.any matches every event of the given class, and registering through this
            // builder ties the handler to the resumed state.
            builder.on(StateMachine.Matcher.any(State2.Idle::class.java), idleHandler)
            // ResumedCancelTransition implements Function2, which lets this cast to an extension
            // function type succeed at runtime; it keeps the builder so it can call transitionTo
            // later.
            val canceledHandler = ResumedCancelTransition(builder)
                as SessionState.ResumedState.(State2.Canceled) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome>
            builder.on(StateMachine.Matcher.any(State2.Canceled::class.java), canceledHandler)
            val failedHandler = ResumedFailureTransition(builder)
                as SessionState.ResumedState.(State2.Failed) -> StateMachine.Graph.State.TransitionTo<SessionState, Outcome>
            builder.on(StateMachine.Matcher.any(State2.Failed::class.java), failedHandler)
            val current = guardCounter
            val shared = current and 0x27
            val remaining = (current or 0x27) and shared.inv()
            val doubled = -(-(shared shl 1))
            // remaining is c xor 0x27 and doubled is 2 * (c and 0x27), so next is guardCounter +
            // 39; from 29 that is 68, which is even, and the method returns null with guardIndex
            // at 68.
            val next = (remaining and doubled) + (remaining or doubled)
            guardIndex = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }
    }
}
