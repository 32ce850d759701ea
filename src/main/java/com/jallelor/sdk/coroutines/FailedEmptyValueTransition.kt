/*
 * Handles an EmptyValue event in FailedState through a singleton _Dispatcher. invoke passes a key
 * pair that sums to 0, which dispatch sends to buildCharTransition. That step dispatches again
 * with the typed pair summing to 1, which builds a dontTransition result in place. Each pass
 * rewrites secondaryCounter, while primaryCounter is only ever read.
 */
package com.jallelor.sdk.coroutines

import com.jallelor.sdk.coroutines.SessionController2.Outcome
import com.jallelor.sdk.coroutines.SessionController2.SessionState
import com.jallelor.sdk.coroutines.SessionController2.SessionState.FailedState
import com.jallelor.sdk.coroutines.SessionController2.State2 as State
import com.tinder.StateMachine.Graph.State.TransitionTo
import com.tinder.StateMachine.GraphBuilder

/**
 * Adapts a FailedState definition builder into the (state, event) callback. An EmptyValue event
 * leaves the state unchanged and reports Outcome.EmptyState.
 */
internal class FailedEmptyValueTransition(
    private val builder: GraphBuilder<SessionState, State, Outcome>.StateDefinitionBuilder<FailedState>) : (SessionState, State) -> TransitionTo<SessionState, Outcome> {

    /**
     * Being an object, this is shared by every instance. Nothing in it assigns primaryCounter, so
     * that counter stays at 1.
     */
    object _Dispatcher {

        // Counters whose parity guards the throwing branch below
        private var primaryCounter: Int = 1

        private var secondaryCounter: Int = 0

        // Routes either to the forwarding step or to the transition body, depending on the keys
        fun dispatch(args: Array<Any?>, key: Int, pairKey: Int, identityHash: Int): Any? {
            val notPair = pairKey.inv()
            val neither = (key or identityHash).inv()
            val notKey = key.inv()
            val keyOnly = (notKey or pairKey).inv()
            // Routing rule: exactly 1 builds the transition in place, and anything else goes
            // through buildCharTransition.
            val res = key * -813 + pairKey * 408 +
                ((notPair or key).inv() or neither) * -814 +
                ((notPair or identityHash.inv()).inv() or keyOnly or neither) * 407 +
                ((notKey or identityHash).inv() or keyOnly or (pairKey or identityHash).inv()) * 407
            // The identityHash terms cancel bit by bit, leaving res = key + pairKey. 90181302 +
            // -90181301 = 1 runs the body below, and 1801466778 + -1801466778 = 0 forwards.
            if (res != 1) {
                return buildCharTransition(args)
            }
            // Only a pair summing to 1 gets here, from createCharTransition or from
            // buildCharTransition's second dispatch.
            val lambda = args[0] as FailedEmptyValueTransition

            val state = args[1] as FailedState
            // The result is discarded, but the cast still rejects any event that is not
            // State.EmptyValue.
            args[2] as State.EmptyValue

            // (low xor high) + 2·(high and low) equals current + 0x5d. From 1 this briefly stores
            // 94, and the second store below overwrites it before the method returns.
            val current = primaryCounter
            val low = current and 0x5d
            val high = current or 0x5d
            secondaryCounter = ((low xor high) + ((high and low) shl 1)) % 128

            // dontTransition keeps the machine in FailedState and emits only EmptyState as the
            // side effect.
            val transitionTo = with(lambda.builder) {
                state.dontTransition(
                    Outcome.EmptyState,
                )
            }

            // primaryCounter has not changed since the read above, so this assignment replaces the
            // earlier one with primaryCounter + 0x57. Starting at 1, secondaryCounter ends at 88.
            val latest = primaryCounter
            val diff = latest xor 0x57
            val doubled = ((latest and 0x57) or diff) shl 1
            val negated = -diff
            secondaryCounter = ((doubled and negated) + (doubled or negated)) % 128

            // The counters never reach transitionTo, so for the same builder and state every call
            // returns an equal result.
            return transitionTo
        }

        /**
         * Copies the arguments into a fresh array and enters dispatch again with the typed pair,
         * so the same body runs as for createCharTransition.
         */
        private fun buildCharTransition(args: Array<Any?>): Any? {

            val forwarded = arrayOfNulls<Any>(3)
            val lambda = args[0] as FailedEmptyValueTransition
            forwarded[0] = lambda

            val state = args[1]

            val event = args[2]

            // Starting at 1, next is 126, which is even, so the plain re-dispatch below is taken
            // and secondaryCounter becomes 126.
            val next = primaryCounter + 125
            // Because primaryCounter is never assigned, next is 126 on every call, not only the
            // first.
            secondaryCounter = next % 128
            // The counter is stored before these casts, so a wrong state or event type still
            // changes it before ClassCastException is thrown.
            forwarded[1] = state as FailedState
            forwarded[2] = event as State.EmptyValue
            val identityHash = System.identityHashCode(lambda)
            if (next % 2 != 0) {
                dispatch(forwarded, 90181302, -90181301, identityHash) as TransitionTo<SessionState, Outcome>
                throw NullPointerException()
            }
            // The nested dispatch builds the transition, and its result is passed back up
            // unchanged.
            return dispatch(forwarded, 90181302, -90181301, identityHash) as TransitionTo<SessionState, Outcome>
        }

    }
    /**
     * The signature accepts any state and event; a mismatch surfaces only as ClassCastException
     * while forwarding.
     */
    override
    fun invoke(
        state: SessionState,
        event: State,
    ): TransitionTo<SessionState, Outcome> {
        // The key pair passed from invoke differs from the typed entry's pair. buildCharTransition
        // later switches to the typed pair when it forwards.
        return _Dispatcher.dispatch(arrayOf(this, state, event), 1801466778, -1801466778, System.identityHashCode(this)) as TransitionTo<SessionState, Outcome>
    }

    fun createCharTransition(
        state: FailedState,
        event: State.EmptyValue,
    ): TransitionTo<SessionState, Outcome> {
        // This pair sums to 1, so dispatch builds the transition directly and buildCharTransition
        // is skipped.
        return _Dispatcher.dispatch(
                arrayOf(this, state, event),
                90181302,
                -90181301,
                System.identityHashCode(this),
            ) as TransitionTo<SessionState, Outcome>
    }
}
